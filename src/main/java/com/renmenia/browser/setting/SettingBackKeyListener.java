/*
 * Turns the hardware back key into a call to the fragment's onBackAction.
 */
package com.renmenia.browser.setting;

import android.view.KeyEvent;
import android.view.View;

/**
 * 返回键
 */

class SettingBackKeyListener implements View.OnKeyListener {

    final SettingBaseFragment fragment;

    SettingBackKeyListener(SettingBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Acts on key release only and returns true to consume it; the press and all other keys
        // return false and pass on.
        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                fragment.onBackAction();
                return true;
            }
        }
        return false;
    }

}
