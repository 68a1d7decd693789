/*
 * Singleton that starts the version check and tracks the UI around it. Each check stores the
 * caller's context and mode in static fields that the listeners read. The silent flag decides how
 * VersionResponseListener reacts, and the dialog variant also shows a progress dialog that the
 * listeners later dismiss or switch to its completed view.
 */
package com.renmenia.browser.upgrade;

import android.app.Activity;
import android.content.Context;

import com.android.volley.Response;
import com.renmenia.browser.R;
import com.renmenia.browser.net.NetFacade;

/**
 * 升级管理类
 */

public class UpgradeManager {

    public static final int MODE_SILENT_INSTALL = 0;
    public static final int MODE_PROMPT = 1;
    public static final int MODE_INSTALL_OR_TOAST = 2;

    /**
     * Must be an Activity, because dismissProgressDialog and showCheckComplete cast it to post
     * work to its UI thread.
     */
    static Context context;
    private static UpgradeManager instance;
    static boolean silentMode = true;

    UpgradeDialog progressDialog;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            instance = new UpgradeManager();
        }
        return instance;
    }

    private UpgradeCallBack callback = new UpgradeStateListener(this);

    private Response.Listener<AppUpItem> responseListener = new VersionResponseListener(this);

    private Response.ErrorListener errorListener = new ErrorResponseListener(this);

    /**
     * 检查升级，该过程是静默进行
     * context为启动检查的上下文，用于提示更新对话框
     */
    public void checkUpgradeSilently(Context context) {
        UpgradeManager.context = context;
        silentMode = true;
        NetFacade.getInstance().checkUpgrade(callback, responseListener, errorListener);
    }

    public void checkUpgradeWithDialog(Context context) {
        UpgradeManager.context = context;
        silentMode = false;

        NetFacade.getInstance().checkUpgrade(callback, responseListener, errorListener);
        //主动调用升级，显示提示对话框
        progressDialog = new UpgradeDialog(UpgradeManager.context);
        progressDialog.setTitle(R.string.check_upgrade_prompts);
        progressDialog.showProgressState();
        progressDialog.build().show();
    }

    final void dismissProgressDialog() {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new DismissDialogTask(this));
    }


    final void showCheckComplete() {
        Activity activity = (Activity) context;
        activity.runOnUiThread(new ShowResultTask(this));

    }

    boolean isApkReadyForInstall(AppUpItem item) {
        int latestVersionCode = ApkUpgradeHelper.getLatestVersionCode();
        // Server 120 with a downloaded 120 is ready, and server 121 is not; when no own-app APK is
        // found, the scan returns 0 and the result is false.
        return latestVersionCode != 0 && item.getVersionCode() <= latestVersionCode;
    }
}
