package com.renmenia.browser.home;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Operations a page view offers its host: showing a URL, navigation, state queries, cache clearing
 * and teardown.
 */
public interface BrowserView {
    View getContentView();

    void showUrl(String url);

    boolean canGoBack();

    boolean canGoForward();

    boolean isLoading();

    boolean isIncognito();

    String getUrl();

    String getTitle();

    Bitmap getFavicon();

    void reload();

    void goBack();

    void goForward();

    void stopLoading();

    void clearCache();

    boolean isFullScreen();

    void destroy();
}
