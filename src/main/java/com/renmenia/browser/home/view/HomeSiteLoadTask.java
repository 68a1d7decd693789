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
        // The whole list is replaced, then the handler is signalled so the adapter refreshes on
        // its own thread instead of here.
        homeSiteView.sites = (ArrayList) DaoFactory.getInstance(BrowserApplication.getInstance()).getHomesiteDao().getAll();
        homeSiteView.handler.sendEmptyMessage(1);
    }
}
