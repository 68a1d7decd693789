/*
 * Handles the refresh message on the Handler's thread in three steps: it leaves edit mode, updates
 * the empty view, then calls the refresh listener if one is set.
 */
package com.renmenia.browser.favorites.bookmark;

import android.os.Handler;
import android.os.Message;

class BookmarkHandler extends Handler {
    final BookmarkFragment fragment;


    BookmarkHandler(BookmarkFragment bookmarkFragment) {
        fragment = bookmarkFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only REQUEST_CODE_REFRESH is acted on; every other message is ignored.
        switch (msg.what) {
            case BookmarkFragment.REQUEST_CODE_REFRESH:
                fragment.exitEditMode();
                fragment.updateEmptyView();
                if (fragment.refreshListener != null) {
                    fragment.refreshListener.onRefresh();
                }
                break;
        }
    }
}
