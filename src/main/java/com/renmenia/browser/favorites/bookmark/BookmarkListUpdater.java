package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.Iterator;
import java.util.List;

/**
 * Sets the toolbar button states from the given list and stores its size and parent id for the
 * move screen.
 */
class BookmarkListUpdater implements BookmarkListObserver {
    final BookmarkFragment fragment;

    BookmarkListUpdater(BookmarkFragment observer) {
        this.fragment = observer;
    }

    @Override
    public void onBookmarksChanged(List<BookMarkBean> bookmarks) {
        updateDeleteState(bookmarks);
        updateMoveState(bookmarks);
        updateEditState(bookmarks);
    }

    // 设置删除按钮
    private void updateDeleteState(List<BookMarkBean> bookmarks) {
        // Enabled for any non-empty list: folders can be deleted too.
        if (bookmarks == null || bookmarks.size() < 1) {
            // empty/null
            fragment.deleteButton.setEnabled(false);
            fragment.deleteButton.setTextColor(disabledColor());
        } else { // item
            fragment.deleteButton.setEnabled(true);
            fragment.deleteButton.setTextColor(enabledColor());
        }
    }

    // 设置移动按钮
    private void updateMoveState(List<BookMarkBean> bookmarks) {
        boolean hasFolder = false;
        // The list must be non-null here, because it is iterated before the null check below.
        Iterator<BookMarkBean> iterator = bookmarks.iterator();
        while (iterator.hasNext()) {
            BookMarkBean bookmarkbean = iterator.next();
            // Any item of type 1 disables moveButton, whatever else the list holds.
            if (bookmarkbean.isFolder() == DbContract.FLAG_TRUE) {
                hasFolder = true;
                break;
            }
        }
        // For example, three items with none of type 1 set moveCount to 3 and currentFolderId to
        // the first item's parent id.
        if ((bookmarks != null) && (bookmarks.size() > 0) && !hasFolder) {
            fragment.moveCount = bookmarks.size();
            fragment.currentFolderId = bookmarks.get(0).getParentId();
            fragment.moveButton.setEnabled(true);
            fragment.moveButton.setTextColor(enabledColor());
        } else {
            fragment.moveButton.setEnabled(false);
            fragment.moveButton.setTextColor(disabledColor());
        }
    }

    // 设置编辑按钮
    private void updateEditState(List<BookMarkBean> bookmarks) {
        // editButton opens the modify screen for one bean, so it is enabled only for exactly one
        // item.
        if ((bookmarks != null) && (bookmarks.size() == 1)) {
            fragment.editButton.setEnabled(true);
            fragment.editButton.setTextColor(enabledColor());
        } else {
            fragment.editButton.setEnabled(false);
            fragment.editButton.setTextColor(disabledColor());
        }
    }

    /**
     * Colors are read from resources on each call, not cached.
     */
    private int enabledColor() {
        return fragment.getResources().getColor(R.color.color_205e7e);
    }

    private int disabledColor() {
        return fragment.getResources().getColor(R.color.color_656565);
    }
}
