/*
 * Plain holder of a title, type and url string; the no-argument constructor leaves all three null.
 */
package com.renmenia.browser.favorites.bookmark;

public class FavoriteEntry {
    private String title;
    private String type;
    private String url;

    public FavoriteEntry() {
        super();
    }

    /**
     * Arguments come in the order type, title, url, not the field order, and BookmarkFolderStore
     * passes them that way.
     */
    public FavoriteEntry(String type, String title, String url) {
        super();
        this.title = title;
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // For example, title A, type 1 and url u give "A::::::1:::::::u"; a null field prints as
        // null.
        return title + "::::::" + type + ":::::::" + url;
    }
}
