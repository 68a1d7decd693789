/*
 * Shows the prompt asking whether a page origin may use geolocation. show builds a
 * GeolocationDialog with the origin and WebView callback and titles it with the formatted origin.
 * It registers the dialog on DialogStack and keeps it in a static field, so dismiss closes only
 * the most recently shown one.
 */
package com.renmenia.browser.dialog.core;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.GeolocationPermissions;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.GeolocationDialog;
import com.renmenia.browser.home.BrowserApplication;

/**
 * Geolocation permission dialog
 */
public class GeoPermissionDialog {
    private static final String SCHEME_HTTP = "http";
    private static final String SEPARATOR = ":";

    private static GeolocationDialog dialog;
    private static DialogInterface.OnDismissListener dismissListener = new DismissListener();

    public static void show(Context context, String origin, GeolocationPermissions.Callback callback) {
        dialog = new GeolocationDialog(context, origin, callback);

        final String displayOrigin = getDisplayUrl(origin);
        dialog.setTitleText(displayOrigin);
        dialog.setCheckLabel(R.string.checkbox_geolocation);
        dialog.setPrimaryButton(R.string.allow, null);
        dialog.setSecondaryButton(R.string.block, null);
        dialog.setOnDismissListener(dismissListener);
        dialog.build().show();
        DialogStack.getInstance().push(dialog);

    }

    public static void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void clearDialog() {
        if (null != dialog) {
            dialog = null;
        }
    }

    private static String getDisplayUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            if (uri.getScheme().startsWith(SCHEME_HTTP)) {
                url = url.split(SEPARATOR, 2)[1].substring(2);
            }
        } catch (Exception ex) {
        }
        return String.format(BrowserApplication.getInstance().getResources().getString(R.string.geolocation_permissions_prompt_message), url);
    }

}
