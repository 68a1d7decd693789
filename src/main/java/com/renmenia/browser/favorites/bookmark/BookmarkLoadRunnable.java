package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.model.data.BookMarkBean;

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
        // A stored row with the same title supplies the parent id; when none exists, the item's own
        // id is used.
        BookMarkBean shadowItem = dao.getByTitle(adapter.bookmarks.get(position).getTitle());
        if (shadowItem != null) {
            adapter.pendingBookmarks = dao.getByParent(shadowItem.getId());

        } else {
            adapter.pendingBookmarks = dao.getByParent(adapter.bookmarks.get(position).getId());
        }

        adapter.selectionMode = true;

        adapter.mainHandler.post(new BookmarkRefreshRunnable(this));

    }
}
