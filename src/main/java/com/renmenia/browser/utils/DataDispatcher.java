/*
 * Process-wide singleton, created on the first getInstance call, that holds at most one
 * DataListener and passes each HomeSiteBean given to dispatch on to it; data dispatched while no
 * listener is set is dropped.
 */
package com.renmenia.browser.utils;

import com.renmenia.browser.model.data.HomeSiteBean;

public class DataDispatcher {

    private DataDispatcher() {
    }

    DataListener listener;
    private static DataDispatcher instance;

    public static DataDispatcher getInstance() {
        if (instance == null) {
            instance = new DataDispatcher();
        }
        return instance;
    }

    public void setListener(DataListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void dispatch(HomeSiteBean data) {
        if (listener != null) {
            listener.onDataReceived(data);
        }
    }
}
