/*
 * Level-gated wrappers around android.util.Log: each method writes to the platform log only when
 * the static final flag it tests is true. Every flag is false, so as shown none of these methods
 * produces output. Callers across the app can leave their logging calls in place at no visible
 * cost.
 */
package com.renmenia.browser.utils;

import android.util.Log;

public final class DebugLog {

    /**
     * Per-level switches; setting one to true turns on output from every method that tests it, for
     * all callers.
     */
    private final static boolean verboseEnabled = false;

    private final static boolean debugEnabled = false;

    private final static boolean infoEnabled = false;

    private final static boolean warnEnabled = false;

    private final static boolean errorEnabled = false;

    private final static boolean traceEnabled = false;

    /**
     * The private constructor blocks instances; only the static methods are used.
     */
    private DebugLog() {
    }

    public static void verbose(final String tag, final String message) {
        if (debugEnabled) {
            Log.v(tag, message);
        }
    }

    public static void verboseWithThrowable(final String tag, final String message, Throwable throwable) {
        if (verboseEnabled) {
            Log.v(tag, message, throwable);
        }
    }

    public static void debug(final String tag, final String message) {
        if (debugEnabled) {
            Log.d(tag, message);
        }
    }

    public static void debugWithThrowable(final String tag, final String message, Throwable throwable) {
        if (debugEnabled) {
            Log.d(tag, message, throwable);
        }
    }

    public static void info(final String tag, final String message) {
        if (infoEnabled) {
            Log.i(tag, message);
        }
    }

    public static void infoWithThrowable(final String tag, final String message, Throwable throwable) {
        if (infoEnabled) {
            Log.i(tag, message, throwable);
        }
    }

    public static void warn(final String tag, final String message) {
        if (warnEnabled) {
            Log.w(tag, message);
        }
    }

    public static void warnWithThrowable(final String tag, final String message, Throwable throwable) {
        if (warnEnabled) {
            Log.w(tag, message, throwable);
        }
    }

    /**
     * Walks the cause chain, logging the given throwable and then each nested cause at warn level
     * until getCause returns null.
     */
    public static void logThrowable(final String tag, Throwable throwable) {
        if (traceEnabled) {
            boolean isPrintHeader = false;
            Throwable temp = throwable;
            do {
                if (!isPrintHeader) {
                    isPrintHeader = true;
                }
                else {
                }
                Log.w(tag, temp);
            } while ((temp = temp.getCause()) != null);

        }
    }

    public static void error(final String tag, final String message) {
        if (errorEnabled) {
            Log.e(tag, message);
        }
    }

    public static void errorWithThrowable(final String tag, final String message, Throwable throwable) {
        if (debugEnabled) {
            Log.e(tag, message, throwable);
        }
    }

}
