// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

import java.util.HashMap;
import java.util.Map;

/**
 * What to download (url) and where (filePath, shown as fileName).
 */
public class DownloadRequest {
    final String url;
    final String fileName;
    final String filePath;
    DownloadResultListener resultListener;
    boolean networkRestricted;
    final Map<String, String> extras = new HashMap<String, String>();

    public DownloadRequest(String url, String fileName, String filePath) {
        this.url = url;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public void setResultListener(DownloadResultListener listener) {
        this.resultListener = listener;
    }

    /**
     * The app passes true when the request is made on a network other than wifi, that is after
     * the user chose to download there: the task is then allowed over mobile data
     * (DownloadTask.isAllowedByMobileNetwork). A request made on wifi waits for wifi while the
     * device is on mobile data.
     */
    public void setNetworkRestricted(boolean restricted) {
        this.networkRestricted = restricted;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }
}
