/*
 * Handles both buttons of the bookmark edit dialog: only the confirm button attempts a save, and
 * any click then closes the dialog.
 */
package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.R;

class BookmarkEditClickListener implements View.OnClickListener {
    final BookmarkEditDialog dialog;

    BookmarkEditClickListener(BookmarkEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_confirm:
                dialog.saveBookmark(dialog.nameEditText,dialog.bookmark,dialog.bookmarks);
                break;
            default:
                break;
        }
        // Runs even when saveBookmark returned early on an empty title, so this listener closes
        // the dialog anyway.
        dialog.dialog.dismiss();
    }
}
