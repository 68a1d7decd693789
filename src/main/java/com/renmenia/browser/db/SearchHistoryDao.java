/*
 * Stores and reads the browser's search history through a ContentResolver at
 * DbContract.SEARCH_HISTORY_URI, turning rows into SearchBean objects and back. Every read goes
 * through queryByKeyword, which returns rows newest first, and getAll, queryRecent and hasHistory
 * build on it. Writes are keyed by the title text: insert first runs update on rows with the same
 * title and adds a row only when none matched, so repeating a search refreshes the existing entry
 * instead of adding a second one. delete removes rows by exact title, and deleteAll clears the
 * table.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.SearchBean;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDao extends BaseDao<SearchBean> {
    /**
     * Shared instance, created lazily by getInstance; the constructor is public, so separate
     * instances can still be made.
     */
    private static SearchHistoryDao instance;

    public SearchHistoryDao(Context context) {
        super(context);
    }

    public static SearchHistoryDao getInstance(Context context) {
        // The context passed on the first call is the one kept, and later calls ignore their
        // argument.
        if (instance == null) instance = new SearchHistoryDao(context);
        return instance;
    }

    @Override
    public List<SearchBean> getAll() {
        // A null keyword means no selection, so every history row comes back, newest first.
        return queryByKeyword(null);
    }

    public List<SearchBean> queryRecent(String keyword) {
        // The matches arrive newest first, so keeping indexes 0 to 4 keeps the five most recent.
        // With 8 matches, entries 5 to 7 are dropped; with 3 matches, all are kept.
        List<SearchBean> matches = queryByKeyword(keyword);
        List<SearchBean> recent = new ArrayList<>();
        for (int i = 0; i < matches.size(); i++) {
            // 只保留前5条记录
            if (i < 5) {
                recent.add(matches.get(i));
            }
        }

        return recent;
    }

    /**
     * 根据名字匹配查询
     */
    @Override
    public List<SearchBean> queryByKeyword(String name) {
        // The sort order puts the newest entries first, which queryRecent depends on. A null
        // cursor gives an empty list, not null. The name goes in as a parameter.
        String titleLike = TextUtils.isEmpty(name) ? null : DbContract.COLUMN_TITLE + " LIKE ?";
        // Wraps the name in % on both sides for a substring match: "ab" becomes "%ab%", which
        // matches "tab" and "abc". A null or empty name leaves both selection and args null, which
        // selects all rows.
        String[] args = TextUtils.isEmpty(name) ? null : new String[]{"%" + name + "%"};
        List<SearchBean> searchBeans = new ArrayList<>();
        Cursor cursor = contentResolver.query(DbContract.SEARCH_HISTORY_URI, null, titleLike, args, "insert_time DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SearchBean searchBean = fromCursor(cursor);
                searchBeans.add(searchBean);
            }
            // The cursor is closed only after every row has been copied into a bean.
            closeCursor(cursor);
        }
        return searchBeans;
    }

    @Override
    public SearchBean fromCursor(Cursor cursor) {
        SearchBean searchBean = new SearchBean();
        // Each column is read only when its index passes isValidIndex, so a projection without a
        // column leaves that field at the bean's default.
        int idIndex = cursor.getColumnIndex("_id");
        if (isValidIndex(idIndex)) {
            int id = cursor.getInt(idIndex);
            searchBean.setId(id);
        }
        int textIndex = cursor.getColumnIndex("title");
        if (isValidIndex(textIndex)) {
            String text = cursor.getString(textIndex);
            searchBean.setText(text);
        }
        int timeIndex = cursor.getColumnIndex("insert_time");
        if (isValidIndex(timeIndex)) {
            long timestamp = cursor.getLong(timeIndex);
            searchBean.setTimestamp(timestamp);
        }

        // Every bean built here is tagged as search history, whatever columns the cursor held.
        searchBean.setSuggestType(SearchBean.SuggestType.TYPE_SEARCH_HISTORY);
        return searchBean;
    }

    @Override
    public Uri insert(SearchBean searchBean) {
        ContentValues values = toContentValues(searchBean);
        Uri uri = null;
        if (values != null) {
            // An update by title comes first. A result of 0 or less means no row had this title,
            // and only then is a new row inserted. When the update does match, the returned Uri
            // stays null.
            int line = update(searchBean);
            if (line <= 0) uri = contentResolver.insert(DbContract.SEARCH_HISTORY_URI, values);
        }
        return uri;
    }

    @Override
    public int update(SearchBean searchBean) {
        ContentValues values = toContentValues(searchBean);
        // Stays -1 for a null bean, which insert treats as no match and would then try to
        // insert.
        int line = -1;
        if (values != null) {
            line = contentResolver.update(DbContract.SEARCH_HISTORY_URI, values, DbContract.COLUMN_TITLE + "=?",
                    new String[]{searchBean.getText()});
        }
        return line;
    }

    @Override
    public ContentValues toContentValues(SearchBean searchBean) {
        // A null bean gives null values, which insert and update both treat as nothing to write.
        if (searchBean == null) return null;
        int id = searchBean.getId();
        String title = searchBean.getText();
        // An empty title is left out of the values entirely.
        long insertTime = searchBean.getTimestamp();

        ContentValues values = new ContentValues();
        // An id of 0 or less counts as unset and is not written, which leaves the provider to
        // assign it.
        if (id > 0) values.put("_id", id);
        if (!TextUtils.isEmpty(title)) values.put("title", title);
        // The timestamp is always written, so an update by title moves that row to its new insert
        // time and up the newest-first order.
        values.put("insert_time", insertTime);
        return values;
    }

    @Override
    public int getAction(SearchBean item) {
        // Returns the bean's hit count as its action value.
        return item.getHits();
    }


    @Override
    public int delete(SearchBean searchBean) {
        // -1 marks a null bean; otherwise the provider's count of deleted rows is returned.
        if (searchBean == null) return -1;

        String text = searchBean.getText();
        // The text goes in as a parameter, so quotes in it need no escaping.
        int line = contentResolver.delete(DbContract.SEARCH_HISTORY_URI, DbContract.COLUMN_TITLE + "=?", new String[]{text});
        return line;
    }

    @Override
    public void deleteAll(List<SearchBean> items) {
        // No selection is passed, so the whole search-history table is cleared.
        contentResolver.delete(DbContract.SEARCH_HISTORY_URI, null, null);
    }

    /**
     * 是否有历史记录
     */
    public boolean hasHistory() {
        // Loads every row just to test whether there is at least one.
        return !getAll().isEmpty();
    }
}
