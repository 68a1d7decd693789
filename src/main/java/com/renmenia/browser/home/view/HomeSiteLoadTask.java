package com.renmenia.browser.home.view;

import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.BrowserApplication;

import java.util.ArrayList;

class HomeSiteLoadTask implements Runnable {
    final HomeSiteView homeSiteView;

    HomeSiteLoadTask(HomeSiteView homeSiteView) {
        this.homeSiteView = homeSiteView;
    }

    @Override
    public void run() {
        // The new list travels in the message, so the handler replaces it and refreshes the adapter
        // together on its own thread instead of here.
        ArrayList sites = (ArrayList) DaoFactory.getInstance(BrowserApplication.getInstance()).getHomesiteDao().getAll();
        homeSiteView.handler.obtainMessage(1, sites).sendToTarget();
    }
}
