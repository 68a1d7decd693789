/*
 * Forwards taps on a row's action icon to that row's DownloadItemView.onActionClick.
 */
package com.renmenia.browser.download.view;

import android.view.View;

class ItemActionClickListener implements View.OnClickListener {
	final DownloadItemView item;

	ItemActionClickListener(DownloadItemView item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		item.onActionClick();
	}

}
