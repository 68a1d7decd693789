// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

import java.util.Map;

/**
 * One download. DownloadManager updates the same object in place while it runs.
 * Status: 1 pending, 2 running, 4 paused, 8 success, 16 failed.
 * Reason: 2 waiting for wifi, 1005 disk full, 20001 paused by user, 20002 paused by network,
 * an HTTP status code or 1000 for other failures, 0 otherwise.
 */
public class DownloadTask {
    final int id;
    final String url;
    final String fileName;
    final String filePath;
    final Map<String, String> extras;
    final DownloadResultListener resultListener;
    volatile boolean allowedByMobileNetwork;
    volatile int status = 1;
    volatile int reason;
    volatile int totalSize = -1;
    volatile int downloadedSize;
    volatile int speed;
    volatile long lastModified = System.currentTimeMillis();
    int lastTickSize;
    DownloadManager.Worker worker;

    DownloadTask(int id, DownloadRequest request) {
        this.id = id;
        this.url = request.url;
        this.fileName = request.fileName;
        this.filePath = request.filePath;
        this.extras = request.extras;
        this.resultListener = request.resultListener;
        this.allowedByMobileNetwork = request.networkRestricted;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getReason() {
        return reason;
    }

    /** Total length in bytes, -1 while unknown. */
    public int getTotalSize() {
        return totalSize;
    }

    public int getTotalBytes() {
        return totalSize;
    }

    /** Bytes in the file so far. */
    public int getDownloadedSize() {
        return downloadedSize;
    }

    /** Bytes received per second over the last refresh interval (the row's speed line). */
    public int getDownloadedBytes() {
        return speed;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public CharSequence getTitle() {
        return fileName;
    }

    /** When the task was added, then when it finished. */
    public long getLastModified() {
        return lastModified;
    }

    public String getExtra(String key) {
        return extras.get(key);
    }

    public boolean isAllowedByMobileNetwork() {
        return allowedByMobileNetwork;
    }
}
