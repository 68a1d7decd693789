/*
 * Search engine whose URL template comes from a stored SiteInfo. SearchEngineFactory picks it when
 * the DAO returns one.
 */
package com.renmenia.browser.search;

import com.renmenia.browser.model.data.SiteInfo;

public class CustomSearchEngine extends SearchEngine {
    private SiteInfo engineData;

    public CustomSearchEngine(SiteInfo engineData) {
        this.engineData = engineData;
    }

    protected String getUrlTemplate() {
        return this.engineData.getUrl();
    }
}
