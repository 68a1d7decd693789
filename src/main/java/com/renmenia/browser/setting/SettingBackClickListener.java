/*
 * Sends action bar back clicks to the fragment's onBackAction, so each page decides whether to
 * return to its parent or close the activity.
 */
package com.renmenia.browser.setting;

import android.view.View;

/**
 * 返回按钮
 */

class SettingBackClickListener implements View.OnClickListener {

    final SettingBaseFragment fragment;

    SettingBackClickListener(SettingBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onBackAction();
    }
}
