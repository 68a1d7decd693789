/*
 * Turns an update-check response into AppUpItem objects and reports through an UpgradeCallBack
 * whether a newer version exists. parseList runs extractDataArray first, which unwraps the
 * envelope and stores the data object's state and timestamp in fields. It then runs parseArray,
 * which reads that state to choose between parsing the list and returning null. The single shared
 * instance keeps the callback and state between calls, so setCallBack belongs before parseList and
 * saveTimestamp after it.
 */
package com.renmenia.browser.net.parser;

import android.text.TextUtils;

import com.renmenia.browser.upgrade.AppUpItem;
import com.renmenia.browser.upgrade.UpgradeCallBack;
import com.renmenia.browser.upgrade.UpgradeCallBack.UpgradeState;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.CryptoUtils;
import com.renmenia.browser.utils.DebugLog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateParser extends BaseParser {

    private static final String TAG = "AppUpJsonParser";

    private static AppUpdateParser INSTANCE = new AppUpdateParser();

    /**
     * Holds the "state" value of the latest data object read by extractDataArray. A value of 1
     * lets parseArray parse the list, and 0 or any other value makes it return null. It keeps its
     * old value when extractDataArray returns before reaching the data object.
     */
    private int state;

    private UpgradeCallBack callBack;

    public static AppUpdateParser getInstance() {
        return INSTANCE;
    }

    @Override
    protected List<AppUpItem> parseArray(JSONArray dataArray) throws JSONException {
        // Depends on extractDataArray having just run in parseList. With state 1 the callback
        // hears HAS_NEW_VERSION before the items are built.
        if (state == 1) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeState.HAS_NEW_VERSION);
            }
            return super.parseArray(dataArray);
        } else if (state == 0) {
            if (callBack != null) {
                callBack.onStateChanged(UpgradeState.HAS_NOT_NEW_VERSION);
            }
            DebugLog.debug(TAG, "Request the AppUpdate has no new version");
            return null;
        }
        // A state other than 0 or 1 returns null without notifying the callback.
        return null;
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseAppUpItem(text);
    }

    @Override
    public List<AppUpItem> parseList(String jsonString) throws JSONException {
        DebugLog.info(TAG, "content:" + jsonString);
        return super.parseList(jsonString);
    }

    @Override
    protected JSONArray extractDataArray(String jsonString) throws JSONException {
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }

        JSONObject parentJson = new JSONObject(jsonString);

        if (!parentJson.optBoolean(ParserKeys.KEY_SUCCESS)) {
            return null;
        }

        String dataJsonString = parentJson.optString(ParserKeys.KEY_DATA);

        if (ParserKeys.RESULT_OK == parentJson.optInt(ParserKeys.KEY_ENCRYPT)) {
            dataJsonString = CryptoUtils.decrypt(dataJsonString);
        }
        DebugLog.debug(TAG, "appupgrade dataJsonString = " + dataJsonString);

        JSONObject dataJson = new JSONObject(dataJsonString);

        timestamp = dataJson.optLong(ParserKeys.KEY_TIMESTAMP);
        // Read before the list check, so parseArray sees it even when the list is empty and this
        // method returns null.
        state = dataJson.optInt(ParserKeys.KEY_STATE);
        JSONArray jsonArray = dataJson.optJSONArray(ParserKeys.KEY_LIST);
        if (jsonArray != null && jsonArray.length() > 0) {
            return jsonArray;
        }

        return null;
    }

    /**
     * Parses one entry of the update list into an {@link AppUpItem}.
     */
    public AppUpItem parseAppUpItem(String text) throws JSONException {
        AppUpItem appItem = new AppUpItem();
        // Every exception is caught, including a JSONException from malformed text, so the method
        // always returns an item and fields after a failing step keep their defaults. Example: a
        // missing versioncode gives "", parseInt throws, and description, download URL and MD5
        // stay unset.
        try {
            JSONObject jsonObject = new JSONObject(text);
            appItem.setFileName(jsonObject.optString(ParserKeys.KEY_APK_SIZE));
            appItem.setVersionName(jsonObject.optString(ParserKeys.KEY_VERSION_NAME));
            appItem.setVersionCode(Integer.parseInt(jsonObject
                    .optString(ParserKeys.KEY_VERSION_CODE)));
            appItem.setDescription(jsonObject
                    .optString(ParserKeys.KEY_UPDATE_LOG));
            appItem.setDownloadUrl(jsonObject
                    .optString(ParserKeys.KEY_APK_URL));
            appItem.setMd5(jsonObject
                    .optString(ParserKeys.KEY_MD5));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appItem;
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_appup", timestamp);
    }

    public void setCallBack(UpgradeCallBack callBack) {
        this.callBack = callBack;
    }
}
