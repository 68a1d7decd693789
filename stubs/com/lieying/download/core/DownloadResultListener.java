// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

/**
 * Told on the main thread when a request's download ends: success (status 8) or failure
 * (status 16).
 */
public interface DownloadResultListener {
    void onResult(boolean success, DownloadTask task);
}
