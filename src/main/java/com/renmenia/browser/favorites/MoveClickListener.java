/*
 * Finishes the move screen when its cancel button is tapped; taps on any other view are ignored.
 */
package com.renmenia.browser.favorites;

import android.view.View;

import com.renmenia.browser.R;

class MoveClickListener implements View.OnClickListener {
	final BookmarkMoveActivity activity;

	MoveClickListener(BookmarkMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		  case R.id.edit_bar_cancel_button: {
			  activity.finish();
			  break;
		  }
		}
	}

}
