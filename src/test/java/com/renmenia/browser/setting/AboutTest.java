/*
 * Builds SettingActivity directly with Robolectric, taps the about item, and checks that the
 * version text reads "1.0.0".
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @BeforeClass
    public static void server() throws Exception {
        // Only starts the server; unlike the other tests it leaves the offered version code unset.
        AppHost.server();
    }

    @Test
    public void aboutPageShowsTheAppVersion() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BrowserApplication.getInstance(), SettingActivity.class)).setup().get();

        // The about text view is looked up on this same activity after the click, so the about
        // content is expected within SettingActivity itself.
        AppHost.click(activity.findViewById(R.id.sm_item_about));

        TextView version = activity.findViewById(R.id.about_decription_text);
        assertEquals("1.0.0", version.getText().toString());
    }
}
