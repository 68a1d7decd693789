/*
 * Creates, checks, updates and deletes bookmark folders through the bookmark DAO. One instance is
 * kept for the process, holding the context of its first caller. New folders are each written on a
 * new thread via InsertBookMarkTask, while update and delete run on the calling thread. The title
 * checks show a toast and return the result for the caller to act on.
 */
package com.renmenia.browser.dialog.manager;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.dialog.widget.ValidatorEditText;
import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.utils.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class BookMarkManager {


    private static BookMarkManager sInstance = null;
    Context context;

    private BookMarkManager(Context context) {
        this.context = context;
    }

    public static BookMarkManager getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new BookMarkManager(context);
        }

        return sInstance;

    }

    /**
     * insert Default folders
     */
    public void insertDefaultFolders() {

        // The preference defaults to true and is set to false after one pass, so the default
        // folders are added at most once; titles already present are skipped.
        if (AppPrefs.getNoRecoveryBoolean("key_create_bookmark_folder", true)) {

            List<BookMarkBean> beans = DaoFactory.getInstance(context).getBookmarkDao().getAll();

            ArrayList<String> titles = new ArrayList<>();

            for (int i = 0; i < beans.size(); i++) {
                titles.add(beans.get(i).getTitle());
            }

            // Creation times 1 to 4 are fixed small values, unlike the current time used by
            // addBookMark, so these four folders carry the oldest times.
            insertFolderIfMissing(titles, context.getString(R.string.bookmark_folder_common), 1);
            insertFolderIfMissing(titles, context.getString(R.string.bookmark_folder_fqa), 2);
            insertFolderIfMissing(titles, context.getString(R.string.bookmark_folder_news), 3);
            insertFolderIfMissing(titles, context.getString(R.string.bookmark_folder_fun), 4);

            AppPrefs.setNoRecoveryBoolean("key_create_bookmark_folder", false);

        }


    }

    private void insertFolderIfMissing(ArrayList<String> titles, String title, int time) {

        if (!titles.contains(title)) {
            insertBookMark(title, time);

        }

    }

    public void addBookMark(String title) {
        insertBookMark(title, System.currentTimeMillis());
    }

    private void insertBookMark(String title, long time) {
        BookMarkBean bean = new BookMarkBean();
        bean.setTitle(title);
        // Every bookmark inserted through here is flagged as a folder.
        bean.setFolder(DbContract.FLAG_TRUE);
        bean.setCreateTime(time);

        new Thread(new InsertBookMarkTask(this, bean)).start();

    }

    public boolean checkEmptyTitle(String newTitle, Context context) {

        // Returns true, after a toast, when the title is null or empty, so true means the title is
        // rejected.
        if (TextUtils.isEmpty(newTitle)) {
            Toast.makeText(context, context.getResources().getString(R.string.toast_enter_bookmark_title), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * the title is editing or not
     *
     * @return true change. vice versa
     */
    public boolean isTitleChanged(ValidatorEditText editText, BookMarkBean bean) {

        // bean's title must be non-null; the comparison is exact and case-sensitive.
        return !(bean.getTitle().equals(editText.getText().toString()));
    }

    /**
     * check the title is unique or not.
     */
    public boolean isTitleUnique(String newTitle, ValidatorEditText editText, List<BookMarkBean> beans, Context context) {
        // Linear scan with exact equals. On the first match it shows a toast, moves the cursor to
        // the end of the text and returns false; an empty list gives true.
        for (int i = 0; i < beans.size(); i++) {
            if (newTitle.equals(beans.get(i).getTitle())) {
                Toast.makeText(context, context.getResources().getString(R.string.toast_bookmark_exists), Toast.LENGTH_SHORT).show();
                editText.setSelection(newTitle.length());
                return false;
            }
        }
        return true;
    }

    public void updateBookMark(BookMarkBean bean, Context context) {

        DaoFactory.getInstance(context).getBookmarkDao().updateById(bean);

    }

    public void deleteBookMark(BookMarkBean bean, Context context) {

        DaoFactory.getInstance(context).getBookmarkDao().delete(bean);

    }


}
