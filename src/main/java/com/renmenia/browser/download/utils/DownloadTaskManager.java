/*
 * Singleton that checks whether a download can start and hands download requests to the download
 * manager. checkDownloadEnvironment tests, in order, network, external storage, a writable
 * directory and free space, and shows a toast for the first failure only. enqueueDownload builds a
 * request whose path lies under the configured directory, attaches the one shared
 * TaskResultListener that toasts the outcome, and marks the request network-restricted unless the
 * network type reads 1.
 */
package com.renmenia.browser.download.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadRequest;
import com.lieying.download.core.DownloadResultListener;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.NetworkUtils;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.io.File;

public class DownloadTaskManager {

    private static DownloadTaskManager INSTANCE = new DownloadTaskManager();

    /**
     * One listener instance is shared by every request this class queues.
     */
    private DownloadResultListener listener = new TaskResultListener(this);

    public static DownloadTaskManager getInstance() {
        return INSTANCE;
    }

    private DownloadTaskManager() {
    }

    /**
     * Returns true only when all four checks pass; each failing branch shows one toast and leaves
     * the result false.
     */
    public boolean checkDownloadEnvironment(String directory) {
        boolean result = false;
        if (!NetworkUtils.getInstance().isNetworkAvailable(BrowserApplication.getInstance())) {
            Toast toast = Toast.makeText(BrowserApplication.getInstance(), R.string.toast_download_no_network_connection, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!DeviceInfo.isExternalStorageMounted()) {
            Toast toast = Toast.makeText(BrowserApplication.getInstance(), R.string.toast_download_no_sd_card, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!isWritableDirectory(directory)) {
            Toast toast = Toast.makeText(BrowserApplication.getInstance(), R.string.toast_download_directory_not_accessible, Toast.LENGTH_SHORT);
            toast.show();
        } else if (!DeviceInfo.hasEnoughSpace(directory, 0L)) {
            int resId = this.getStorageErrorMessageId(directory);
            Toast toast = Toast.makeText(BrowserApplication.getInstance(), resId, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Null, empty, missing and non-writable directories all give false; nothing is created.
     */
    private boolean isWritableDirectory(String directory) {
        boolean result = false;
        File dir = null;
        if ((null != directory) && (directory.length() > 0)) {
            dir = new File(directory);
        }
        if ((null != dir) && dir.exists() && dir.canWrite()) {
            result = true;
        }
        return result;
    }

    /**
     * Chooses the toast by path prefix: the sdcard0 and sdcard1 prefixes each get their own
     * message, and any other path gets the generic storage-full text.
     */
    private int getStorageErrorMessageId(String fullPath) {
        final int resId;
        if (fullPath.startsWith("/storage/sdcard0")) {
            resId = R.string.toast_download_storage_0_full;
        } else if (fullPath.startsWith("/storage/sdcard1")) {
            resId = R.string.toast_download_storage_1_full;
        } else {
            resId = R.string.toast_download_storage_full;
        }
        return resId;
    }


    /**
     * getDownloadPath already falls back to AppPrefs.getDownloadPath, so the else branch is
     * reached only when both are empty.
     */
    public void enqueueDownload(String url, String fileName, boolean isImage) {
        String path = getDownloadPath();
        String filePath;
        if (!TextUtils.isEmpty(path)) {
            filePath = path + File.separator + fileName;
        } else {
            filePath = AppPrefs.getDownloadPath() + File.separator + fileName;
        }
        DownloadRequest task = new DownloadRequest(url, fileName, filePath);
        task.setResultListener(listener);
        task.setNetworkRestricted(isNetworkRestricted());

        // String concatenation stores the flag as the text true or false.
        task.putExtra("isImage", isImage + "");

        DownloadManager.getInstance().enqueue(task);
    }

    private boolean isNetworkRestricted() {
        return NetworkUtils.getInstance().getNetworkType(BrowserApplication.getInstance()) != 1;
    }

    /**
     * The download_path browser string wins when it is non-empty; otherwise the AppPrefs default
     * is used.
     */
    public String getDownloadPath() {
        String path = AppPrefs.getBrowserString("download_path");
        if (TextUtils.isEmpty(path)) {
            path = AppPrefs.getDownloadPath();
        }
        return path;
    }


    /**
     * Called by TaskResultListener for each finished request; only the success flag picks the
     * message.
     */
    final void showDownloadResultToast(boolean isSuccess, DownloadTask task) {
        int resId = isSuccess ? R.string.download_result_success : R.string.download_result_fail;
        Toast.makeText(BrowserApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }
}
