/*
 * Launches the browser activity under Robolectric and checks the overflow menu in two states. On
 * the home tab, bookmark and refresh are disabled with their "unable" icons. On an open page, both
 * are enabled and the no-image icon follows the stored preference. Back closes the menu after the
 * first state and MenuScreen.close after the second; each time the menu view is gone and the URL
 * bar has not taken focus. The menus helper counts MenuFragment instances, so a doubled open shows
 * up as a count above one.
 */
package com.renmenia.browser.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenMenuTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test in the class, so the server's offered version code is 0 before
        // the activity is launched.
        AppHost.server().offeredVersionCode = 0;
    }

    @Test
    public void menuButtonShowsItemsAndStatesAndBackOrOutsideCloses() {
        // Touch mode is set before launch so focus follows touch-mode rules, which the later
        // hasFocus checks on the URL bar assume.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        BrowserActivity activity = AppHost.launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));

        // On the home tab neither bookmark nor refresh can act. A quick second tap opens it once.
        activity.findViewById(R.id.menu_button).performClick();
        // The button click above and MenuScreen.open are two opening taps; the count of 1 below
        // shows they yield a single MenuFragment.
        MenuScreen.open(activity);
        assertEquals(1, menus(activity));
        // visibleTexts returns the overlay's shown labels in order, so this also fixes the order
        // of the six items.
        assertEquals(List.of("Bookmarks/History", "Downloads", "Settings", "Bookmark", "Refresh", "No images"),
                AppHost.visibleTexts(activity.findViewById(R.id.overlay)));
        assertFalse(activity.findViewById(R.id.btn_collection).isEnabled());
        // MenuScreen.icon gives the drawable resource id of the image view, so the disabled state
        // is checked both on the button and on its icon.
        assertEquals(R.drawable.menu_collection_unable, MenuScreen.icon(activity, R.id.img_collection));
        assertFalse(activity.findViewById(R.id.btn_refresh_page).isEnabled());
        assertEquals(R.drawable.menu_refresh_unable, MenuScreen.icon(activity, R.id.img_refresh));
        assertEquals(R.drawable.menu_noimg, MenuScreen.icon(activity, R.id.img_no_image));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // settle(300) lets the close finish before the menu view is checked as removed.
        AppHost.settle(300);
        assertNull(activity.findViewById(R.id.menu));
        // The menu held focus for Back; the URL bar does not take it over.
        assertFalse(activity.findViewById(R.id.input_view).hasFocus());

        // On a page both act; the no-image icon follows the setting; a tap outside the items closes.
        AppHost.openTabs(activity, "http://example.com/one");
        // Written before the menu opens, so the icon read at open time reflects it; the first half
        // saw menu_noimg with the setting not yet written.
        AppPrefs.setBrowserBoolean("no_image_mode", true);
        MenuScreen.open(activity);
        assertTrue(activity.findViewById(R.id.btn_collection).isEnabled());
        assertEquals(R.drawable.menu_collection, MenuScreen.icon(activity, R.id.img_collection));
        assertTrue(activity.findViewById(R.id.btn_refresh_page).isEnabled());
        assertEquals(R.drawable.menu_refresh, MenuScreen.icon(activity, R.id.img_refresh));
        assertEquals(R.drawable.menu_noimg_open, MenuScreen.icon(activity, R.id.img_no_image));
        MenuScreen.close(activity);
        assertNull(activity.findViewById(R.id.menu));
        // Checked both ways: the view is gone and the fragment manager holds no MenuFragment.
        assertEquals(0, menus(activity));
        assertFalse(activity.findViewById(R.id.input_view).hasFocus());
    }

    /**
     * Counts MenuFragment instances among the activity's support fragments: 0 when closed, 1 when
     * open.
     */
    private static long menus(BrowserActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MenuFragment).count();
    }
}
