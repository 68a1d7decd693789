package com.renmenia.browser.jsbridge;

/**
 *
 * <p>Description: JS交互相关常量<p>
 */
public class JsConstants {

    public static final String MSG_URL_NULL = "url is null ! ";

    public static final String ENCODING_UTF8 = "utf-8";

    public static final String KEY_DATA = "data";

    public static final String KEY_RESULT = "result";

    /**
     * Marks a URL as a native call. JsHandlerManager strips these five characters and then splits
     * the rest on PATH_SEPARATOR into module and method.
     */
    public static final String SCHEME_PREFIX = "gn://";

    public static final String PATH_SEPARATOR = "/";

    public static final String INTERFACE_NAV_SITE_DATA = "GNNavSiteData";

    public static final String INTERFACE_HTML_STATISTIC = "HtmlStatisticJSInterface";

    public static final int RESULT_CODE_OTHER = 2;

    public static final String MSG_INVALID_PARAMS = "invalid parameters";

    public static final String MSG_GET_DATA_ERROR = "Get data exception";

    /**
     * These codes are written under KEY_RESULT by JsHandlerUtils.createResult: 0 for success and 1
     * for failure.
     */
    public static final int RESULT_SUCCESS = 0;

    public static final int RESULT_FAILURE = 1;

    public static final String KEY_URL = "url";

    public static final String KEY_ICON = "icon";

    public static final String KEY_TITLE = "title";

    public static final String ACTION_SELECT = "select";

    public static final String ACTION_INSERT = "insert";

    public static final String KEY_TIPS = "tips";

    public static final String KEY_FROM_BOOKMARK = "frombookmark";

    public static final String MSG_START_BOOKMARK = "start bookmark";

    /**
     * Pieces for building query strings of the form ?key=value&key2=value2.
     */
    public static final String PARAM_SEPARATOR = "&";

    public static final String QUERY_START = "?";

    public static final String KEY_VALUE_SEPARATOR = "=";

    public static final String KEY_APP_ID = "appid";

    public static final String MSG_ONLINE_APP_FULL = "onlineapp is full";

    public static final String MSG_OFF_NET = "off net";
}
