/*
 * Launches the browser and waits until the data offered by the test server has reached the
 * home-site, search-engine and scenery tables and the screen. One combined condition is polled for
 * up to 5000 ms, so the order in which the tables fill does not matter. Once it holds, the test
 * checks the first scenery title, the engine titles in stored order, and the scenery caption on
 * screen.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.model.data.SiteInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartupSyncTest {

    /**
     * The home-site titles expected from the server, in order; List.equals also compares order, so
     * a reordered table fails.
     */
    private static final List<String> SERVER_SITES =
            List.of("Wikipedia", "OpenStreetMap", "Project Gutenberg", "Internet Archive", "Weather");

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void serverDataReachesDatabaseAndScreen() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        DaoFactory daos = DaoFactory.getInstance(activity);

        assertTrue(AppHost.waitFor(() -> titles(daos.getHomesiteDao().getAll()).equals(SERVER_SITES)
                && daos.getSearchEngineDao().getAll().size() == 3
                && AppHost.visibleTexts(activity.getWindow().getDecorView()).containsAll(SERVER_SITES), 5000));

        assertEquals("Winter lights in the old town", daos.getSceneryDao().getAll().get(0).getTitle());
        List<String> engines = new ArrayList<>();
        for (SiteInfo engine : daos.getSearchEngineDao().getAll()) {
            engines.add(engine.getTitle());
        }
        assertEquals(List.of("DuckDuckGo", "Bing", "Wikipedia"), engines);
        assertTrue(AppHost.visibleTexts(activity.getWindow().getDecorView()).contains("Winter lights in the old town"));
    }

    /**
     * Collects the titles in list order, so they can be compared with SERVER_SITES.
     */
    private static List<String> titles(List<AppInfo> sites) {
        List<String> titles = new ArrayList<>();
        for (AppInfo site : sites) {
            titles.add(site.getTitle());
        }
        return titles;
    }
}
