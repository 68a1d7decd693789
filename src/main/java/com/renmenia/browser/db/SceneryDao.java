/*
 * Maps HomeSiteBean items to and from rows at DbContract.SCENERY_URI through BaseDao's
 * contentResolver. toContentValues turns a bean into columns and parseCursor turns a row back into
 * a bean. The BaseDao overrides (insert, update, fromCursor, getAction) only delegate to these
 * methods. applyAll replaces the table's contents, and a later read returns rows ordered by each
 * bean's stored position.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.utils.BitmapHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for scenery entries at DbContract.SCENERY_URI, mapping rows to
 * HomeSiteBean.
 */
public class SceneryDao extends BaseDao<HomeSiteBean> {
    /**
     * Set by the first getInstance call; later calls return it whatever context they pass.
     */
    private static SceneryDao instance = null;

    public static final int maxCount = 10;

    public SceneryDao(Context context){
        super(context);
    }

    public static SceneryDao getInstance(Context context) {
        if (instance == null) {
            instance = new SceneryDao(context);
        }
        return instance;
    }

    /**
     * Inserts unconditionally, so repeated calls add more rows. Returns null for a null item.
     */
    public Uri insertEntry(HomeSiteBean item) {
        ContentValues values = toContentValues(item);
        if (values != null) {
            return contentResolver.insert(DbContract.SCENERY_URI, values);
        }
        return null;
    }

    public int updateEntry(HomeSiteBean item) {
        ContentValues values = toContentValues(item);
        // -1 marks a null item, apart from an update that matches zero rows and returns 0.
        if (values == null) {
            return -1;
        }
        // Rows are matched by the bean's id; the result is the number of rows changed.
        String where = dataIdSelection(item.getId());
        return contentResolver.update(DbContract.SCENERY_URI, values, where, null);
    }

    @Override
    public ContentValues toContentValues(HomeSiteBean app) {
        ContentValues values = null;
        if (app != null) {
            // position is stored as sort, description as text_color and type as theme.
            int sort = app.getPosition();
            String title = app.getTitle(), url = app.getUrl(), resource = app.getIconUrl();
            byte[] data = iconBytes(app);
            String desc = app.getDescription();
            int type = app.getType();
            values = new ContentValues();
            // A negative position leaves sort out of the values, so an update keeps the row's
            // stored sort.
            if (sort >= 0){
                values.put("sort", sort);
            }
            // Empty or null title, url and icon_url are likewise left out, so an update keeps
            // their old values.
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }
            if (!TextUtils.isEmpty(url)) {
                values.put("url", url);
            }
            if (!TextUtils.isEmpty(resource)) {
                values.put("icon_url", resource);
            }
            if (data != null && data.length > 0) {
                values.put("icon", data);
            } else {
                // An empty icon value is written when there is no bitmap, so an update replaces
                // any earlier icon.
                values.put("icon", "");
            }
            if (!TextUtils.isEmpty(desc)) {
                values.put("text_color", desc);
            }
            // theme is always written, including 0 and negative types.
            values.put("theme", type);
        }
        return values;
    }

    /**
     * Encodes the bitmap as PNG, where the quality argument has no effect; with no bitmap it
     * returns null and toContentValues writes the empty icon value instead.
     */
    private byte[] iconBytes(HomeSiteBean app) {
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
    public List<HomeSiteBean> getAll() {
        // Same as queryByKeyword(null), which returns every row because the keyword is not used.
        return queryByKeyword(null);
    }

    @Override
    public List<HomeSiteBean> queryByKeyword(String keyword) {
        // The keyword is not used. Every row is returned, ordered by sort ascending, with no row
        // cap.
        Cursor cursor = contentResolver.query(DbContract.SCENERY_URI, null, null, null,
                "sort ASC" );
        List<HomeSiteBean> list = new ArrayList<>();
        // A null cursor yields an empty list, and closeCursor runs only on a real cursor.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                HomeSiteBean appInfo = parseCursor(cursor);
                list.add(appInfo);
            }
            closeCursor(cursor);
        }
        return list;
    }

    public HomeSiteBean parseCursor(Cursor cursor) {
        HomeSiteBean app = new HomeSiteBean();
        // The first four columns pass through isValidIndex, while the later ones only check for
        // -1; a missing column leaves the bean's default value.
        int idx = cursor.getColumnIndex("sort");
        if (isValidIndex(idx)) {
            app.setPosition(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("title");
        if (isValidIndex(idx)) {
            app.setTitle(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("url");
        if (isValidIndex(idx)) {
            app.setUrl(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("icon_url");
        if (isValidIndex(idx)) {
            app.setIconUrl(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("icon");
        if (idx != -1) {
            byte[] data = cursor.getBlob(idx);
            if (data != null) {
                // Icons here are decoded with decodeLargeBitmap, while history rows use
                // decodeSmallBitmap.
                app.setIcon(BitmapHelper.getInstance().decodeLargeBitmap(data));
            }
        }
        // theme and text_color are read back into type and description, mirroring how
        // toContentValues wrote them.
        idx = cursor.getColumnIndex("theme");
        if (idx != -1) {
            app.setType(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("text_color");
        if (idx != -1) {
            app.setDescription(cursor.getString(idx));
        }
        return app;
    }

    @Override
    public void applyAll(List<HomeSiteBean> items) {
        // Deletes every row, then inserts each item in list order. items must not be null.
        clearAll();
        for (HomeSiteBean item : items) {
            insertEntry(item);
        }
    }

    /**
     * Deletes every row at the table URI; the boolean comes from BaseDao.deleteByUri.
     */
    public boolean clearAll() {
        return deleteByUri(DbContract.SCENERY_URI);
    }

    public int resolveAction(HomeSiteBean item){
        // Always an insert for this table.
        return ACTION_INSERT;
    }

    @Override
    public int getAction(HomeSiteBean item) {
        return resolveAction(item);
    }

    @Override
    public HomeSiteBean fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    @Override
    public int update(HomeSiteBean item) {
        return updateEntry(item);
    }

    @Override
    public Uri insert(HomeSiteBean item) {
        return insertEntry(item);
    }
}
