package com.renmenia.browser.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renmenia.browser.favorites.bookmark.BookmarkFragment;

/**
 * Returns the picked folder's id under EXTRA_MOVE_BEAN_RESULT with RESULT_MOVE. position indexes
 * activity.bookmarks directly, so that list must match the adapter.
 */
class MoveItemClickListener implements AdapterView.OnItemClickListener  {
	final BookmarkMoveActivity activity;

	MoveItemClickListener(BookmarkMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View v, int position, long id) {
		int folderId = activity.bookmarks.get(position).getId();
		Intent intent = new Intent();
		intent.putExtra(BookmarkFragment.EXTRA_MOVE_BEAN_RESULT, folderId);
		activity.setResult(BookmarkFragment.RESULT_MOVE, intent);
		activity.finish();
	}

}
