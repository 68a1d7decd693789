package com.renmenia.browser.utils;

import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.utils.compat.DeviceInfo;

public class UserAgentUtils {

    /**
     * The WebView user agent: BrowserSettings.USER_AGENT filled with this device's Android
     * release and model.
     */
    public static String generate() {
        return String.format(BrowserSettings.USER_AGENT, DeviceInfo.getAndroidVersion(),
                DeviceInfo.getDeviceModel());
    }
}
