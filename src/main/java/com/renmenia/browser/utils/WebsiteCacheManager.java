package com.renmenia.browser.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells every registered listener when the stored home sites have been replaced, so each site
 * grid reloads them from the database. clear runs on the thread that wrote the sites (Volley's
 * worker thread), hence the thread-safe list.
 */
public class WebsiteCacheManager {

    private static WebsiteCacheManager instance;

    private final List<OnWebsiteChangedListener> listeners = new CopyOnWriteArrayList<OnWebsiteChangedListener>();

    private WebsiteCacheManager() {
    }

    public static synchronized WebsiteCacheManager getInstance() {
        if (instance == null) {
            instance = new WebsiteCacheManager();
        }
        return instance;
    }

    public void addListener(OnWebsiteChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnWebsiteChangedListener listener) {
        listeners.remove(listener);
    }

    public void clear() {
        for (OnWebsiteChangedListener listener : listeners) {
            listener.onSitesChanged();
        }
    }
}
