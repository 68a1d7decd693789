package com.renmenia.browser.favorites.bookmark;

import android.os.Handler;
import android.os.Message;

/**
 * The no-argument Handler constructor binds this handler to the looper of the thread that creates
 * it.
 */
class BookmarkHandler extends Handler {
    final BookmarkFragment fragment;


    BookmarkHandler(BookmarkFragment bookmarkFragment) {
        fragment = bookmarkFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what 300 is acted on; every other message is ignored.
        switch (msg.what) {
            case 300:
                fragment.exitEditMode();
                fragment.updateEmptyView();
                if (fragment. countChangeListener != null) {
                    fragment. countChangeListener.onRefresh();
                }
                break;
        }
    }
}
