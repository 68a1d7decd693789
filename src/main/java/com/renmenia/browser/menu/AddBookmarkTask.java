/*
 * Inserts one bookmark into the bookmark table through the DAO from DaoFactory, as a Runnable that
 * MenuFragment.addBookmark hands to ThreadPoolUtil.
 */
package com.renmenia.browser.menu;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.BookMarkBean;

class AddBookmarkTask implements Runnable {
	final MenuFragment fragment;
	final BookMarkBean bookmark;

	AddBookmarkTask(MenuFragment fragment, BookMarkBean bookmark) {
		this.fragment = fragment;
		this.bookmark = bookmark;
	}

	@Override
	public void run() {
		DaoFactory.getInstance(fragment.getActivity()).getBookmarkDao().insert(bookmark);
	}
}
