/*
 * Drives the history tab of the favorites screen under Robolectric. It stores four visits at times
 * chosen around the start of today, opens FavoritesActivity, switches to history, and checks the
 * grouped rows, the pinned header type and the button states. It then deletes all history, opens a
 * new favorites screen and checks that the empty view replaces the list. The FavoritesScreen
 * helpers launch the browser and store visits, and AppHost clicks views, waits and collects the
 * visible texts.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addVisit;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.favorites.history.PinnedSectionListView;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryListTest {

    /**
     * One hour in milliseconds (60 × 60 × 1000); each visit time is an offset from today's start
     * in these units.
     */
    private static final long HOUR = 3600000L;

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void visitsAreGroupedByDayUnderPinnedHeadersElseTheEmptyView() throws Exception {
        BrowserActivity browser = launchApp();
        long today = DateUtils.getTodayStart();
        // The offsets pick each day group. Today − 72 h is three days back, under "Earlier"; today
        // − 2 h is the evening before, under "Yesterday"; today + 1 ms and the current time both
        // fall under "Today".
        addVisit(browser, "Old page", "http://old.example/", today - 72 * HOUR);
        addVisit(browser, "Last night", "http://night.example/", today - 2 * HOUR);
        addVisit(browser, "Morning", "http://morning.example/", today + 1);
        addVisit(browser, "Now", "http://now.example/", System.currentTimeMillis());
        FavoritesActivity favorites = open(browser);

        // The right tab switches to history, where the clear button shows and the edit button is
        // hidden.
        AppHost.click(favorites.findViewById(R.id.mo_tab_right_text));
        AppHost.settle(100);
        assertTrue(favorites.findViewById(R.id.clear_history_button).isShown());
        assertFalse(favorites.findViewById(R.id.edit_button).isShown());
        PinnedSectionListView list = favorites.findViewById(R.id.history_list);
        // Each group starts with its header, and visits within it are newest first, each shown as
        // title then address; "Now" comes before "Morning".
        assertEquals(List.of("Today", "Now", "http://now.example/", "Morning", "http://morning.example/",
                "Yesterday", "Last night", "http://night.example/", "Earlier", "Old page", "http://old.example/"),
                AppHost.visibleTexts(list));
        PinnedSectionListView.PinnedSectionListAdapter adapter = (PinnedSectionListView.PinnedSectionListAdapter) list.getAdapter();
        // Position 0 is the "Today" header, whose view type is pinned; position 1, the first
        // visit, is not.
        assertTrue(adapter.isItemViewTypePinned(adapter.getItemViewType(0)));
        assertFalse(adapter.isItemViewTypePinned(adapter.getItemViewType(1)));
        assertTrue(favorites.findViewById(R.id.clear_history_button).isClickable());

        // The activity is finished first so that the next open builds a new FavoritesActivity that
        // reads the emptied table.
        favorites.finish();
        DaoFactory.getInstance(browser).getHistoryDao().deleteByUri(DbContract.HISTORY_URI);
        FavoritesActivity empty = open(browser);
        AppHost.click(empty.findViewById(R.id.mo_tab_right_text));
        AppHost.settle(100);
        assertTrue(empty.findViewById(R.id.empty).isShown());
        assertFalse(empty.findViewById(R.id.history_list).isShown());
        // With nothing to clear, the clear button stops taking clicks.
        assertFalse(empty.findViewById(R.id.clear_history_button).isClickable());
    }
}
