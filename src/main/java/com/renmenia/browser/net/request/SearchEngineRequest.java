/*
 * Fetches the search-engine list as a high-priority GET and stores it through SearchEngineDao on
 * Volley's parse thread. getListener returns null, so deliverResponse hands the result to no one
 * and the database is the only output.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request.Priority;
import com.android.volley.Response.Listener;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.SearchEngineDao;
import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.SearchEngineParser;

import java.util.List;

import org.json.JSONException;

public class SearchEngineRequest extends BaseRequest<List<SiteInfo>> {

    public SearchEngineRequest(RequestParams params) {
        super(Method.GET, params.buildUrl(), errorListener);
    }

    @Override
    protected Listener<List<SiteInfo>> getListener() {
        return null;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    protected List<SiteInfo> parseResponse(String responseValue) {
        return parseBody(responseValue);
    }

    protected List<SiteInfo> parseBody(String responseValue) {
        List<SiteInfo> list = null;

        try {
            // A JSONException yields null, and BaseRequest then reports a ParseError, leaving the
            // table untouched.
            list = SearchEngineParser.getInstance().parseList(responseValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void onPrepared(List<SiteInfo> list) {
        onListPrepared(list);
    }

    protected void onListPrepared(List<SiteInfo> list) {
        // Forwards to BaseRequest's empty onPrepared.
        super.onPrepared(list);
    }

    @Override
    protected void onParsed(List<SiteInfo> list) {
        saveSearchEngines(list);
    }

    protected void saveSearchEngines(List<SiteInfo> list) {
        if (list != null && list.size() != 0) {

            SearchEngineDao dao = DaoFactory.getInstance(BrowserApplication
                    .getInstance()).getSearchEngineDao();
            // Clearing before inserting replaces the whole table with the new list. A null or
            // empty list skips both steps and keeps the old engines.
            dao.clearAll();
            dao.insertAll(list);
        }
    }

    @Override
    protected void saveCacheTimestamp() {
        // Stores the timestamp after the table was replaced.
        SearchEngineParser.getInstance().saveTimestamp();
    }
}
