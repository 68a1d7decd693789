/*
 * Contract for one browsing surface: its content view, navigation state and commands, page
 * metadata, lifecycle forwarding and cache clearing.
 */
package com.renmenia.browser.home;

import android.graphics.Bitmap;
import android.view.View;

public interface BrowserView {
    View getContentView();

    void showUrl(String url);

    boolean canGoForward();

    boolean canGoBack();

    boolean handleBack();

    boolean isIncognito();

    String getUrl();

    String getTitle();

    Bitmap getFavicon();

    void reload();

    void stopLoading();

    void onResume();

    void onPause();

    void destroy();

    boolean handleForward();

    void clearCache();
}
