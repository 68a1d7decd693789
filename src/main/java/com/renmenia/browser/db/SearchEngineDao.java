/*
 * Persists search engines as SiteInfo rows behind DbContract.SEARCH_ENGINE_URI, with url as the
 * key for matching. insertEntry tries updateEntry by url and inserts only when no row changed, so
 * re-adding a known engine rewrites its row. getAll returns every row ordered by sort ascending,
 * and getSearchEngine picks the one at the position stored in the setting_search_engine
 * preference. normalizeQuery turns typed text into a URL, using a search engine built from a given
 * DAO when the text is not already a URL.
 */
package com.renmenia.browser.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.search.SearchEngineFactory;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchEngineDao extends BaseDao<SiteInfo> {
    private static SearchEngineDao instance = null;

    public SearchEngineDao(Context context){
        super(context);
    }

    public static SearchEngineDao getInstance(Context context){
        if (instance == null){
            instance = new SearchEngineDao(context);
        }
        return instance;
    }

    public Uri insertEntry(SiteInfo item) {
        ContentValues values = toContentValues(item);
        // Unlike history there is no date range, so any existing row with the same url is updated
        // in place, and then null is returned.
        if (values != null && updateEntry(item) <= 0){
            return contentResolver.insert(DbContract.SEARCH_ENGINE_URI, values);
        }
        return null;
    }

    public int updateEntry(SiteInfo item) {
        ContentValues values = toContentValues(item);
        if (values == null) {
            return -1;
        }
        // The match is on url alone; an item with an empty url writes no url column but still runs
        // the update with urlSelection of that url.
        String where = urlSelection(item.getUrl());
        return contentResolver.update(DbContract.SEARCH_ENGINE_URI, values, where, null);
    }

    @Override
    public ContentValues toContentValues(SiteInfo item) {
        ContentValues values = null;
        if (item != null) {
            // The type column takes getDisplayType and sort takes getDisplayOrder, as parseCursor
            // reads them back.
            int id = item.getId(), type = item.getDisplayType(), order = item.getDisplayOrder();
            String title = item.getTitle(), url = item.getUrl(), icon = item.getIconUrl();
            values = new ContentValues();
            if (id > 0) {
                values.put("_id", id);
            }
            if (!TextUtils.isEmpty(title)) {
                values.put("title", title);
            }
            if (!TextUtils.isEmpty(url)) {
                values.put("url", url);
            }
            if (!TextUtils.isEmpty(icon)) {
                values.put("icon_url", icon);
            }
            // type is written when zero or more, but sort only when positive, so an order of 0
            // leaves an existing sort value untouched on update.
            if (type >= 0) {
                values.put("type", type);
            }
            if (order > 0) {
                values.put("sort", order);
            }
        }
        return values;
    }

    public SiteInfo getSearchEngine(){
        // The preference holds a position in the sort-ascending list, not a row id. For example, a
        // value of 2 with engines sorted 1, 2 and 3 selects the third one.
        int index = AppPrefs.getBrowserInt("setting_search_engine");
        List<SiteInfo> infoList = getAll();
        SiteInfo info = null;
        // An empty table, or an index at or past the list size, returns null.
        if (infoList != null && infoList.size() > 0 && index < infoList.size()){
            info = infoList.get(index);
        }
        return info;
    }

    @Override
    public List<SiteInfo> getAll() {
        List<SiteInfo> list = new ArrayList<>();
        Cursor cursor = contentResolver.query(DbContract.SEARCH_ENGINE_URI, null, null, null,
                "sort ASC" );
        if (cursor != null) {
            while (cursor.moveToNext()) {
                list.add(parseCursor(cursor));
            }
            closeCursor(cursor);
        }
        return list;
    }

    public SiteInfo parseCursor(Cursor cursor) {
        SiteInfo item = new SiteInfo();
        int idx = cursor.getColumnIndex("_id");
        if (isValidIndex(idx)) {
            item.setId(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("title");
        if (isValidIndex(idx)) {
            item.setTitle(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("url");
        if (isValidIndex(idx)) {
            item.setUrl(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("icon_url");
        if (isValidIndex(idx)) {
            item.setIconUrl(cursor.getString(idx));
        }
        idx = cursor.getColumnIndex("type");
        if (isValidIndex(idx)) {
            item.setDisplayType(cursor.getInt(idx));
        }
        idx = cursor.getColumnIndex("sort");
        if (isValidIndex(idx)) {
            item.setDisplayOrder(cursor.getInt(idx));
        }
        return item;
    }

    public boolean clearAll() {
        // Removes every search engine row through deleteByUri.
        return deleteByUri(DbContract.SEARCH_ENGINE_URI);
    }

    public int getHitCount(SiteInfo item){
        return item.getHitCount();
    }

    @Override
    public int getAction(SiteInfo item) {
        return getHitCount(item);
    }

    @Override
    public SiteInfo fromCursor(Cursor cursor) {
        return parseCursor(cursor);
    }

    @Override
    public int update(SiteInfo item) {
        return updateEntry(item);
    }

    @Override
    public Uri insert(SiteInfo item) {
        return insertEntry(item);
    }

    @Override
    public void insertAll(List<SiteInfo> items) {

        // A null list does nothing, and each item goes through the update-or-insert path, so urls
        // already stored are updated and not duplicated.
        if (items != null) {
            for (SiteInfo item : items) {
                insertEntry(item);
            }
        }
    }

    /**
     * Null or empty queries come back unchanged. When UrlUtils.isUrl rejects the query, it is
     * first passed through buildSearchUrl of the engine built from the given DAO. The result is then
     * normalized.
     */
    public String normalizeQuery(String query, SearchEngineDao searchEngineDao){
        if (!TextUtils.isEmpty(query)) {
            if (!UrlUtils.isUrl(query)) {
                query = SearchEngineFactory.create(searchEngineDao).buildSearchUrl(query);
            }
            // Normalization applies both to URLs typed directly and to search URLs built above.
            query = UrlUtils.normalizeUrl(query);
        }
        return query;
    }
}
