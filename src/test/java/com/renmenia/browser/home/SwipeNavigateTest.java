/*
 * Builds the activity directly with a VIEW intent so the test holds its controller, then visits
 * two pages and pauses and resumes the activity. It then sends synthetic horizontal swipes to the
 * decor view and checks the WebView's position in its history. A swipe to the right goes back, a
 * swipe to the left goes forward, and a short move changes nothing.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SwipeNavigateTest {

    private static final String ONE = "http://example.com/one";
    private static final String TWO = "http://example.com/two";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void swipeAcrossThePageGoesBackAndForwardAlsoAfterAPause() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_VIEW).setData(android.net.Uri.parse(ONE))).setup();
        // Idling the main looper runs the work queued during setup before the WebView is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        BrowserActivity activity = controller.get();
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        AppHost.visit(web, ONE);
        AppHost.typeInUrlBar(activity, "example.com/two");
        AppHost.visit(web, TWO);

        // The pause and resume come before any swipe, so the gestures are tested as they work
        // after a pause.
        controller.pause().resume();
        View screen = activity.getWindow().getDecorView();
        // A 220 px move to the right goes back from TWO to ONE.
        swipe(screen, 40, 260);
        assertEquals(ONE, web.getOriginalUrl());
        // A short move is no swipe.
        swipe(screen, 260, 200);
        assertEquals(ONE, web.getOriginalUrl());
        // A 220 px move to the left goes forward to TWO again, unlike the 60 px move above.
        swipe(screen, 260, 40);
        assertEquals(TWO, web.getOriginalUrl());
    }

    /**
     * Sends down, move and up events 50 ms apart: from fromX, through the midpoint, to toX. y
     * drifts only from 200 to 210, so the gesture is mainly horizontal.
     */
    private static void swipe(View screen, float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 205, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, 210, 0));
        AppHost.settle(0);
    }
}
