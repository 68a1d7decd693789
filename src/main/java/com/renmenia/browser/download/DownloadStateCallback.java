/*
 * Callback for receiving a download's integer status code.
 */
package com.renmenia.browser.download;

public interface DownloadStateCallback {

    void onStatusChanged(int status);
}
