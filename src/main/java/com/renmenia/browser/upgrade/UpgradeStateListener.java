/*
 * Maps version-check state changes to the stored upgrade flag and to the manager's progress
 * dialog, and ignores progress callbacks and the download states.
 */
package com.renmenia.browser.upgrade;

import com.renmenia.browser.utils.AppPrefs;

class UpgradeStateListener implements UpgradeCallBack {
    final UpgradeManager manager;

    UpgradeStateListener(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void onDownloadProgress(int current, int total) {

    }


    @Override
    public void onStateChanged(UpgradeState state) {
        switch (state) {
            case HAS_NEW_VERSION:

                // With a new version the progress dialog is closed rather than completed.
                AppPrefs.setUpgradeFlag(true);
                manager.dismissProgressDialog();
                break;
            case HAS_NOT_NEW_VERSION:
                //跟新升级结果
                AppPrefs.setUpgradeFlag(false);
                manager.showCheckComplete();
                break;
            default:
                break;
        }
    }
}
