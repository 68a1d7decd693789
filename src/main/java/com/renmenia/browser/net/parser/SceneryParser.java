/*
 * Maps scenery-list responses onto HomeSiteBean objects through BaseParser and saves the response
 * timestamp under the scenery preference key.
 */
package com.renmenia.browser.net.parser;

import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.utils.AppPrefs;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneryParser extends BaseParser {

    private static SceneryParser INSTANCE = new SceneryParser();

    public static SceneryParser getInstance() {
        return INSTANCE;
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseBean(text);
    }

    @Override
    public List<HomeSiteBean> parseList(String jsonString) throws JSONException {
        return super.parseList(jsonString);
    }

    public HomeSiteBean parseBean(String text) throws JSONException {
        // Only NumberFormatException is caught, so malformed item text still throws JSONException.
        // The optInt and optString reads fall back to 0 and "" for absent keys.
        HomeSiteBean scenery = new HomeSiteBean();
        try {
            JSONObject jsonObject = new JSONObject(text);
            scenery.setId(jsonObject
                    .optInt(ParserKeys.KEY_ID));
            // The server's sort value becomes the position; further down, textcolor becomes the
            // description and theme becomes the type.
            scenery.setPosition(jsonObject
                    .optInt(ParserKeys.KEY_SORT));
            scenery.setTitle(jsonObject.optString(ParserKeys.KEY_TITLE));
            scenery.setUrl(jsonObject.optString(ParserKeys.KEY_URL));
            scenery.setIconUrl(jsonObject
                    .optString(ParserKeys.KEY_ICON_URL));
            scenery.setDescription(jsonObject
                    .optString(ParserKeys.KEY_TEXT_COLOR));
            scenery.setType(jsonObject
                    .optInt(ParserKeys.KEY_THEME));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return scenery;
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_scenery", timestamp);
    }
}
