/*
 * Taps a top-level bookmark and checks that FavoritesActivity finishes and starts BrowserActivity
 * with ACTION_VIEW. The test then delivers that intent to the running browser through its
 * ActivityController and checks which address the shown WebView loaded. launch is used here
 * because its controller is needed for newIntent.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addBookmark;
import static com.renmenia.browser.favorites.FavoritesScreen.launch;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static com.renmenia.browser.favorites.FavoritesScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenBookmarkTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void tappedBookmarkOpensInTheBrowserAndFavoritesCloses() throws Exception {
        ActivityController<BrowserActivity> app = launch();
        BrowserActivity browser = app.get();
        addBookmark(browser, "Example", "http://example.com/page", 0);
        FavoritesActivity favorites = open(browser);

        tap(favorites, "Example");
        assertTrue(favorites.isFinishing());
        // Robolectric records started intents instead of running them, so the test reads the
        // intent here and delivers it itself.
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, intent.getAction());

        // BrowserActivity is single-task: the system hands the intent to the running one.
        app.newIntent(intent);
        AppHost.settle(100);
        // shownWebView finds the WebView on screen, and its shadow reports the last address it was
        // asked to load.
        assertEquals("http://example.com/page",
                shadowOf(AppHost.shownWebView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
