/*
 * Chooses the server used for API requests and builds the bookmark page link. Both choices depend
 * on isTestMode, which checks external storage for the flag file on every call. Creating or
 * deleting that file therefore switches hosts without a restart. Outside test mode, the API host
 * comes from ConfigInitializer rather than ApiConstants.SERVER_URL.
 */
package com.renmenia.browser.net;

import android.os.Environment;

import com.renmenia.browser.config.ConfigInitializer;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.io.File;

public class UrlProvider {

    private static UrlProvider instance = null;
    private static final String TAG = "HttpUtils";

    public static final int HTTP_OK = 200;

    public static UrlProvider getInstance() {
        if (instance == null) {
            instance = new UrlProvider();
        }

        return instance;
    }

    private UrlProvider() {
    }

    public String getBaseUrl() {
        return selectHost(isTestMode());
    }

    private String selectHost(boolean isTest) {
        String url = null;
        if (isTest) {
            url = ApiConstants.TEST_SERVER_URL;
        } else {
            url = ConfigInitializer.getServerUrl();
        }
        return url;
    }

    /**
     * 获取书签链接
     */
    public String getBookmarkUrl() {
        String bookmarkUrl = null;
        // The version name is appended as-is after v=, so a null name yields the text "null".
        String version = DeviceInfo.getVersionName();
        boolean isTest = isTestMode();
        if (isTest) {
            bookmarkUrl = ApiConstants.TEST_BOOKMARK_URL + version;
        } else {
            bookmarkUrl = ApiConstants.BOOKMARK_URL + version;
        }

        return bookmarkUrl;
    }

    /**
     * 存在文件/jjbrowser1234567890, 则认为是测试模式, 接口走评测服
     */
    public static boolean isTestMode() {
        // Runs on every getBaseUrl call, so each request URL costs one file-system check.
        String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String filePath = storageDir + ApiConstants.TEST_FLAG_FILE;
        DebugLog.debug(TAG, "isTest path = " + filePath);
        boolean exist = new File(filePath).exists();

        return exist;
    }

}
