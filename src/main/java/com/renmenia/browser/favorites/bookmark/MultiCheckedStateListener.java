/*
 * Receives the none/part/all check state whenever BookmarkAdapter computes a changed one.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.favorites.bookmark.MultiCheckedRecord.MultiCheckedState;

public interface MultiCheckedStateListener {

	public void onCheckedStateChanged(MultiCheckedState checkedState);
}
