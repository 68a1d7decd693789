/*
 * Routes clicks from the common settings rows and the restore button to SettingCommmonFragment by
 * view id. The update row instead starts an upgrade check with a dialog and logs a manual-check
 * event; unknown ids do nothing.
 */
package com.renmenia.browser.setting;

import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.upgrade.UpgradeManager;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * 设置选项
 */

class CommonSettingClickListener implements View.OnClickListener {

    final SettingCommmonFragment fragment;

    CommonSettingClickListener(SettingCommmonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commom_cleardata:
                fragment.openClearData();
                break;
            case R.id.commom_searchengine:
                fragment.openSearchEngineDialog();
                break;
            case R.id.commom_fontsize:
                fragment.openFontSizeDialog();
                break;
            // This id belongs to the button inside the restore row, which is where the listener is
            // attached; restoreDefaults only opens a confirmation dialog, and the reset runs on
            // confirm.
            case R.id.sp_item_clear_button:
                fragment.restoreDefaults();
                break;
            case R.id.commom_update:
                // Uses the fragment's context field, which is set in its onCreate.
                UpgradeManager.getInstance().checkUpgradeWithDialog(fragment.context);
                StatisticsHelper.trackEvent("manual_check_update");
                break;
            default:
                break;
        }
    }

}
