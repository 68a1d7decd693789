/*
 * A process-wide holder keeps one Context and hands out the DAO singletons, each getter passing
 * that stored context to the DAO class's own getInstance. Only the context from the first
 * getInstance call is kept.
 */
package com.renmenia.browser.db;

import android.content.Context;

public class DaoFactory {
	private static DaoFactory instance;
	private Context context;
	
	public static DaoFactory getInstance(Context context) {
		if (null == instance) {
			instance = new DaoFactory(context);
		}
		return instance;
	}
	
	private DaoFactory(Context context) {
		super();
		this.context = context;
	}
	
	public BookmarkDao getBookmarkDao() {
		return BookmarkDao.getInstance(context);
	}
	
	public HistoryDao getHistoryDao() {
		return HistoryDao.getInstance(context);
	}
	
	public SearchHistoryDao getSearchHistoryDao() {
		return SearchHistoryDao.getInstance(context);
	}
	
	public SearchEngineDao getSearchEngineDao() {
		return SearchEngineDao.getInstance(context);
	}
	
	public NavigationDao getHomesiteDao(){
		return NavigationDao.getInstance(context);
	}
	
	public SceneryDao getSceneryDao(){
		return SceneryDao.getInstance(context);
	}
}
