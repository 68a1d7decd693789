/*
 * Sets three settings away from their defaults and confirms the restore prompt on the general
 * page. It then checks that the stored values, the shown font size and the clear-data flags are
 * back at their defaults, that a toast appears, and that no dialog is left open.
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;
import com.renmenia.browser.utils.AppPrefs;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RestoreDefaultsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void confirmedRestoreBringsBackDefaults() {
        // Font size 75 (shown as Small), search engine 2 and an unticked fourth clear-data kind
        // are all non-defaults, so each can be seen to change back.
        AppPrefs.setBrowserInt("setting_font_size", 75);
        AppPrefs.setBrowserInt("setting_search_engine", 2);
        BrowserSettings.setClearDataFlag(3, false);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BrowserApplication.getInstance(), SettingActivity.class)).setup().get();
        AppHost.click(activity.findViewById(R.id.sm_item_cleardata));
        assertEquals("Small", SettingsScreen.value(activity, R.id.commom_fontsize));

        AppHost.click(activity.findViewById(R.id.sp_item_clear_button));
        assertEquals(List.of("Restore defaults", "Restore all settings to their defaults?", "Cancel", "Restore"),
                AppHost.dialogTexts().get(0));
        // The prompt's second button confirms.
        AppHost.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));

        // The defaults are 100 for font size, which shows as Normal, 0 for the engine index, and
        // all five clear-data kinds ticked.
        assertEquals(100, AppPrefs.getBrowserInt("setting_font_size"));
        assertEquals(0, AppPrefs.getBrowserInt("setting_search_engine"));
        assertArrayEquals(new boolean[] {true, true, true, true, true}, BrowserSettings.getClearDataFlags());
        assertEquals("Normal", SettingsScreen.value(activity, R.id.commom_fontsize));
        assertEquals("Settings restored", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppHost.dialogTexts().size());
    }
}
