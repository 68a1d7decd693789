/*
 * Follows a link opened in a new tab back to its opener, then back to the home tab, then forward
 * again, using Robolectric's WebView shadow. A page is loaded by typing into the URL bar, and the
 * test then fakes a hit test on an anchor and calls the WebChromeClient's onCreateWindow so that
 * the app opens a second tab. Each back key closes a step: first the linked tab, destroying its
 * WebView, then the opener, leaving no WebView shown. The forward button brings the opener back.
 * shown, tabCount and back read the on-screen WebView and the tab counter and send a back key.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Back returns to the tab a page came from: a link's new tab to its opener, the opener to the home tab; forward goes back out. */
@RunWith(RobolectricTestRunner.class)
public class BackForwardAcrossTabsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void backWalksToTheOpeningTabsAndForwardReturns() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.typeInUrlBar(activity, "example.com/opener");
        WebView opener = shown(activity);
        AppHost.loadPage(opener, "http://example.com/opener", "Opener");

        // A target="_blank" link under the touch opens in a new tab.
        shadowOf(opener).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE,
                "http://example.com/linked"));
        // The arguments are not a dialog, a user gesture, and no result message.
        shadowOf(opener).getWebChromeClient().onCreateWindow(opener, false, true, null);
        AppHost.settle(0);
        WebView linked = shown(activity);
        assertEquals("http://example.com/linked", shadowOf(linked).getLastLoadedUrl());
        assertEquals("2", tabCount(activity));

        back(activity);
        assertEquals(opener, shown(activity));
        assertTrue(shadowOf(linked).wasDestroyCalled());
        assertEquals("1", tabCount(activity));
        back(activity);
        // At the home tab no WebView is shown, and the forward button is enabled to return.
        assertNull(shown(activity));
        assertTrue(activity.findViewById(R.id.go_forward_button).isEnabled());
        AppHost.click(activity.findViewById(R.id.go_forward_button));
        assertEquals(opener, shown(activity));
        assertEquals("1", tabCount(activity));
    }

    private static WebView shown(BrowserActivity activity) {
        return AppHost.shownWebView(activity.getWindow().getDecorView());
    }

    private static String tabCount(BrowserActivity activity) {
        return ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString();
    }

    private static void back(BrowserActivity activity) {
        // Only a key-down event is sent, and a zero wait then lets the result apply.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(0);
    }
}
