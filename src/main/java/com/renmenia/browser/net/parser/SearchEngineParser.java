/*
 * Maps search-engine list responses onto SiteInfo objects through BaseParser, logs the raw content
 * before parsing, and stores the response timestamp under the search-engine preference key.
 */
package com.renmenia.browser.net.parser;

import com.renmenia.browser.model.data.SiteInfo;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchEngineParser extends BaseParser {

    private static final String TAG = "SearchEngineParse";

    private static SearchEngineParser INSTANCE = new SearchEngineParser();

    public static SearchEngineParser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseBean(text);
    }

    @Override
    public List<SiteInfo> parseList(String jsonString) throws JSONException {
        DebugLog.debug(TAG, "content:" + jsonString);
        return super.parseList(jsonString);
    }

    public SiteInfo parseBean(String text) throws JSONException {
        // Malformed item text throws JSONException out through parseList to SearchEngineRequest,
        // which catches it and yields null. Absent keys give "" for text fields and 0 for order
        // and type.
        JSONObject jsonObject = new JSONObject(text);

        SiteInfo siteInfo = new SiteInfo();
        // The engine's name becomes the title.
        siteInfo.setTitle(jsonObject.optString(ParserKeys.KEY_NAME));
        siteInfo.setUrl(jsonObject.optString(ParserKeys.KEY_URL));
        siteInfo.setIconUrl(jsonObject.optString(ParserKeys.KEY_ICON_URL));
        siteInfo.setDisplayOrder(jsonObject.optInt(ParserKeys.KEY_SORT));
        siteInfo.setDisplayType(jsonObject.optInt(ParserKeys.KEY_TYPE));

        return siteInfo;
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_search_engine", timestamp);
    }
}
