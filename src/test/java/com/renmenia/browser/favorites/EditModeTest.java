/*
 * Checks the favorites edit mode. Entering it shows a check box and arrow on each row, a
 * select-all box and a bottom bar whose three buttons enable according to what is checked. The
 * test records the row order first, then walks through several selections, reading the buttons as
 * a string each time. It then selects all, and leaves edit mode twice: once through the
 * bookmark_modify button and once through back. Both exits must keep the recorded order.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.row;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EditModeTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void editModeShowsChecksAndBarEnabledBySelectionAndLeavesKeepingOrder() throws Exception {
        BrowserActivity browser = launchApp();
        addBookmark(browser, "Site A", "http://a.example/", 0);
        addBookmark(browser, "Site B", "http://b.example/", 0);
        FavoritesActivity favorites = open(browser);
        // The order in normal mode, compared against the rows after each exit.
        List<String> order = rows(favorites);

        AppHost.click(favorites.findViewById(R.id.edit_button));
        AppHost.settle(100);
        assertTrue(row(favorites, "Site A").findViewById(R.id.check_box).isShown());
        assertTrue(row(favorites, "Site A").findViewById(R.id.arrow).isShown());
        assertTrue(favorites.findViewById(R.id.select_all).isShown());
        assertTrue(favorites.findViewById(R.id.view_progress).isShown());
        assertFalse(favorites.findViewById(R.id.edit_button).isShown());
        assertTrue(favorites.findViewById(R.id.new_folder_button).isShown());
        // Each digit is one button, in the order enabled reads them; 0 means disabled.
        assertEquals("none checked", "000", enabled(favorites));

        tap(favorites, "Site A");
        assertEquals("one bookmark: move, delete, modify", "111", enabled(favorites));
        tap(favorites, "Site B");
        assertEquals("two bookmarks: no modify", "110", enabled(favorites));
        tap(favorites, "Site B");
        // Site A stays checked, so this selection is one bookmark plus the Fun folder.
        tap(favorites, "Fun");
        assertEquals("a folder: no move", "010", enabled(favorites));

        AppHost.click(favorites.findViewById(R.id.select_all));
        AppHost.settle(100);
        // Select-all also checks every row recorded in order, folders included.
        assertTrue(((CheckBox) favorites.findViewById(R.id.select_all)).isChecked());
        for (String title : order) {
            assertTrue(title, ((CheckBox) row(favorites, title).findViewById(R.id.check_box)).isChecked());
        }

        // Here this button ends edit mode, as assertNormal then checks.
        AppHost.click(favorites.findViewById(R.id.bookmark_modify));
        AppHost.settle(100);
        assertNormal(favorites);
        assertEquals(order, rows(favorites));

        AppHost.click(favorites.findViewById(R.id.edit_button));
        // Back during edit mode leaves only the mode, so isFinishing stays false.
        favorites.onBackPressed();
        AppHost.settle(100);
        assertNormal(favorites);
        assertFalse(favorites.isFinishing());
        assertEquals(order, rows(favorites));
    }

    /** Move, delete and modify: 1 where enabled. */
    private static String enabled(FavoritesActivity favorites) {
        // Reads isEnabled of bookmark_move, bookmark_delete and bookmark_newFolder in that order,
        // one character each; for example, only the first two enabled gives "110".
        String states = "";
        for (int id : new int[] {R.id.bookmark_move, R.id.bookmark_delete, R.id.bookmark_newFolder}) {
            states += favorites.findViewById(id).isEnabled() ? "1" : "0";
        }
        return states;
    }

    /**
     * Normal mode as seen on screen: no bar or select-all box, the edit button back, and no check
     * box on the Site A row.
     */
    private static void assertNormal(FavoritesActivity favorites) {
        assertFalse(favorites.findViewById(R.id.view_progress).isShown());
        assertFalse(favorites.findViewById(R.id.select_all).isShown());
        assertTrue(favorites.findViewById(R.id.edit_button).isShown());
        assertFalse(row(favorites, "Site A").findViewById(R.id.check_box).isShown());
    }
}
