/*
 * Wraps one download task with the selection flag used in edit mode. Items start unselected and
 * keep a reference to the adapter that built them.
 */
package com.renmenia.browser.download;

import com.lieying.download.core.DownloadTask;

public class DownLoadItem {
	public DownloadTask task;
	public boolean selected;
	final DownLoadAdapter adapter;

	public DownLoadItem(DownLoadAdapter adapter) {
		this.adapter = adapter;
		this.selected = false;
	}
	

}
