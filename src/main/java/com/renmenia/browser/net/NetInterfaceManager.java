/*
 * Turns each server call into a Volley request on one shared RequestQueue. Every public method
 * goes through createParams, which builds a RequestParams holding the channel, device id, app
 * version and version code, package name, client type, model, a per-API data version and any API
 * argument. The method then wraps those parameters in the matching request class and adds it to
 * the queue. Only the suggestion and upgrade calls carry caller listeners.
 */
package com.renmenia.browser.net;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.net.request.AppUpdateRequest;
import com.renmenia.browser.net.request.AssociateWordsRequest;
import com.renmenia.browser.net.request.SceneryRequest;
import com.renmenia.browser.net.request.SearchEngineRequest;
import com.renmenia.browser.net.request.SwitchRequest;
import com.renmenia.browser.net.request.WebsiteRequest;
import com.renmenia.browser.upgrade.AppUpItem;
import com.renmenia.browser.upgrade.UpgradeCallBack;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;

import java.util.List;

public class NetInterfaceManager {
    /**
     * Built eagerly when the class loads. The constructor reads BrowserApplication.getInstance()
     * at that moment to create the queue, so this class must first be touched only after the
     * application instance exists.
     */
    private static NetInterfaceManager instance = new NetInterfaceManager();

    public static NetInterfaceManager getInstance() {
        return instance;
    }

    private final String tag = "NetInterfaceManager";

    /**
     * One queue serves every call, so cancelling by tag in searchSuggestions also reaches requests
     * queued by earlier calls.
     */
    private RequestQueue requestQueue;

    private NetInterfaceManager() {
        requestQueue = Volley.newRequestQueue(BrowserApplication.getInstance());
    }

    public void loadHotSites() {
        RequestParams params = createParams(ServerApi.HOTSITE, null);
        WebsiteRequest request = new WebsiteRequest(params);
        requestQueue.add(request);
    }

    public void loadScenery() {
        RequestParams params = createParams(ServerApi.SCENERY, null);
        SceneryRequest request = new SceneryRequest(params);
        requestQueue.add(request);
    }

    public void loadSwitch() {
        RequestParams params = createParams(ServerApi.SWITCH, null);
        SwitchRequest request = new SwitchRequest(params);
        requestQueue.add(request);
    }

    public void searchSuggestions(String query, Listener<List<SearchBean>> listener,
            ErrorListener errorListener) {
        RequestParams params = createParams(ServerApi.ASSOCIATEWORD, query);
        AssociateWordsRequest request = new AssociateWordsRequest(params, listener, errorListener);
        // A newer keyword cancels the older one's request, so a late answer to it is not delivered.
        requestQueue.cancelAll(listener);
        // Tagging the request with the listener lets the next call that passes the same listener
        // find and cancel it. Requests tagged with a different listener object are left alone.
        request.setTag(listener);
        requestQueue.add(request);
    }

    public void loadSearchEngines() {
        RequestParams params = createParams(ServerApi.SEARCHENGINE, null);
        SearchEngineRequest request = new SearchEngineRequest(params);
        requestQueue.add(request);
    }

    public void checkUpgrade(UpgradeCallBack callback, Listener<AppUpItem> responseListener,
            ErrorListener errorListener) {
        RequestParams params = createParams(ServerApi.APPUP, null);
        AppUpdateRequest appUpRequest = new AppUpdateRequest(params, responseListener, errorListener);
        // The upgrade callback is attached to the request itself, alongside the two listeners.
        appUpRequest.setCallBack(callback);
        requestQueue.add(appUpRequest);
    }

    /**
     * query is used only for ASSOCIATEWORD; the other callers pass null and it is ignored.
     */
    private RequestParams createParams(ServerApi api, String query) {
        return buildParams(api, query);
    }

    private RequestParams buildParams(ServerApi api, String query) {
        BrowserApplication app = BrowserApplication.getInstance();
        RequestParams params = new RequestParams(api);
        params.putChannel(app);
        params.putImei(app);
        params.putAppVersion();
        params.putAppVersionCode();
        params.putPackageName(app);
        params.putClientType();
        params.putModel();
        // Adds ver for every API: the stored timestamp for HOTSITE, SCENERY and SWITCH, and 1 for
        // all others.
        putTimestampVersion(api, params);

        params.putApiArgs(api, query);

        DebugLog.verbose("JJBaseRequest", params.toString());
        return params;
    }

    private void putTimestampVersion(ServerApi api, RequestParams params) {
        // 1 is the fallback for APIs with no stored timestamp. For example, SEARCHENGINE always
        // sends ver=1, in encrypted form.
        long timestamp = 1;
        switch (api) {
        case HOTSITE:
            // Read from AppPrefs under a per-API key. The value returned for a key that was never
            // saved depends on getNoRecoveryLong.
            timestamp = AppPrefs.getNoRecoveryLong("timestamp_website");
            DebugLog.verbose("NetInterfaceManager", "putVersionValue KEY_TIMESTAMP_WEBSITE = "
                    + timestamp);
            break;
        case SCENERY:
            timestamp = AppPrefs.getNoRecoveryLong("timestamp_scenery");
            DebugLog.verbose("NetInterfaceManager", "putVersionValue KEY_TIMESTAMP_WEBSITE = "
                    + timestamp);
            break;
        case SWITCH:
            timestamp = AppPrefs.getNoRecoveryLong("timestamp_switch");
            DebugLog.verbose("NetInterfaceManager", "putVersionValue KEY_TIMESTAMP_SWITCH = "
                    + timestamp);
            break;
        default:
            break;
        }
        // The value goes through putParam, which encrypts it and drops it if empty. String.valueOf
        // of a long is never empty, so ver is always stored.
        params.putParam(ApiConstants.PARAM_VERSION, String.valueOf(timestamp));
    }
}
