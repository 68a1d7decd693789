/*
 * Fetches the home website list as a normal-priority GET and writes it through the homesite DAO on
 * Volley's parse thread. It delivers the list to a WebsiteResponseListener that sorts it. Errors
 * go to the shared ErrorLogListener.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request.Priority;
import com.android.volley.Response.Listener;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.WebsiteParser;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.WebsiteCacheManager;

import java.util.List;

import org.json.JSONException;

public class WebsiteRequest extends BaseRequest<List<AppInfo>> {

    private Listener<List<AppInfo>> listener;

    public WebsiteRequest(RequestParams params) {
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = new WebsiteResponseListener(this);

        // Uses the same preference key and value source as SceneryRequest, so whichever request
        // was built last sets it.
        AppPrefs.setNoRecoveryLong("key_timestamp_website_duplicate",
                System.currentTimeMillis());
    }

    @Override
    public Listener<List<AppInfo>> getListener() {
        return listener;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    protected List<AppInfo> parseResponse(String responseValue) {
        return parseBody(responseValue);
    }

    protected List<AppInfo> parseBody(String responseValue) {
        List<AppInfo> list = null;

        try {
            // A JSONException yields null, which BaseRequest reports as a ParseError, so nothing
            // is written.
            list = WebsiteParser.getInstance().parseList(responseValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void onParsed(List<AppInfo> list) {
        saveWebsites(list);
    }

    protected void saveWebsites(List<AppInfo> list) {
        if (list != null && list.size() > 0) {
            DaoFactory.getInstance(BrowserApplication
                    .getInstance()).getHomesiteDao().applyAll(list);
            // The cache is cleared only after a non-empty list was written; a null or empty list
            // changes neither the DAO nor the cache.
            WebsiteCacheManager.getInstance().clear();
        }
    }

    @Override
    protected void saveCacheTimestamp() {
        WebsiteParser.getInstance().saveTimestamp();
    }
}
