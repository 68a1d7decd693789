/*
 * UI-thread job posted by DownloadTask in prompt mode. It shows the upgrade dialog with the item's
 * description and a null first listener; on confirm it installs the downloaded file, which repeats
 * the checksum and signature checks at that moment.
 */
package com.renmenia.browser.upgrade;

import android.view.View;

import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;

class ShowDialogTask implements Runnable {
    final DownloadTask task;
    final String apkPath;

    ShowDialogTask(DownloadTask task, String apkPath) {
        this.task = task;
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        DialogManager.showUpgradeDialog(task.context, null,
                new DialogListener() {
                    @Override
                    public void onClick(View v) {
                        ApkUpgradeHelper.installApk(apkPath, task.item);
                    }
                },
                task.item.getDescription());
    }
}
