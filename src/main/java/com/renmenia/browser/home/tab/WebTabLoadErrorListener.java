/*
 * Switches a web tab between its error view and its web view as page loads fail or succeed, so
 * exactly one of the two is visible after each report.
 */
package com.renmenia.browser.home.tab;

import android.view.View;

import com.renmenia.browser.home.webview.LoadErrorListener;

class WebTabLoadErrorListener implements LoadErrorListener {
    final WebTab webTab;

    WebTabLoadErrorListener(WebTab webTab) {
        this.webTab = webTab;
    }

    @Override
    public void onLoadError() {
        webTab.errorView.setVisibility(View.VISIBLE);
        webTab.webView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        webTab.errorView.setVisibility(View.GONE);
        webTab.webView.setVisibility(View.VISIBLE);
    }
}
