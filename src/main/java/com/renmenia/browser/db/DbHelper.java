/*
 * This SQLiteOpenHelper manages the single browser database at schema version 1 and creates six
 * tables with CREATE TABLE IF NOT EXISTS, each with an autoincrementing _id primary key. onUpgrade
 * reruns onCreate. The database handed to onCreate or onUpgrade is cached, and later
 * getWritableDatabase calls return it directly.
 */
package com.renmenia.browser.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renmenia.browser.utils.DebugLog;

public class DbHelper extends SQLiteOpenHelper {
	private static final String TAG = "DBHelper";
	/**
	 * Set only inside onCreate or onUpgrade. When the file already exists at the current version
	 * neither runs, so this stays null and every getWritableDatabase call goes to the superclass.
	 */
	private SQLiteDatabase database = null;
	
	public DbHelper(Context context) {
		// Raising this version makes SQLiteOpenHelper call onUpgrade the next time an older file
		// is opened.
		super(context, DbContract.DATABASE_NAME, null, 1);
	}

	/**
	 * getReadableDatabase is not overridden, so queries always go through the superclass.
	 */
	@Override
	public SQLiteDatabase getWritableDatabase() {
		if (database != null) {
			return database;
		}
		return super.getWritableDatabase();
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		database = db;
		createSearchEngineTable(database);
		createSceneryTable(database);
		createHomesiteTable(database);
		createBookmarkTable(database);
		createHistoryTable(database);
		createSearchHistoryTable(database);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		database = db;
		// Every statement uses IF NOT EXISTS, so an upgrade only adds missing tables; existing
		// tables keep their old columns and rows.
		if (newVersion > oldVersion) {
			onCreate(database);
		}
	}

	private void createSearchEngineTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_SEARCH_ENGINE + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_TITLE + " TEXT," + DbContract.COLUMN_URL
                + " TEXT," + DbContract.COLUMN_ICON_URL + " TEXT," + DbContract.COLUMN_TYPE + " INTEGER,"
                + DbContract.COLUMN_SORT + " INTEGER);";
        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_SEARCH_ENGINE + " succeed");
	}

	private void createHomesiteTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_HOMESITE + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_DATA_ID + " INTEGER,"
                + DbContract.COLUMN_SORT + " INTEGER," + DbContract.COLUMN_NAME + " TEXT," + DbContract.COLUMN_URL
                + " TEXT," + DbContract.COLUMN_ICON_URL + " TEXT," + DbContract.COLUMN_TEXT_COLOR + " TEXT,"
                + DbContract.COLUMN_ICON + " BLOB);";

        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_HOMESITE + " succeed");
	}

	private void createSceneryTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_SCENERY + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_SORT + " INTEGER," + DbContract.COLUMN_TITLE
                + " TEXT," + DbContract.COLUMN_URL + " TEXT," + DbContract.COLUMN_ICON_URL + " TEXT," + DbContract.COLUMN_THEME
                + " INTEGER," + DbContract.COLUMN_TEXT_COLOR + " TEXT," + DbContract.COLUMN_ICON + " BLOB);";

        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_SCENERY + " succeed");
	}

	/**
	 * parent holds the _id of the containing folder and is_folder holds a 0 or 1 flag;
	 * BookmarkDao's queries filter on both, and its icons are stored here as PNG bytes.
	 */
	private void createBookmarkTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_BOOKMARK + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_TITLE + " TEXT," + DbContract.COLUMN_URL
                + " TEXT," + DbContract.COLUMN_IS_FOLDER + " INTEGER," + DbContract.COLUMN_PARENT + " INTEGER,"
                + DbContract.COLUMN_LAST_MODIFY_TIME + " INTEGER," + DbContract.COLUMN_DELETEABLE + " INTEGER,"
                + DbContract.COLUMN_ICON + " BLOB);";

        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_BOOKMARK + " succeed");
	}

	private void createHistoryTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_HISTORY + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_TITLE + " TEXT," + DbContract.COLUMN_URL
                + " TEXT," + DbContract.COLUMN_LAST_MODIFY_TIME + " INTEGER," + DbContract.COLUMN_ICON + " BLOB);";

        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_HISTORY + " succeed");
	}
	
	/**
	 * Uses insert_time instead of last_modify_time and has no url column.
	 */
	private void createSearchHistoryTable(SQLiteDatabase db) {
        String sql = "CREATE TABLE IF NOT EXISTS " + DbContract.TABLE_SEARCH_HISTORY + " (" + DbContract.COLUMN_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + DbContract.COLUMN_TITLE + " TEXT," + DbContract.COLUMN_INSERT_TIME
                + " INTEGER);";

        db.execSQL(sql);
        DebugLog.debug(TAG, "createTable " + DbContract.TABLE_SEARCH_HISTORY + " succeed");
	}
}
