/*
 * Drives the home activity through three incoming intents and checks which URL the shown WebView
 * loads each time. The first is a web-search intent that starts the activity; the other two, a
 * VIEW link and a second search, are delivered to it while it runs. Each intent is expected to put
 * a different WebView on screen, so the tab counter ends at "3".
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LinksFromOtherAppsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void searchOnColdStartThenLinkAndSearchWhileRunningOpenInTabs() {
        BrowserActivity activity = AppHost.launch(
                new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "weather radar"));
        WebView first = AppHost.shownWebView(activity.getWindow().getDecorView());
        // The space in "weather radar" arrives in the search URL encoded as "+". The check uses
        // startsWith, so any parameters after src=home do not affect it.
        assertTrue(shadowOf(first).getLastLoadedUrl().startsWith("https://m.so.com/s?q=weather+radar&src=home"));

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://example.com/news")));
        AppHost.settle(0);
        WebView second = AppHost.shownWebView(activity.getWindow().getDecorView());
        // assertNotSame proves the link opened in another WebView instead of loading into the one
        // opened at cold start.
        assertNotSame(first, second);
        assertEquals("http://example.com/news", shadowOf(second).getLastLoadedUrl());

        activity.onNewIntent(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, "example.org"));
        AppHost.settle(0);
        WebView third = AppHost.shownWebView(activity.getWindow().getDecorView());
        assertEquals("http://example.org", shadowOf(third).getLastLoadedUrl());
        // Three intents have each opened a tab, so the counter reads "3".
        assertEquals("3", ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString());
    }
}
