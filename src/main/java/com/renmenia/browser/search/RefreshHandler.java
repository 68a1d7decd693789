package com.renmenia.browser.search;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final SearchSuggestionPanel owner;

    RefreshHandler(SearchSuggestionPanel owner) {
        this.owner = owner;
    }

    /**
     * Only MSG_REFRESH is handled; the adapter is notified on the handler's thread.
     */
    public void handleMessage(Message msg) {
        if(msg.what == SearchSuggestionPanel.MSG_REFRESH) {
            this.owner.adapter.notifyDataSetChanged();
            this.owner.updateEmptyView();
        }

    }
}
