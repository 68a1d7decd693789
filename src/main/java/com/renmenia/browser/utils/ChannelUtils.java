package com.renmenia.browser.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtils {

    private static final String KEY_CHANNEL = "UMENG_CHANNEL";

    /**
     * The distribution channel, from the manifest's UMENG_CHANNEL meta-data; null when it is not
     * set or cannot be read.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get(KEY_CHANNEL);
                return channel == null ? null : String.valueOf(channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
