/*
 * Tab bar back click: the activity is closed only when handleBackEdit returns false; a true result
 * leaves it open.
 */
package com.renmenia.browser.download;

import android.view.View;

class TabBarClickListener implements View.OnClickListener {
    final TabBaseActivity activity;

    TabBarClickListener(TabBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.handleBackEdit()) {
            activity.closeActivity();
        }
    }
}
