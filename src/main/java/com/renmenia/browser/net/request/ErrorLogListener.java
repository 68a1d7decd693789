/*
 * Logs each Volley error together with BaseRequest.requestUrl, the URL of the last request
 * constructed, not necessarily the failed one.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.renmenia.browser.utils.DebugLog;

final class ErrorLogListener implements ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        DebugLog.debug("JJBaseRequest", "error msg: " + error.toString() + "|url:" + BaseRequest.requestUrl);
    }

}
