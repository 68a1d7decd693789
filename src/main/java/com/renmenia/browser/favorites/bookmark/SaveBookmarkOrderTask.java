/*
 * Writes each bookmark in the adapter's list back through BookmarkDao, one updateById call per
 * item, in list order.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.BookMarkBean;

class SaveBookmarkOrderTask implements Runnable {
    final BookmarkAdapter adapter;

    SaveBookmarkOrderTask(BookmarkAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // 按当前顺序更新所有数据
        BookmarkDao bookmarkDao = DaoFactory.getInstance(adapter.context).getBookmarkDao();

        // An empty list writes nothing.
        for (BookMarkBean item : adapter.bookmarks) {
            bookmarkDao.updateById(item);
        }
    }
}
