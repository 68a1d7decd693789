/*
 * Checks that the settings menu's feedback row starts the feedback library's FeedbackActivity, and
 * that the first text that activity shows begins with "Feedback".
 */
package com.renmenia.browser.setting;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.impl.FeedbackActivity;
import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.host.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void server() throws Exception {
        AppHost.server();
    }

    @Test
    public void feedbackRowOpensTheFeedbackScreen() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class,
                new Intent(BrowserApplication.getInstance(), SettingActivity.class)).setup().get();

        // The feedback row sits on the top settings page, so no other page has to be opened first;
        // startNext returns the activity the click started.
        AppHost.click(activity.findViewById(R.id.sm_item_feedback));

        Activity feedback = AppHost.startNext(activity);
        assertTrue(feedback instanceof FeedbackActivity);
        assertTrue(AppHost.visibleTexts(feedback.getWindow().getDecorView()).get(0).startsWith("Feedback"));
    }
}
