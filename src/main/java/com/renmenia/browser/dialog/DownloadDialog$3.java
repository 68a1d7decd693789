package com.renmenia.browser.dialog;

import android.text.TextUtils;
import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * Confirms a download using only baseName and suffix; no extension is considered.
 */
class DownloadDialog$3 extends DialogListener {
    final RenameDownloadDialog downloadDialog;
    final String suffix;
    final String baseName;
    final String downloadPath;

    DownloadDialog$3(RenameDownloadDialog downloadDialog, String suffix, String baseName, String downloadPath) {
        this.downloadDialog = downloadDialog;
        this.suffix = suffix;
        this.baseName = baseName;
        this.downloadPath = downloadPath;
    }

    @Override
    public void onClick(View v) {
        // An empty suffix leaves baseName as it is, e.g. "report" plus "zip" gives report.zip.
        String fileName = TextUtils.isEmpty(this.suffix) ? this.baseName : this.baseName + "." + this.suffix;
        DownloadTaskManager.getInstance().enqueueDownload(this.downloadPath, fileName.trim(), false);
        // Label "0" distinguishes this path from the listener that sends "1".
        StatisticsHelper.trackEventWithLabel("rename_suffix_dialogshow", "0");
    }
}
