/*
 * Stores the home-page navigation entries as AppInfo rows behind DbContract.HOMESITE_URI.
 * toContentValues and parseCursor map the fields onto columns in a fixed way: id to data_id, rank
 * to sort, title to name, package name to url, download url to icon_url, version to text_color and
 * the icon to an icon PNG blob. Reads are ordered by sort ascending and capped at maxCount
 * entries. Inserts never check for an existing row, so applyAll replaces the whole table by
 * clearing it and then inserting each item.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.utils.BitmapHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class NavigationDao extends BaseDao<AppInfo> {
    private static NavigationDao instance = null;

    /**
     * Upper bound on the entries queryByKeyword returns; with 15 matching rows, only the first 10
     * by sort come back.
     */
    public static final int maxCount = 10;

    public NavigationDao(Context context){
        super(context);
    }

    public static NavigationDao getInstance(Context context) {
        if (instance == null) {
            instance = new NavigationDao(context);
        }
        return instance;
    }

    public Uri insertEntry(AppInfo item) {
        ContentValues values = toContentValues(item);
        if (values != null) {
            // There is no update-first step here, so inserting the same entry twice stores two
            // rows.
            return contentResolver.insert(DbContract.HOMESITE_URI, values);
        }
        return null;
    }

    public int updateEntry(AppInfo item) {
        ContentValues values = toContentValues(item);
        if (values == null) {
            return -1;
        }
        // Updates match on the data_id column, which holds the item's id.
        String where = dataIdSelection(item.getId());
        return contentResolver.update(DbContract.HOMESITE_URI, values, where, null);
    }

    @Override
    public ContentValues toContentValues(AppInfo app) {
        ContentValues values = null;
        if (app != null) {
            int id = app.getId(), sort = app.getRank();
            String title = app.getTitle(), packageName = app.getPackageName(), resource = app.getDownloadUrl(),
                    appVersion = app.getVersion();
            byte[] data = iconBytes(app);
            values = new ContentValues();
            // Here id and sort are written when zero or more, so 0 is a stored value, unlike the
            // history table, which needs a positive id.
            if (id >= 0) {
                values.put("data_id", id);
            }
            if (sort >= 0){
                values.put("sort", sort);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("name", title);
            }
            if (!TextUtils.isEmpty(packageName)) {
                // The package name is stored in the url column, where parseCursor reads it back.
                values.put("url", packageName);
            }
            if (!TextUtils.isEmpty(resource)) {
                values.put("icon_url", resource);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                values.put("text_color", appVersion);
            }
            if (data != null && data.length > 0) {
                values.put("icon", data);
            } else {
                // With no icon the column gets an empty string, so an update also replaces any
                // earlier icon.
                values.put("icon", "");
            }
        }
        return values;
    }

    private byte[] iconBytes(AppInfo app) {
        byte[] data = null;
        Bitmap icon = app.getIcon();
        if (icon != null) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, os);
            data = os.toByteArray();
        }
        return data;
    }

    @Override
    public List<AppInfo> getAll() {
        return queryByKeyword(null);
    }

    @Override
    public List<AppInfo> queryByKeyword(String keyword) {
        String where = titleOrUrlLikeSelection(keyword);
        Cursor cursor = contentResolver.query(DbContract.HOMESITE_URI, null, where, null,
                "sort ASC" );
        List<AppInfo> list = new ArrayList<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AppInfo appInfo = parseCursor(cursor);
                // The size check comes after parsing, so the eleventh row is parsed and then
                // dropped when the loop stops.
                if (list.size() >= maxCount){
                    break;
                }
                list.add(appInfo);
            }
            closeCursor(cursor);
        }
        return list;
    }

    public AppInfo parseCursor(Cursor cursor) {
        AppInfo app = new AppInfo();
        int idx = cursor.getColumnIndex("data_id");
        if (isValidIndex(idx)) {
            app.setId(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("sort");
        if (isValidIndex(idx)) {
            app.setRank(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("name");
        if (isValidIndex(idx)) {
            app.setTitle(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("url");
        if (isValidIndex(idx)) {
            app.setPackageName(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("text_color");
        if (isValidIndex(idx)) {
            // text_color holds the version, as toContentValues writes it.
            app.setVersion(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("icon_url");
        if (isValidIndex(idx)) {
            app.setDownloadUrl(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("icon");
        // Unlike the other columns, the icon uses a plain -1 check and decodes with
        // decodeLargeBitmap.
        if (idx != -1) {
            byte[] data = cursor.getBlob(idx);
            if (data != null) {
                app.setIcon(BitmapHelper.getInstance().decodeLargeBitmap(data));
            }
        }
        return app;
    }

    @Override
    public void applyAll(List<AppInfo> items) {
        // The table is cleared first, so the stored set becomes exactly the given items; their
        // display order comes from each item's sort column, not from list position.
        clearAll();
        for (AppInfo item : items) {
            insertEntry(item);
        }
    }

    public boolean clearAll() {
        return deleteByUri(DbContract.HOMESITE_URI);
    }

    public int resolveAction(AppInfo item){
        // Always an insert for this table.
        return ACTION_INSERT;
    }

    @Override
    public int getAction(AppInfo item) {
        return resolveAction(item);
    }

    @Override
    public AppInfo fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    @Override
    public int update(AppInfo item) {
        return updateEntry(item);
    }

    @Override
    public Uri insert(AppInfo item) {
        return insertEntry(item);
    }
}
