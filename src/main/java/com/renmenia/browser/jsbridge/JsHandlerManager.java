package com.renmenia.browser.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import com.renmenia.browser.utils.DebugLog;

/**
 * 
 * <p>Description:  JSHandler管理类<p>
 */
public class JsHandlerManager {

    private static final String TAG = "JSHandlerManager";

    private Context context;

    /**
     * The first call creates the shared manager with the context it is given. Later calls ignore
     * their argument and keep that first context.
     */
    public static JsHandlerManager getInstance(Context activity) {

        if (instance == null) {
            instance = new JsHandlerManager(activity);
        }

        return instance;
    }

    private static JsHandlerManager instance = null;

    private JsHandlerManager(Context context) {

        this.context = context;
    }

    /**
     * 处理需要调用JS API的地址，即scheme为gn开头的地址
     * 此地址均需调用Native API
     * @param defaultUrl URL
     * @param action 形如 gn://{模块}/{方法} 的地址
     * @param jsonParams json参数
     * @return JSON格式的处理结果
     */
    public String callFunction(String defaultUrl, String action, String jsonParams) {

        DebugLog.debug(TAG, "securityUrl = " + defaultUrl + " , functionName = " + action + " , values = " + jsonParams);

        String result;

        final String[] paths = splitFunctionPath(action);

        if (paths.length < 2) {
            result = JsHandlerUtils.createResult(JsConstants.RESULT_FAILURE, JsConstants.MSG_INVALID_PARAMS);
            return result;
        }

        final String subPath = paths[0];
        final String actionName = paths[1];

        // 查找对应的JsHandler
        final JsHandler handler = findHandler(subPath);

        // 获取数据异常(一般是无找不到对应处理类的情况)
        if (handler == null) {
            result = JsHandlerUtils.createResult(JsConstants.RESULT_FAILURE, JsConstants.MSG_GET_DATA_ERROR);
            return result;
        }

        // 得到对应JSHandler返回结果
        try {
            // An exception from the handler is caught below and reaches the page as a failure JSON
            // instead of propagating.
            result = handler.execute(actionName, jsonParams);
            DebugLog.debug(TAG, "execute result = " + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result = JsHandlerUtils.createResult(JsConstants.RESULT_FAILURE, JsConstants.MSG_GET_DATA_ERROR);
            return result;
        }
    }

    /**
     * 判断是否不为Native Api
     */
    public boolean isNotGnUrl(String url) {
        return TextUtils.isEmpty(url)
                || !url.startsWith(JsConstants.SCHEME_PREFIX)
                ;
    }

    private String[] splitFunctionPath(String action) {

        String actionWithoutScheme = action.substring(JsConstants.SCHEME_PREFIX.length());

        return actionWithoutScheme.split(JsConstants.PATH_SEPARATOR);
    }

    // 目前没有可用的处理类，始终返回null
    private JsHandler findHandler(String module) {

        return null;
    }
}
