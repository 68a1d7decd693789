/*
 * Reads Android system properties by reflectively calling the static get(String, String) of
 * android.os.SystemProperties. The Method is resolved once and cached in a static field. Both
 * public getters route through readSystemProperty, and any reflection failure is logged and
 * answered with the caller's default.
 */
package com.renmenia.browser.utils.compat;

import com.renmenia.browser.utils.DebugLog;

import java.lang.reflect.Method;

public class SystemPropertiesReader {

    private static final String SYSTEM_PROPERTIES_CLASS_NAME = "android.os.SystemProperties";

    private static final String GET_METHOD_NAME = "get";

    private static final String TAG = "SystemPropertiesInvoke";

    private static Method cachedGetMethod = null;

    public static String getSystemProperty(String key, String defaultValue) {
        return readSystemProperty(key, defaultValue);
    }

    public static String getSystemPropertyOrEmpty(String key) {
        return readSystemProperty(key, "");
    }

    public static String readSystemProperty(String key, String defaultValue) {
        String ret = defaultValue;
        try {
            // Resolved on first use only; later calls reuse the cached Method.
            if (null == cachedGetMethod) {
                Class<?> clazz = Class.forName(SYSTEM_PROPERTIES_CLASS_NAME);
                cachedGetMethod = clazz.getMethod(GET_METHOD_NAME, String.class, String.class);
            }

            // Null receiver because get is static; the platform returns defaultValue when the key
            // is unset.
            ret = (String) cachedGetMethod.invoke(null, key, defaultValue);

            DebugLog.debug(TAG, "getString key = " + key + " , value = " + defaultValue);
        } catch (Exception e) {
            // If the lookup or the call throws, ret still holds defaultValue.
            DebugLog.error(TAG, "Platform error: " + e.toString());
        }

        return ret;
    }
}
