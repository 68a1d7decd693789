/*
 * Runs deferred search-history work for the URL input view on the handler's thread, choosing the
 * work by the message's what code.
 */
package com.renmenia.browser.home.view;

import android.os.Handler;
import android.os.Message;

class UrlInputHandler extends Handler {

    final UrlInputView urlInputView;

    UrlInputHandler(UrlInputView urlInputView) {
        this.urlInputView = urlInputView;
    }

    @Override
    public void handleMessage(Message msg) {
        // A what of 0 saves the search history and 1 resets it if it is empty; any other code is
        // ignored.
        switch (msg.what) {
            case 0:
                urlInputView.saveSearchHistory();
                break;
            case 1:
                urlInputView.resetHistoryIfEmpty();
                break;
        }
    }

}
