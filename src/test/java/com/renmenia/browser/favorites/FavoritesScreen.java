package com.renmenia.browser.favorites;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.model.data.SiteBean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the favorites tests share: the app launched as its launcher does (the first start makes the
 * four default folders), data put in through the app's DAOs as the menu and a visit do, the
 * favorites screen opened with the menu item's intent, and its rows, child screens and dialogs.
 */
final class FavoritesScreen {

    private FavoritesScreen() {
    }

    /** Starts the server stand-in, which offers no update here (so no update dialog shows). */
    static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    /** Launches the app as the launcher does and waits for the first start's default folders. */
    static ActivityController<BrowserActivity> launch() {
        ActivityController<BrowserActivity> app = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        AppHost.waitFor(() -> DaoFactory.getInstance(app.get()).getBookmarkDao().getFolders().size() == 4, 400);
        return app;
    }

    static BrowserActivity launchApp() {
        return launch().get();
    }

    /** As the menu's "bookmark this page" stores a page (MenuFragment.addBookmark), optionally in a folder. */
    static BookMarkBean addBookmark(Context context, String title, String url, int parent) {
        BookMarkBean bookmark = new BookMarkBean();
        bookmark.setTitle(title);
        bookmark.setUrl(url);
        bookmark.setFolder(0);
        bookmark.setParentId(parent);
        bookmark.setCreateTime(System.currentTimeMillis());
        DaoFactory.getInstance(context).getBookmarkDao().insert(bookmark);
        AppHost.settle(20);
        return DaoFactory.getInstance(context).getBookmarkDao().getByUrl(url);
    }

    /** As a visit stores it (JJWebViewClient.onPageStarted, then saveHistory), at the given time. */
    static void addVisit(Context context, String title, String url, long time) {
        SiteBean history = new SiteBean();
        history.setUrl(url);
        history.setTitle(title);
        history.setCreateTime(time);
        DaoFactory.getInstance(context).getHistoryDao().insertEntry(history);
    }

    static int folderId(Context context, String title) {
        return DaoFactory.getInstance(context).getBookmarkDao().getByTitle(title).getId();
    }

    /** Opens favorites with the intent the menu's favorites item sends, and waits for its lists. */
    static FavoritesActivity open(Activity from) throws Exception {
        from.startActivity(new Intent(from, FavoritesActivity.class));
        FavoritesActivity favorites = AppHost.startNext(from);
        AppHost.settle(100);
        return favorites;
    }

    static RecyclerView bookmarkList(Activity favorites) {
        return (RecyclerView) favorites.findViewById(R.id.list_recycleView);
    }

    /** The titles of the bookmark rows on screen, top to bottom. */
    static List<String> rows(Activity favorites) {
        RecyclerView list = bookmarkList(favorites);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    static View row(Activity favorites, String title) {
        RecyclerView list = bookmarkList(favorites);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return row;
            }
        }
        throw new AssertionError("no row " + title + " in " + rows(favorites));
    }

    static void tap(Activity favorites, String title) {
        AppHost.click(row(favorites, title));
        AppHost.settle(100);
    }

    /** Starts, as the system would, the screen that the activity (or one of its fragments) asked for. */
    static <T extends Activity> T child(Activity parent, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(parent).peekNextStartedActivityForResult();
        assertNotNull(started);
        T child = Robolectric.buildActivity(type, started.intent).setup().get();
        AppHost.settle(100);
        return child;
    }

    /** Hands the finished child screen's result back to the parent, as the system would. */
    static void returnResult(Activity parent, Activity child) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppHost.settle(100);
    }

    /** The dialog now showing whose title is the given one. */
    static Dialog dialog(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && AppHost.visibleTexts(dialog.getWindow().getDecorView()).indexOf(title) == 0) {
                return dialog;
            }
        }
        throw new AssertionError("no dialog " + title + " in " + AppHost.dialogTexts());
    }

    /** Clicks the action button of the dialog (the secondary slot, dialog_cancel by id). */
    static void confirm(String title) {
        AppHost.click(dialog(title).findViewById(R.id.dialog_cancel));
        AppHost.settle(100);
    }
}
