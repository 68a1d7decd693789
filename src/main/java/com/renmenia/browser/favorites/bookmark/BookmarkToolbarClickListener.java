/*
 * Dispatches toolbar taps by view id. Delete opens a confirm dialog that reports to the fragment's
 * dialogListener. Move and newFolder each start another screen for a result. Modify leaves edit
 * mode, saves the order and asks for a refresh. The move case relies on moveCount and
 * currentFolderId already set on the fragment, and the newFolder case on the adapter's checked
 * bookmark.
 */
package com.renmenia.browser.favorites.bookmark;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.favorites.BookmarkModifyActivity;
import com.renmenia.browser.favorites.BookmarkMoveActivity;
import com.renmenia.browser.model.data.BookMarkBean;

class BookmarkToolbarClickListener implements View.OnClickListener {
    final BookmarkFragment fragment;

    BookmarkToolbarClickListener(BookmarkFragment bookmarkFragment) {
        this.fragment = bookmarkFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bookmark_delete:
                DialogManager.showDeleteSelectedDialog(fragment.getActivity(),fragment. dialogListener, true);
                break;
            case R.id.bookmark_move:
                Intent intent = new Intent();
                intent.setClass(fragment.getActivity(), BookmarkMoveActivity.class);
                // moveCount and currentFolderId are written only when a selection qualifies for a
                // move; otherwise they keep their earlier values.
                intent.putExtra(BookmarkFragment.EXTRA_MOVE_COUNT, fragment.moveCount);
                intent.putExtra(BookmarkFragment.EXTRA_MOVE_BEAN_REQUEST, fragment.currentFolderId);
                // The move result comes back with REQUEST_MOVE; the modify screen below uses
                // REQUEST_MODIFY_BACK.
                fragment.startActivityForResult(intent, BookmarkFragment.REQUEST_MOVE);
                break;
            case R.id.bookmark_newFolder:
                BookMarkBean checkedBean = fragment.adapter.getCheckedBookmark();
                Intent updateIntent = new Intent();
                updateIntent.setClass(fragment.getActivity(), BookmarkModifyActivity.class);
                updateIntent.putExtra(BookmarkFragment.EXTRA_MODIFY_BEAN, checkedBean);
                fragment.startActivityForResult(updateIntent,
                        BookmarkFragment.REQUEST_MODIFY_BACK);
                break;
            case R.id.bookmark_modify:
                fragment.exitEditMode();
                fragment.saveOrder();
                if (fragment.refreshListener != null) {
                    fragment.refreshListener.onRefresh();
                }
                break;
        }
    }
}
