/*
 * Puts the favorites screen back in its normal state when the bookmark fragment refreshes: edit
 * bar and edit button shown, paging enabled, editing cleared.
 */
package com.renmenia.browser.favorites;

import com.renmenia.browser.favorites.bookmark.BookmarkRefreshListener;

class FavoritesBookmarkListener implements BookmarkRefreshListener {
	final FavoritesActivity activity;

	FavoritesBookmarkListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.showEditBar();
		activity.showEditButton();
		activity.viewPager.enableSwipe();
		activity.editing = false;
	}
}
