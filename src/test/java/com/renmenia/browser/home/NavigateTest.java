/*
 * Walks one tab through every navigation control in turn. These are the bottom-bar back and
 * forward buttons across two visited pages, the URL bar's refresh, cancel and clear actions, and
 * the home button. It ends with the Back key chain: page history, then home tab, then a two-press
 * exit. The same WebView is used throughout, so its history, its reload count and the bar's text
 * carry over from step to step; the steps only hold in this order.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NavigateTest {

    /**
     * Visited in this order, so the history reads ONE then TWO: back lands on ONE and forward on
     * TWO.
     */
    private static final String ONE = "http://example.com/one";
    private static final String TWO = "http://example.com/two";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void bottomBarUrlBarAndBackKeyNavigate() {
        // Touch mode is set before launch, so the activity's views start out in touch mode for the
        // focus steps on the URL bar.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.typeInUrlBar(activity, "example.com/one");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.visit(web, ONE);
        AppHost.typeInUrlBar(activity, "example.com/two");
        AppHost.visit(web, TWO);
        // TWO is the newest history entry and nothing lies ahead of it, so forward starts
        // disabled.
        assertFalse(activity.findViewById(R.id.go_forward_button).isEnabled());

        // Bottom bar: back and forward walk the page history.
        AppHost.click(activity.findViewById(R.id.go_back_button));
        assertEquals(ONE, web.getOriginalUrl());
        // The load of ONE is completed before the forward button's state is read.
        AppHost.loadPage(web, ONE, ONE);
        assertTrue(activity.findViewById(R.id.go_forward_button).isEnabled());
        AppHost.click(activity.findViewById(R.id.go_forward_button));
        assertEquals(TWO, web.getOriginalUrl());
        AppHost.loadPage(web, TWO, TWO);

        // URL bar: refresh reloads; cancel drops what was typed; while editing, the refresh
        // button clears the text.
        AppHost.click(activity.findViewById(R.id.refresh_button));
        assertEquals(1, shadowOf(web).getReloadInvocations());
        TextView bar = activity.findViewById(R.id.input_view);
        bar.requestFocus();
        bar.setText("example.com/typed");
        TextView action = activity.findViewById(R.id.action_text);
        // Once the focused bar holds edited text, its action label reads "Cancel".
        assertEquals("Cancel", action.getText().toString());
        AppHost.click(action);
        AppHost.settle(100);
        // Cancel loads nothing new: the last loaded URL is still TWO, and the bar shows TWO again
        // instead of the typed text.
        assertEquals(TWO, shadowOf(web).getLastLoadedUrl());
        assertEquals(TWO, bar.getText().toString());
        bar.requestFocus();
        AppHost.click(activity.findViewById(R.id.refresh_button));
        // With the bar focused again, the refresh button empties the text.
        assertEquals("", bar.getText().toString());
        bar.clearFocus();

        // Home shows the home tab in place of the page; forward returns to the page.
        AppHost.click(activity.findViewById(R.id.home_button));
        // A null result means no WebView is on screen: the home tab covers the page.
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        AppHost.click(activity.findViewById(R.id.go_forward_button));
        // Forward from home brings back the same WebView instance, not a new one.
        assertEquals(web, AppHost.shownWebView(activity.getWindow().getDecorView()));

        // Back key: the page history, then the home tab it was opened from, then the exit hint and exit.
        back(activity);
        // The first Back press walks the page history from TWO to ONE.
        assertEquals(ONE, web.getOriginalUrl());
        back(activity);
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        // The second press leaves ONE for the home tab, and the counter still reads "1".
        assertEquals("1", ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString());
        back(activity);
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        // The third press only shows the exit hint; the activity keeps running until the fourth.
        assertFalse(activity.isFinishing());
        back(activity);
        assertTrue(activity.isFinishing());
        // After the exit, AppPrefs reports the app as exited.
        assertTrue(AppPrefs.isExited());
    }

    /**
     * Sends both halves of a Back key press, down then up, the way a real press arrives, then
     * calls AppHost.settle before the caller's assertions.
     */
    private static void back(BrowserActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle(0);
    }
}
