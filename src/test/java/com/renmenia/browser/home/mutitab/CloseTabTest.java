/*
 * Walks the tab switcher through three ways of closing a tab: a horizontal swipe on the current
 * tab's row, the close button on a tab that is not current, and the close button on the only tab
 * left. After each close it checks the list size, the URL loaded in the shown web view and the tab
 * count text. After the last close it also checks that the switcher closes and a home tab remains.
 * The helpers build the swipe gesture and read the shown URL and the count.
 */
package com.renmenia.browser.home.mutitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseTabTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void closingCurrentShowsLastTabAndClosingTheLastLeavesAHomeTab() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two", "http://example.com/three");
        AppHost.click(activity.findViewById(R.id.tabs_button));
        ListView list = activity.findViewById(R.id.tab_list);
        // Tapping row 0 makes "one" the current tab, so the later swipe on row 0 closes the
        // current tab.
        list.performItemClick(list.getChildAt(0), 0, 0);
        AppHost.settle(300);

        // A swipe closes the current tab "one": the last tab, "three", is shown, not its neighbour.
        AppHost.click(activity.findViewById(R.id.tabs_button));
        // The tap closed the switcher, so the list is looked up again from the newly shown
        // switcher.
        list = activity.findViewById(R.id.tab_list);
        swipe(list, list.getChildAt(0));
        AppHost.settle(600);
        assertEquals(2, list.getCount());
        assertEquals("http://example.com/three", shownUrl(activity));
        assertEquals("2", count(activity));

        // The close button closes another tab, and the current one stays.
        AppHost.click(list.getChildAt(0).findViewById(R.id.close_button));
        assertEquals(1, list.getCount());
        assertEquals("http://example.com/three", shownUrl(activity));
        assertEquals("1", count(activity));

        // Closing the last tab leaves a home tab and closes the switcher.
        AppHost.click(list.getChildAt(0).findViewById(R.id.close_button));
        AppHost.settle(300);
        assertNull(activity.findViewById(R.id.tab_list));
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        assertEquals("1", count(activity));
    }

    /**
     * Sends one down, five moves and one up along the row's vertical centre, 20 ms apart in event
     * time. x runs from a quarter of the width to seven eighths, so on a 480-pixel list it goes
     * 120, 180, 240, 300, 360, 420 and lifts at 420.
     */
    private static void swipe(ListView list, View row) {
        long time = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, MotionEvent.ACTION_MOVE, x + step * list.getWidth() / 8f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x + 5 * list.getWidth() / 8f, y, 0));
    }

    /**
     * Reads the URL last loaded into the web view now on screen, through its Robolectric shadow.
     */
    private static String shownUrl(BrowserActivity activity) {
        return shadowOf(AppHost.shownWebView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static String count(BrowserActivity activity) {
        return ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString();
    }
}
