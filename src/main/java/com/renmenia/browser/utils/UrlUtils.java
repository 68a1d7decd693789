package com.renmenia.browser.utils;

import android.text.TextUtils;
import android.util.Patterns;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.SearchEngineDao;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.home.tab.WebTab;

public class UrlUtils {

    private static final String SCHEME_SEPARATOR = "://";

    /**
     * Text to load: a URL gets a scheme when it has none, other text becomes the current search
     * engine's search URL. Empty text comes back unchanged.
     */
    public static String toLoadableUrl(String text) {
        SearchEngineDao searchEngineDao = DaoFactory.getInstance(BrowserApplication.getInstance())
                .getSearchEngineDao();
        return searchEngineDao.normalizeQuery(text, searchEngineDao);
    }

    /**
     * toLoadableUrl for text handed over by an intent; never null, so it can go to Uri.parse.
     */
    public static String fixUrl(String text) {
        String url = toLoadableUrl(text);
        return url == null ? "" : url;
    }

    /**
     * One word with a scheme ("http://...", "file://...") or a web address such as
     * "www.example.com", "example.com/a?b" or "127.0.0.1:8080".
     */
    public static boolean isUrl(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String url = text.trim();
        if (url.length() == 0 || url.contains(" ")) {
            return false;
        }
        return url.contains(SCHEME_SEPARATOR) || Patterns.WEB_URL.matcher(url).matches();
    }

    /**
     * The bar is in search mode while its input holds any text.
     */
    public static boolean isSearchInput(String text) {
        return !TextUtils.isEmpty(text);
    }

    /**
     * Trimmed, with "http://" put in front when there is no scheme.
     */
    public static String normalizeUrl(String url) {
        return WebTab.addSchemeIfMissing(url.trim());
    }
}
