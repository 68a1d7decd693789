/*
 * Drives the clear-data screen end to end: it seeds one search, one visited page and one cookie,
 * opens the screen from the general settings page, unticks two of the five kinds, confirms, and
 * checks that only the ticked kinds are gone. Each tap on a row is written to BrowserSettings'
 * clear-data flags at once. A second ClearDataActivity built afterwards therefore starts from the
 * choice the first one left, and the test relies on that to reach a state with every row unticked.
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebViewDatabase;
import android.widget.CheckBox;
import android.widget.ListView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.model.data.SiteBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebViewDatabase;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {

    /**
     * One address serves both as the visited page and as the cookie's site, so the cookie read
     * after clearing comes from the same place it was set.
     */
    private static final String PAGE = "https://en.wikipedia.org/wiki/Aurora";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void confirmedClearClearsTheCheckedKindsOnly() throws Exception {
        BrowserApplication app = BrowserApplication.getInstance();
        DaoFactory daos = DaoFactory.getInstance(app);
        SearchBean search = new SearchBean();
        search.setText("aurora");
        daos.getSearchHistoryDao().insert(search);
        SiteBean visit = new SiteBean();
        visit.setTitle("Aurora");
        visit.setUrl(PAGE);
        visit.setCreateTime(System.currentTimeMillis());
        daos.getHistoryDao().insertEntry(visit);
        CookieManager.getInstance().setCookie(PAGE, "lang=en");

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        // This row opens the general settings page, whose clear-data row starts ClearDataActivity;
        // AppHost.startNext hands back the activity that click started.
        AppHost.click(settings.findViewById(R.id.sm_item_cleardata));
        AppHost.click(settings.findViewById(R.id.commom_cleardata));
        ClearDataActivity screen = AppHost.startNext(settings);
        ListView list = screen.findViewById(R.id.cleardata_listview);
        // The screen's title and button come first, then the five kinds in list order: positions 0
        // to 4 are search history, browsing history, cache, cookies and form data.
        assertEquals(List.of("Clear data", "Clear", "Input and search history", "Browsing history",
                "Cache (site icons and storage)", "Cookies", "Form data"), AppHost.visibleTexts(screen.getWindow().getDecorView()));
        for (int i = 0; i < 5; i++) {
            assertTrue(box(list, i).isChecked());
        }

        // Browsing history and cookies are kept.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Tapping positions 1 and 3 unticks browsing history and cookies, so the flags read true,
        // false, true, false, true before anything is cleared.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertFalse(box(list, 3).isChecked());
        assertArrayEquals(new boolean[] {true, false, true, false, true}, BrowserSettings.getClearDataFlags());
        AppHost.click(screen.findViewById(R.id.actionbar_cleardata_clearbutton));
        assertEquals(List.of("Clear data", "Clear the selected browsing data?", "Cancel", "Clear"), AppHost.dialogTexts().get(0));
        // The prompt's second button confirms.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));

        // With those flags, the seeded search is gone while the one seeded visit and the cookie
        // remain, and form data is cleared through WebViewDatabase.
        assertEquals(0, daos.getSearchHistoryDao().getAll().size());
        assertEquals(1, daos.getHistoryDao().queryAll().size());
        assertEquals("lang=en", CookieManager.getInstance().getCookie(PAGE));
        assertTrue(((ShadowWebViewDatabase) Shadow.extract(WebViewDatabase.getInstance(app))).wasClearFormDataCalled());
        assertTrue(screen.isFinishing());
        assertEquals("Data cleared", ShadowToast.getTextOfLatestToast());

        // With nothing checked, the button is disabled.
        screen = Robolectric.buildActivity(ClearDataActivity.class, new Intent(app, ClearDataActivity.class)).setup().get();
        list = screen.findViewById(R.id.cleardata_listview);
        // The new screen reads the stored flags, so rows 0, 2 and 4 are the ones still ticked;
        // tapping them leaves all five false, and that disables the clear button.
        for (int i : new int[] {0, 2, 4}) {
            list.performItemClick(list.getChildAt(i), i, i);
        }
        assertFalse(screen.findViewById(R.id.actionbar_cleardata_clearbutton).isEnabled());
        assertArrayEquals(new boolean[5], BrowserSettings.getClearDataFlags());
    }

    /**
     * Finds a row's checkbox by child index, which here matches the list position because all five
     * rows are laid out from the first one.
     */
    private static CheckBox box(ListView list, int position) {
        return list.getChildAt(position).findViewById(R.id.item_cleardata_checkbox);
    }
}
