/*
 * Holds the JSON key names and numeric flag values the parsers read from server responses, plus
 * keys that SwitchParser also uses as preference names.
 */
package com.renmenia.browser.net.parser;

public class ParserKeys {

    public static final int SWITCH_OFF = 0;

    public static final int SWITCH_ON = 1;

    public static final String KEY_STATUS = "status";

    /**
     * Matched against an item's "name" and reused as the preference key under which SwitchParser
     * stores that item's status.
     */
    public static final String KEY_MAIN_SWITCH = "main_switch";

    public static final String KEY_SCENERY_SWITCH = "scenery_switch";

    public static final int RESULT_FAIL = 0;

    /**
     * Compared with the envelope's "encrypt" value; only 1 sends the data through decryption.
     */
    public static final int RESULT_OK = 1;

    public static final String KEY_SUCCESS = "success";

    public static final String KEY_ENCRYPT = "encrypt";

    public static final String KEY_DATA = "data";

    public static final String KEY_LIST = "list";

    public static final String KEY_TIMESTAMP = "timestamp";

    /**
     * Read only by AppUpdateParser, where 1 means a new version and 0 means none.
     */
    public static final String KEY_STATE = "state";

    public static final String KEY_MD5 = "md5";

    public static final String KEY_STATISTICS_URL = "statisticsUrl";

    public static final String KEY_ID = "id";

    public static final String KEY_TYPE = "type";

    public static final String KEY_VERSION = "version";

    public static final String KEY_SORT = "sort";

    public static final String KEY_URL = "url";

    public static final String KEY_ICON = "icon";

    public static final String KEY_TEXT_COLOR = "textcolor";

    public static final String KEY_TITLE = "title";

    public static final String KEY_NAME = "name";

    public static final String KEY_ICON_URL = "iconUrl";

    public static final String KEY_VERSION_NAME = "versionname";

    public static final String KEY_VERSION_CODE = "versioncode";

    public static final String KEY_APK_URL = "apk_url";

    public static final String KEY_UPDATE_LOG = "update_log";

    /**
     * AppUpdateParser stores this value as the item's file name.
     */
    public static final String KEY_APK_SIZE = "apk_size";

    public static final String KEY_THEME = "theme";

}
