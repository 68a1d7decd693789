/*
 * Walks the settings activity's pages, which are held as fragments in its support fragment
 * manager. A row pushes a page, the page's back button or the back key pops it, and a back press
 * with only the root page left finishes the activity. The rate row instead starts BrowserActivity
 * on SettingFragment.VOTE_URL and closes settings.
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsMenuTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void rowsOpenPagesAndBackWalksBackThenCloses() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BrowserApplication.getInstance(), SettingActivity.class)).setup().get();
        // Runs the looper briefly so the root page is in place before its texts are read through
        // the fragment manager.
        AppHost.settle(100);
        assertEquals(List.of("Settings", "General", "Feedback", "About", "Rate us"), texts(topPage(activity)));

        AppHost.click(activity.findViewById(R.id.sm_item_cleardata));
        assertTrue(topPage(activity) instanceof SettingCommmonFragment);
        assertEquals("General", texts(topPage(activity)).get(0));
        AppHost.click(topPage(activity).getView().findViewById(R.id.actionbar_back));
        assertTrue(topPage(activity) instanceof SettingFragment);

        AppHost.click(activity.findViewById(R.id.sm_item_about));
        assertTrue(topPage(activity) instanceof SettingAboutFragment);
        pressBack(activity);
        assertTrue(topPage(activity) instanceof SettingFragment);
        // After About is popped only the root page is left, so the next back press has nothing to
        // pop and finishes the activity instead.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BrowserApplication.getInstance(), SettingActivity.class)).setup().get();
        AppHost.click(activity.findViewById(R.id.sm_item_vote));
        Intent vote = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals(SettingFragment.VOTE_URL, vote.getDataString());
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes the last fragment in the manager's list as the page on top; an empty list would make
     * size minus one equal -1 and throw.
     */
    private static Fragment topPage(SettingActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    private static List<String> texts(Fragment page) {
        return AppHost.visibleTexts(page.getView());
    }

    /**
     * Sends a whole key press, down then up, and runs the looper for 50 ms so the pop or finish
     * has happened before the caller checks.
     */
    private static void pressBack(SettingActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AppHost.settle(50);
    }
}
