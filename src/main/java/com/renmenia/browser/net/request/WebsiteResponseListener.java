/*
 * Sorts the delivered website list in place by AppInfo's natural ordering, after WebsiteRequest
 * has already written it to the DAO.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Response.Listener;
import com.renmenia.browser.model.data.AppInfo;

import java.util.Collections;
import java.util.List;

class WebsiteResponseListener implements Listener<List<AppInfo>> {

    final WebsiteRequest owner;

    WebsiteResponseListener(WebsiteRequest request) {
        owner = request;
    }

    @Override
    public void onResponse(List<AppInfo> websites) {
        sortWebsites(websites);
    }

    public void sortWebsites(List<AppInfo> websites) {
        // A null or empty list is left alone; Collections.sort requires AppInfo to be Comparable.
        if (websites != null && websites.size() > 0) {
            // 排序，确认起始顺序
            Collections.sort(websites);
        }
    }
}
