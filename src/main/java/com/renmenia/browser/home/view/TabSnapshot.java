/*
 * Mutable holder for a page's title, URL and favicon bitmap. The URL bar state copies it in to
 * describe the current page.
 */
package com.renmenia.browser.home.view;

import android.graphics.Bitmap;

public class TabSnapshot {
    private String title;
    private String url;
    private Bitmap bitmap;

    public TabSnapshot() {

    }

    public TabSnapshot(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Copies the references, not the contents. A null argument clears all three fields, which is
     * how updatePage(null, ...) empties the bar's page info.
     */
    public void copyFrom(TabSnapshot snapshot) {
        if (snapshot != null) {
            this.title = snapshot.title;
            this.url = snapshot.url;
            this.bitmap = snapshot.bitmap;
        } else {
            this.title = null;
            this.url = null;
            this.bitmap = null;
        }
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
