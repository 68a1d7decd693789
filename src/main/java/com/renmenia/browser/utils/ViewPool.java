package com.renmenia.browser.utils;

/**
 * Process-wide holder for a single NetworkTypeListener, like DataDispatcher. Registering a new
 * listener replaces the old one, and a type added while none is registered is dropped.
 */
public class ViewPool {

    private ViewPool() {
    }

    private NetworkTypeListener listener;
    private static ViewPool instance;

    public static ViewPool getInstance() {
        if (instance == null) {
            instance = new ViewPool();
        }
        return instance;
    }

    public void register(NetworkTypeListener listener) {
        this.listener = listener;
    }

    public void unregister() {
        this.listener = null;
    }

    public void add(int type) {
        if (listener != null) {
            listener.onNetworkChanged(type);
        }
    }
}
