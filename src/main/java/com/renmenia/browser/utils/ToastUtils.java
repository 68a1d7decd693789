package com.renmenia.browser.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.NotificationManagerCompat;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;

public class ToastUtils {

    /**
     * Value of toInt for null or non-numeric text.
     */
    private static final int INVALID_INT = -1;

    public static void show(Context context, String text) {
        showToast(context, text);
    }

    /**
     * Shown through the application context, so the toast outlives the caller's screen.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int resId) {
        return BrowserApplication.getInstance().getString(resId);
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return INVALID_INT;
        }
    }

    /**
     * Icon of a home site that has none of its own.
     */
    public static Drawable getDefaultIcon(Context context) {
        return context.getResources().getDrawable(R.drawable.favorite_icon_default);
    }

    /**
     * Whether the app's toasts can be shown, i.e. its notifications are not turned off.
     */
    public static boolean isReady() {
        return NotificationManagerCompat.from(BrowserApplication.getInstance()).areNotificationsEnabled();
    }
}
