/*
 * Launches the browser after AppHost.downloadDevice(true) and checks the start-up update check.
 * The app sends its version code 100 in an appup request, the package is saved as jjbrowser.apk in
 * the download folder, and the offer then appears as the only dialog.
 */
package com.renmenia.browser.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renmenia.browser.host.AppHost;
import com.renmenia.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckAtStartTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppHost.server();
    }

    @Test
    public void onWifiTheNewVersionIsDownloadedThenOffered() throws Exception {
        AppHost.downloadDevice(true);
        File apk = new File(ApkUpgradeHelper.EXTERNAL_DOWNLOAD_PATH, "jjbrowser.apk");

        AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Waits up to a second for the server to record an appup request, then reads the version
        // the app sent with it.
        assertTrue(AppHost.waitFor(() -> server.lastParams.containsKey("appup"), 1000));
        assertEquals("100", server.lastParams.get("appup").get("app_ver_code"));

        // The offer is shown once the package is on disk.
        assertTrue(AppHost.waitFor(() -> !AppHost.dialogTexts().isEmpty(), 2000));
        assertEquals(List.of(List.of("New version available", "Faster pages and a cleaner home screen.", "Cancel", "Update now")),
                AppHost.dialogTexts());
        // The saved file has as many bytes as the package the server holds.
        assertEquals(StandInServer.class.getResourceAsStream("/server-data/files/renmenia-browser-1.0.1.apk").readAllBytes().length,
                apk.length());
    }
}
