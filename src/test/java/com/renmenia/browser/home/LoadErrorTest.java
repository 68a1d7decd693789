/*
 * Simulates a failed page load by calling the client the app installed on the WebView, in the
 * order a real load would: page started, error, page finished. An error screen is then expected in
 * place of the page. Its settings button must start the Wi-Fi settings screen, and its reload
 * button must reload the same WebView. After a later successful load the error screen is hidden
 * again.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadErrorTest {

    private static final String URL = "http://unreachable.example/";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void failedLoadShowsErrorPageWhoseButtonsReloadAndOpenWifiSettings() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.typeInUrlBar(activity, "unreachable.example/");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());

        // The WebView does no real networking here, so the test fetches the installed client and
        // fires its callbacks by hand.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, URL, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", URL);
        client.onPageFinished(web, URL);
        AppHost.settle(0);
        // After the error, the WebView is hidden and the error screen's reload button is shown in
        // its place.
        assertFalse(web.isShown());
        assertTrue(activity.findViewById(R.id.reload_btn).isShown());

        AppHost.click(activity.findViewById(R.id.settings_btn));
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        AppHost.click(activity.findViewById(R.id.reload_btn));
        // A reload count of 1 shows that the button reloaded the page rather than loading a fresh
        // URL.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        AppHost.loadPage(web, URL, "Back online");
        assertTrue(web.isShown());
        assertFalse(activity.findViewById(R.id.reload_btn).isShown());
    }
}
