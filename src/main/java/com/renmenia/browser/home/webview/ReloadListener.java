package com.renmenia.browser.home.webview;

/**
 * Called when the reload button of the load-error view is pressed.
 */
public interface ReloadListener {
    void onReload();
}
