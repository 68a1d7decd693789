package com.renmenia.browser.favorites;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Returns the picked folder's id under "move_bean_result_key" with code 500. position indexes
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
		intent.putExtra("move_bean_result_key", folderId);
		activity.setResult(500, intent);
		activity.finish();
	}

}
