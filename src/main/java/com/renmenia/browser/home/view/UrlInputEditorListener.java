/*
 * Turns any editor action in the URL field into a search, first classifying the current text as a
 * URL or as a query.
 */
package com.renmenia.browser.home.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.renmenia.browser.utils.UrlUtils;

class UrlInputEditorListener implements TextView.OnEditorActionListener {

    final UrlInputView urlInputView;

    UrlInputEditorListener(UrlInputView urlInputView) {
        this.urlInputView = urlInputView;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean url = UrlUtils.isUrl(urlInputView.getSearchText());
        urlInputView.onEnterSearch(url);
        // Returning true consumes the action, so the editor's default handling does not run.
        return true;
    }
}
