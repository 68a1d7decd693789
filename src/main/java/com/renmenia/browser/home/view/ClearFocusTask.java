/*
 * Runnable that clears focus from a UrlInputView. UrlInputView posts it 20 ms after a search or a
 * cancel.
 */
package com.renmenia.browser.home.view;

class ClearFocusTask implements Runnable {
    final UrlInputView urlInputView;

    ClearFocusTask(UrlInputView urlInputView) {
        this.urlInputView = urlInputView;
    }

    @Override
    public void run() {
        urlInputView.dropFocus();
    }
}
