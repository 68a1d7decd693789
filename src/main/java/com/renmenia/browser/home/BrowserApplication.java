/*
 * Runs one-time SDK and data setup and keeps a process-wide instance and a foreground flag.
 * onCreate runs initSdks only in the main process, judged by comparing the process name with the
 * package name; if that check throws, setup runs anyway and the exception is printed. setInstance
 * runs before CrashHandler registration and the DataInitializer start, both of which later read
 * getInstance. BrowserActivity writes the foreground flag on resume and pause.
 */
package com.renmenia.browser.home;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.renmenia.browser.R;
import com.renmenia.browser.config.ConfigInitializer;
import com.renmenia.browser.dialog.manager.BookMarkManager;
import com.renmenia.browser.utils.ProcessUtils;
import com.renmenia.browser.utils.StatisticsHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BrowserApplication extends Application {
    private static BrowserApplication instance;

    private boolean foreground;

    public BrowserApplication() {
        // Starts true, so getForeground reports foreground before any activity has resumed.
        foreground = true;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            if (isMainProcess()) {
                initSdks();
            }
        } catch (Exception e) {
            initSdks();

            e.printStackTrace();
        }
    }

    private boolean isMainProcess() {
        return getPackageName().equals(ProcessUtils.getProcessName(this));
    }

    private void initSdks() {
        ConfigInitializer.init();
        setInstance(this);
        CrashHandler.getInstance().register();
        DataInitializer.getInstance().initOnFirstStart();
        FeedbackAPI.initAnnoy(this, this.getResources().getString(R.string.ali_app_key));
        BookMarkManager.getInstance(this).insertDefaultFolders();

        StatisticsHelper.enableDebugMode();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public boolean isTopActivityOwn() {
        ActivityManager manager = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the topmost task is requested; the result is true only when its top activity's
        // package equals this app's package, and false for a null or empty list or an empty
        // package name.
        List runningTaskInfo = manager.getRunningTasks(1);
        if(runningTaskInfo != null && runningTaskInfo.size() > 0) {
            String packageName = ((ActivityManager.RunningTaskInfo)runningTaskInfo.get(0)).topActivity.getPackageName();
            return !TextUtils.isEmpty(packageName) && packageName.equals(this.getPackageName())?true:false;
        } else {
            return false;
        }
    }

    private void setInstance(BrowserApplication instance) {
        this.instance = instance;
    }

    /**
     * Returns null until initSdks has run, for example in a process where isMainProcess is false.
     */
    public static BrowserApplication getInstance() {
        return instance;
    }

    public boolean getForeground() {
        return foreground;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }
}
