package com.renmenia.browser.favorites.bookmark;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

class BookmarkFragmentDialogListener extends DialogListener {
    final BookmarkFragment fragment;

    BookmarkFragmentDialogListener(BookmarkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm(View confirmButton) {
        // Confirming the dialog deletes the checked bookmarks and folders on a separate thread.
        fragment.adapter.deleteCheckedBookmarks();
    }
}
