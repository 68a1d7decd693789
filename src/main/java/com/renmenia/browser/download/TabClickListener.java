/*
 * Moves the activity's ViewPager to the tab index fixed at construction. Clicks are ignored while
 * the activity's editing flag is set, so the page cannot change during an edit.
 */
package com.renmenia.browser.download;

import android.view.View;

public class TabClickListener implements View.OnClickListener {
    private int tabIndex = 0;
    final TabBaseActivity activity;

    public TabClickListener(TabBaseActivity activity, int tabIndex) {
        this.activity = activity;
        this.tabIndex = tabIndex;

    }

    @Override
    public void onClick(View v) {
        if (!activity.editing) {
            activity.viewPager.setCurrentItem(tabIndex);
        }
    }
}
