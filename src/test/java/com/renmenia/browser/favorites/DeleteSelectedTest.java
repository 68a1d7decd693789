/*
 * Checks that deleting a checked bookmark and a checked folder in edit mode, after confirming,
 * removes both, takes the folder's bookmarks with it, and leaves edit mode. Two bookmarks go into
 * the default News folder and two go in at the top level. The test then checks Drop and News,
 * deletes them, and verifies both the rows and the table through the DAO.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.confirm;
import static com.renmenia.browser.favorites.FavoritesScreen.folderId;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeleteSelectedTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void confirmedDeleteRemovesCheckedBookmarksAndFoldersWithTheirContents() throws Exception {
        BrowserActivity browser = launchApp();
        BookmarkDao dao = DaoFactory.getInstance(browser).getBookmarkDao();
        // The default News folder's id, used as the parent of the two bookmarks placed inside it.
        int news = folderId(browser, "News");
        addBookmark(browser, "Paper", "http://paper.example/", news);
        addBookmark(browser, "Radio", "http://radio.example/", news);
        addBookmark(browser, "Keep", "http://keep.example/", 0);
        addBookmark(browser, "Drop", "http://drop.example/", 0);
        FavoritesActivity favorites = open(browser);

        AppHost.click(favorites.findViewById(R.id.edit_button));
        tap(favorites, "Drop");
        tap(favorites, "News");
        AppHost.click(favorites.findViewById(R.id.bookmark_delete));
        // Title, message, then the two buttons; confirm finds the dialog by that title.
        assertEquals(List.of("Delete selected", "Delete the selected folders and the bookmarks in them?", "Cancel", "Delete"),
                AppHost.dialogTexts().get(0));
        confirm("Delete selected");

        // Deletion is not finished when the click returns, so the test polls until the folder is
        // gone from the table, then settles so the list can redraw.
        assertTrue(AppHost.waitFor(() -> dao.getByTitle("News") == null, 200));
        AppHost.settle(100);
        // Drop and News are gone and Keep is now the newest row; the hidden progress view shows
        // that edit mode has ended.
        assertEquals(List.of("Keep", "Fun", "Q&A", "Common"), rows(favorites));
        assertFalse(favorites.findViewById(R.id.view_progress).isShown());
        assertNull(dao.getByUrl("http://drop.example/"));
        // The folder's children went with it; Paper is also checked by its URL.
        assertTrue(dao.getByParent(news).isEmpty());
        assertNull(dao.getByUrl("http://paper.example/"));
        assertNotNull(dao.getByUrl("http://keep.example/"));
    }
}
