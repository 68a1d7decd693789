/*
 * Passes each focus change on a web tab's URL input to WebTab.onFocusChanged.
 */
package com.renmenia.browser.home.tab;

import android.view.View;

class WebTabFocusListener implements View.OnFocusChangeListener {
    final WebTab webTab;

    WebTabFocusListener(WebTab webTab) {
        this.webTab = webTab;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        webTab.onFocusChanged(hasFocus);
    }
}
