/*
 * Click handler for the tab bar action that asks the activity to delete on its currently selected
 * tab.
 */
package com.renmenia.browser.download;

import android.view.View;

class TabBarActionClickListener implements View.OnClickListener {
    final TabBaseActivity activity;

    TabBarActionClickListener(TabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onDeleteRequested(activity.selectedTab);
    }
}
