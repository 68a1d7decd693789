/*
 * Chooses the engine: a CustomSearchEngine wrapping the DAO's stored SiteInfo when one exists,
 * otherwise the built-in 360 engine.
 */
package com.renmenia.browser.search;

import com.renmenia.browser.db.SearchEngineDao;
import com.renmenia.browser.model.data.SiteInfo;

public class SearchEngineFactory {
    public SearchEngineFactory() {
    }

    public static SearchEngine create(SearchEngineDao dao) {
        SiteInfo engineData = dao.getSearchEngine();
        return engineData != null ? new CustomSearchEngine(engineData) : new Search360Engine();
    }
}
