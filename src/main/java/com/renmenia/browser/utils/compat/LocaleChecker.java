/*
 * Eagerly created singleton that compares Configuration locales: isSameLocale needs both locales
 * present and equal, while isChineseLocale looks at the language code only.
 */
package com.renmenia.browser.utils.compat;

import android.content.res.Configuration;

public class LocaleChecker {

    private static final String LANGUAGE_CHINESE = "zh";

    private static final boolean DEFAULT_RESULT = true;

    private static LocaleChecker INSTANCE = new LocaleChecker();

    private LocaleChecker() {
    }

    public static LocaleChecker getInstance() {
        return INSTANCE;
    }

    public boolean isSameLocale(Configuration origin, Configuration destination) {
        // Any missing configuration or locale counts as a mismatch.
        if (origin == null || destination == null || origin.locale == null || destination.locale == null) {
            return false;
        }

        return origin.locale.equals(destination.locale);
    }

    public boolean isChineseLocale(Configuration configuration) {
        if (configuration == null || configuration.locale == null) {
            // With no locale to inspect the answer defaults to true, so Chinese is assumed.
            return DEFAULT_RESULT;
        }

        // Only the language is compared, so zh_CN and zh_TW both count as Chinese.
        return LANGUAGE_CHINESE.equals(configuration.locale.getLanguage());
    }
}
