/*
 * Opens the "News" folder and checks that it lists only its own bookmarks, newest first. The first
 * back returns to the top level without closing, and the second closes the activity. A bookmark
 * titled "News" is stored in "Fun", so the folder view must select rows by parent rather than by
 * title.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.folderId;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenFolderTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void folderListsItsBookmarksAndBackReturnsToTopThenCloses() throws Exception {
        BrowserActivity browser = launchApp();
        int news = folderId(browser, "News");
        addBookmark(browser, "Morning paper", "http://paper.example/", news);
        addBookmark(browser, "Radio", "http://radio.example/", news);
        addBookmark(browser, "Top level", "http://top.example/", 0);
        // A bookmark in another folder that carries the folder's title.
        addBookmark(browser, "News", "http://news.example/", folderId(browser, "Fun"));
        FavoritesActivity favorites = open(browser);

        tap(favorites, "News");
        // The folder's rows are polled up to the limit of 200, since they may update after the tap
        // returns.
        assertTrue(AppHost.waitFor(() -> rows(favorites).equals(List.of("Radio", "Morning paper")), 200));

        favorites.onBackPressed();
        AppHost.settle(100);
        // The top level shows its one bookmark, then the folders; the bookmark titled "News" stays
        // inside "Fun".
        assertEquals(List.of("Top level", "Fun", "News", "Q&A", "Common"), rows(favorites));
        assertFalse(favorites.isFinishing());

        favorites.onBackPressed();
        // Back at the top level, finishes the activity.
        assertTrue(favorites.isFinishing());
    }
}
