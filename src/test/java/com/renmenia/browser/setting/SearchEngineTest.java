/*
 * Follows a search engine choice from the general settings page into storage and the row's shown
 * value, and then into the URL the browser loads for words typed in the URL bar.
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchEngineTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void chosenEngineIsStoredShownAndUsedByTheNextSearch() throws Exception {
        BrowserActivity browser = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Waits up to 5000 ms for the engine store to hold three entries, the same three the
        // dialog then lists, before settings are opened.
        assertTrue(AppHost.waitFor(() -> DaoFactory.getInstance(browser).getSearchEngineDao().getAll().size() == 3, 5000));
        browser.startActivity(new Intent(browser, SettingActivity.class));
        SettingActivity settings = AppHost.startNext(browser);
        AppHost.click(settings.findViewById(R.id.sm_item_cleardata));
        assertEquals("DuckDuckGo", SettingsScreen.value(settings, R.id.commom_searchengine));

        AppHost.click(settings.findViewById(R.id.commom_searchengine));
        assertEquals(List.of("Search engine", "DuckDuckGo", "Bing", "Wikipedia", "OK"), AppHost.dialogTexts().get(0));
        assertTrue(AppHost.listDialogRadio(0).isChecked());
        // Index 1 is the second engine; it is stored as 1 and becomes the row's shown value.
        AppHost.chooseInListDialog(1);
        assertEquals(1, AppPrefs.getBrowserInt("setting_search_engine"));
        assertEquals("Bing", SettingsScreen.value(settings, R.id.commom_searchengine));

        AppHost.click(settings.findViewById(R.id.commom_searchengine));
        assertTrue(AppHost.listDialogRadio(1).isChecked());
        settings.finish();

        // Once the settings screen is finished, words typed in the browser go through the chosen
        // engine's template, with the space encoded as a plus sign.
        AppHost.typeInUrlBar(browser, "northern lights");
        assertEquals("https://www.bing.com/search?q=northern+lights",
                shadowOf(AppHost.shownWebView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
