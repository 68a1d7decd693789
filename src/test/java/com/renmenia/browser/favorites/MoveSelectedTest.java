/*
 * Moves checked bookmarks between the top level and a folder through BookmarkMoveActivity. Two
 * top-level bookmarks are checked and moved into "News", and their stored parent ids are checked.
 * Then, inside "News", one bookmark is moved back to the top level, which the picker lists as
 * "Bookmarks". targets reads the picker's folder list, and pick clicks the row with a given title.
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

import android.widget.ListView;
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

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoveSelectedTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void checkedBookmarksMoveToThePickedFolderAndBackToTheTop() throws Exception {
        BrowserActivity browser = launchApp();
        BookmarkDao dao = DaoFactory.getInstance(browser).getBookmarkDao();
        // The folder's id is kept to compare with each moved bookmark's parent id.
        int news = folderId(browser, "News");
        addBookmark(browser, "Site A", "http://a.example/", 0);
        addBookmark(browser, "Site B", "http://b.example/", 0);
        FavoritesActivity favorites = open(browser);

        AppHost.click(favorites.findViewById(R.id.edit_button));
        tap(favorites, "Site A");
        tap(favorites, "Site B");
        AppHost.click(favorites.findViewById(R.id.bookmark_move));
        BookmarkMoveActivity picker = child(favorites, BookmarkMoveActivity.class);
        // The heading counts the checked rows: two taps give "Move 2 items to".
        assertEquals("Move 2 items to", ((TextView) picker.findViewById(R.id.move_title)).getText().toString());
        // From the top level: every folder, and no top-level entry.
        assertEquals(List.of("Fun", "News", "Q&A", "Common"), targets(picker));
        pick(picker, "News");
        returnResult(favorites, picker);

        // After the move, the top level holds only the four folders.
        assertEquals(List.of("Fun", "News", "Q&A", "Common"), rows(favorites));
        assertEquals(news, dao.getByUrl("http://a.example/").getParentId());
        assertEquals(news, dao.getByUrl("http://b.example/").getParentId());

        tap(favorites, "News");
        AppHost.settle(100);
        // Inside the folder, rows are newest first: "Site B" was added after "Site A".
        assertEquals(List.of("Site B", "Site A"), rows(favorites));
        AppHost.click(favorites.findViewById(R.id.edit_button));
        tap(favorites, "Site A");
        AppHost.click(favorites.findViewById(R.id.bookmark_move));
        picker = child(favorites, BookmarkMoveActivity.class);
        // From inside a folder: the top level first, then the other folders.
        assertEquals(List.of("Bookmarks", "Fun", "Q&A", "Common"), targets(picker));
        pick(picker, "Bookmarks");
        returnResult(favorites, picker);

        // Parent id 0 is the top level, the same value addBookmark is given for top-level rows.
        assertEquals(0, dao.getByUrl("http://a.example/").getParentId());
        // The moved bookmark comes back first, above the folders.
        assertEquals(List.of("Site A", "Fun", "News", "Q&A", "Common"), rows(favorites));
    }

    private static List<String> targets(BookmarkMoveActivity picker) {
        return AppHost.visibleTexts(picker.findViewById(R.id.folder_list));
    }

    /**
     * Takes the title's index among the visible texts as the child position, so it relies on the
     * list showing its rows in order from the first. The index is also passed as the item id.
     */
    private static void pick(BookmarkMoveActivity picker, String title) {
        ListView list = picker.findViewById(R.id.folder_list);
        int position = targets(picker).indexOf(title);
        list.performItemClick(list.getChildAt(position), position, position);
        AppHost.settle(100);
    }
}
