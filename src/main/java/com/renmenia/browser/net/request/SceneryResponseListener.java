/*
 * Receives the delivered scenery list and passes only its first entry to DataDispatcher; a null or
 * empty list dispatches nothing.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Response.Listener;
import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.utils.DataDispatcher;

import java.util.List;

class SceneryResponseListener implements Listener<List<HomeSiteBean>> {

    final SceneryRequest owner;

    SceneryResponseListener(SceneryRequest request) {
        owner = request;
    }

    @Override
    public void onResponse(List<HomeSiteBean> scenerys) {
        dispatchFirstScenery(scenerys);
    }

    public void dispatchFirstScenery(List<HomeSiteBean> scenerys) {
        if (scenerys != null && scenerys.size() > 0) {
            // Later entries are ignored here; they reach storage only through
            // SceneryRequest.onParsed.
            DataDispatcher.getInstance().dispatch(scenerys.get(0));
        }
    }
}
