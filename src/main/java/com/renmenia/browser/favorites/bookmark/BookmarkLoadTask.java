/*
 * Reads bookmarks from the database off the main thread, then refills the adapter's list on the
 * main thread and signals a refresh. folderId 0 selects every bookmark through getAll(). Any other
 * id selects only the children of that folder. doInBackground and onPostExecute just delegate to
 * queryBookmarks and applyBookmarks.
 */
package com.renmenia.browser.favorites.bookmark;

import android.os.AsyncTask;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

class BookmarkLoadTask extends AsyncTask<Void, Void, List<BookMarkBean>> {
    int folderId;
    final BookmarkAdapter adapter;

    public BookmarkLoadTask(BookmarkAdapter bookmarkAdapter, int folderId) {
        this.adapter = bookmarkAdapter;
        this.folderId = folderId;
    }

    @Override
    protected List<BookMarkBean> doInBackground(Void... arg0) {
        return queryBookmarks(arg0);
    }

    protected List<BookMarkBean> queryBookmarks(Void... params) {
        List<BookMarkBean> list;
        // For example, folderId 5 returns getByParent(5), while folderId 0 returns getAll(), not
        // only the top-level rows.
        if (folderId == 0) {
            list = DaoFactory.getInstance(adapter.context).getBookmarkDao().getAll();
        } else {
            list = DaoFactory.getInstance(adapter.context).getBookmarkDao()
                    .getByParent(folderId);
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<BookMarkBean> retList) {
        applyBookmarks(retList);
    }

    /**
     * Runs on the main thread. retList must be non-null: the adapter's list object is kept and
     * refilled, then REQUEST_CODE_REFRESH is sent through the adapter.
     */
    protected void applyBookmarks(List<BookMarkBean> retList) {
        super.onPostExecute(retList);
        adapter.bookmarks.clear();
        adapter.bookmarks.addAll(retList);
        adapter.updateCount();
        adapter.notifyDataSetChanged();
        adapter.sendMessage(BookmarkFragment.REQUEST_CODE_REFRESH);
    }
}
