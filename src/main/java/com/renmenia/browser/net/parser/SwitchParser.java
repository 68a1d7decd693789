/*
 * Reads a list of named switch items and, as a side effect of parsing, stores each recognized
 * switch's status in browser preferences. Each item passes through both applyMainSwitch and
 * applyScenerySwitch, and only the one whose name matches writes anything. parseSwitch returns
 * null, so the parsed list holds one null per item.
 */
package com.renmenia.browser.net.parser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SwitchParser extends BaseParser{

    private static final String TAG = "SwitchJsonParserUtils";

    private Handler handler;
    private static SwitchParser INSTANCE=new SwitchParser();

    /**
     * Binds the handler to the main looper, which works from whichever thread first loads the
     * class.
     */
    SwitchParser(){
        handler=new Handler(Looper.getMainLooper());
    }

    public static SwitchParser getInstance() {
        return INSTANCE;
    }

    public List<String> parseList(String jsonString)throws JSONException {
        return super.parseList(jsonString);
    }

    @Override
    public Object parseItem(String text) throws JSONException {
        return parseSwitch(text);
    }

    @Override
    public void writeTimestamp(long timestamp) {
        AppPrefs.setNoRecoveryLong("timestamp_switch", timestamp);
    }

    public String parseSwitch(String text)throws JSONException{
        DebugLog.verbose(TAG, "creatBean = " + text);

        JSONObject jsonItemObjects = new JSONObject(text);

        applyMainSwitch(jsonItemObjects);

        applyScenerySwitch(jsonItemObjects);

        return null;
    }

    /**
     * Stores the main switch status when this item is the main switch.
     */
    private void applyMainSwitch(JSONObject jsonObject) {


        String itemName = jsonObject.optString(ParserKeys.KEY_NAME);
        if (TextUtils.isEmpty(itemName)) {
            return;
        }

        if (itemName.equals(ParserKeys.KEY_MAIN_SWITCH)) {
            // An item without a status stores 0, which equals ParserKeys.SWITCH_OFF.
            AppPrefs.setBrowserInt(ParserKeys.KEY_MAIN_SWITCH, jsonObject.optInt(ParserKeys.KEY_STATUS));
        }
    }

    private void applyScenerySwitch(JSONObject jsonObject) {
        String itemName = jsonObject.optString(ParserKeys.KEY_NAME);
        if (TextUtils.isEmpty(itemName)) {
            return;
        }

        // Example: {"name":"scenery_switch","status":1} stores 1 under scenery_switch and leaves
        // main_switch untouched.
        if (itemName.equals(ParserKeys.KEY_SCENERY_SWITCH)) {
            AppPrefs.setBrowserInt(ParserKeys.KEY_SCENERY_SWITCH, jsonObject.optInt(ParserKeys.KEY_STATUS));
        }
    }
}
