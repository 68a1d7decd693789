package com.renmenia.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.io.File;

/**
 * This class manage the preference settings.
 */
public final class AppPrefs {

    /**
     * File name of the main preference store; clearBrowserPrefs wipes every key kept under it.
     */
    private static final String PREFS_BROWSER = "Browser";

    /**
     * Defaults exposed for callers; no getter in this class reads DEFAULT_CAPACITY,
     * DEFAULT_DISABLED, DEFAULT_TIMESTAMP or DEFAULT_TEXT.
     */
    public static final int DEFAULT_CAPACITY = 100;

    public static final boolean DEFAULT_DISABLED = false;

    /**
     * Only the default for the int switches; isMainSwitchOn and isSceneryOn compare against the
     * literal 1, so changing this alone does not change what counts as on.
     */
    public static final int DEFAULT_SWITCH_ON = 1;

    public static final long DEFAULT_TIMESTAMP = 0L;

    public static final String DEFAULT_TEXT = "";

    private static final String KEY_UPGRADE_FLAG = "key_upgrade_flag";

    public static final String KEY_NETWORK_CHANGE = "key_network_change";

    /**
     * A separate file that clearBrowserPrefs never touches, so the exited and upgrade flags and
     * other values stored here survive a clear of the main store.
     */
    public static final String PREFS_NO_RECOVERY = "NoRecovery";

    public static final String KEY_MAIN_SWITCH = "main_switch";
    public static final String KEY_SCENERY_SWITCH = "scenery_switch";

    public static final String KEY_FIRST_START = "vfirst_start";

    public static final String KEY_INCOGNITO = "incognito";

    public static final String KEY_FONT_SIZE = "setting_font_size";

    public static final String KEY_LOAD_IMAGE_ABLE = "key_load_image_able";

    public static final String KEY_SEARCH_ENGINE = "setting_search_engine";

    public static final String KEY_DOWNLOAD_PATH = "download_path";

    public static final String KEY_SETTING_DOWNLOAD_PATH = "setting_download_path";

    public static final String KEY_CLEAR_DATA_INPUT = "key_clear_data_input";

    public static final String KEY_CLEAR_DATA_HISTORY = "key_clear_data_history";

    public static final String KEY_CLEAR_DATA_CACHE = "key_clear_data_cache";

    public static final String KEY_CLEAR_DATA_COOKIES = "key_clear_data_cookies";

    public static final String KEY_CLEAR_DATA_FORM = "key_clear_data_form";

    public static final String KEY_CREATE_BOOKMARK_FOLDER = "key_create_bookmark_folder";

    public static final String KEY_TIMESTAMP_WEBSITE = "timestamp_website";

    public static final String KEY_TIMESTAMP_SCENERY = "timestamp_scenery";

    public static final String KEY_TIMESTAMP_WEBSITE_DUPLICATE = "key_timestamp_website_duplicate";

    public static final String KEY_TIMESTAMP_SEARCH_ENGINE = "timestamp_search_engine";

    public static final String KEY_TIMESTAMP_ASSOCIATE_WORD = "timestamp_associate_word";

    public static final String KEY_TIMESTAMP_APPUP = "timestamp_appup";

    public static final String KEY_TIMESTAMP_SWITCH = "timestamp_switch";

    public static final String KEY_SHOW_OPEN_FILE_DIALOG = "key_show_open_file_dialog";

    private static final String KEY_EXITED = "exited";

    public static final String KEY_NO_IMAGE_MODE = "no_image_mode";


    /**
     * Built once when the class loads, as <external storage root>/<appName>/ with a trailing
     * separator; a later change of storage root is not seen.
     */
    private static final String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + AppConstants.appName + File.separator;

    private static final String DEFAULT_DOWNLOAD_DIR = APP_ROOT_DIR + AppConstants.downloadDirName;

