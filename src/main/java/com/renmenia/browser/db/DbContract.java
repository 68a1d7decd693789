/*
 * Shared constants describe the schema and the provider: database and table names, UriMatcher
 * codes, column names, sort suffixes and content URIs. BrowserProvider and DbHelper both read
 * them, so renaming a table or column here changes the created schema and the matched URIs
 * together.
 */
package com.renmenia.browser.db;

import android.net.Uri;

public class DbContract {
	
	private static final String CONTENT_SCHEME = "content://";
	/**
	 * Integer flags for columns such as is_folder; BookmarkDao raises values below FLAG_FALSE to
	 * FLAG_FALSE when reading and writing.
	 */
	public static final int FLAG_UNKNOWN = -1;
	public static final int FLAG_FALSE = 0;
	public static final int FLAG_TRUE = 1;
	public static final String AUTHORITY = "com.renmenia.browser.provider";
	
	public static final String DATABASE_NAME = "renmenia_browser.db";
	
	public static final String TABLE_BOOKMARK = "tb_bookmark";
	public static final String TABLE_HISTORY = "tb_history";
	public static final String TABLE_SEARCH_HISTORY = "tb_search_history";
	public static final String TABLE_SEARCH_ENGINE = "tb_search_engine";
	public static final String TABLE_HOMESITE = "tb_homesite";
	public static final String TABLE_SCENERY = "tb_scenery";

    /**
     * Match codes registered in BrowserProvider's UriMatcher; they must stay distinct from each
     * other and from UriMatcher.NO_MATCH, which is -1.
     */
    public static final int CODE_BOOKMARK = 1000;
    public static final int CODE_HISTORY = 1001;
    public static final int CODE_SEARCH_HISTORY = 1002;
    public static final int CODE_SEARCH_ENGINE = 1003;
    public static final int CODE_HOMESITE = 1004;
    public static final int CODE_SCENERY = 1005;
	
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_DATA_ID = "data_id";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_URL = "url";
	public static final String COLUMN_FINAL_URL = "final_url";
    public static final String COLUMN_ICON_URL = "icon_url";
    public static final String COLUMN_TEXT_COLOR = "text_color";
	public static final String COLUMN_IS_FOLDER = "is_folder";
	public static final String COLUMN_PARENT = "parent";
	public static final String COLUMN_LAST_MODIFY_TIME = "last_modify_time";
	/**
	 * BookmarkDao stores the bean's position in this column.
	 */
	public static final String COLUMN_DELETEABLE = "deleteable";
	public static final String COLUMN_ICON = "icon";
	public static final String COLUMN_TYPE = "type";
	public static final String COLUMN_INSERT_TIME = "insert_time";
	public static final String COLUMN_SORT = "sort";
	public static final String COLUMN_NAME = "name";
	public static final String COLUMN_THEME = "theme";
	
	/**
	 * Both begin with a space so they can follow a column name directly, e.g. COLUMN_SORT +
	 * SORT_ASC gives "sort ASC".
	 */
	public static final String SORT_ASC = " ASC";
	public static final String SORT_DESC = " DESC";

	/**
	 * Each URI is the content scheme, then AUTHORITY, then the table name as the only path
	 * segment, which is the exact path BrowserProvider registers.
	 */
	public static final Uri BOOKMARK_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_BOOKMARK);
	public static final Uri HISTORY_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_HISTORY);
	public static final Uri SEARCH_HISTORY_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_SEARCH_HISTORY);
	public static final Uri SEARCH_ENGINE_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_SEARCH_ENGINE);
	public static final Uri HOMESITE_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_HOMESITE);
	public static final Uri SCENERY_URI = Uri.parse(CONTENT_SCHEME + AUTHORITY + "/" + TABLE_SCENERY);
}
