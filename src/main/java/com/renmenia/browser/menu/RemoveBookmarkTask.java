/*
 * Deletes by URL from the bookmark table, run on ThreadPoolUtil by MenuFragment.removeBookmark.
 */
package com.renmenia.browser.menu;

import com.renmenia.browser.db.DaoFactory;

class RemoveBookmarkTask implements Runnable {
	final MenuFragment fragment;
	final String url;

	RemoveBookmarkTask(MenuFragment fragment, String url) {
		this.fragment = fragment;
		this.url = url;
	}

	@Override
	public void run() {
		DaoFactory.getInstance(fragment.getActivity()).getBookmarkDao().deleteByUrl(url);
	}
}
