package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.db.BookmarkDao;

/**
 * Loads the children of the bookmark at position, then posts BookmarkRefreshRunnable to the
 * adapter's main handler, which puts them into the adapter.
 */
class BookmarkLoadRunnable implements Runnable {
    final int position;
    final BookmarkAdapter adapter;
    final BookmarkDao dao;

    BookmarkLoadRunnable(BookmarkAdapter bookmarkAdapter, BookmarkDao dao, int pos) {
        this.adapter = bookmarkAdapter;
        this.dao = dao;
        this.position = pos;
    }

    @Override
    public void run() {
        // The tapped folder's own id: other rows (bookmarks too) may share its title.
        adapter.pendingBookmarks = dao.getByParent(adapter.bookmarks.get(position).getId());

        adapter.selectionMode = true;

        adapter.mainHandler.post(new BookmarkRefreshRunnable(this));

    }
}
