package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What IntentHandler makes of the intents other apps send (one method: it reads the search engine through the DAOs). */
@RunWith(RobolectricTestRunner.class)
public class IntentParsingTest {

    @Test
    public void queryWinsOverDataUnlessEmptyAndNeitherIsIgnored() {
        Intent both = new Intent(Intent.ACTION_WEB_SEARCH, Uri.parse("https://example.com/"))
                .putExtra(SearchManager.QUERY, "weather radar");
        assertTrue(IntentHandler.parseUri(both).toString().startsWith("https://m.so.com/s?q=weather+radar&src=home"));
        // An empty query leaves the data to decide; an intent with neither is ignored.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/a?b=1")).putExtra(SearchManager.QUERY, "");
        assertEquals("https://example.com/a?b=1", IntentHandler.parseUri(link).toString());
        assertNull(IntentHandler.parseUri(new Intent(Intent.ACTION_MAIN)));
        assertNull(IntentHandler.parseUri(null));
    }
}
