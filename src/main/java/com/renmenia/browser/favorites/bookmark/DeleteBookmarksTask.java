/*
 * Runs off the main thread to delete bookmarks from the database: a folder first loses its
 * children through deleteByParent, then each bean itself is deleted through the adapter. After the
 * whole list it notifies BookmarkChangeDispatcher and posts REQUEST_CODE_REFRESH through the
 * adapter's handler.
 */
package com.renmenia.browser.favorites.bookmark;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

class DeleteBookmarksTask implements Runnable {
    final BookmarkAdapter adapter;
    final List<BookMarkBean> beans;

    DeleteBookmarksTask(BookmarkAdapter adapter, final List<BookMarkBean> beans) {
        this.adapter = adapter;
        this.beans = beans;
    }

    @Override
    public void run() {
        for (int i = 0; i < beans.size(); i++) {
            BookMarkBean bean = beans.get(i);
            if (bean.isFolder() == DbContract.FLAG_TRUE) {
                // 判断当前所选是否为文件夹 是文件夹 则连同文件夹内容一起删除
                DaoFactory.getInstance(adapter.context).getBookmarkDao().deleteByParent(bean.getId());
                adapter.deleteBookmark(bean);
            } else {
                // 当前所选是书签 则删除对应数据
                adapter.deleteBookmark(bean);
            }
        }

        // Runs once after all deletions, even for an empty list.
        BookmarkChangeDispatcher.getInstance().onChanged();
        adapter.sendMessage(BookmarkFragment.REQUEST_CODE_REFRESH);
    }
}
