/*
 * One row for the search suggestion list. It holds the typed text, a url, a title and subtitle, a
 * hit count, a timestamp and a SuggestType that tells search history apart from a search item. All
 * fields are set through setters, and the class does no checks.
 */
package com.renmenia.browser.model.data;

public class SearchBean {
    private int id;

    private String text;

    private String url;

    private String title;

    private String subtitle;

    /** 记录类型, 搜索历史还是搜索 */
    private SuggestType suggestType;

    /**
     * hits and timestamp both stay 0 until they are set.
     */
    private int hits;

    private long timestamp;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getHits() {
        return hits;
    }

    public void setHits(int hits) {
        this.hits = hits;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Two kinds: one for entries from search history and one for plain search rows.
     */
    public enum SuggestType {
        TYPE_SEARCH_HISTORY, TYPE_SEARCH
    }

    public void setSuggestType(SuggestType type) {
        suggestType = type;
    }

    public SuggestType getSuggestType() {
        return suggestType;
    }
}
