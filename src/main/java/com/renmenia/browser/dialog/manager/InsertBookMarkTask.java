/*
 * Inserts one bookmark bean through the DAO using the manager's context;
 * BookMarkManager.insertBookMark runs it on a new thread, off the caller's thread.
 */
package com.renmenia.browser.dialog.manager;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.BookMarkBean;

 class InsertBookMarkTask implements Runnable {
    final BookMarkManager outer;

    final BookMarkBean bean;

    InsertBookMarkTask(BookMarkManager outer, BookMarkBean bean) {
        this.outer = outer;
        this.bean = bean;
    }

    @Override
    public void run() {

        DaoFactory.getInstance(outer.context).getBookmarkDao().insert(bean);

    }
}
