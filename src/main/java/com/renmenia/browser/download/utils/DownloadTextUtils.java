/*
 * Static helpers for download list text: compact file sizes, clock times that follow the device's
 * 12 or 24 hour setting and language, a same-year test, a blank-string test, and a choice between
 * two fixed flag values by size.
 */
package com.renmenia.browser.download.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Locale;

public class DownloadTextUtils {

    public static final int SIZE_10K = 10 * 1024;
    public static final int SIZE_1M = 1024 * 1024;
    public static final String MEGA_SUFFIX = "M";
    public static final int FLAG_SMALL = 63;
    public static final int FLAG_MEDIUM = 127;
    public static final int SIZE_1K = 1024;

    /**
     * Traces: 0 gives 0.0B, 512 gives 512B, 1010 gives 1K, 2048 gives 2.0K, 204800 gives 200K, and
     * 1048576 gives 1.0M. Values just above 1000K, below 1M, also show as 1.0M, and a negative
     * size falls into the byte branch, so -5 gives -5B. DecimalFormat uses the default locale's
     * symbols, so some locales print a comma instead of the dot.
     */
    public static String formatFileSize(int size) {

        String result = "0.0B";
        DecimalFormat decimalFormat = new DecimalFormat(".0");
        if (size < SIZE_1K) {
            if (size == 0) {
                result = "0.0B";
            } else if (size >= 1000) {
                result = "1K";
            } else {
                result = size + "B";
            }

        } else if (size < SIZE_1M) {
            double sizeDouble = (double) size / (double) SIZE_1K;
            if (sizeDouble < 100) {
                result = decimalFormat.format(sizeDouble);
                result += "K";
            } else if (sizeDouble > 1000) {
                result = "1.0M";
            } else {
                result = (int) sizeDouble + "K";
            }
        } else {
            double sizeDouble = (double) size / (double) SIZE_1M;

            result = decimalFormat.format(sizeDouble) + MEGA_SUFFIX;
        }

        return result;
    }

    /**
     * In 12-hour mode, languages starting with zh put the AM or PM marker before the time; all
     * others put it after.
     */
    public static String formatTime(Context context, long timestamp) {
        String result;
        boolean is24HourFormat = android.text.format.DateFormat.is24HourFormat(context);
        if (is24HourFormat) {
            result = DateFormat.format("k:mm", timestamp).toString();
        } else {
            String locale = getLanguageTag();
            if (locale.startsWith("zh")) {
                result = DateFormat.format("aa h:mm", timestamp).toString();
            } else {
                result = DateFormat.format("h:mm aa", timestamp).toString();
            }
        }
        return result;
    }

    /**
     * Produces language-country text such as en-US; callers here check only the language prefix.
     */
    private static String getLanguageTag() {
        Locale locale = Locale.getDefault();
        String result = String.format("%s-%s", locale.getLanguage(), locale.getCountry());
        return result;
    }

    /**
     * A maxProgress of 1 comes back unchanged. Otherwise a size of -1 or below gives 63, a size
     * under 10 KB gives 127, and a larger one keeps maxProgress; for example, size 5000 with
     * maxProgress 100 gives 127.
     */
    public static int chooseBufferSizeFlag(int size, int maxProgress) {
        if(maxProgress == 1) {
            return maxProgress;
        }

        int flag = maxProgress;

        if ((size <= -1)) {
            flag = FLAG_SMALL;
        } else if (size < SIZE_10K) {
            flag = FLAG_MEDIUM;
        }
        return flag;
    }


    /**
     * Compares only calendar years in the default time zone, so two timestamps a minute apart
     * across New Year give false.
     */
    public static boolean isSameYear(long pTime) {

        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(pTime);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        int tYear = time.get(Calendar.YEAR);
        int nYear = now.get(Calendar.YEAR);

        return tYear == nYear;
    }

    /**
     * Only space characters are removed, so a string of tabs or newlines is not blank; null and
     * empty input return false.
     */
    public static boolean isBlank(String value) {
        if(!TextUtils.isEmpty(value)) {
            value = value.replace(" ", "");

            return TextUtils.isEmpty(value);
        }

        return false;
    }
}
