/*
 * Handles a successful version response by choosing between installing an APK that is already
 * downloaded, downloading, or prompting. In silent mode a ready APK gets an install dialog, Wi-Fi
 * starts a download that prompts afterwards, and other networks ask before a download that
 * installs directly. In dialog mode a single prompt offers update or cancel, and each choice is
 * tracked as a statistics event.
 */
package com.renmenia.browser.upgrade;

import android.view.View;

import com.android.volley.Response;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.dialog.manager.NetworkUtils;
import com.renmenia.browser.utils.StatisticsHelper;

class VersionResponseListener implements Response.Listener<AppUpItem> {
    final UpgradeManager manager;

    VersionResponseListener(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(AppUpItem response) {
        handleResponse(response);
    }

    public void handleResponse(final AppUpItem item) {
        // The progress dialog is closed even for a null response, which then ends handling without
        // a message.
        manager.dismissProgressDialog();
        if (item == null)
            return;


        if (UpgradeManager.silentMode) {
            // installLatestApk uses the path that the scan inside isApkReadyForInstall just
            // recorded.
            if (manager.isApkReadyForInstall(item)) {
                DialogManager.showUpgradeDialog(UpgradeManager.context, null,
                        new DialogListener() {
                            @Override
                            public void onClick(View v) {
                                ApkUpgradeHelper.installLatestApk(item);
                            }
                        },
                        item.getDescription());
            } else if (NetworkUtils.getInstance().isWifiConnected(UpgradeManager.context)) {
                UpgradeDownloader.getInstance().downloadWithPrompt(UpgradeManager.context, item);
            } else {
                DialogManager.showUpgradeDialog(UpgradeManager.context, null,
                        new DialogListener() {
                            @Override
                            public void onClick(View v) {
                                UpgradeDownloader.getInstance().downloadAndInstall(UpgradeManager.context, item);
                            }
                        },
                        item.getDescription());
            }
        } else {
            DialogManager.showUpgradeDialog(UpgradeManager.context, new DialogListener() {
                        @Override
                        public void onClick(View v) {
                            // The base listener's onClick runs before the cancel event is tracked.
                            super.onClick(v);
                            // 统计，更新取消
                            StatisticsHelper.trackEvent("cancel_update");
                        }
                    },
                    new DialogListener() {
                        @Override
                        public void onClick(View v) {
                            // The readiness scan repeats at click time, so an APK downloaded in
                            // the meantime is installed instead of fetched again.
                            if (manager.isApkReadyForInstall(item)) {
                                ApkUpgradeHelper.installLatestApk(item);
                            } else {
                                UpgradeDownloader.getInstance().downloadAndInstallOrToast(UpgradeManager.context, item);
                            }
                            // 统计，马上更新
                            StatisticsHelper.trackEvent("confirm_update");
                        }
                    },
                    item.getDescription());
        }


    }//end handle
}
