/*
 * Checks what tapping a suggestion row does. A server word is searched on DuckDuckGo, the bar
 * loses focus, and the word is stored at the head of the history. A stored address is loaded as an
 * http URL and moves back to the head. Text with quotes submitted twice is stored once, as typed,
 * at the head. The WebView taken after the first submit is the one whose last loaded URL is
 * checked after each step.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PickSuggestionTest {

    @BeforeClass
    public static void server() throws Exception {
        SuggestionScreen.server();
    }

    @Test
    public void tappedRowIsSearchedOrOpenedAndStored() {
        BrowserActivity activity = SuggestionScreen.launch();
        // Submitting an address first makes a page, and so a WebView, exist for the later taps to
        // load into.
        SuggestionScreen.submit(activity, "example.com/page");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());

        // A server word is searched with the chosen engine.
        SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "java", 700);
        assertEquals(Arrays.asList("java tutorial", "java download"), SuggestionScreen.waitForRows(activity, 2));
        SuggestionScreen.tap(activity, "java download");
        assertEquals("https://duckduckgo.com/?q=java+download", shadowOf(web).getLastLoadedUrl());
        assertFalse(SuggestionScreen.bar(activity).hasFocus());
        assertEquals(Arrays.asList("java download", "example.com/page"), SuggestionScreen.stored(activity));

        // A stored address is opened, and moves to the top of the history.
        SuggestionScreen.focus(activity);
        SuggestionScreen.type(activity, "example", 700);
        assertEquals(Arrays.asList("example.com/page"), SuggestionScreen.waitForRows(activity, 1));
        SuggestionScreen.tap(activity, "example.com/page");
        assertEquals("http://example.com/page", shadowOf(web).getLastLoadedUrl());
        assertEquals(Arrays.asList("example.com/page", "java download"), SuggestionScreen.stored(activity));

        // Words with quotes are stored as typed, once however often they are searched.
        SuggestionScreen.submit(activity, "the ''best'' pizza");
        SuggestionScreen.submit(activity, "the ''best'' pizza");
        assertEquals(Arrays.asList("the ''best'' pizza", "example.com/page", "java download"), SuggestionScreen.stored(activity));
    }
}
