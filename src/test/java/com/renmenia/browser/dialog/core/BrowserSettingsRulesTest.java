/*
 * Checks two settings rules in one Robolectric method. An out-of-range search engine index falls
 * back to index 0, and an empty engine table still yields a fallback engine name. After that, the
 * index counts engines by display order. Font size choices are stored as text zoom percentages and
 * read back as an index and a label resource.
 */
package com.renmenia.browser.dialog.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.db.SearchEngineDao;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.search.SearchEngineFactory;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** One method only: the app's singletons keep the first test's context. */
@RunWith(RobolectricTestRunner.class)
public class BrowserSettingsRulesTest {

    @Test
    public void engineIndexFallbackAndFontSizeMapping() {
        // The DAO comes from the app singleton, so every step below works on the same stored
        // engines.
        SearchEngineDao dao = DaoFactory.getInstance(BrowserApplication.getInstance()).getSearchEngineDao();
        // The first start stores the built-in engine.
        assertTrue(AppHost.waitFor(() -> dao.getAll().size() == 1, 0));
        // With only the built-in engine stored, the search URL carries the built-in query
        // parameters.
        assertEquals("https://m.so.com/s?q=tea&src=home&srcg=partner_1", SearchEngineFactory.create(dao).buildSearchUrl("tea"));

        // There is no engine at index 3, so the index is not kept.
        BrowserSettings.setSearchEngineIndex(3);
        // The fallback gives a URL whose srcg parameter differs from the one above.
        assertEquals("https://m.so.com/s?q=tea&src=home&srcg=lieying_1", SearchEngineFactory.create(dao).buildSearchUrl("tea"));
        assertNull(BrowserSettings.getCurrentSearchEngineUrl());
        assertEquals(0, BrowserSettings.getSearchEngineIndex());

        // Empties the engine table, so the next lookups must work with no stored engine at all.
        dao.deleteByUri(DbContract.SEARCH_ENGINE_URI);
        BrowserSettings.setSearchEngineIndex(1);
        // Even with no engines, a name comes back and the index still reads 0.
        assertEquals("360", BrowserSettings.getCurrentSearchEngineName());
        assertEquals(0, BrowserSettings.getSearchEngineIndex());

        // The index counts the engines in their display order, whatever their display type.
        dao.insertAll(Arrays.asList(engine("Second", 2, 1), engine("First", 1, 2)));
        // "Second" was inserted first and has the lower display type, yet index 0 picks "First"
        // because its display order is 1.
        BrowserSettings.setSearchEngineIndex(0);
        assertEquals("First", BrowserSettings.getCurrentSearchEngineName());

        // Font size choices map to a text zoom and back; anything else reads as normal.
        int[] zooms = {125, 100, 75};
        // Index 0 maps to 125 and large, 1 to 100 and normal, 2 to 75 and small.
        int[] labels = {R.string.text_size_large, R.string.text_size_normal, R.string.text_size_small};
        for (int index = 0; index < 3; index++) {
            BrowserSettings.setFontSize(index);
            assertEquals(zooms[index], AppPrefs.getBrowserInt("setting_font_size"));
            assertEquals(index, BrowserSettings.getFontSizeIndex());
            assertEquals(labels[index], BrowserSettings.getFontSizeLabelRes());
        }
        // Index 5 is out of range, so the stored zoom falls back to 100.
        BrowserSettings.setFontSize(5);
        assertEquals(100, AppPrefs.getBrowserInt("setting_font_size"));
        // A zoom of 110 matches no choice, so it is read back as index 1 and the normal label.
        AppPrefs.setBrowserInt("setting_font_size", 110);
        assertEquals(1, BrowserSettings.getFontSizeIndex());
        assertEquals(R.string.text_size_normal, BrowserSettings.getFontSizeLabelRes());
    }

    /**
     * Builds an engine row whose URL holds the {searchTerms} placeholder under a host taken from
     * the lowercased title.
     */
    private static SiteInfo engine(String title, int displayOrder, int displayType) {
        SiteInfo engine = new SiteInfo();
        engine.setTitle(title);
        engine.setUrl("https://" + title.toLowerCase() + ".example/?q={searchTerms}");
        engine.setDisplayOrder(displayOrder);
        engine.setDisplayType(displayType);
        return engine;
    }
}
