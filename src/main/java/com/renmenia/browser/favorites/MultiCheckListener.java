/*
 * Mirrors the bookmark fragment's selection state onto the favorites screen: allChecked and the
 * select-all box become true only for CHECKED_ALL and false for any other state, and folder-pick
 * and name events are ignored.
 */
package com.renmenia.browser.favorites;

import com.renmenia.browser.favorites.bookmark.BookmarkSelectionListener;
import com.renmenia.browser.favorites.bookmark.MultiCheckedRecord;
import com.renmenia.browser.model.data.BookmarkItem;

class MultiCheckListener implements BookmarkSelectionListener {
	final FavoritesActivity activity;

	MultiCheckListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(MultiCheckedRecord.MultiCheckedState state) {
		activity.allChecked = MultiCheckedRecord.MultiCheckedState.CHECKED_ALL == state;
		if(activity.allChecked){
			activity.selectAllCheck.setChecked(true);
		}else{
			activity.selectAllCheck.setChecked(false);
		}
	}

	@Override
	public void onFolderPicked(BookmarkItem current) {}

	@Override
	public void onNameEntered(String name) {}
}
