/*
 * Posted by BrowserActivity after its startup delay; it starts a silent upgrade check for the
 * activity, then has NetFacade load scenery, switch, hot-site and search-engine data in that
 * order.
 */
package com.renmenia.browser.home;

import com.renmenia.browser.net.NetFacade;
import com.renmenia.browser.upgrade.UpgradeManager;

class StartupTask implements Runnable {
    final BrowserActivity activity;

    StartupTask(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpgradeManager.getInstance().checkUpgradeSilently(this.activity);
        NetFacade.getInstance().loadScenery();
        NetFacade.getInstance().loadSwitch();
        NetFacade.getInstance().loadHotSites();
        NetFacade.getInstance().loadSearchEngines();
    }
}
