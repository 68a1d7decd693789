package com.renmenia.browser.favorites.bookmark;

/**
 * Relays check-state changes to the fragment's folderListener.
 */
class MultiCheckForwarder implements MultiCheckedStateListener {
    final BookmarkFragment fragment;

    MultiCheckForwarder(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public void onCheckedStateChanged(MultiCheckedRecord.MultiCheckedState t) {
        // Without a folderListener, the change is dropped.
        if (fragment.folderListener != null) {
            fragment.folderListener.onSelectionChanged(t);
        }
    }
}
