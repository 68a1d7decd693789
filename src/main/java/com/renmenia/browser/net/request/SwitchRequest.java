/*
 * Fetches the server switches with a GET on the URL built from the given params. The response goes
 * through SwitchParser, which applies the switches while it parses, and the cache timestamp is
 * saved through the same parser.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request;
import com.android.volley.Request.Priority;
import com.android.volley.Response;

import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.SwitchParser;

import java.util.List;

import org.json.JSONException;

/**
 * Fetches the server switches, which SwitchParser applies to preferences while parsing.
 */
public class SwitchRequest extends BaseRequest<List<String>> {

    public SwitchRequest(RequestParams params) {
        super(Request.Method.GET, params.buildUrl(), errorListener);
    }

    /**
     * HIGH priority, so Volley serves these ahead of normal-priority requests in its queue.
     */
    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    protected List<String> parseResponse(String response) {
        try {
            // Malformed JSON is printed and yields null instead of a list.
            return SwitchParser.getInstance().parseList(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void saveCacheTimestamp() {
        SwitchParser.getInstance().saveTimestamp();
    }

    @Override
    protected Response.Listener<List<String>> getListener() {
        // No listener is returned; the switches take effect during parsing, not through a
        // delivered result.
        return null;
    }

    @Override
    protected void onParsed(List<String> result) {
        super.onParsed(result);
    }

    @Override
    protected void onPrepared(List<String> result) {
        super.onPrepared(result);
    }
}
