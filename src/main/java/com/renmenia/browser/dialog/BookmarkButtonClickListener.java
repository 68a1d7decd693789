package com.renmenia.browser.dialog;

import android.view.View;

import com.renmenia.browser.R;

class BookmarkButtonClickListener implements View.OnClickListener {

    final BookmarkNameDialog dialog;

    BookmarkButtonClickListener(BookmarkNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_confirm:
                // Only the confirm button saves first. Any click then dismisses through the
                // reference set in build().
                dialog.saveBookmark(dialog.nameInput, dialog.bookmarks, dialog.context);
                break;
        }
        dialog.dialog.dismiss();
    }
}
