/*
 * Edits a checked bookmark and then a checked folder through BookmarkModifyActivity, and checks
 * both the visible rows and the stored rows read through BookmarkDao. An empty title is refused
 * with a toast while the editor stays open. A valid edit changes the same row id in place and
 * notifies content observers of BOOKMARK_URI. Renaming a folder to a name already in use is
 * refused, and a free name persists across reopening the screen. modify opens the editor for one
 * checked row, save fills in the fields and presses save, and returnResult hands the editor's
 * outcome back to FavoritesActivity.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.child;
import static com.renmenia.browser.favorites.FavoritesScreen.folderId;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.returnResult;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.ContentObserver;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.BookMarkBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModifyTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void checkedBookmarkGetsNewTitleAndAddressAndFolderANewName() throws Exception {
        BrowserActivity browser = launchApp();
        BookmarkDao dao = DaoFactory.getInstance(browser).getBookmarkDao();
        // The bean is kept so that its id can be compared with the renamed row later.
        BookMarkBean site = addBookmark(browser, "Site", "http://site.example/", 0);
        addBookmark(browser, "Newer", "http://newer.example/", 0);
        // The folder's id is kept to show that both folder renames act on the same row.
        int fun = folderId(browser, "Fun");
        FavoritesActivity favorites = open(browser);

        BookmarkModifyActivity editor = modify(favorites, "Site");
        // The editor opens with its heading and with the checked bookmark's current title and
        // address filled in.
        assertEquals(List.of("Cancel", "Edit bookmark", "Site", "http://site.example/"),
                AppHost.visibleTexts(editor.getWindow().getDecorView()));
        // The title is empty but the address is changed. Save is refused and the editor keeps
        // running, so the same editor is reused for the valid save below.
        save(editor, "", "http://renamed.example/");
        assertEquals("Please enter a title", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // An observer of the table, as a list's cursor is, hears of the change.
        boolean[] told = {false};
        // Passing true as the second argument also reports changes to URIs below BOOKMARK_URI.
        browser.getContentResolver().registerContentObserver(DbContract.BOOKMARK_URI, true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange) {
                told[0] = true;
            }
        });
        save(editor, "Renamed", "http://renamed.example/");
        returnResult(favorites, editor);
        assertTrue(told[0]);
        // "Renamed" keeps the place "Site" had, after the newer bookmark and before the folders.
        assertEquals(List.of("Newer", "Renamed", "Fun", "News", "Q&A", "Common"), rows(favorites));
        // The same row, changed in place.
        assertNull(dao.getByUrl("http://site.example/"));
        BookMarkBean renamed = dao.getByUrl("http://renamed.example/");
        assertEquals(site.getId(), renamed.getId());
        assertEquals("Renamed", renamed.getTitle());

        editor = modify(favorites, "Fun");
        // Folder edits hide the address field, which is why save is given null and leaves that
        // field alone.
        assertFalse(editor.findViewById(R.id.edit_url).isShown());
        // "News" is another folder's name. The toast appears and the editor still finishes, and
        // "Fun" keeps both its id and its title.
        save(editor, "News", null);
        assertEquals("This name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        returnResult(favorites, editor);
        assertEquals(fun, dao.getByTitle("Fun").getId());
        assertEquals(List.of("Newer", "Renamed", "Fun", "News", "Q&A", "Common"), rows(favorites));

        editor = modify(favorites, "Fun");
        // "Games" is free, so the folder's row takes the new title under the same id.
        save(editor, "Games", null);
        returnResult(favorites, editor);
        List<String> changed = List.of("Newer", "Renamed", "Games", "News", "Q&A", "Common");
        assertEquals(changed, rows(favorites));
        assertEquals(fun, dao.getByTitle("Games").getId());
        assertNull(dao.getByTitle("Fun"));
        favorites.finish();
        // A newly opened screen reads storage again, so the changed titles and order must have
        // been stored.
        assertEquals(changed, rows(open(browser)));
    }

    /**
     * Enters edit mode, checks the row with the given title, and presses bookmark_newFolder, which
     * starts the editor for the checked row. It returns that started child activity.
     */
    private static BookmarkModifyActivity modify(FavoritesActivity favorites, String title) {
        AppHost.click(favorites.findViewById(R.id.edit_button));
        tap(favorites, title);
        AppHost.click(favorites.findViewById(R.id.bookmark_newFolder));
        return child(favorites, BookmarkModifyActivity.class);
    }

    /**
     * Sets the title, sets the address only when url is non-null, and presses save. The caller
     * checks the toast or whether the editor is finishing.
     */
    private static void save(BookmarkModifyActivity editor, String title, String url) {
        ((TextView) editor.findViewById(R.id.edit_title)).setText(title);
        if (url != null) {
            ((TextView) editor.findViewById(R.id.edit_url)).setText(url);
        }
        AppHost.click(editor.findViewById(R.id.edit_bar_save_button));
    }
}
