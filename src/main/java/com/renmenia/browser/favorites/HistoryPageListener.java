/*
 * On each tab change, records the tab in FavoritesActivity.currentTab, shows the edit button on
 * tab 0 or the clear-history button otherwise, and logs the tab index as a statistics label.
 */
package com.renmenia.browser.favorites;

import com.renmenia.browser.download.TabBaseActivity;
import com.renmenia.browser.utils.StatisticsHelper;

class HistoryPageListener extends TabBaseActivity.OnPageChangeListener {

	final FavoritesActivity favoritesActivity;

	HistoryPageListener(FavoritesActivity activity) {
		super(activity);
		this.favoritesActivity = activity;
	}

	@Override
	public void onPageSelected(int position) {
    super.onPageSelected(position);
    favoritesActivity.currentTab = position;
		if (position == 0) {
			favoritesActivity.showEditButton();
			StatisticsHelper.trackEventWithLabel("bookmark_history", "0");
		} else {
			favoritesActivity.showClearHistoryButton();
			StatisticsHelper.trackEventWithLabel("bookmark_history", "1");
		}
	}
}
