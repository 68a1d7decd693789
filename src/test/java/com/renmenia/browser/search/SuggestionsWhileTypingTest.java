/*
 * Checks the delay and ordering of suggestion lookups while typing. Two searches are stored first.
 * Then "weath" and "weather" are typed 300 ms apart, so the first lookup is put off. Only 700 ms
 * after the last change does the list change, first to matching history and then to history plus
 * server words. Finally SearchSuggestionPanel.search is called for "java" and, once the server has
 * seen that request, for "weather". The list must then show the "weather" result, not the older
 * "java" one.
 */
package com.renmenia.browser.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SuggestionsWhileTypingTest {

    private static StandInServer server;

    @BeforeClass
    public static void server() throws Exception {
        server = SuggestionScreen.server();
    }

    @Test
    public void pauseInTypingShowsMatchingHistoryThenServerWords() throws Exception {
        BrowserActivity activity = SuggestionScreen.launch();
        SuggestionScreen.submit(activity, "weather radar");
        SuggestionScreen.submit(activity, "java tutorial");
        AppHost.click(activity.findViewById(R.id.home_button));
        SuggestionScreen.focus(activity);
        assertEquals(Arrays.asList("java tutorial", "weather radar"), SuggestionScreen.rows(activity));

        // Typing on within 700 ms puts the search off; 700 ms after the last change the matching
        // history shows at once, and the server's words follow it.
        SuggestionScreen.type(activity, "weath", 300);
        // 650 ms after this change is still short of 700 ms, so the list below is unchanged.
        SuggestionScreen.type(activity, "weather", 650);
        assertEquals(Arrays.asList("java tutorial", "weather radar"), SuggestionScreen.rows(activity));
        // 50 ms more makes 700 ms since "weather" was set, and the matching history row moves to
        // the top at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("weather radar", SuggestionScreen.rows(activity).get(0));
        // "weather radar" appears twice, once from history and once among the server's words; the
        // list keeps both.
        assertEquals(Arrays.asList("weather radar", "weather today", "weather tomorrow", "weather radar"),
                SuggestionScreen.waitForRows(activity, 4));
        assertEquals("weather", server.lastParams.get("associateword").get("keyword"));

        // A search for a newer keyword drops the answer still due to the older one ("java").
        SearchSuggestionPanel.getInstance().search("java");
        long deadline = System.currentTimeMillis() + 5000;
        // Waits in real time, up to 5 s, until the server's latest associateword request carries
        // keyword "java".
        while (!"java".equals(server.lastParams.get("associateword").get("keyword")) && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        // The extra 200 ms lets the "java" answer be on its way before the newer "weather" search
        // is issued.
        Thread.sleep(200);
        SearchSuggestionPanel.getInstance().search("weather");
        AppHost.settle(300);
        assertEquals(Arrays.asList("weather radar", "weather today", "weather tomorrow", "weather radar"),
                SuggestionScreen.waitForRows(activity, 4));
    }
}
