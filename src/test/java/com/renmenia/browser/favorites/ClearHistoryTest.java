/*
 * Checks that clearing history through its confirmation dialog empties the history table. It also
 * checks that the history tab switches to its empty state, with the clear button no longer
 * clickable. Two visits on different days go in through the DAO; the test then opens favorites,
 * switches to the history tab and confirms.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addVisit;
import static com.renmenia.browser.favorites.FavoritesScreen.confirm;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.DateUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearHistoryTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void confirmedClearRemovesAllHistory() throws Exception {
        BrowserActivity browser = launchApp();
        addVisit(browser, "Today", "http://today.example/", System.currentTimeMillis());
        // One hour before the start of today, so this visit falls on the previous day.
        addVisit(browser, "Yesterday", "http://yesterday.example/", DateUtils.getTodayStart() - 3600000L);
        FavoritesActivity favorites = open(browser);
        // The right tab is history; the clear button and lists used below belong to it.
        AppHost.click(favorites.findViewById(R.id.mo_tab_right_text));
        AppHost.settle(100);

        AppHost.click(favorites.findViewById(R.id.clear_history_button));
        // The texts come in order: title, message, then the two buttons.
        assertEquals(List.of("Clear all", "Clear all history?", "Cancel", "Clear all"), AppHost.dialogTexts().get(0));
        // confirm clicks the dialog_cancel view, which in this dialog is the "Clear all" action.
        confirm("Clear all");

        assertTrue(DaoFactory.getInstance(browser).getHistoryDao().queryAll().isEmpty());
        assertTrue(favorites.findViewById(R.id.empty).isShown());
        assertFalse(favorites.findViewById(R.id.history_list).isShown());
        assertFalse(favorites.findViewById(R.id.clear_history_button).isClickable());
    }
}
