/*
 * This ContentProvider maps each of six table URIs from DbContract to its SQLite table and runs
 * insert, query, update and delete against the database opened through DbHelper. Each operation
 * matches the URI, picks the table, and catches and logs any exception instead of throwing it,
 * returning null or 0. Successful writes call notifyChange, and query cursors register for
 * notifications on their URI, so open cursors can learn of writes made through the resolver.
 */
package com.renmenia.browser.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.renmenia.browser.utils.DebugLog;

public class BrowserProvider extends ContentProvider {
	private static final String TAG = "BrowserProvider";
	/**
	 * URIs that match nothing get NO_MATCH, which no switch below handles. insert then returns null, and
	 * delete and update return 0.
	 */
	private static UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	
	static {
		// Each path is the bare table name, so DbContract.BOOKMARK_URI matches CODE_BOOKMARK. A
		// URI with a trailing id segment is not registered and does not match.
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_BOOKMARK, DbContract.CODE_BOOKMARK);
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_HISTORY, DbContract.CODE_HISTORY);
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_SEARCH_HISTORY, DbContract.CODE_SEARCH_HISTORY);
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_SEARCH_ENGINE, DbContract.CODE_SEARCH_ENGINE);
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_HOMESITE, DbContract.CODE_HOMESITE);
		uriMatcher.addURI(DbContract.AUTHORITY, DbContract.TABLE_SCENERY, DbContract.CODE_SCENERY);
	}

	/**
	 * Assigned in onCreate; every operation asks this helper for its database.
	 */
	private DbHelper dbHelper = null;
	
	@Override
	public boolean onCreate() {
		// SQLiteOpenHelper opens the file lazily, so tables are created on the first
		// get...Database call rather than here.
		dbHelper = new DbHelper(getContext());
		return false;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int operation = uriMatcher.match(uri);
		Uri retUri = null;
		switch (operation) {
		case DbContract.CODE_BOOKMARK:
			retUri = insertRow(uri, values, DbContract.TABLE_BOOKMARK);
			break;
		case DbContract.CODE_HISTORY:
			retUri = insertRow(uri, values, DbContract.TABLE_HISTORY);
			break;
		case DbContract.CODE_SEARCH_HISTORY:
			retUri = insertRow(uri, values, DbContract.TABLE_SEARCH_HISTORY);
			break;
		case DbContract.CODE_SEARCH_ENGINE:
			retUri = insertRow(uri, values, DbContract.TABLE_SEARCH_ENGINE);
			break;
		case DbContract.CODE_HOMESITE:
			retUri = insertRow(uri, values, DbContract.TABLE_HOMESITE);
			break;
		case DbContract.CODE_SCENERY:
			retUri = insertRow(uri, values, DbContract.TABLE_SCENERY);
			break;
		}
		return retUri;
	}

	/**
	 * SQLiteDatabase.insert returns -1 on failure, so only a positive row id yields a result URI
	 * such as the table URI followed by /7. Observers are notified only in that case.
	 */
	private Uri insertRow(Uri uri, ContentValues values, String table) {
		Uri result = null;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			long id = db.insert(table, null, values);
			if (id > 0) {
				result = ContentUris.withAppendedId(uri, id);
				getContext().getContentResolver().notifyChange(result, null);
			}
		} catch (Exception e) {
			DebugLog.debug(TAG, "insert e = " + e);
		}
		return result;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int operation = uriMatcher.match(uri);
		/** 创建SQL语法构建器*/
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		switch (operation) {
		case DbContract.CODE_BOOKMARK:
			builder.setTables(DbContract.TABLE_BOOKMARK);
			break;
		case DbContract.CODE_HISTORY:
			builder.setTables(DbContract.TABLE_HISTORY);
			break;
		case DbContract.CODE_SEARCH_HISTORY:
			builder.setTables(DbContract.TABLE_SEARCH_HISTORY);
			break;
		case DbContract.CODE_SEARCH_ENGINE:
			builder.setTables(DbContract.TABLE_SEARCH_ENGINE);
			break;
		case DbContract.CODE_HOMESITE:
			builder.setTables(DbContract.TABLE_HOMESITE);
			break;
		case DbContract.CODE_SCENERY:
			builder.setTables(DbContract.TABLE_SCENERY);
			break;
		// An unmatched URI leaves the builder with no table set.
		default :
			DebugLog.debug(TAG, "query default case ");
			break;
		}

		Cursor cursor = null;
		// Any exception while opening the database or running the query is logged, and null is
		// returned in place of a cursor.
		try {
			SQLiteDatabase db = dbHelper.getReadableDatabase();
			// groupBy and having are always null, so callers can only filter through selection and
			// order through sortOrder.
			cursor = builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
			if (cursor != null) {
				// Registering the requested URI lets the notifyChange calls in insertRow, delete
				// and update reach observers of this cursor.
				cursor.setNotificationUri(getContext().getContentResolver(), uri);
			}
		} catch (Exception e) {
			DebugLog.debug(TAG, "query e = " + e);
		}
		return cursor;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int operation = uriMatcher.match(uri);
		int result = 0;
		try {
			// A null selection passes through to SQLiteDatabase.delete, which then removes every
			// row; deleteByUri and clearAll clear a table this way.
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			switch (operation) {
			case DbContract.CODE_BOOKMARK:
				result = db.delete(DbContract.TABLE_BOOKMARK, selection, selectionArgs);
				break;
			case DbContract.CODE_HISTORY:
				result = db.delete(DbContract.TABLE_HISTORY, selection, selectionArgs);
				break;
			case DbContract.CODE_SEARCH_HISTORY:
				result = db.delete(DbContract.TABLE_SEARCH_HISTORY, selection, selectionArgs);
				break;
			case DbContract.CODE_SEARCH_ENGINE:
				result = db.delete(DbContract.TABLE_SEARCH_ENGINE, selection, selectionArgs);
				break;
			case DbContract.CODE_HOMESITE:
				result = db.delete(DbContract.TABLE_HOMESITE, selection, selectionArgs);
				break;
			case DbContract.CODE_SCENERY:
				result = db.delete(DbContract.TABLE_SCENERY, selection, selectionArgs);
				break;
			default :
				DebugLog.debug(TAG, "delete default case ");
				break;
			}
			if (result > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
		} catch (Exception e) {
			DebugLog.debug(TAG, "delete e = " + e);
		}
		return result; 
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int operation = uriMatcher.match(uri);
		int result = 0;
		try {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			switch (operation) {
			case DbContract.CODE_BOOKMARK:
				result = db.update(DbContract.TABLE_BOOKMARK, values, selection, selectionArgs);
				break;
			case DbContract.CODE_HISTORY:
				result = db.update(DbContract.TABLE_HISTORY, values, selection, selectionArgs);
				break;
			case DbContract.CODE_SEARCH_HISTORY:
				result = db.update(DbContract.TABLE_SEARCH_HISTORY, values, selection, selectionArgs);
				break;
			case DbContract.CODE_SEARCH_ENGINE:
				result = db.update(DbContract.TABLE_SEARCH_ENGINE, values, selection, selectionArgs);
				break;
			case DbContract.CODE_HOMESITE:
				result = db.update(DbContract.TABLE_HOMESITE, values, selection, selectionArgs);
				break;
			case DbContract.CODE_SCENERY:
				result = db.update(DbContract.TABLE_SCENERY, values, selection, selectionArgs);
				break;
			default :
				DebugLog.debug(TAG, "update default case ");
				break;
			}
			// As with delete, observers are told only when rows were actually changed.
			if (result > 0) {
				getContext().getContentResolver().notifyChange(uri, null);
			}
		} catch (Exception e) {
			DebugLog.debug(TAG, "update e = " + e);
		}
		return result;
	}
}
