/*
 * Connects the error view's reload action to WebTab.reload, which reloads the web view.
 */
package com.renmenia.browser.home.tab;

import com.renmenia.browser.home.webview.ReloadListener;

class WebTabReloadListener implements ReloadListener {
    final WebTab webTab;

    WebTabReloadListener(WebTab webTab) {
        this.webTab = webTab;
    }

    @Override
    public void onReload() {
        webTab.reload();
    }
}
