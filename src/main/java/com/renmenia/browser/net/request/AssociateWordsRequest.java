/*
 * Fetches search suggestions as a high-priority GET, parses them with AssociateWordsParser, and
 * hands the list to the listener given at construction.
 */
package com.renmenia.browser.net.request;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.net.RequestParams;
import com.renmenia.browser.net.parser.AssociateWordsParser;

import java.util.List;

public class AssociateWordsRequest extends BaseRequest<List<SearchBean>> {

    private Listener<List<SearchBean>> listener;

    public AssociateWordsRequest(RequestParams params, Listener<List<SearchBean>> listener,
                                 ErrorListener errorListener) {
        super(Method.GET, params.buildUrl(), errorListener);
        this.listener = listener;
    }

    @Override
    protected Listener<List<SearchBean>> getListener() {
        return listener;
    }

    @Override
    public Priority getPriority() {
        return Priority.HIGH;
    }

    @Override
    protected List<SearchBean> parseResponse(String result) {
        return parseBody(result);
    }

    protected List<SearchBean> parseBody(String result) {
        List<SearchBean> list = null;

        try {
            // Any exception is caught and becomes null, which BaseRequest reports as a ParseError.
            // A successful envelope with no list yields an empty, non-null list that still reaches
            // the listener.
            list = AssociateWordsParser.getInstance().parseList(result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    @Override
    protected void onPrepared(List<SearchBean> list) {
        onListPrepared(list);
    }

    protected void onListPrepared(List<SearchBean> list) {
    }

    @Override
    protected void onParsed(List<SearchBean> list) {
        onListParsed(list);
    }

    /**
     * Forwards to BaseRequest's empty onParsed, while onListPrepared does nothing.
     */
    protected void onListParsed(List<SearchBean> list) {
        super.onParsed(list);
    }

    @Override
    protected void saveCacheTimestamp() {
        // Runs after both hooks and stores the timestamp read during this parse.
        AssociateWordsParser.getInstance().saveTimestamp();
    }
}
