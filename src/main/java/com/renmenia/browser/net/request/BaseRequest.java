/*
 * Base for the app's Volley requests. parseNetworkResponse decodes the body, checks the envelope's
 * success flag, lets the subclass parse it, runs the onParsed and onPrepared hooks, and saves the
 * cache timestamp; deliverResponse then passes the result to the subclass's listener if there is
 * one. Volley runs the parse step on its network thread, so the hooks there suit database writes.
 * A null parse result becomes a ParseError and skips the hooks and the timestamp.
 */
package com.renmenia.browser.net.request;

import android.text.TextUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.HttpHeaderParser;
import com.renmenia.browser.utils.DebugLog;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public abstract class BaseRequest<T> extends Request<T> {

    private static final String TAG = "JJBaseRequest";

    private static final int MAX_RETRIES = 1;

    /**
     * Static and overwritten by each constructor, so ErrorLogListener logs the URL of the most
     * recently built request, which may differ from the one that failed.
     */
    static String requestUrl;

    protected static ErrorListener errorListener = new ErrorLogListener();

    public BaseRequest(int method, String url, ErrorListener listener) {
        super(method, url, listener);
        requestUrl = url;

        // Sets a 25-second timeout with a single retry.
        setRetryPolicy(new DefaultRetryPolicy(25 * 1000, MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    @Override
    protected void deliverResponse(T response) {
        Listener<T> listener = getListener();
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String value = decodeBody(response);

        T returnObj = parseBody(value);
        if (returnObj == null) {
            return Response.error(new ParseError(response));
        }

        onParsed(returnObj);

        onPrepared(returnObj);

        // Saved last, and only for a non-null result, so a failed parse leaves the stored
        // timestamp unchanged.
        saveCacheTimestamp();

        return Response.success(returnObj, HttpHeaderParser.parseCacheHeaders(response));
    }

    private String decodeBody(NetworkResponse response) {
        String value = "";
        if (response != null && response.data != null) {
            try {
                // parseCharset falls back to ISO-8859-1 when the headers name no charset.
                value = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            } catch (UnsupportedEncodingException unExp) {
                value = new String(response.data);
            }
        }
        return value;
    }

    private T parseBody(String value) {
        T result = null;
        DebugLog.debug(TAG, "Request url: " + this.getUrl() + " Do parse json: " + value);

        if (TextUtils.isEmpty(value)) {
            DebugLog.info(TAG, "not receive the response data");
        } else if (!isSuccess(value)) {
            DebugLog.info(TAG, "receive the response not success");
        } else {
            result = parseResponse(value);
        }
        return result;
    }

    private boolean isSuccess(String jsonResponse) {
        try {
            JSONObject response = new JSONObject(jsonResponse);
            // getBoolean throws when "success" is missing or not a boolean, and the catch turns
            // that, or unparseable text, into false.
            boolean success = response.getBoolean("success");
            if (success) {
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    protected void onParsed(T data) {
    }

    protected void onPrepared(T data) {
    }

    protected abstract T parseResponse(String value);

    protected abstract Listener<T> getListener();

    protected abstract void saveCacheTimestamp();

}
