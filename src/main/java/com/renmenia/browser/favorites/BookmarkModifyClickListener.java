/*
 * Routes the edit screen's toolbar taps: cancel finishes the activity without setting a result,
 * save runs its save, and other views are ignored.
 */
package com.renmenia.browser.favorites;

import android.view.View;

import com.renmenia.browser.R;

class BookmarkModifyClickListener implements View.OnClickListener {
	final BookmarkModifyActivity activity;

	BookmarkModifyClickListener(BookmarkModifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.edit_bar_cancel_button: {
				activity.finish();
				break;
			}
			case R.id.edit_bar_save_button: {//保存
				activity.save();
				break;
			}
		}
	}

}
