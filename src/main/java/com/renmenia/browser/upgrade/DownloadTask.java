/*
 * Worker-thread job that downloads the update APK to the fixed download path. It then installs the
 * file directly or, in prompt mode, posts a dialog to the UI thread that offers the install.
 */
package com.renmenia.browser.upgrade;

import android.app.Activity;
import android.content.Context;

class DownloadTask implements Runnable {
    final UpgradeDownloader downloader;
    final String url;
    final int mode;
    final AppUpItem item;
    final Context context;

    DownloadTask(UpgradeDownloader downloader, String url, int mode, AppUpItem item, Context context) {
        this.downloader = downloader;
        this.url = url;
        this.mode = mode;
        this.item = item;
        this.context = context;
    }

    @Override
    public void run() {
        String apkUri = downloader.downloadFile(url, ApkUpgradeHelper.DOWNLOAD_DIR,
                ApkUpgradeHelper.APK_FILE_NAME);
        if (mode == UpgradeManager.MODE_INSTALL_OR_TOAST || mode == UpgradeManager.MODE_SILENT_INSTALL) {
            ApkUpgradeHelper.installApk(apkUri, item);
        } else {
            // The cast requires the stored context to be an Activity, because the dialog has to be
            // shown on its UI thread.
            Activity activity = (Activity) context;
            activity.runOnUiThread(new ShowDialogTask(this, apkUri));
        }
    }
}
