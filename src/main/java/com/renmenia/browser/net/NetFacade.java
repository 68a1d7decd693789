/*
 * A single entry point for network calls: each method forwards its arguments unchanged to the
 * NetInterfaceManager singleton. That singleton builds the parameters and queues the request.
 * Search suggestions and upgrade checks take caller listeners for their answers. The load methods
 * take no listener here.
 */
package com.renmenia.browser.net;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.upgrade.AppUpItem;
import com.renmenia.browser.upgrade.UpgradeCallBack;

import java.util.List;

public class NetFacade {

    /**
     * Created eagerly when the class loads, so getInstance needs no null check or locking.
     */
    private static NetFacade instance = new NetFacade();

    public static NetFacade getInstance() {
        return instance;
    }

    private NetFacade() {

    }

    public void loadHotSites() {
        NetInterfaceManager.getInstance().loadHotSites();
    }

    public void loadScenery() {
        NetInterfaceManager.getInstance().loadScenery();
    }

    public void loadSwitch() {
        NetInterfaceManager.getInstance().loadSwitch();
    }

    public void searchSuggestions(String query, Listener<List<SearchBean>> listener,
            ErrorListener errorListener) {
        NetInterfaceManager.getInstance().searchSuggestions(query, listener, errorListener);
    }

    public void loadSearchEngines() {
        NetInterfaceManager.getInstance().loadSearchEngines();
    }

    public void checkUpgrade(UpgradeCallBack callback, Listener<AppUpItem> responseListener,
            ErrorListener errorListener) {
        NetInterfaceManager.getInstance().checkUpgrade(callback, responseListener, errorListener);
    }

}
