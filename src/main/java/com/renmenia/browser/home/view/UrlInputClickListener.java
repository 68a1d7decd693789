/*
 * Routes a click on the wired view to the top view's URL input, which then takes focus and raises
 * the soft keyboard.
 */
package com.renmenia.browser.home.view;

import android.view.View;

class UrlInputClickListener implements View.OnClickListener {

    final TopView topView;

    UrlInputClickListener(TopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View view) {
        topView.urlInput.requestFocusAndShowKeyboard();
    }
}
