package com.renmenia.browser.config;

import com.renmenia.browser.net.ApiConstants;

/**
 * Reads, once at start, the setting that points the app at its server: the Java system property
 * "renmenia.server.url" (e.g. "http://127.0.0.1:8080"). UrlProvider uses it as the base URL
 * outside test mode; when it is not set, ApiConstants.SERVER_URL stays.
 */
public class ConfigInitializer {

    public static final String KEY_SERVER_URL = "renmenia.server.url";

    private static String serverUrl = ApiConstants.SERVER_URL;

    public static void init() {
        serverUrl = System.getProperty(KEY_SERVER_URL, ApiConstants.SERVER_URL);
    }

    public static String getServerUrl() {
        return serverUrl;
    }
}
