package com.renmenia.browser.favorites;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.utils.StatisticsHelper;

class FavoritesClickListener implements View.OnClickListener {
	final FavoritesActivity activity;

	FavoritesClickListener(FavoritesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Paging is disabled so the tab cannot change while editing.
			case R.id.edit_button: {//编辑按钮
				activity.initViews();
				activity.initTabs();
				activity.bookmarkFragment.enterEditMode();
				activity.viewPager.disableSwipe();
				activity.editing = true;
				break;
			}
			case R.id.new_folder_button: {//新建文件夹按钮
				Intent intent = new Intent();
				intent.setClass(activity, BookmarkModifyActivity.class);
				intent.putExtra("create_folder_key", true);
				// This request code is not checked; onActivityResult matches only on result code
				// 1000.
				activity.startActivityForResult(intent, 900);
				StatisticsHelper.trackEvent("create_newbookmark_folder");
				break;
			}
			case R.id.clear_history_button: {
				activity.historyFragment.showClearConfirm();
                StatisticsHelper.trackEvent("emptyhistory_dialogshow");
				break;
			}
			case R.id.select_all: {
				// Select-all toggles from the last reported state, not from the checkbox's own
				// checked state.
				activity.bookmarkFragment.setAllChecked(!activity.allChecked);
				break;
			}
		}
	}

}
