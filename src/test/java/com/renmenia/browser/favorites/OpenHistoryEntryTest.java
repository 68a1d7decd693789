/*
 * Stores one visit at the current time, opens the history tab and clicks the visit row. It checks
 * that FavoritesActivity finishes with an ACTION_VIEW intent, then hands that intent to the
 * running BrowserActivity and checks that the shown WebView loaded the visited address.
 */
package com.renmenia.browser.favorites;

import static com.renmenia.browser.favorites.FavoritesScreen.addVisit;
import static com.renmenia.browser.favorites.FavoritesScreen.launch;
import static com.renmenia.browser.favorites.FavoritesScreen.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenHistoryEntryTest {

    @BeforeClass
    public static void server() throws Exception {
        FavoritesScreen.server();
    }

    @Test
    public void tappedVisitOpensInTheBrowser() throws Exception {
        ActivityController<BrowserActivity> app = launch();
        BrowserActivity browser = app.get();
        addVisit(browser, "Earlier visit", "http://visited.example/", System.currentTimeMillis());
        FavoritesActivity favorites = open(browser);
        AppHost.click(favorites.findViewById(R.id.mo_tab_right_text));
        AppHost.settle(100);

        ListView list = favorites.findViewById(R.id.history_list);
        // Row 0 is the "Today" header.
        list.performItemClick(list.getChildAt(1), 1, 1);
        AppHost.settle(100);
        assertTrue(favorites.isFinishing());
        Intent intent = shadowOf(favorites).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // As with bookmarks, the recorded intent is delivered to the running browser through its
        // controller.
        app.newIntent(intent);
        AppHost.settle(100);
        assertEquals("http://visited.example/",
                shadowOf(AppHost.shownWebView(browser.getWindow().getDecorView())).getLastLoadedUrl());
    }
}
