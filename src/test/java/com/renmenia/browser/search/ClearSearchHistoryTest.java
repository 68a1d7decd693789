/*
 * Stores two searches, returns home and focuses the empty bar so they show newest first, then taps
 * the clear row. The list must empty, the clear row must hide and the history store must be empty.
 * Typing afterwards must yield only words from the server.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ClearSearchHistoryTest {

    @BeforeClass
    public static void server() throws Exception {
        SuggestionScreen.server();
    }

    @Test
    public void clearRowEmptiesStoredSearchesAndTheList() {
        BrowserActivity activity = SuggestionScreen.launch();
        SuggestionScreen.submit(activity, "weather radar");
        SuggestionScreen.submit(activity, "train timetable");
        // Going home before focusing means the focused bar shows the stored-history list rather
        // than rows for the last typed text.
        AppHost.click(activity.findViewById(R.id.home_button));
        SuggestionScreen.focus(activity);
        assertEquals(Arrays.asList("train timetable", "weather radar"), SuggestionScreen.rows(activity));

        AppHost.click(SuggestionScreen.clearRow(activity));
        assertTrue(SuggestionScreen.rows(activity).isEmpty());
        assertFalse(SuggestionScreen.clearRow(activity).isShown());
        assertTrue(SuggestionScreen.stored(activity).isEmpty());

        // Typed words now find no history, only the server's words.
        SuggestionScreen.type(activity, "train", 700);
        // The one row, "train timetable", can only come from the server since the store was
        // cleared; waitForRows allows up to a second for the network.
        assertEquals(Arrays.asList("train timetable"), SuggestionScreen.waitForRows(activity, 1));
    }
}
