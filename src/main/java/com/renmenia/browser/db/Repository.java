/*
 * Common operations each DAO offers for its element type T, with defaults supplied by BaseDao.
 */
package com.renmenia.browser.db;

import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public interface Repository<T> {
	
	Uri insert(T data);
	
	int deleteByUrl(String url);
	
	int delete(T data);
	
	int update(T data);
	
	List<T> getAll();
	
	void closeCursor(Cursor cursor);
	
	boolean deleteByUri(Uri uri);
}
