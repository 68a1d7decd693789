package com.renmenia.browser.home.view;

import android.os.Handler;
import android.os.Message;

class HomeSiteViewHandler extends Handler {
    final HomeSiteView homeSiteView;

    HomeSiteViewHandler(HomeSiteView homeSiteView) {
        this.homeSiteView = homeSiteView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 1 is sent by HomeSiteLoadTask after it replaces sites. The refresh runs on this
        // handler's thread.
        if (msg.what == 1) {
            homeSiteView.adapter.notifyDataSetChanged();
        }
    }
}
