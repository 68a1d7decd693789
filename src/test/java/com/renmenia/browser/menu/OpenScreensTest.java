/*
 * Launches the browser and, for each of three menu items, taps the item and starts the screen its
 * intent asks for, then checks which activity class that screen is. The open helper also checks
 * that the menu closed, that the new screen is not finishing and shows some text, and then
 * finishes it. A page is opened before the settings item, so that item is reached with a tab
 * showing.
 */
package com.renmenia.browser.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renmenia.browser.R;
import com.renmenia.browser.download.DownLoadActivity;
import com.renmenia.browser.favorites.FavoritesActivity;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.setting.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void favoritesDownloadsAndSettingsItemsOpenTheirScreens() throws Exception {
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        assertTrue(open(activity, R.id.open_bookmark) instanceof FavoritesActivity);
        assertTrue(open(activity, R.id.open_download) instanceof DownLoadActivity);
        AppHost.openTabs(activity, "http://example.com/one");
        assertTrue(open(activity, R.id.open_settings) instanceof SettingActivity);
    }

    /** Taps the menu item and starts, as the system would, the screen it asks for. */
    private static Activity open(BrowserActivity activity, int item) throws Exception {
        MenuScreen.tap(activity, item);
        assertNull(activity.findViewById(R.id.menu));
        // startNext starts the activity the tap requested, as the system would; null would mean
        // the item asked to start nothing.
        Activity screen = AppHost.startNext(activity);
        assertNotNull(screen);
        assertFalse(screen.isFinishing());
        assertFalse(AppHost.visibleTexts(screen.getWindow().getDecorView()).isEmpty());
        // Finished before it is returned; the caller checks only its type.
        screen.finish();
        return screen;
    }
}
