package com.renmenia.browser.home.webview;

/**
 * Load state shared by the two clients of one JJWebView: the view client marks a page started and
 * finished, and the chrome client reports progress only while a page is loading, so a late
 * progress event after the page finished does not show the progress bar again.
 */
public class PageTracker {
    private boolean loading;

    public void onPageStarted() {
        this.loading = true;
    }

    public void onPageFinished() {
        this.loading = false;
    }

    public boolean isLoading() {
        return this.loading;
    }
}
