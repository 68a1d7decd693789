/*
 * Checks three URL bar rules against fixed inputs: which strings count as addresses, how an
 * address without a scheme gets http, and how words are put into an engine's search template. The
 * plain Application in its Config means the app's own application class is not created for these
 * tests.
 */
package com.renmenia.browser.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.renmenia.browser.home.tab.WebTab;
import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.search.CustomSearchEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules under the URL bar: address or words, the scheme an address gets, the search URL words get. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlRulesTest {

    @Test
    public void addressesAreToldFromWords() {
        for (String address : new String[] {"example.com", "www.example.com/a?b=1", "127.0.0.1:8080/admin",
                "ftp://files.example.org", "  example.org/path  "}) {
            assertTrue(address, UrlUtils.isUrl(address));
        }
        // A phrase with spaces, a single word, a sentence that starts with a domain, and empty,
        // blank or null input are all treated as words.
        for (String words : new String[] {"weather radar", "news", "example.com is down", "", "   ", null}) {
            assertFalse(words, UrlUtils.isUrl(words));
        }
    }

    @Test
    public void anAddressWithoutSchemeGetsHttp() {
        assertEquals("http://example.com/a", UrlUtils.normalizeUrl(" example.com/a "));
        assertEquals("http://example.com", WebTab.addSchemeIfMissing("example.com"));
    }

    @Test
    public void wordsAreEncodedIntoTheEngineTemplate() {
        SiteInfo engine = new SiteInfo();
        engine.setUrl("https://search.example/?q={searchTerms}&from=bar");
        // The words replace {searchTerms} form-encoded as UTF-8, so é becomes %C3%A9, ê %C3%AA, &
        // %26, ? %3F and spaces +; the rest of the template, including &from=bar, stays as it is.
        assertEquals("https://search.example/?q=caf%C3%A9+%26+cr%C3%AApes%3F&from=bar",
                new CustomSearchEngine(engine).buildSearchUrl("café & crêpes?"));
    }
}
