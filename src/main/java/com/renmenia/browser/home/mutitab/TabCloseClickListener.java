/*
 * Handles a row's close button: removes the tab at the position captured when the row was bound,
 * then records the removal event.
 */
package com.renmenia.browser.home.mutitab;

import android.view.View;

import com.renmenia.browser.utils.StatisticsHelper;

class TabCloseClickListener implements View.OnClickListener {
    final MultiTabAdapter adapter;
    final int position;

    TabCloseClickListener(MultiTabAdapter multiTabAdapter, int position) {
        adapter = multiTabAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.removeTab(position);

        StatisticsHelper.trackEvent("remove_one_tab");
    }
}
