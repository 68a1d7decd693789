/*
 * Posted by NavTabHideListener after the hide animation ends, it reports the tab's header view as
 * selected to the tab's listener, if one is set.
 */
package com.renmenia.browser.home.tab;

class NavTabHideRunnable implements Runnable {
    final NavTabHideListener hideTask;
    NavTabHideRunnable(NavTabHideListener hideTask) {
        this.hideTask = hideTask;
    }
    @Override
    public void run() {
        if (hideTask.navTab.listener != null) {
            hideTask.navTab.listener.onViewSelected(hideTask.navTab.navView);
        }
    }
}
