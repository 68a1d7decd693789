/*
 * Receiver that DataDispatcher calls once per dispatched HomeSiteBean.
 */
package com.renmenia.browser.utils;

import com.renmenia.browser.model.data.HomeSiteBean;

public interface DataListener {

    public void onDataReceived(HomeSiteBean data);
}
