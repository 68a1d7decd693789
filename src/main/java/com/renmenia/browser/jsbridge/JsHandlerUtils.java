/*
 * Builds the bridge's response JSON. For example, createResult(1, "invalid parameters") gives
 * {"result":1,"data":"invalid parameters"}.
 */
package com.renmenia.browser.jsbridge;

import com.renmenia.browser.utils.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <p>Description: JSHandler工具类<p>
 */
public class JsHandlerUtils {

    private static final String TAG = "JSHandlerUtils";

	// 创建固定格式的返回数据
    public static String createResult(int result, String data) {
        JSONObject jsObj = new JSONObject();
        try {

            jsObj.put(JsConstants.KEY_RESULT, result);
            // String.valueOf turns a null data into the text "null" instead of leaving the key
            // out.
            jsObj.put(JsConstants.KEY_DATA, String.valueOf(data));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        DebugLog.debug(TAG, "jsObj = " + jsObj.toString());

        return jsObj.toString();
    }
}
