/*
 * A single DAO serves the bookmark table, turning BookMarkBean objects into ContentValues and
 * Cursor rows back into beans. Every read and write goes to DbContract.BOOKMARK_URI through the
 * inherited ContentResolver. The Repository overrides delegate to named methods: writes go through
 * beanToValues and reads through cursorToBean. Inserts are keyed by URL, because insertBookmark
 * first tries updateBookmark and only inserts when no row matched. Folders and bookmarks share one
 * table and are told apart by is_folder, with parent 0 marking the root level.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.utils.BitmapHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookmarkDao extends BaseDao<BookMarkBean> {

    /**
     * Set by the first getInstance call and then kept for the life of the process.
     */
    private static BookmarkDao instance;

    @Override
    public int getAction(BookMarkBean data) {
        return resolveAction(data);
    }

    @Override
    public ContentValues toContentValues(BookMarkBean data) {
        return beanToValues(data);
    }

    @Override
    public BookMarkBean fromCursor(Cursor cursor) {
        return cursorToBean(cursor);
    }

    @Override
    public int update(BookMarkBean data) {
        return updateBookmark(data);
    }

    @Override
    public int delete(BookMarkBean data) {
        return deleteBookmark(data);
    }

    @Override
    public Uri insert(BookMarkBean data) {
        return insertBookmark(data);
    }

    private BookmarkDao(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance whatever
     * context they pass.
     */
    public static BookmarkDao getInstance(Context context) {
        if (null == instance) {
            instance = new BookmarkDao(context);
        }
        return instance;
    }

    /**
     * Acts as an upsert by URL. If updateBookmark changes at least one row with the same url, no
     * insert is made and null is returned; a null bean also gives null. Otherwise the provider
     * returns the new row's URI, the table URI plus the _id. Example: saving an already stored url
     * with a new title rewrites that row and returns null.
     */
    public Uri insertBookmark(BookMarkBean data) {
        ContentValues values = beanToValues(data);
        Uri ret = null;
        if (values != null) {
            if (updateBookmark(data) <= 0) {
                ret = contentResolver.insert(DbContract.BOOKMARK_URI, values);
            }
        }
        return ret;
    }

    /**
     * Matches on url rather than _id, so every row sharing the url receives the same values.
     * Returns -1 for a null bean, otherwise the provider's count of changed rows.
     */
    public int updateBookmark(BookMarkBean data) {
        ContentValues values = beanToValues(data);
        int result = -1;
        if (values != null) {
            String selection = urlSelection(data.getUrl());
            result = contentResolver.update(DbContract.BOOKMARK_URI, values, selection, null);
        }
        return result;
    }

    /**
     * Keyed on _id, so it can change a row's url, which updateBookmark's url match cannot locate.
     */
    public int updateById(BookMarkBean data) {
        ContentValues values = beanToValues(data);
        int result = -1;
        if (values != null) {
            String selection = idSelection(data.getId());
            result = contentResolver.update(DbContract.BOOKMARK_URI, values, selection, null);
        }
        return result;
    }

    /**
     * Deletes by _id; a null bean deletes nothing and returns 0.
     */
    public int deleteBookmark(BookMarkBean data) {
        int ret = 0;
        if (data != null) {
            String selection = idSelection(data.getId());
            ret = contentResolver.delete(DbContract.BOOKMARK_URI, selection, null);
        }
        return ret;
    }

    /**
     * Removes the rows directly under the given parent id; the folder row itself is kept, and rows
     * nested one level deeper are not reached.
     */
    public int deleteByParent(int parentId) {
        String selection = "parent='" + parentId + "'";
        return contentResolver.delete(DbContract.BOOKMARK_URI, selection, null);
    }

    @Override
    public void deleteAll(List<BookMarkBean> dataList) {
        super.deleteAll(dataList);
    }

    @Override
    public int deleteByUrl(String url) {
        String selection = urlSelection(url);
        return contentResolver.delete(DbContract.BOOKMARK_URI, selection, null);
    }

    /**
     * Passes the table URI with no selection, which clears every bookmark row and every folder
     * row.
     */
    public boolean clearAll() {
        return deleteByUri(DbContract.BOOKMARK_URI);
    }

    /**
     * Builds the top-level view: first all folders at any depth, then the bookmarks with parent 0,
     * each query ordered newest first. The combined list is then re-sorted with BookMarkBean's
     * natural ordering, so the final order comes from its compareTo. If the first cursor is null
     * the list comes back empty; if only the second is null, the folders are returned without that
     * sort.
     */
    @Override
    public List<BookMarkBean> getAll() {
        List<BookMarkBean> all = new ArrayList<BookMarkBean>();
        // first step: get all folders
        String selection = "is_folder='1'";
        Cursor cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, "last_modify_time DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BookMarkBean data = cursorToBean(cursor);
                all.add(data);
            }
            closeCursor(cursor);

            // second step: get the bookmarks at root level
            cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, "is_folder='0' AND parent='0'", null,
                    "last_modify_time DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    BookMarkBean data = cursorToBean(cursor);
                    all.add(data);
                }

                Collections.sort(all);

                closeCursor(cursor);
            }
        }
        return all;
    }

    /**
     * Returns the most recently modified row with exactly this title, or null when none matches or
     * no cursor comes back.
     */
    public BookMarkBean getByTitle(String title) {
        final String selection = "title='" + escapeQuotes(title) + "'";
        Cursor cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, "last_modify_time DESC");
        BookMarkBean bean = null;
        if (cursor != null && cursor.moveToNext()) {
            bean = cursorToBean(cursor);
        }
        closeCursor(cursor);
        return bean;
    }

    public BookMarkBean getByUrl(String url) {
        final String selection = "url='" + escapeQuotes(url) + "'";
        Cursor cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, "last_modify_time DESC");
        BookMarkBean bean = null;
        if (cursor != null && cursor.moveToNext()) {
            bean = cursorToBean(cursor);
        }
        closeCursor(cursor);
        return bean;
    }

    public List<BookMarkBean> getFolders() {
        List<BookMarkBean> folders = new ArrayList<BookMarkBean>();
        String selection = "is_folder='1'";
        Cursor cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, "last_modify_time DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BookMarkBean data = cursorToBean(cursor);
                folders.add(data);
            }
            closeCursor(cursor);
        }
        return folders;
    }

    /**
     * Returns bookmark rows only; subfolders under the same parent are not included.
     */
    public List<BookMarkBean> getByParent(int parent) {
        List<BookMarkBean> children = new ArrayList<BookMarkBean>();
        String selection = "is_folder='0' AND parent='" + parent + "'";
        Cursor cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, "last_modify_time DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                BookMarkBean data = cursorToBean(cursor);
                children.add(data);
            }
            closeCursor(cursor);
        }
        return children;
    }

    /**
     * A query exception is printed and gives false; otherwise the result is true when at least one
     * row has exactly this url.
     */
    @Override
    public boolean existsByUrl(String url) {
        Cursor cursor = null;
        int count = 0;
        boolean ret = false;
        String selection = urlSelection(url);
        try {
            cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return ret;
        }
        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
        } else {
            count = cursor.getCount();
            closeCursor(cursor);
            if (count > 0) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * True when a row other than ownId already has this url; an ownId of 0 excludes no stored row,
     * since AUTOINCREMENT ids start at 1. A query exception propagates to the caller here, unlike
     * in existsByUrl.
     */
    public boolean hasDuplicateUrl(int ownId, String url) {
        Cursor cursor = null;
        int count = 0;
        boolean ret = false;
        String selection = "url='" + escapeQuotes(url) + "' AND _id!='" + ownId + "'";
        cursor = contentResolver.query(DbContract.BOOKMARK_URI, null, selection, null, null);
        if (cursor == null || cursor.getCount() <= 0) {
            closeCursor(cursor);
        } else {
            count = cursor.getCount();
            closeCursor(cursor);
            if (count > 0) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Reads the row at the cursor's current position without moving the cursor. Each column is
     * looked up by name, so a projection that lacks a column leaves that field at the bean's
     * default. is_folder and deleteable values below FLAG_FALSE are raised to 0, e.g. -1 becomes
     * 0, and the deleteable column becomes the bean's position.
     */
    public BookMarkBean cursorToBean(Cursor cursor) {
        BookMarkBean data = new BookMarkBean();
        int index = cursor.getColumnIndex("_id");
        if (isValidIndex(index)) {
            data.setId(cursor.getInt(index));
        }
        index = cursor.getColumnIndex("title");
        if (isValidIndex(index)) {
            data.setTitle(cursor.getString(index));
        }
        index = cursor.getColumnIndex("url");
        if (isValidIndex(index)) {
            data.setUrl(cursor.getString(index));
        }
        index = cursor.getColumnIndex("is_folder");
        if (isValidIndex(index)) {
            int folder = cursor.getInt(index);
            data.setFolder((folder < DbContract.FLAG_FALSE) ? DbContract.FLAG_FALSE : folder);
        }

        index = cursor.getColumnIndex("parent");
        if (isValidIndex(index)) {
            int parentId = cursor.getInt(index);
            data.setParentId(parentId);
        }

        index = cursor.getColumnIndex("last_modify_time");
        if (isValidIndex(index)) {
            data.setCreateTime(cursor.getLong(index));
        }

        index = cursor.getColumnIndex("deleteable");
        if (isValidIndex(index)) {
            int position = cursor.getInt(index);
            data.setPosition((position < DbContract.FLAG_FALSE) ? DbContract.FLAG_FALSE : position);
        }

        // A null blob leaves the icon unset; otherwise the bytes are decoded into a Bitmap for
        // every row read.
        index = cursor.getColumnIndex("icon");
        if (isValidIndex(index)) {
            byte[] icon = cursor.getBlob(index);
            if (null != icon) {
                Bitmap bitmap = BitmapHelper.getInstance().decodeSmallBitmapFast(icon);
                data.setIcon(bitmap);
            }
        }

        return data;
    }

    /**
     * Returns null for a null bean, and each write method then skips the provider call.
     */
    public ContentValues beanToValues(BookMarkBean data) {
        if (data == null) {
            return null;
        }
        int id = data.getId();
        String title = data.getTitle();
        String url = data.getUrl();
        int isFolder = data.isFolder();
        int parentId = data.getParentId();
        int position = data.getPosition();
        long createTime = data.getCreateTime();
        // A zero create time is replaced by the current time, so a bean without a time is stored
        // as modified now.
        if (createTime == 0) {
            createTime = System.currentTimeMillis();
        }
        byte[] icon = null;
        Bitmap bitmap = data.getIcon();
        if (null != bitmap) {
            ByteArrayOutputStream bs = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the stored bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
            icon = bs.toByteArray();
        }
        ContentValues values = new ContentValues();
        // _id is written only when positive, so a new bean with id 0 lets AUTOINCREMENT assign
        // one.
        if (id > 0) {
            values.put("_id", id);
        }
        // An empty title or url, and a parent of -1 or lower, are left out of the values, so an
        // update keeps the stored column instead of clearing it.
        if (!TextUtils.isEmpty(title)) {
            values.put("title", title);
        }
        if (!TextUtils.isEmpty(url)) {
            values.put("url", url);
        }
        values.put("is_folder", (isFolder < DbContract.FLAG_FALSE) ? DbContract.FLAG_FALSE : isFolder);
        if (parentId > -1) {
            values.put("parent", parentId);
        }
        if (createTime > 0) {
            values.put("last_modify_time", createTime);
        }
        values.put("deleteable", (position < DbContract.FLAG_FALSE) ? DbContract.FLAG_FALSE : position);

        if (null != icon && icon.length > 0) {
            values.put("icon", icon);
        }
        return values;
    }

    /**
     * Always ACTION_INSERT, so applyAll sends every bean through insertBookmark's update-or-insert
     * by url.
     */
    public int resolveAction(BookMarkBean data) {
        return ACTION_INSERT;
    }
}
