package com.renmenia.browser.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.FileHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstallUpdateTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void confirmedUpdateIsDownloadedAndStopsAtTheChecksum() {
        File apk = new File(ApkUpgradeHelper.EXTERNAL_DOWNLOAD_PATH, "jjbrowser.apk");
        BrowserActivity browser = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Not on Wi-Fi: the offer comes first, nothing is downloaded before the user agrees.
        assertTrue(AppHost.waitFor(() -> !AppHost.dialogTexts().isEmpty(), 2000));
        assertEquals(List.of("New version available", "Faster pages and a cleaner home screen.", "Cancel", "Update now"),
                AppHost.dialogTexts().get(0));
        assertFalse(apk.exists());

        // The prompt's second button confirms.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertTrue(AppHost.waitFor(() -> apk.length() > 0, 1000));
        AppHost.settle(200);

        // The install step finds the file, then compares its digest with the server's md5: the
        // digest's algorithm is hidden, so the check fails and no installer is started.
        assertNull(FileHelper.fileDigest(apk.getPath()));
        assertNull(shadowOf(BrowserApplication.getInstance()).getNextStartedActivity());
        assertFalse(browser.isFinishing());
    }
}
