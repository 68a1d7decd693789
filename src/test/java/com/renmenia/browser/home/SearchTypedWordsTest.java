/*
 * Waits for the search engine list to reach three entries, then picks the second engine from the
 * dialog opened by the URL bar's engine icon. It then types words that are not an address and
 * checks both the search URL that loads and the row stored in search history.
 */
package com.renmenia.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SearchBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTypedWordsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void wordsOpenTheChosenEngineAndAreStored() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        DaoFactory daos = DaoFactory.getInstance(activity);
        // Engines arrive after start-up, so the test polls for up to 5000 ms until all three are
        // stored before opening the picker.
        assertTrue(AppHost.waitFor(() -> daos.getSearchEngineDao().getAll().size() == 3, 5000));

        // The engine icon in the URL bar picks the engine: the second one, Bing.
        AppHost.click(activity.findViewById(R.id.back_button));
        // Index 1 selects the second entry in the dialog's list.
        AppHost.chooseInListDialog(1);

        AppHost.typeInUrlBar(activity, "weather radar & more");
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        // Spaces become "+" and "&" becomes "%26", so the ampersand stays inside q instead of
        // starting another parameter.
        assertEquals("https://www.bing.com/search?q=weather+radar+%26+more", shadowOf(web).getLastLoadedUrl());
        List<SearchBean> searches = daos.getSearchHistoryDao().getAll();
        assertEquals(1, searches.size());
        // The stored text is the raw input, not the encoded form.
        assertEquals("weather radar & more", searches.get(0).getText());
    }
}
