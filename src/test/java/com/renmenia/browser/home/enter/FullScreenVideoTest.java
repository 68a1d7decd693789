/*
 * Feeds onShowCustomView a plain View as the page's video. The activity must place it in a holder
 * attached to the decor view at full size, set the fullscreen window flag and apply the requested
 * orientation. Leaving full screen is tried twice, once by the Back key and once by
 * onHideCustomView. Each must detach the view, call the page's callback once and clear the flag.
 * The Back path must also restore the orientation saved at the start.
 */
package com.renmenia.browser.home.enter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a page's video fills the screen in full-screen mode; Back or the page leaving it restores the page and the orientation. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenVideoTest {

    private static final String PAGE = "http://video.example/";

    /**
     * Counts calls to the callback passed with each custom view: 1 after the first exit and 2
     * after the second.
     */
    private int hidden;

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    @SuppressWarnings("deprecation")
    public void videoFillsTheScreenUntilLeft() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.loadPage(web, PAGE, "Video");
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        View decor = activity.getWindow().getDecorView();
        // Saved before full screen, to check that Back restores it.
        int orientation = activity.getRequestedOrientation();

        View video = new View(activity);
        chrome.onShowCustomView(video, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, () -> hidden++);
        AppHost.settle(0);
        View holder = (View) video.getParent();
        // The holder's parent is the decor view itself, so the video sits over the whole layout at
        // the decor's size.
        assertEquals(decor, holder.getParent());
        assertEquals(decor.getWidth(), holder.getWidth());
        assertEquals(decor.getHeight(), holder.getHeight());
        assertTrue(video.isShown());
        assertTrue(fullScreen(activity));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // Only the key-down half is sent, and that alone is expected to leave full screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(0);
        assertFalse(video.isAttachedToWindow());
        assertEquals(1, hidden);
        assertEquals(orientation, activity.getRequestedOrientation());
        assertEquals(web, AppHost.shownWebView(decor));
        assertFalse(fullScreen(activity));

        // The page may leave full screen itself.
        View second = new View(activity);
        // This overload takes no orientation, so the orientation is not checked after this exit.
        chrome.onShowCustomView(second, () -> hidden++);
        chrome.onHideCustomView();
        AppHost.settle(0);
        assertFalse(second.isAttachedToWindow());
        assertEquals(2, hidden);
        assertFalse(fullScreen(activity));
    }

    /**
     * Reads the FLAG_FULLSCREEN bit from the window's layout attributes.
     */
    private static boolean fullScreen(BrowserActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }
}
