package com.renmenia.browser.download.view;

import android.view.View;

/**
 * Forwards checkbox taps to the adapter with the row position captured at bind time.
 */
class ItemCheckClickListener implements View.OnClickListener {
	final DownloadItemView item;
	final int position;

	ItemCheckClickListener(DownloadItemView item, int position) {
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		item.callback.toggleItem(position);
	}

}
