/*
 * Checks what focusing the URL bar shows. Before any search it shows no rows and no clear row.
 * After two searches and a return home, it shows the stored searches newest first with the clear
 * row labelled by delete_history_text. Between the two focuses a word is typed, server suggestions
 * appear, and Back must leave the bar empty. Window positions are also compared to check the bar
 * sits above the list.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryOnFocusTest {

    @BeforeClass
    public static void server() throws Exception {
        SuggestionScreen.server();
    }

    @Test
    public void focusingTheEmptyBarShowsStoredSearchesNewestFirstWithClearRow() {
        BrowserActivity activity = SuggestionScreen.launch();
        // Nothing stored yet: an empty list and no clear row.
        SuggestionScreen.focus(activity);
        assertTrue(SuggestionScreen.rows(activity).isEmpty());
        assertFalse(SuggestionScreen.clearRow(activity).isShown());

        SuggestionScreen.submit(activity, "weather radar");
        SuggestionScreen.submit(activity, "news today");
        AppHost.click(activity.findViewById(R.id.home_button));

        // Typed words show the server's words; Back leaves the bar empty.
        SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "java", 700);
        assertEquals(Arrays.asList("java tutorial", "java download"), SuggestionScreen.waitForRows(activity, 2));
        // Down and up are both sent to form a full key press; settle(500) lets the slide and panel
        // changes finish.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle(500);

        TextView bar = SuggestionScreen.focus(activity);
        assertEquals("", bar.getText().toString());
        // The bar has slid to the top of the screen, above the list.
        int[] barAt = new int[2];
        int[] listAt = new int[2];
        bar.getLocationInWindow(barAt);
        SuggestionScreen.list(activity).getLocationInWindow(listAt);
        // getLocationInWindow fills [x, y], so index 1 is the top edge. The bar's top must be on
        // screen and its bottom no lower than the list's top; for example, a bar at y=0 with
        // height 48 needs the list at y of 48 or more.
        assertTrue(barAt[1] >= 0 && barAt[1] + bar.getHeight() <= listAt[1]);
        // "news today" was submitted after "weather radar", so it is first.
        assertEquals(Arrays.asList("news today", "weather radar"), SuggestionScreen.rows(activity));
        assertTrue(SuggestionScreen.clearRow(activity).isShown());
        assertEquals(activity.getString(R.string.delete_history_text),
                AppHost.visibleTexts(SuggestionScreen.clearRow(activity)).get(0));
    }
}
