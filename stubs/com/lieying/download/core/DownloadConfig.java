// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

/**
 * Engine settings, read by DownloadManager: how many downloads run at once and how often (ms)
 * progress is reported.
 */
public class DownloadConfig {
    static int maxTaskCount = 3;
    static int refreshInterval = 500;

    public static void setMaxTaskCount(int count) {
        maxTaskCount = count;
    }

    public static void setRefreshInterval(int interval) {
        refreshInterval = interval;
    }
}
