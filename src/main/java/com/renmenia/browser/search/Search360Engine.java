package com.renmenia.browser.search;

public class Search360Engine extends SearchEngine {
    public static final String ENGINE_NAME = "360";
    public static final String SEARCH_URL_TEMPLATE = "https://m.so.com/s?q={searchTerms}&src=home&srcg=lieying_1";

    public Search360Engine() {
    }

    /**
     * Returns its own literal, not SEARCH_URL_TEMPLATE, so editing the constant alone does not
     * change search URLs.
     */
    protected String getUrlTemplate() {
        return "https://m.so.com/s?q={searchTerms}&src=home&srcg=lieying_1";
    }
}
