package com.renmenia.browser.utils;

import java.util.Calendar;

/**
 * Bounds of the history groups, in epoch milliseconds of the local time zone.
 */
public class DateUtils {

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Local midnight at the start of today.
     */
    public static long getTodayStart() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The last millisecond of today.
     */
    public static long getTodayEnd() {
        return getTodayStart() + DAY_MILLIS - 1;
    }

    public static long getYesterdayStart() {
        return getTodayStart() - DAY_MILLIS;
    }

    /**
     * The earlier group has no lower bound.
     */
    public static long getEarlierStart() {
        return 0L;
    }
}
