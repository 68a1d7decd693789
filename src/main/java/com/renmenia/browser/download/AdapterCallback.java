/*
 * Implemented by DownLoadAdapter, which passes selection counts and change notices on to its
 * fragment.
 */
package com.renmenia.browser.download;

public interface AdapterCallback {
	int onSelectionCountChanged(int selectedItemsCount);
	void notifyChanged();
}
