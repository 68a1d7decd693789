/*
 * Opens the tab switcher over three pages and checks four things: a double tap opens it only once,
 * each tab is listed with its URL, screenshot and selection frame, and it closes on Back and on a
 * tap on the overlay. Finally it clears the static tab manager, recreates the activity with the
 * switcher open, and expects the restored activity to show no switcher.
 */
package com.renmenia.browser.home.mutitab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OpenSwitcherTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void tabsButtonListsTabsWithPicturesAndTitlesAndBackOrOutsideCloses() {
        // Built through an ActivityController instead of AppHost.launch, so the same activity can
        // be recreated at the end.
        ActivityController<BrowserActivity> app = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        AppHost.settle(0);
        BrowserActivity activity = app.get();
        AppHost.openTabs(activity, "http://example.com/one", "http://example.com/two", "http://example.com/three");

        View tabsButton = activity.findViewById(R.id.tabs_button);
        assertTrue(tabsButton.isEnabled());
        // A quick second tap before the first has been handled opens it once.
        tabsButton.performClick();
        AppHost.click(tabsButton);
        AppHost.settle(300);
        // Counts the switcher fragments in the fragment manager; a second one would mean the
        // double tap was handled twice.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MultiTabFragment).count());

        ListView list = activity.findViewById(R.id.tab_list);
        assertEquals(3, list.getCount());
        // Scrolls so that the last row, position 2, is on screen before the rows are checked.
        list.setSelection(2);
        AppHost.settle(50);
        assertEquals(2, list.getLastVisiblePosition());
        String[] urls = {"http://example.com/one", "http://example.com/two", "http://example.com/three"};
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are recycled views, so the adapter position is the first visible position plus
            // the child index.
            int position = list.getFirstVisiblePosition() + i;
            Tab tab = (Tab) list.getAdapter().getItem(position);
            assertEquals(urls[position], ((TextView) row.findViewById(R.id.tv_mti_url)).getText().toString());
            BitmapDrawable picture = (BitmapDrawable) row.findViewById(R.id.iv_mti_screenshot).getBackground();
            // The row's background must be the very bitmap the tab holds, and that bitmap must not
            // be empty.
            assertSame(tab.getThumbnail(), picture.getBitmap());
            assertTrue(picture.getBitmap().getWidth() > 0);
            int frame = shadowOf(row.findViewById(R.id.selection_frame).getBackground()).getCreatedFromResId();
            // Only the current tab, "three" at position 2, gets the highlighted frame; the others
            // get the normal one.
            assertEquals(position == 2 ? R.drawable.tab_item_bg_v3 : R.drawable.tab_item_bg_normal, frame);
        }

        // Back fades it out and closes it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHost.settle(300);
        assertNull(activity.findViewById(R.id.tab_list));

        // So does a tap outside the list and the toolbar.
        AppHost.click(tabsButton);
        AppHost.settle(300);
        AppHost.click(activity.findViewById(R.id.overlay_view));
        AppHost.settle(300);
        assertNull(activity.findViewById(R.id.tab_list));
        // Closing through the overlay leaves all three tabs open.
        assertEquals("3", ((TextView) activity.findViewById(R.id.tab_count_text)).getText().toString());

        // A switcher that the system restores after the process died has no presenter: it closes
        // instead of crashing the app.
        AppHost.click(tabsButton);
        AppHost.settle(300);
        // Clearing the static tab manager before recreating makes the activity look as if the
        // process died while the switcher was shown.
        MultiTabFragment.tabManager = null;
        app.recreate();
        AppHost.settle(300);
        assertNull(app.get().findViewById(R.id.tab_list));
    }
}
