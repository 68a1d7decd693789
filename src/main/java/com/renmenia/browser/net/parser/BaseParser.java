/*
 * Unwraps a server envelope into a list of items. parseList calls extractDataArray, which checks
 * the success flag, optionally passes the data through CryptoUtils.decrypt, records the timestamp
 * and returns the non-empty list array. parseArray then turns each element into an item through
 * the subclass's parseItem. The timestamp stays in a field until saveTimestamp hands it to
 * writeTimestamp, so saveTimestamp is meant to follow a parseList call.
 */
package com.renmenia.browser.net.parser;

import android.text.TextUtils;

import com.renmenia.browser.utils.CryptoUtils;
import com.renmenia.browser.utils.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseParser<T> {

    public static final int NONE = 0;

    private static final String TAG = "JJBaseParser";

    protected long timestamp;

    public abstract T parseItem(String text) throws JSONException;

    public List<T> parseList(String jsonString) throws JSONException {
        return parseArray(extractDataArray(jsonString));
    }

    protected List<T> parseArray(JSONArray dataArray) throws JSONException {
        List<T> list = new ArrayList<T>();
        // A null array, whether from a failed envelope or an empty list, yields an empty list
        // rather than null.
        if (dataArray != null) {
            int length = dataArray.length();
            for (int i = 0; i < length; i++) {
                // getString passes each element's string form, which parseItem parses again into
                // its own object.
                list.add(parseItem(dataArray.getString(i)));
            }
        }
        return list;
    }

    protected JSONArray extractDataArray(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONObject parentJson = new JSONObject(jsonString);

        if (!parentJson.optBoolean(ParserKeys.KEY_SUCCESS)) {
            return null;
        }

        String dataJsonString = parentJson.optString(ParserKeys.KEY_DATA);

        // Example: "encrypt":1 sends the data through decrypt, while 0 or an absent flag leaves it
        // as is.
        if (ParserKeys.RESULT_OK == parentJson.optInt(ParserKeys.KEY_ENCRYPT)) {
            dataJsonString = CryptoUtils.decrypt(dataJsonString);
        }
        DebugLog.debug(TAG, "base dataJsonString:" + dataJsonString);

        JSONObject dataJson = new JSONObject(dataJsonString);

        timestamp = dataJson.optLong(ParserKeys.KEY_TIMESTAMP);
        JSONArray jsonArray = dataJson.optJSONArray(ParserKeys.KEY_LIST);
        if (jsonArray != null && jsonArray.length() > 0) {
            return jsonArray;
        }

        return null;
    }

    public void saveTimestamp() {
        writeTimestamp(timestamp);
    }

    public abstract void writeTimestamp(long timestamp);

}
