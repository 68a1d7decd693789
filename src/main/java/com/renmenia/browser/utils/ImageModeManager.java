/*
 * Toggles the browser's no-image mode stored in AppPrefs and passes the resulting image-loading
 * decision to the open tabs through TabManager.
 */
package com.renmenia.browser.utils;

import android.content.Context;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.home.enter.TabManager;

public class ImageModeManager {

    private static ImageModeManager instance;

    private ImageModeManager() {
    }

    public static ImageModeManager getInstance() {
        if (instance == null) {
            instance = new ImageModeManager();
        }
        return instance;
    }

    /**
     * The new mode is the inverse of the stored one. Example: with the mode off on a mobile
     * network, toLoadImage is false, tabs stop loading images and the mode is saved as on; on
     * Wi-Fi, images still load. This shows a Toast, so call it on a thread with a Looper.
     */
    public void toggleImageMode(TabManager tabManager) {
        final boolean isNoImageMode = AppPrefs.getBrowserBoolean("no_image_mode");
        final boolean toLoadImage = isImageLoadable(!isNoImageMode);
        AppPrefs.setBrowserBoolean("key_load_image_able", toLoadImage);
        tabManager.setLoadImages(toLoadImage);
        final boolean swicthToNoImage = !isNoImageMode;
        AppPrefs.setBrowserBoolean("no_image_mode", swicthToNoImage);
        showModeToast(swicthToNoImage, BrowserApplication.getInstance());
    }

    /**
     * Callers pass the mode being switched to. Images are blocked only when that mode is on and
     * getNetworkType returns 2.
     */
    public boolean isImageLoadable(boolean isNoImageMode) {
        final Context context = BrowserApplication.getInstance();
        final NetworkUtils networkUtils = NetworkUtils.getInstance();
        // 2: mobile network
        final boolean mobileNetwork = 2 == networkUtils.getNetworkType(context);
        final boolean ableToLoadImage = !(isNoImageMode && mobileNetwork);
        return ableToLoadImage;
    }

    private void showModeToast(final boolean isSwitchNoImageMode, final Context context) {
        if (isSwitchNoImageMode) {
            Toast.makeText(context, R.string.switch_is_no_image, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, R.string.switch_is_image_load, Toast.LENGTH_SHORT).show();
        }
    }
}
