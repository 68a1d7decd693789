/*
 * Default uncaught-exception handler for every thread: it logs the thread and exception, calls
 * MobclickAgent.onKillProcess, then kills its own process. getInstance lazily creates one
 * synchronized singleton, and register installs it.
 */
package com.renmenia.browser.home;

import android.os.Process;

import com.renmenia.browser.utils.DebugLog;
import com.umeng.analytics.MobclickAgent;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "BrowserCrashHandler";

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }

        return instance;
    }

    private static CrashHandler instance = null;

    public void register() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        DebugLog.debug(TAG, "uncaughtException--thread = " + thread + "; ex = " + ex);

        killApp();
    }

    private void killApp() {
        MobclickAgent.onKillProcess(BrowserApplication.getInstance());
        Process.killProcess(Process.myPid());
    }

}
