/*
 * Checks the menu's bookmark item against the page on screen. It uses ShadowTitledWebView so that
 * the WebView's getTitle gives the page title rather than the URL. Page one is loaded and
 * bookmarked, and the saved row is checked. The menu icon is then compared on page one, which is
 * bookmarked, and on page two, which is not. Back on page one, the same item removes the bookmark
 * and leaves page two untouched. The bookmark DAO is read directly to see each change land.
 */
package com.renmenia.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.host.ShadowTitledWebView;
import com.renmenia.browser.model.data.BookMarkBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTitledWebView.class)
public class BookmarkPageTest {

    private static final String ONE = "http://example.com/one";
    private static final String TWO = "http://example.com/two";

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void bookmarkItemAddsThePageOnScreenOrRemovesIt() {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        BookmarkDao bookmarks = DaoFactory.getInstance(activity).getBookmarkDao();
        BrowserActivity.loadUrlInHome(ONE);
        AppHost.settle(0);
        WebView web = AppHost.shownWebView(activity.getWindow().getDecorView());
        visit(web, ONE, "Page One");

        // The page on screen is added under its own title and address.
        MenuScreen.tap(activity, R.id.btn_collection);
        assertEquals(activity.getString(R.string.add_bookmark_succes), ShadowToast.getTextOfLatestToast());
        // A clock budget of 0 means the main looper is only idled and its clock is never advanced.
        // Real time still passes, up to ten seconds, until the row appears.
        assertTrue(AppHost.waitFor(() -> bookmarks.getByUrl(ONE) != null, 0));
        BookMarkBean saved = bookmarks.getByUrl(ONE);
        assertEquals("Page One", saved.getTitle());
        assertEquals(0, saved.getParentId());

        // The menu shows each page's own state.
        MenuScreen.open(activity);
        assertEquals(R.drawable.menu_collectioned, MenuScreen.icon(activity, R.id.img_collection));
        MenuScreen.close(activity);
        BrowserActivity.loadUrlInHome(TWO);
        // The same WebView is reused for the second address, so the menu opened next reads page
        // two's state from it.
        visit(web, TWO, "Page Two");
        MenuScreen.open(activity);
        assertEquals(R.drawable.menu_collection, MenuScreen.icon(activity, R.id.img_collection));
        MenuScreen.close(activity);

        // On page one again, the same item removes it.
        BrowserActivity.loadUrlInHome(ONE);
        visit(web, ONE, "Page One");
        MenuScreen.tap(activity, R.id.btn_collection);
        assertEquals(activity.getString(R.string.remove_bookmark_succes), ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.waitFor(() -> bookmarks.getByUrl(ONE) == null, 0));
        // Page two was never bookmarked, so removing page one must leave it absent as before.
        assertNull(bookmarks.getByUrl(TWO));
        MenuScreen.open(activity);
        assertEquals(R.drawable.menu_collection, MenuScreen.icon(activity, R.id.img_collection));
    }

    /** The host loads the page with its title. */
    private static void visit(WebView web, String url, String title) {
        ((ShadowTitledWebView) Shadow.extract(web)).setPageTitle(title);
        // The title is set on the shadow before the events are delivered, so getTitle agrees with
        // the title passed to onReceivedTitle.
        AppHost.loadPage(web, url, title);
    }
}
