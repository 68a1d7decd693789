/*
 * Drags a bookmark row by its handle in edit mode and checks that the new order shows at once, is
 * stored once back leaves edit mode, and holds when the screen is reopened. It then checks a row,
 * drags it and deletes, to show that the check mark follows the bookmark rather than its position.
 * dragDownOneRow builds the touch gesture from the row's measured place, and touch makes each
 * MotionEvent.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.bookmarkList;
import static com.renmenia.browser.favorites.FavoritesScreen.confirm;
import static com.renmenia.browser.favorites.FavoritesScreen.launchApp;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.row;
import static com.renmenia.browser.favorites.FavoritesScreen.rows;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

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
public class ReorderTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void draggedRowKeepsItsNewPlaceAfterEditModeAndReopening() throws Exception {
        BrowserActivity browser = launchApp();
        addBookmark(browser, "First", "http://first.example/", 0);
        addBookmark(browser, "Second", "http://second.example/", 0);
        FavoritesActivity favorites = open(browser);
        // Newest first: "Second" is above "First", and the folders follow the bookmarks.
        assertEquals(List.of("Second", "First", "Fun", "News", "Q&A", "Common"), rows(favorites));

        AppHost.click(favorites.findViewById(R.id.edit_button));
        AppHost.settle(100);
        dragDownOneRow(favorites, "Second");
        List<String> dragged = List.of("First", "Second", "Fun", "News", "Q&A", "Common");
        assertEquals(dragged, rows(favorites));

        favorites.onBackPressed();
        // Back leaves edit mode. The stored order is then polled until getAll starts with "First",
        // the dragged order.
        assertTrue(AppHost.waitFor(() -> DaoFactory.getInstance(browser).getBookmarkDao().getAll().get(0).getTitle().equals("First"), 200));
        favorites.finish();
        FavoritesActivity reopened = open(browser);
        assertEquals(dragged, rows(reopened));

        // A checked row keeps its check mark when dragged: deleting then removes that bookmark.
        AppHost.click(reopened.findViewById(R.id.edit_button));
        tap(reopened, "First");
        // The drag moves "First" below "Second", into the place "Second" had. Delete then removes
        // "First", not the row now in its old position.
        dragDownOneRow(reopened, "First");
        AppHost.click(reopened.findViewById(R.id.bookmark_delete));
        confirm("Delete selected");
        BookmarkDao dao = DaoFactory.getInstance(browser).getBookmarkDao();
        assertTrue(AppHost.waitFor(() -> dao.getByUrl("http://first.example/") == null, 200));
        assertNotNull(dao.getByUrl("http://second.example/"));
    }

    /** Presses the row's handle and moves the finger down a little more than one row, then lifts it. */
    private static void dragDownOneRow(FavoritesActivity favorites, String title) {
        RecyclerView list = bookmarkList(favorites);
        View row = row(favorites, title);
        View handle = row.findViewById(R.id.arrow);
        // x is at the handle's horizontal centre, and y starts at the row's vertical centre.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y));
        // Ten moves of 0.13 row height come to 1.3 rows, ending 0.3 row past the next row's
        // centre. A short wait after each move lets the drag follow step by step.
        for (int step = 1; step <= 10; step++) {
            y += row.getHeight() * 0.13f;
            list.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x, y));
            AppHost.settle(20);
        }
        list.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x, y));
        // A longer wait after lifting the finger, before the rows are read.
        AppHost.settle(500);
    }

    private static MotionEvent touch(int action, float x, float y) {
        // The same uptime is used as both down time and event time, with meta state 0.
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }
}
