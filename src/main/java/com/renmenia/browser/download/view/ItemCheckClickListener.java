package com.renmenia.browser.download.view;

import android.view.View;

/**
 * Forwards checkbox taps to the adapter with the position of the item the row shows now (a
 * recycled row shows another item than the one it was created for).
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
		item.callback.toggleItem(item.callback.items.indexOf(item.task));
	}

}
