package com.renmenia.browser.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renmenia.browser.menu.MenuImageController;
import com.renmenia.browser.net.NetFacade;

/**
 * Registered by NetworkChangeMonitor for CONNECTIVITY_ACTION. Each change goes to the home tab
 * through ViewPool: 0 (network up) for its default background, 1 for its error background. When
 * the network type has changed and the new network is available, the server data is loaded again
 * and the image mode is re-applied for the new network type.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ViewPool.getInstance().add(NetworkUtils.getInstance().isNetworkAvailable(context) ? 0 : 1);
        if (NetworkChangeMonitor.getInstance(context).isNetworkChangedAndAvailable()) {
            NetFacade.getInstance().loadScenery();
            NetFacade.getInstance().loadSwitch();
            NetFacade.getInstance().loadHotSites();
            NetFacade.getInstance().loadSearchEngines();
            MenuImageController.getInstance().refresh();
        }
    }
}
