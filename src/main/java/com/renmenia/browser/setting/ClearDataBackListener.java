/*
 * Closes the clear-data screen when the action bar back button is clicked; clicks from any other
 * view id are ignored.
 */
package com.renmenia.browser.setting;

import android.view.View;

import com.renmenia.browser.R;

/**
 * 返回
 */

class ClearDataBackListener implements View.OnClickListener {

    final ClearDataActivity activity;

    ClearDataBackListener(ClearDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                // activity.activity is the same ClearDataActivity, set in initViews before this
                // listener is attached.
                activity.activity.finish();
                break;
            default:
                break;
        }
    }
}
