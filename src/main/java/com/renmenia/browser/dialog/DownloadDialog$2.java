package com.renmenia.browser.dialog;

import android.text.TextUtils;
import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.utils.StatisticsHelper;

/**
 * Confirms a download under a name built from the kept base name plus a suffix or extension.
 */
class DownloadDialog$2 extends DialogListener {
    final RenameDownloadDialog downloadDialog;
    final String suffix;
    final String extension;
    final String baseName;
    final String downloadPath;

    DownloadDialog$2(RenameDownloadDialog downloadDialog, String suffix, String extension, String baseName, String downloadPath) {
        this.downloadDialog = downloadDialog;
        this.suffix = suffix;
        this.extension = extension;
        this.baseName = baseName;
        this.downloadPath = downloadPath;
    }

    @Override
    public void onClick(View v) {
        String fileName;
        // suffix wins over extension. With both empty only baseName is used, e.g. baseName
        // "report", suffix "", extension "pdf" gives report.pdf.
        if (TextUtils.isEmpty(this.suffix)) {
            fileName = TextUtils.isEmpty(this.extension) ? this.baseName : this.baseName + "." + this.extension;
        } else {
            fileName = this.baseName + "." + this.suffix;
        }
        // Trimmed so that stray spaces around the name are not kept in the file name.
        DownloadTaskManager.getInstance().enqueueDownload(this.downloadPath, fileName.trim(), false);
        // Label "1" marks this path. The sibling listener sends "0".
        StatisticsHelper.trackEventWithLabel("rename_suffix_dialogshow", "1");
    }
}
