/*
 * Stores visited sites as SiteBean rows behind DbContract.HISTORY_URI and converts them to and
 * from ContentValues and Cursor rows. An insert first tries updateEntry, which matches the url
 * only within today's time range, and adds a new row only when nothing was updated, so a repeat
 * visit on the same day rewrites the existing row. Every read goes through queryByKeyword with a
 * raw selection, newest first, and queryGrouped runs it three times with the today, yesterday and
 * earlier ranges. getInstance creates one shared instance on its first call and returns that
 * instance, with its first context, on every later call.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.SiteBean;
import com.renmenia.browser.utils.BitmapHelper;
import com.renmenia.browser.utils.DateUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class HistoryDao extends BaseDao<SiteBean> {
    /**
     * Shared instance, set by the first getInstance call and kept after that.
     */
    private static HistoryDao instance = null;

    public HistoryDao(Context context) {
        super(context);
    }

    public static HistoryDao getInstance(Context context) {
        if (instance == null) {
            instance = new HistoryDao(context);
        }
        return instance;
    }

    public Uri insertEntry(SiteBean item) {
        ContentValues values = toContentValues(item);
        // The insert happens only when updateEntry changed no rows. For example, a second visit to
        // the same url today updates one row, and this method returns null.
        if (values != null && updateEntry(item) <= 0) {
            return contentResolver.insert(DbContract.HISTORY_URI, values);
        }
        return null;
    }

    public int updateEntry(SiteBean item) {
        ContentValues values = toContentValues(item);
        if (values == null) {
            // -1 marks a null item, as opposed to 0 for a selection that matched no rows.
            return -1;
        }
        // Limiting the match to today's range leaves yesterday's row for the same url unchanged,
        // so insertEntry then adds a fresh row for today.
        String selection = urlSelection(item.getUrl()) + " AND " + todayRange();
        return contentResolver.update(DbContract.HISTORY_URI, values, selection, null);
    }

    @Override
    public int deleteByUrl(String url) {
        // Not limited by date, so every history row for the url is removed.
        String where = urlSelection(url);
        return contentResolver.delete(DbContract.HISTORY_URI, where, null);
    }

    public int deleteItem(SiteBean item) {
        if (item == null) {
            return 0;
        }
        String where = idSelection(item.getId());
        return contentResolver.delete(DbContract.HISTORY_URI, where, null);
    }

    @Override
    public void deleteAll(List<SiteBean> items) {
        super.deleteAll(items);
    }

    @Override
    public List<SiteBean> queryByKeyword(String selection) {
        // Takes a raw selection clause, not search text, and null selects all rows. Newest rows
        // come first.
        Cursor cursor = contentResolver.query(DbContract.HISTORY_URI, null, selection, null, "last_modify_time DESC");
        List<SiteBean> list = new ArrayList<SiteBean>();
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    list.add(parseCursor(cursor));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            closeCursor(cursor);
        }
        return list;
    }

    public SiteBean parseCursor(Cursor cursor) {
        SiteBean bean = new SiteBean();
        // Each column is optional; when getColumnIndex returns -1, the matching field keeps its
        // default value.
        int colIndex = cursor.getColumnIndex("_id");
        if (colIndex != -1) {
            bean.setId(cursor.getInt(colIndex));
        }
        colIndex = cursor.getColumnIndex("title");
        if (colIndex != -1) {
            bean.setTitle(cursor.getString(colIndex));
        }
        colIndex = cursor.getColumnIndex("url");
        if (colIndex != -1) {
            bean.setUrl(cursor.getString(colIndex));
        }
        colIndex = cursor.getColumnIndex("last_modify_time");
        if (colIndex != -1) {
            // last_modify_time fills createTime, the same value toContentValues writes back to
            // that column.
            bean.setCreateTime(cursor.getLong(colIndex));
        }
        colIndex = cursor.getColumnIndex("icon");
        if (colIndex != -1) {
            byte[] data = cursor.getBlob(colIndex);
            if (data != null) {
                bean.setIcon(BitmapHelper.getInstance().decodeSmallBitmap(data));
            }
        }
        return bean;
    }

    @Override
    public ContentValues toContentValues(SiteBean item) {
        ContentValues values = null;
        if (item != null) {
            int id = item.getId();
            String title = item.getTitle();
            String url = item.getUrl();
            long date = item.getCreateTime();
            Bitmap favicon = item.getIcon();
            byte[] data = null;
            if (favicon != null) {
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                favicon.compress(Bitmap.CompressFormat.PNG, 100, os);
                data = os.toByteArray();
            }
            values = new ContentValues();
            // Fields are written only when set: id only when positive, and title, url and date
            // only when non-empty or positive. New items with id 0 get an id from the provider,
            // and an update never blanks the columns that are left out.
            if (id > 0) {
                values.put("_id", id);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }
            if (!TextUtils.isEmpty(url)) {
                values.put("url", url);
            }
            if (date > 0) {
                values.put("last_modify_time", date);
            }
            if (data != null) {
                values.put("icon", data);
            }
        }
        return values;
    }

    public boolean tableExists() {
        // The provider answers a query it cannot run, such as one on a missing table, with null.
        Cursor cursor = contentResolver.query(DbContract.HISTORY_URI, null, null, null, null);
        closeCursor(cursor);
        // The result depends only on whether the query returned a cursor; the cursor is closed
        // before the check.
        return cursor != null;
    }

    @Override
    public int getAction(SiteBean item) {
        return getClickCount(item);
    }

    @Override
    public SiteBean fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    @Override
    public int update(SiteBean item) {
        return updateEntry(item);
    }

    @Override
    public int delete(SiteBean item) {
        return deleteItem(item);
    }

    @Override
    public Uri insert(SiteBean item) {
        return insertEntry(item);
    }

    public List<List<SiteBean>> queryGrouped() {
        List<List<SiteBean>> result = new ArrayList<List<SiteBean>>();
        // The list order is fixed: index 0 is today, 1 is yesterday and 2 is earlier. BETWEEN
        // includes both ends, so a row stamped exactly at a boundary matches both adjacent ranges.
        result.add(queryByKeyword(todayRange()));
        result.add(queryByKeyword(yesterdayRange()));
        result.add(queryByKeyword(earlierRange()));
        return result;
    }

    public List<SiteBean> queryAll() {
        return queryByKeyword(null);
    }

    private String earlierRange() {
        // The earlier group runs from getEarlierStart up to the start of yesterday, so rows older
        // than getEarlierStart appear in none of the groups.
        return "last_modify_time BETWEEN  '" + DateUtils.getEarlierStart() + "' AND '" + DateUtils.getYesterdayStart() + "'";
    }

    private String yesterdayRange() {
        return "last_modify_time BETWEEN  '" + DateUtils.getYesterdayStart() + "' AND '" + DateUtils.getTodayStart() + "'";
    }

    private String todayRange() {
        return "last_modify_time BETWEEN  '" + DateUtils.getTodayStart() + "' AND '" + DateUtils.getTodayEnd() + "'";
    }

    public int getClickCount(SiteBean item) {
        return item.getClickCount();
    }
}
