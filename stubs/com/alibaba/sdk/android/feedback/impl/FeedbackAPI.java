package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Stand-in for the Alibaba feedback SDK, which no registry serves: initAnnoy keeps the app key and
 * openFeedbackActivity opens a plain stand-in screen, FeedbackActivity.
 */
public class FeedbackAPI {

    private static String appKey;

    public static void initAnnoy(Application application, String key) {
        appKey = key;
    }

    public static void openFeedbackActivity(Activity activity) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }
}