    /**
     * Return the {@link android.content.SharedPreferences} of PREFS_BROWSER
     * 
     * @return {@link android.content.SharedPreferences}
     */
    public static SharedPreferences getBrowserPrefs() {
        // Looked up on every call, so BrowserApplication must already have an instance before any
        // method here runs.
        return BrowserApplication.getInstance().getSharedPreferences(PREFS_BROWSER, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNoRecoveryPrefs() {
        return BrowserApplication.getInstance().getSharedPreferences(PREFS_NO_RECOVERY, Context.MODE_PRIVATE);
    }

    /**
     * Return the {@link android.content.SharedPreferences.Editor} of PREFS_BROWSER
     * 
     * @return {@link android.content.SharedPreferences.Editor}
     */
    private static SharedPreferences.Editor getBrowserEditor() {
        return getBrowserPrefs().edit();
    }

    private static SharedPreferences.Editor getNoRecoveryEditor() {
        return getNoRecoveryPrefs().edit();
    }

    /**
     * Clear all value in PREFS_BROWSER
     */
    public static void clearBrowserPrefs() {
        // Clears only PREFS_BROWSER; entries in PREFS_NO_RECOVERY stay.
        getBrowserEditor().clear().commit();
    }

    public static void setNoRecoveryBoolean(String key, boolean flag) {
        // Every setter opens its own editor and commits at once, so each call writes synchronously
        // on the calling thread, and writes to several keys are not applied together.
        getNoRecoveryEditor().putBoolean(key, flag).commit();
    }

    public static boolean getNoRecoveryBoolean(String key, boolean defValue) {
        return getNoRecoveryPrefs().getBoolean(key, defValue);
    }

    public static void setNoRecoveryInt(String key, int value) {
        getNoRecoveryEditor().putInt(key, value).commit();
    }

    /**
     * A missing key reads as 0.
     */
    public static int getNoRecoveryInt(String key) {
        return getNoRecoveryPrefs().getInt(key, 0);
    }

    /**
     * Set the Preferences String in PREFS_BROWSER
     * 
     * @param key preference key
     * @param value String value need to store
     */
    public static void setBrowserString(String key, String value) {
        getBrowserEditor().putString(key, value).commit();
    }

    /**
     * Get the Preferences String in PREFS_BROWSER with default value ""
     * 
     * @param key preference key
     * @return the preferences stored in PREFS_BROWSER
     */
    public static String getBrowserString(String key) {
        return getBrowserStringWithDefault(key, "");
    }

    /**
     * Get the Preferences String in PREFS_BROWSER with default value
     * 
     * @param key preference key
     * @return the preferences stored in PREFS_BROWSER
     */
    public static String getBrowserStringWithDefault(String key, String defaultValue) {
        return getBrowserPrefs().getString(key, defaultValue);
    }

    /**
     * Set the Preferences int in PREFS_BROWSER
     * 
     * @param key preference key
     * @param value int value need to store
     */
    public static void setBrowserInt(String key, int value) {
        getBrowserEditor().putInt(key, value).commit();
    }

    /**
     * Get the Preferences int in PREFS_BROWSER with default value 0
     * 
     * @param key preference key
     */
    public static int getBrowserInt(String key) {
        return getBrowserIntWithDefault(key, 0);
    }

    /**
     * Get the Preferences int in PREFS_BROWSER with default value
     * 
     * @param key preference key
     */
    public static int getBrowserIntWithDefault(String key, int defaultValue) {
        return getBrowserPrefs().getInt(key, defaultValue);
    }

    /**
     * Set the Preferences long in PREFS_BROWSER
     * 
     * @param key preference key
     * @param value long value need to store
     */
    public static void setBrowserLong(String key, Long value) {
        // The value is a boxed Long and is unboxed for putLong, so a null value throws
        // NullPointerException.
        getBrowserEditor().putLong(key, value).commit();
    }

    /**
     * Get the Preferences long in PREFS_BROWSER with default value 0L
     * 
     * @param key preference key
     */
    public static long getBrowserLong(String key) {
        return getBrowserLongWithDefault(key, 0L);
    }

    /**
     * Get the Preferences long in PREFS_BROWSER with default value
     * 
     * @param key preference key
     */
    public static long getBrowserLongWithDefault(String key, long defaultValue) {
        return getBrowserPrefs().getLong(key, defaultValue);
    }

    /**
     * Set the Preferences boolean in PREFS_BROWSER
     * 
     * @param key preference key
     * @param value true or false
     */
    public static void setBrowserBoolean(String key, boolean value) {
        getBrowserEditor().putBoolean(key, value).commit();
    }

    /**
     * Get the Preferences boolean in PREFS_BROWSER with default value false
     * 
     * @param key preference key
     */
    public static boolean getBrowserBoolean(String key) {
        return getBrowserBooleanWithDefault(key, false);
    }

    /**
     * Get the Preferences boolean in PREFS_BROWSER with default value
     * 
     * @param key preference key
     */
    public static boolean getBrowserBooleanWithDefault(String key, boolean defaultValue) {
        return getBrowserPrefs().getBoolean(key, defaultValue);
    }

    /**
     * Returns the stored download path, or the default directory when none is stored. Only the
     * default path gets its directory created, and only when storage is ready; a stored custom
     * path is returned without checks.
     */
    public static String getDownloadPath() {
        String path = getBrowserStringWithDefault(AppPrefs.KEY_SETTING_DOWNLOAD_PATH, DEFAULT_DOWNLOAD_DIR);
        // A stored path that equals the default string also takes this branch.
        if (DEFAULT_DOWNLOAD_DIR.equals(path)) {
            if (DeviceInfo.isExternalStorageMounted()) {
                // create the default download directory when it is missing
                File file = new File(DEFAULT_DOWNLOAD_DIR);
                if (!file.exists()) {
                    file.mkdirs();
                }
            }
        }
        return path;
    }

    public static void setExited(boolean value) {
        setNoRecoveryBoolean(KEY_EXITED, value);
    }

    /**
     * Defaults to true, so with no stored value, as on a first run, the app counts as having
     * exited.
     */
    public static boolean isExited() {
        return getNoRecoveryBoolean(KEY_EXITED, true);
    }

    public static void setNoRecoveryLong(String key, long value) {
        getNoRecoveryEditor().putLong(key, value).commit();
    }

    public static long getNoRecoveryLong(String key) {
        return getNoRecoveryPrefs().getLong(key, 0);
    }

    public static void setUpgradeFlag(boolean value) {
        setNoRecoveryBoolean(KEY_UPGRADE_FLAG, value);
    }

    /**
     * Stored as an int where only exactly 1 means on; 0, 2 or any other stored value is off. A
     * missing key counts as on.
     */
    public static boolean isMainSwitchOn() {
        return getBrowserIntWithDefault(KEY_MAIN_SWITCH, DEFAULT_SWITCH_ON) == 1;
    }

    /**
     * The main switch takes precedence: when it is off, scenery is off whatever its own stored
     * value is.
     */
    public static boolean isSceneryOn() {
        return isMainSwitchOn() && getBrowserIntWithDefault(KEY_SCENERY_SWITCH, DEFAULT_SWITCH_ON) == 1;
    }

}
