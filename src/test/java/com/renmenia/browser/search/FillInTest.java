/*
 * Types "map", waits for two server suggestions, and taps the fill-in arrow of one row. The bar
 * must then hold that row's text with the caret at its end and keep focus. No page may load and
 * nothing may be stored. The list must refresh with suggestions for the filled text.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
public class FillInTest {

    @BeforeClass
    public static void server() throws Exception {
        SuggestionScreen.server();
    }

    @Test
    public void arrowCopiesRowIntoBarWithoutSearching() {
        BrowserActivity activity = SuggestionScreen.launch();
        TextView bar = SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "map", 700);
        assertEquals(Arrays.asList("map of europe", "maps offline"), SuggestionScreen.waitForRows(activity, 2));

        AppHost.click(SuggestionScreen.row(activity, "maps offline").findViewById(R.id.tv_item_fillin));
        assertEquals("maps offline", bar.getText().toString());
        // 12 is the length of "maps offline", so a collapsed selection at 12 puts the caret after
        // the last character.
        assertEquals(12, bar.getSelectionStart());
        assertEquals(12, bar.getSelectionEnd());
        assertTrue(bar.hasFocus());
        // Nothing is searched or stored; the filled text gets its own suggestions.
        assertNull(AppHost.shownWebView(activity.getWindow().getDecorView()));
        assertTrue(SuggestionScreen.stored(activity).isEmpty());
        // The single row is the server's answer for the filled text "maps offline", fetched
        // without any further typing.
        assertEquals(Arrays.asList("maps offline"), SuggestionScreen.waitForRows(activity, 1));
    }
}
