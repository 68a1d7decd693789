package com.renmenia.browser.favorites.bookmark;

/**
 * Relays check-state changes to the fragment's selectionListener.
 */
class MultiCheckForwarder implements MultiCheckedStateListener {
    final BookmarkFragment fragment;

    MultiCheckForwarder(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public void onCheckedStateChanged(MultiCheckedRecord.MultiCheckedState t) {
        // Without a selectionListener, the change is dropped.
        if (fragment.selectionListener != null) {
            fragment.selectionListener.onSelectionChanged(t);
        }
    }
}
