/*
 * Turns an intent into a URL: a non-empty "query" string extra takes precedence over the intent's
 * data, and either one passes through UrlUtils.fixUrl before Uri.parse. A null intent, or one with
 * neither, yields null.
 */
package com.renmenia.browser.home;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.utils.UrlUtils;

public class IntentHandler {
    private static final String TAG = "IntentHandler";

    private static final String QUERY_KEY = "query";

    public static Uri parseUri(Intent intent) {
        if (hasExtra(intent, QUERY_KEY)) {
            return parseQueryExtra(intent);
        }

        return parseIntentData(intent);
    }

    private static boolean hasExtra(Intent intent, String key) {
        return intent != null && !TextUtils.isEmpty(intent.getStringExtra(key));
    }

    private static Uri parseQueryExtra(Intent intent) {
        return Uri.parse(UrlUtils.fixUrl(intent.getStringExtra(QUERY_KEY)));
    }

    private static Uri parseIntentData(Intent intent) {
        return intent == null || intent.getData() == null
                ? null
                : Uri.parse(UrlUtils.fixUrl(intent.getData().toString()));
    }
}
