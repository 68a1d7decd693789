/*
 * Drives the general page's update row through three rounds, each set up by changing the server's
 * offeredVersionCode. An offered 100, equal to the app's version, ends in a no-update message. An
 * offered 101 confirmed while the network is removed ends in a toast. The same offer confirmed
 * online saves the server's package byte for byte as jjbrowser.apk.
 */
package com.renmenia.browser.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.setting.SettingActivity;
import com.renmenia.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckByHandTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = AppHost.server();
    }

    @Test
    public void updateRowSaysNoneOrOffersAndDownloadsTheNewVersion() throws Exception {
        BrowserApplication app = BrowserApplication.getInstance();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        AppHost.click(settings.findViewById(R.id.sm_item_cleardata));
        assertEquals("Check for updates", ((TextView) settings.findViewById(R.id.commom_update).findViewById(R.id.sp_item_title)).getText());

        // No newer version on the server.
        server.offeredVersionCode = 100;
        // The answer reaches the screen only once the main thread runs again.
        settings.findViewById(R.id.commom_update).performClick();
        // Before the answer arrives, a progress dialog is shown whose title and message are the
        // same text, with only a Cancel button.
        assertEquals(List.of("Checking for updates…", "Checking for updates…", "Cancel"), AppHost.dialogTexts().get(0));
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().get(0).contains("No new version found"), 1000));
        assertEquals("100", server.lastParams.get("appup").get("app_ver_code"));
        // The no-update dialog's confirm button closes it, leaving no dialog open for the next
        // round.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        assertEquals(0, AppHost.dialogTexts().size());

        // A newer one, confirmed while offline.
        server.offeredVersionCode = 101;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back after the offline round.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        AppHost.click(settings.findViewById(R.id.commom_update));
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().equals(List.of(List.of("New version available",
                "Faster pages and a cleaner home screen.", "Cancel", "Update now"))), 1000));
        // The network is removed only after the offer is on screen, so the confirm step is what
        // meets the missing connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The prompt's second button confirms.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());

        // Again, online: the package is downloaded from the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppHost.click(settings.findViewById(R.id.commom_update));
        // Requiring exactly one dialog checks that the offline round left nothing else open.
        assertTrue(AppHost.waitFor(() -> AppHost.dialogTexts().size() == 1 && AppHost.dialogTexts().get(0).contains("Update now"), 1000));
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        File apk = new File(ApkUpgradeHelper.EXTERNAL_DOWNLOAD_PATH, "jjbrowser.apk");
        byte[] served = StandInServer.class.getResourceAsStream("/server-data/files/renmenia-browser-1.0.1.apk").readAllBytes();
        // Waits until the file reaches the served length, then compares every byte.
        assertTrue(AppHost.waitFor(() -> apk.length() == served.length, 1000));
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertFalse(settings.isFinishing());
    }
}
