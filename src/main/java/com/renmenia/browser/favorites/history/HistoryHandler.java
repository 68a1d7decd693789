package com.renmenia.browser.favorites.history;

import android.os.Handler;
import android.os.Message;

/**
 * Bound to the looper of the thread that creates it (the main thread, with the fragment). After
 * each load the adapter sends MSG_LOADED, and the fragment then switches between list and empty
 * view.
 */
class HistoryHandler extends Handler {
    final HistoryFragment fragment;

    HistoryHandler(HistoryFragment historyFragment) {
        fragment = historyFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HistoryAdapter.MSG_LOADED:
                fragment.notifyChanged();
                break;
        }
    }
}
