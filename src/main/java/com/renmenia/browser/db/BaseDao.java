/*
 * Per-table DAOs build on this base, which reaches the database through a ContentResolver instead
 * of opening it directly. The single-row operations return empty defaults (null, -1 or false)
 * until a subclass overrides them, and the bulk methods loop over those single-row calls. applyAll
 * sends each item to insert or delete according to the subclass's getAction. The remaining helpers
 * build SQL selection strings by putting values inside quoted literals, doubling single quotes for
 * text.
 */
package com.renmenia.browser.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.home.BrowserApplication;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseDao<T> implements Repository<T> {

    /**
     * Action codes come from getAction and are read by dispatch; ACTION_UPSERT takes the same
     * insert path as ACTION_INSERT.
     */
    public static final int ACTION_INSERT = 0;
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_UPSERT = 2;

    protected ContentResolver contentResolver = null;

    /**
     * A null context falls back to the application instance, so callers may pass null.
     */
    public BaseDao(Context context) {
        if (context == null) {
            context = BrowserApplication.getInstance();
        }
        contentResolver = context.getContentResolver();
    }

    @Override
    public Uri insert(T data) {
        return null;
    }

    @Override
    public int deleteByUrl(String url) {
        return -1;
    }

    @Override
    public int delete(T data) {
        return -1;
    }

    /**
     * The result of each single delete is dropped, so the caller cannot tell which items matched
     * no row.
     */
    public void deleteAll(List<T> dataList) {
        for (T t : dataList) {
            delete(t);
        }
    }

    public void insertAll(List<T> dataList) {
        for (T t : dataList) {
            insert(t);
        }
    }

    @Override
    public int update(T data) {
        return -1;
    }

    public void updateAll(List<T> dataList) {
        for (T t : dataList) {
            update(t);
        }
    }

    @Override
    public List<T> getAll() {
        return null;
    }

    public abstract int getAction(T data);

    /**
     * Deletes every row the provider matches for the URI, with no selection. Returns true only
     * when at least one row was removed; zero rows or any exception give false.
     */
    @Override
    public boolean deleteByUri(Uri uri) {
        try {
            int deleted = contentResolver.delete(uri, null, null);
            if (deleted > 0) {
                return true;
            }
        } catch (Exception e) {
            // a failed delete is reported as false
        }
        return false;
    }

    @Override
    public void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    public List<T> queryByKeyword(String keyword) {
        return null;
    }

    public boolean existsByUrl(String url) {
        return false;
    }

    public ContentValues toContentValues(T data) {
        return null;
    }

    public T fromCursor(Cursor cursor) {
        return null;
    }

    /**
     * Walks the cursor from its current position to the end, so the result is the _id of the last
     * row. It is -1 when no rows remain or the column is absent. The cursor is left at the end and
     * is not closed.
     */
    protected int readId(Cursor cursor) {
        int ret = -1;
        while (cursor.moveToNext()) {
            int index = cursor.getColumnIndex(DbContract.COLUMN_ID);
            if (isValidIndex(index)) {
                ret = cursor.getInt(index);
            }
        }
        return ret;
    }

    /**
     * Integer values are still wrapped in quotes, e.g. id 5 gives _id='5'; SQLite's integer column
     * affinity makes that text literal compare as the number 5.
     */
    public String idSelection(int id) {
        return DbContract.COLUMN_ID + "='" + id + "'";
    }

    public String dataIdSelection(int id) {
        return DbContract.COLUMN_DATA_ID + "='" + id + "'";
    }

    public String lastModifySelection(long time) {
        return DbContract.COLUMN_LAST_MODIFY_TIME + "='" + time + "'";
    }

    public String urlSelection(String url) {
        return DbContract.COLUMN_URL + "='" + escapeQuotes(url) + "'";
    }

    public String finalUrlSelection(String url) {
        return DbContract.COLUMN_FINAL_URL + "='" + escapeQuotes(url) + "'";
    }

    public String titleSelection(String title) {
        return DbContract.COLUMN_TITLE + "='" + escapeQuotes(title) + "'";
    }

    /**
     * Each run of one or more single quotes becomes one doubled quote so the value can sit inside
     * a quoted literal, e.g. O'Neil becomes O''Neil. Null and empty values come back unchanged.
     */
    protected String escapeQuotes(String value) {
        String retValue = value;
        if (!TextUtils.isEmpty(retValue)) {
            Pattern p = Pattern.compile("\'+");
            Matcher m = p.matcher(retValue);
            retValue = m.replaceAll("''");
        }
        return retValue;
    }

    /**
     * Returns null for an empty keyword, which a resolver query treats as no filter. Otherwise
     * both LIKE clauses are wrapped in parentheses and joined with OR.
     */
    public String titleOrUrlLikeSelection(String keyword) {
        String selection = null;
        String title = null;
        String url = null;
        if (!TextUtils.isEmpty(keyword)) {
            title = titleLikeSelection(keyword);
            url = urlLikeSelection(keyword);
            selection = "(" + title + ") OR (" + url + ")";
        }
        return selection;
    }

    /**
     * The keyword is wrapped in % on both sides for a substring match; % and _ inside the keyword
     * also act as LIKE wildcards.
     */
    public String titleLikeSelection(String keyword) {
        String selection = null;
        if (!TextUtils.isEmpty(keyword)) {
            selection = DbContract.COLUMN_TITLE + " LIKE '%" + escapeQuotes(keyword) + "%'";
        }
        return selection;
    }

    public String urlLikeSelection(String keyword) {
        String selection = null;
        if (!TextUtils.isEmpty(keyword)) {
            selection = DbContract.COLUMN_URL + " LIKE '%" + escapeQuotes(keyword) + "%'";
        }
        return selection;
    }

    /**
     * Whether a column index names a column: getColumnIndex returns -1 for a missing column.
     */
    public boolean isValidIndex(int index) {
        if (index != -1) {
            return true;
        }
        return false;
    }

    /**
     * A null or empty list returns at once; otherwise items are handled one at a time in list
     * order through dispatch.
     */
    public void applyAll(List<T> dataList) {
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        for (T data : dataList) {
            dispatch(data);
        }
    }

    /**
     * Action codes other than the three constants do nothing.
     */
    protected void dispatch(T data) {
        int action = getAction(data);
        if (action == ACTION_INSERT || action == ACTION_UPSERT) {
            insert(data);
        } else if (action == ACTION_DELETE) {
            delete(data);
        }
    }
}
