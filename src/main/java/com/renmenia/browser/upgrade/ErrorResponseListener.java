/*
 * Volley error callback for the version check: it closes the progress dialog and shows a toast
 * with either a network message or a no-new-version message.
 */
package com.renmenia.browser.upgrade;

import android.widget.Toast;

import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.renmenia.browser.R;

class ErrorResponseListener implements Response.ErrorListener {
    final UpgradeManager manager;

    ErrorResponseListener(UpgradeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A ParseError returns before the dismiss call, so any progress dialog stays open and no
        // toast appears.
        if (error instanceof ParseError) {
            return;
        }
        //有错误关闭进度对话框
        manager.dismissProgressDialog();
        // Server, timeout and network errors get the network toast; any other VolleyError
        // subclass, such as an authentication failure, is reported as no new version.
        boolean isNetworkFailure = error instanceof ServerError ||
                error instanceof TimeoutError ||
                error instanceof NetworkError;
        if (isNetworkFailure) {
            Toast.makeText(UpgradeManager.context, R.string.network_error, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(UpgradeManager.context, R.string.detect_apk_no_version, Toast.LENGTH_SHORT).show();
        }
    }

}
