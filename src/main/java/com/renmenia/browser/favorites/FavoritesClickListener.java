/*
 * Dispatches the favorites toolbar taps. Edit enters bookmark edit mode and locks paging, new
 * folder opens BookmarkModifyActivity in create mode, clear history asks the history fragment for
 * confirmation, and select-all toggles every bookmark's check.
 */
package com.renmenia.browser.favorites;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.favorites.bookmark.BookmarkFragment;
import com.renmenia.browser.utils.StatisticsHelper;

class FavoritesClickListener implements View.OnClickListener {
	final FavoritesActivity activity;

	FavoritesClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.edit_button: {//编辑按钮
				activity.showSelectAll();
				activity.showEditModeButtons();
				activity.bookmarkFragment.enterEditMode();
				activity.viewPager.disableSwipe();
				// With editing set, the next back press leaves edit mode through handleBackEdit
				// instead of closing the screen.
				activity.editing = true;
				break;
			}
			case R.id.new_folder_button: {//新建文件夹按钮
				Intent intent = new Intent();
				intent.setClass(activity, BookmarkModifyActivity.class);
				intent.putExtra(BookmarkFragment.EXTRA_CREATE_FOLDER, true);
				// This request code is not checked; onActivityResult matches only on the result
				// code.
				activity.startActivityForResult(intent, BookmarkFragment.REQUEST_CREATE_FOLDER);
				StatisticsHelper.trackEvent("create_newbookmark_folder");
				break;
			}
			case R.id.clear_history_button: {
				activity.historyFragment.showClearConfirm();
                StatisticsHelper.trackEvent("emptyhistory_dialogshow");
				break;
			}
			case R.id.select_all: {
				// Sends the opposite of allChecked, which MultiCheckListener keeps in step with
				// the fragment; after a partial selection that is true, so one tap checks
				// everything.
				activity.bookmarkFragment.setAllChecked(!activity.allChecked);
				break;
			}
		}
	}

}
