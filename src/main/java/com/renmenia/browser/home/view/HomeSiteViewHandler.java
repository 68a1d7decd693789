package com.renmenia.browser.home.view;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class HomeSiteViewHandler extends Handler {
    final HomeSiteView homeSiteView;

    HomeSiteViewHandler(HomeSiteView homeSiteView) {
        this.homeSiteView = homeSiteView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Code 1 is sent by HomeSiteLoadTask with the sites it loaded. The replacement and the
        // refresh run on this handler's thread.
        if (msg.what == 1) {
            homeSiteView.sites = (ArrayList) msg.obj;
            homeSiteView.adapter.notifyDataSetChanged();
        }
    }
}
