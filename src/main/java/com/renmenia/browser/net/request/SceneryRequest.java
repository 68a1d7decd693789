/*
 * Fetches the scenery list as a normal-priority GET and replaces stored sceneries through the
 * scenery DAO on Volley's parse thread. It delivers the list to a SceneryResponseListener that
 * dispatches the first entry. Errors go to the shared ErrorLogListener.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request.Priority;
import com.android.volley.Response.Listener;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.SceneryParser;
import com.renmenia.browser.utils.AppPrefs;

import java.util.List;

import org.json.JSONException;

public class SceneryRequest extends BaseRequest<List<HomeSiteBean>> {

    private Listener<List<HomeSiteBean>> listener;

    public SceneryRequest(RequestParams params) {
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = new SceneryResponseListener(this);

        // Writes the construction time under the same preference key that WebsiteRequest writes.
        AppPrefs.setNoRecoveryLong("key_timestamp_website_duplicate",
                System.currentTimeMillis());
    }

    @Override
    public Listener<List<HomeSiteBean>> getListener() {
        return listener;
    }

    @Override
    public Priority getPriority() {
        return Priority.NORMAL;
    }

    @Override
    protected List<HomeSiteBean> parseResponse(String responseValue) {
        return parseBody(responseValue);
    }

    protected List<HomeSiteBean> parseBody(String responseValue) {
        List<HomeSiteBean> list = null;

        try {
            // A JSONException yields null, which BaseRequest reports as a ParseError, so nothing
            // is saved or delivered.
            list = SceneryParser.getInstance().parseList(responseValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void onParsed(List<HomeSiteBean> list) {
        saveSceneries(list);
    }

    protected void saveSceneries(List<HomeSiteBean> list) {
        // A null or empty list leaves the stored sceneries as they are.
        if (list != null && list.size() > 0) {
            DaoFactory.getInstance(BrowserApplication
                    .getInstance()).getSceneryDao().applyAll(list);
        }
    }

    @Override
    protected void saveCacheTimestamp() {
        // Runs after saveSceneries, so the timestamp is stored only after the DAO write.
        SceneryParser.getInstance().saveTimestamp();
    }
}
