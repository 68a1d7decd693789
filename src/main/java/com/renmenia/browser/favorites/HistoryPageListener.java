package com.renmenia.browser.favorites;

import com.renmenia.browser.download.TabBaseActivity;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * On each page change it stores the current tab, swaps the toolbar buttons and logs the tab index
 * as a label.
 */
class HistoryPageListener extends TabBaseActivity.OnPageChangeListener {

	final FavoritesActivity activity2;

	HistoryPageListener(FavoritesActivity activity) {
		super(activity);
		this.activity2 = activity;
	}

	@Override
	public void onPageSelected(int position) {
    super.onPageSelected(position);
    activity2.currentTab = position;
		if (position == 0) {
			activity2.initEditButton();
			StatisticsHelper.trackEventWithLabel("bookmark_history", "0");
		} else {
			activity2.showClearHistoryButton();
			StatisticsHelper.trackEventWithLabel("bookmark_history", "1");
		}
	}
}
