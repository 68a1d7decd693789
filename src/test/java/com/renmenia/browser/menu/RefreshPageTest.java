/*
 * Opens one page, then two tabs, keeping the WebView shown after each, and checks that the menu's
 * refresh item reloads only the WebView on screen. Reload counts come from Robolectric's WebView
 * shadow. A second round pauses the Choreographer so the menu's close animation is still running
 * when Back arrives, and checks that the tapped refresh still acts.
 */
package com.renmenia.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RefreshPageTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void refreshItemReloadsThePageOnScreen() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one");
        WebView one = AppHost.shownWebView(activity.getWindow().getDecorView());
        // After this call a different WebView is on screen; two is that one, which the refresh
        // must hit, and one must stay unreloaded.
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two");
        WebView two = AppHost.shownWebView(activity.getWindow().getDecorView());

        // Only the page on screen reloads.
        MenuScreen.tap(activity, R.id.btn_refresh_page);
        assertEquals(1, shadowOf(two).getReloadInvocations());
        assertEquals(0, shadowOf(one).getReloadInvocations());
        assertNull(activity.findViewById(R.id.menu));

        // Back while the menu closes after a tap still lets the tapped item act (frames are held,
        // so that the close animation is under way when Back comes).
        MenuScreen.open(activity);
        // With frames paused the animation cannot advance, so idling the looper moves time forward
        // without completing the close.
        ShadowChoreographer.setPaused(true);
        AppHost.click(activity.findViewById(R.id.btn_refresh_page));
        // 100 ms of looper time lets the click be handled and the close begin before Back is
        // dispatched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Frames resume and settle(600) lets the animation end; the count moving from 1 to 2 shows
        // the tapped item acted exactly once more.
        ShadowChoreographer.setPaused(false);
        AppHost.settle(600);
        assertEquals(2, shadowOf(two).getReloadInvocations());
        assertNull(activity.findViewById(R.id.menu));
    }
}
