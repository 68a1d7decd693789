/*
 * Turns a query into a search URL. Subclasses supply a template, and buildSearchUrl replaces every
 * {searchTerms} in it with the query, URL-encoded as UTF-8.
 */
package com.renmenia.browser.search;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public abstract class SearchEngine {
    public static final String ENCODING = "UTF-8";
    protected static final String SEARCH_TERMS_PLACEHOLDER = "{searchTerms}";

    public final String buildSearchUrl(String query) {
        return replaceQuery(this.getUrlTemplate(), query);
    }

    /**
     * Returns null for a null or empty template. Example: the query "a b" with "?q={searchTerms}"
     * gives "?q=a+b", because URLEncoder encodes a space as +.
     */
    protected final String replaceQuery(String urlTemplate, String query) {
        if(TextUtils.isEmpty(urlTemplate)) {
            return null;
        } else {
            String finalUrl = null;

            try {
                finalUrl = urlTemplate.replace(SEARCH_TERMS_PLACEHOLDER, URLEncoder.encode(query, ENCODING));
            } catch (UnsupportedEncodingException e) {
            }

            return finalUrl;
        }
    }

    protected abstract String getUrlTemplate();
}
