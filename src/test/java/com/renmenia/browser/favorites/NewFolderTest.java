/*
 * Creates a folder through new_folder_button in edit mode and checks that the editor is headed
 * "New folder" with no address field, and that the saved folder is listed first and stored as a
 * folder. A second create with the same name is refused with a toast, the editor finishes, and no
 * row is added. Finally the new folder is checked and deleted, and the test waits until four
 * folders remain while the top-level bookmark is still stored. newFolder performs the open, type
 * and save steps.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.child;
import static com.renmenia.browser.favorites.FavoritesScreen.confirm;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.returnResult;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewFolderTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void newFolderIsCreatedOnceAndIsTheStoredRow() throws Exception {
        BrowserActivity browser = launchApp();
        BookmarkDao dao = DaoFactory.getInstance(browser).getBookmarkDao();
        addBookmark(browser, "Keep", "http://keep.example/", 0);
        FavoritesActivity favorites = open(browser);

        BookmarkModifyActivity editor = newFolder(favorites, "Work");
        assertEquals("New folder", ((TextView) editor.findViewById(R.id.edit_bar_text)).getText().toString());
        assertFalse(editor.findViewById(R.id.edit_url).isShown());
        returnResult(favorites, editor);
        assertEquals(List.of("Work", "Keep", "Fun", "News", "Q&A", "Common"), rows(favorites));
        // isFolder returns an int, and 1 marks this row as a folder.
        assertEquals(1, dao.getByTitle("Work").isFolder());

        editor = newFolder(favorites, "Work");
        assertEquals("This name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        returnResult(favorites, editor);
        // Five folders: the four listed from the start (Fun, News, Q&A, Common) plus "Work"; the
        // refused duplicate added none.
        assertEquals(5, dao.getFolders().size());

        // The row shown is the stored folder: deleting it leaves the other top-level rows alone.
        AppHost.click(favorites.findViewById(R.id.edit_button));
        tap(favorites, "Work");
        AppHost.click(favorites.findViewById(R.id.bookmark_delete));
        confirm("Delete selected");
        // waitFor polls until the folder count drops back to four, giving up at its limit of 200.
        assertTrue(AppHost.waitFor(() -> dao.getFolders().size() == 4, 200));
        // The bookmark outside the folder survives, so only the checked row was deleted.
        assertNotNull(dao.getByUrl("http://keep.example/"));
    }

    /**
     * Opens edit mode and the new-folder editor, types the name and presses save without checking
     * any row. It returns the editor so that the caller can check the toast and whether it is
     * finishing.
     */
    private static BookmarkModifyActivity newFolder(FavoritesActivity favorites, String name) {
        AppHost.click(favorites.findViewById(R.id.edit_button));
        AppHost.click(favorites.findViewById(R.id.new_folder_button));
        BookmarkModifyActivity editor = child(favorites, BookmarkModifyActivity.class);
        ((TextView) editor.findViewById(R.id.edit_title)).setText(name);
        AppHost.click(editor.findViewById(R.id.edit_bar_save_button));
        return editor;
    }
}
