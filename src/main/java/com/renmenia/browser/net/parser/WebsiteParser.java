/*
 * Maps website-list responses onto AppInfo objects through BaseParser and stores the response
 * timestamp under the website preference key.
 */
package com.renmenia.browser.net.parser;

import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.utils.AppPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebsiteParser extends BaseParser {

    private static WebsiteParser INSTANCE = new WebsiteParser();

    public static WebsiteParser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseBean(text);
    }

    @Override
    public List<AppInfo> parseList(String jsonString) throws JSONException {
        return super.parseList(jsonString);
    }

    public AppInfo parseBean(String text) throws JSONException {
        AppInfo websiteInfo = new AppInfo();
        try {
            JSONObject jsonObject = new JSONObject(text);
            // Both id and rank come from the same sort value, so "3" gives id 3 and rank 3. A
            // missing or non-numeric sort throws NumberFormatException, which is caught, leaving
            // title, package name, download URL and version unset.
            websiteInfo.setId(Integer.parseInt(jsonObject
                    .optString(ParserKeys.KEY_SORT)));
            websiteInfo.setRank(Integer.parseInt(jsonObject
                    .optString(ParserKeys.KEY_SORT)));
            websiteInfo.setTitle(jsonObject.optString(ParserKeys.KEY_NAME));
            // The url value goes into the package name, icon into the download URL, and textcolor
            // into the version.
            websiteInfo.setPackageName(jsonObject.optString(ParserKeys.KEY_URL));
            websiteInfo.setDownloadUrl(jsonObject
                    .optString(ParserKeys.KEY_ICON));
            websiteInfo.setVersion(jsonObject
                    .optString(ParserKeys.KEY_TEXT_COLOR));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return websiteInfo;
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_website", timestamp);
    }
}
