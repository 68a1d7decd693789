/*
 * Checks that a long press on one history row, once confirmed, deletes just that visit from both
 * the table and the list. Two visits go in a second apart and the history tab is opened. A real
 * down/up touch pair on the list then makes the long press, so the list's own gesture handling
 * picks the row.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addVisit;
import static com.renmenia.browser.favorites.FavoritesScreen.confirm;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SiteBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeleteHistoryEntryTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void longPressedVisitIsDeletedAfterConfirming() throws Exception {
        BrowserActivity browser = launchApp();
        addVisit(browser, "Keep", "http://keep.example/", System.currentTimeMillis() - 1000);
        // This is the newest visit, so it sits right under the header and is the one pressed.
        addVisit(browser, "Forget", "http://forget.example/", System.currentTimeMillis());
        FavoritesActivity favorites = open(browser);
        AppHost.click(favorites.findViewById(R.id.mo_tab_right_text));
        AppHost.settle(100);
        ListView list = favorites.findViewById(R.id.history_list);

        // Row 0 is the "Today" header; row 1 the newest visit. The finger stays down past the long-press time.
        View row = list.getChildAt(1);
        // getTop is relative to the list, so y is the row's middle in the list's own coordinates,
        // which dispatchTouchEvent expects.
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, y));
        AppHost.settle(700);
        // The up event lands at the same spot; the dialog checked next comes from the long press.
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, y));
        assertEquals(List.of("Delete", "Delete the selected history?", "Cancel", "Delete"), AppHost.dialogTexts().get(0));
        confirm("Delete");

        List<SiteBean> visits = DaoFactory.getInstance(browser).getHistoryDao().queryAll();
        assertEquals(1, visits.size());
        assertEquals("http://keep.example/", visits.get(0).getUrl());
        // Only the header and the kept visit's title and URL remain.
        assertEquals(List.of("Today", "Keep", "http://keep.example/"), AppHost.visibleTexts(list));
    }

    /**
     * Builds an event at a fixed x of 100, with its down time and event time both set to now and
     * no meta state.
     */
    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 100, y, 0);
    }
}
