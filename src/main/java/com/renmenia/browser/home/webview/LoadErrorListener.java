package com.renmenia.browser.home.webview;

/**
 * Told by JJWebView whether the last load failed or finished, so the host can switch between the
 * page and the error view.
 */
public interface LoadErrorListener {
    void onLoadError();

    void onLoadSuccess();
}
