/*
 * Callback contract that receives a progress value together with its total.
 */
package com.renmenia.browser.download.view;

public interface ProgressListener {
	public void onProgress(int progress, int total);
}
