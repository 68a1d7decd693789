/*
 * Turns incognito on through the tab switcher, then runs one search by tapping a suggestion and
 * one by submitting text. For each it checks the DuckDuckGo URL loaded, and it checks that the
 * history store stays empty. Calling the same helper again turns incognito off, and a tapped
 * suggestion must then be stored. The helper presses the same button each time, so its two calls
 * must stay paired as written.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IncognitoSearchTest {

    @BeforeClass
    public static void server() throws Exception {
        SuggestionScreen.server();
    }

    @Test
    public void searchesAreNotStoredWhileIncognito() {
        BrowserActivity activity = SuggestionScreen.launch();
        toggleIncognito(activity);

        // A tapped suggestion and typed words are searched, and nothing is stored.
        SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "news", 700);
        SuggestionScreen.waitForRows(activity, 2);
        SuggestionScreen.tap(activity, "news today");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        // The query is form-encoded, so the space in "news today" becomes "+".
        assertEquals("https://duckduckgo.com/?q=news+today", shadowOf(web).getLastLoadedUrl());
        SuggestionScreen.submit(activity, "movie times");
        assertEquals("https://duckduckgo.com/?q=movie+times", shadowOf(web).getLastLoadedUrl());
        // Checked after both searches, so neither the tap path nor the submit path stored
        // anything.
        assertTrue(SuggestionScreen.stored(activity).isEmpty());

        // Incognito off: the next search is stored again.
        toggleIncognito(activity);
        SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "music", 700);
        SuggestionScreen.waitForRows(activity, 1);
        SuggestionScreen.tap(activity, "music player");
        // Only "music player" is present: the two incognito searches before it left no entries.
        assertEquals(Arrays.asList("music player"), SuggestionScreen.stored(activity));
    }

    /** The tab switcher's incognito button. */
    private static void toggleIncognito(BrowserActivity activity) {
        AppHost.click(activity.findViewById(R.id.tabs_button));
        AppHost.click(activity.findViewById(R.id.incognito_button));
        // settle(300) lets the switcher's transition finish before the bar is focused again.
        AppHost.settle(300);
    }
}
