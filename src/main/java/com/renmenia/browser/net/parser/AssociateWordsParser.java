/*
 * Converts suggestion-list responses into SearchBean objects marked as search suggestions, using
 * BaseParser for the envelope and list and keeping the response timestamp under its own preference
 * key. Its single instance is created on the first getInstance call.
 */
package com.renmenia.browser.net.parser;

import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.model.data.SearchBean.SuggestType;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AssociateWordsParser extends BaseParser {

    private static final String TAG = "AssociateWordsParser";

    private static AssociateWordsParser INSTANCE;

    private AssociateWordsParser() {

    }

    public static AssociateWordsParser getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AssociateWordsParser();
        }

        return INSTANCE;
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseBean(text);
    }

    @Override
    public List<SearchBean> parseList(String jsonString) throws JSONException {
        DebugLog.info(TAG, "content:" + jsonString);
        return super.parseList(jsonString);
    }

    public SearchBean parseBean(String text) throws JSONException {
        // Malformed item text throws JSONException to the caller, and missing keys yield empty
        // strings. Each item's name becomes the text and its url becomes the title.
        JSONObject jsonObject = new JSONObject(text);

        SearchBean bean = new SearchBean();
        bean.setText(jsonObject.optString(ParserKeys.KEY_NAME));
        bean.setTitle(jsonObject.optString(ParserKeys.KEY_URL));
        bean.setSuggestType(SuggestType.TYPE_SEARCH);
        return bean;
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_associate_word", timestamp);
    }
}
