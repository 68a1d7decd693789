/*
 * Checks the top level of the favorites bookmark list: folders and bookmarks with no parent appear
 * newest first, and with no rows at all the empty view replaces the list. Data goes straight in
 * through the DAOs. The screen is then opened twice, once before and once after the table is
 * cleared.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.bookmarkList;
import static com.renmenia.browser.favorites.FavoritesScreen.folderId;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkListTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void listsFoldersAndTopLevelBookmarksElseTheEmptyView() throws Exception {
        BrowserActivity browser = launchApp();
        addBookmark(browser, "Wikipedia", "https://en.wikipedia.org/", 0);
        // An empty title is shown as "Untitled" in the rows checked below.
        addBookmark(browser, "", "http://untitled.example/", 0);
        addBookmark(browser, "Inside", "http://inside.example/", folderId(browser, "News"));

        FavoritesActivity favorites = open(browser);
        // Newest first; the default folders are the oldest; bookmarks inside folders stay out.
        assertEquals(List.of("Untitled", "Wikipedia", "Fun", "News", "Q&A", "Common"), rows(favorites));
        assertFalse(favorites.findViewById(R.id.view_emptyView).isShown());

        // The second open builds a new screen, so its lists are read again from the cleared table.
        favorites.finish();
        // The assertions after this need no rows at all, so this clear must take the default
        // folders as well as the added bookmarks.
        DaoFactory.getInstance(browser).getBookmarkDao().clearAll();
        FavoritesActivity empty = open(browser);
        assertTrue(empty.findViewById(R.id.view_emptyView).isShown());
        assertFalse(bookmarkList(empty).isShown());
    }
}
