/*
 * Forwards each download result from the download manager to DownloadTaskManager, which shows a
 * success or failure toast; that manager shares one instance of this class across all its
 * requests.
 */
package com.renmenia.browser.download.utils;

import com.lieying.download.core.DownloadResultListener;
import com.lieying.download.core.DownloadTask;

class TaskResultListener implements DownloadResultListener {
    final DownloadTaskManager manager;

    TaskResultListener(DownloadTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(boolean isSuccess, DownloadTask task) {
        if (task.getStatus() == 16) {
        }
        manager.showDownloadResultToast(isSuccess, task);

    }
}
