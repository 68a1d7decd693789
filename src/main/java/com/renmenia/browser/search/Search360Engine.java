/*
 * Default engine, used when no custom engine is stored. Its fixed template has {searchTerms}
 * replaced by the encoded query.
 */
package com.renmenia.browser.search;

public class Search360Engine extends SearchEngine {
    public static final String ENGINE_NAME = "360";
    public static final String SEARCH_URL_TEMPLATE = "https://m.so.com/s?q={searchTerms}&src=home&srcg=lieying_1";

    public Search360Engine() {
    }

    protected String getUrlTemplate() {
        return SEARCH_URL_TEMPLATE;
    }
}
