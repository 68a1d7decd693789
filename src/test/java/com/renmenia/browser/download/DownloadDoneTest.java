/*
 * Checks what happens when a download finishes while the browser is in front. Two toasts appear,
 * one of them naming the saved path. A dialog then offers to open the file, and accepting it
 * starts an ACTION_VIEW intent for the file. A second download, made while a storage-type system
 * property is overridden, must still name its path in the toast.
 */
package com.renmenia.browser.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Job 5: a finished download toasts while the app is in front and offers to open the file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadDoneTest {

    @BeforeClass
    public static void server() throws Exception {
        DownloadsScreen.server();
    }

    @Test
    public void finishedDownloadToastsAndOffersToOpenFile() throws Exception {
        BrowserActivity activity = DownloadsScreen.launch();
        // The host's task list: the browser is in front.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(activity, BrowserActivity.class);
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(List.of(top));

        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("readme.txt"), "readme.txt", false);
        // Waits up to 300 ms for the download to reach the completed list.
        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 1, 300));
        // Lets the posted toasts and the dialog appear before they are checked.
        AppHost.settle(20);
        assertTrue(ShadowToast.showedToast("readme.txt saved to " + DownloadsScreen.downloaded("readme.txt").getPath()));
        assertTrue(ShadowToast.showedToast("Download complete"));

        // The setting (on by default) asks to offer opening the file: "Open" opens it.
        assertEquals(List.of(List.of("Download complete", "The download is complete. Open the file?", "Cancel", "Open")), AppHost.dialogTexts());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // dialog_cancel is the button labelled "Open", so this opens the file.
        AppHost.click(dialog.findViewById(R.id.dialog_cancel));
        // The intent is started from the application context, so it is read from the application's
        // shadow, not the activity's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("text/plain", open.getType());
        assertEquals(Uri.fromFile(DownloadsScreen.downloaded("readme.txt")), open.getData());
        // The dialog is dismissed once the choice is made.
        assertFalse(dialog.isShowing());

        // A device that reports both storage kinds but lists one volume names the path too.
        ShadowSystemProperties.override("ro.gn.sdcard.type", "both");
        DownloadTaskManager.getInstance().enqueueDownload(DownloadsScreen.fileUrl("archive.zip"), "archive.zip", false);
        // The first download stays in the completed list, so the count to wait for is 2.
        assertTrue(AppHost.waitFor(() -> DownloadManager.getInstance().getCompletedTasks().size() == 2, 300));
        AppHost.settle(20);
        assertTrue(ShadowToast.showedToast("archive.zip saved to " + DownloadsScreen.downloaded("archive.zip").getPath()));
    }
}
