/*
 * Callbacks from the bookmark screen for a picked folder, an entered name, or a changed
 * multi-selection.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.model.data.BookmarkItem;

public interface BookmarkSelectionListener {

    void onFolderPicked(BookmarkItem folder);
    void onNameEntered(String name);
    void onSelectionChanged(MultiCheckedRecord.MultiCheckedState t); // 多选改变
}
