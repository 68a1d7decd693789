/*
 * Runs the update check as a high-priority GET and turns its response into a single AppUpItem, the
 * first entry of the parsed list. Before each parse it hands its callback to the shared
 * AppUpdateParser, which reports whether a new version exists. When none exists the parser returns
 * null, so BaseRequest reports a ParseError instead of a response. The onParsed and onPrepared
 * hooks forward to overridable empty methods.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.AppUpdateParser;
import com.renmenia.browser.upgrade.AppUpItem;
import com.renmenia.browser.upgrade.UpgradeCallBack;

import java.util.List;

import org.json.JSONException;

public class AppUpdateRequest extends BaseRequest<AppUpItem> {

    private UpgradeCallBack callBack;
    private Listener<AppUpItem> listener;

    public AppUpdateRequest(RequestParams params, Listener<AppUpItem> listener,
                            ErrorListener errorListener) {
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = listener;
    }

    protected Listener<AppUpItem> getListener() {
        return listener;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    protected AppUpItem parseResponse(String responseValue) {
        return parseBody(responseValue);
    }

    protected AppUpItem parseBody(String responseValue) {
        List<AppUpItem> items = null;
        AppUpItem firstItem = null;

        try {
            // Set on the shared parser at every parse, so a null callBack here also clears one
            // left by an earlier request. setCallBack has to run before the response is parsed.
            AppUpdateParser.getInstance().setCallBack(callBack);
            items = AppUpdateParser.getInstance().parseList(responseValue);
            if (items != null && !items.isEmpty()) {
                // Only the first item is used; an empty or null list leaves null.
                firstItem = items.get(0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return firstItem;
    }

    @Override
    protected void onPrepared(AppUpItem item) {
        onItemPrepared(item);
    }

    @Override
    protected void onParsed(AppUpItem item) {
        onItemParsed(item);
    }

    /**
     * Hook called after {@link #onItemParsed}; empty by default.
     */
    protected void onItemPrepared(AppUpItem item) {

    }

    /**
     * Hook called with the parsed item; empty by default.
     */
    protected void onItemParsed(AppUpItem item) {

    }

    @Override
    protected void saveCacheTimestamp() {
        AppUpdateParser.getInstance().saveTimestamp();
    }

    public void setCallBack(UpgradeCallBack callBack) {
        this.callBack = callBack;
    }
}
