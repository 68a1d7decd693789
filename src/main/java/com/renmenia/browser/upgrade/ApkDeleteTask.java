/*
 * Runnable that deletes one APK path when it runs on an executor and logs the attempt under the
 * upgrade tag; exceptions are caught and logged, so the worker thread keeps going.
 */
package com.renmenia.browser.upgrade;

import com.renmenia.browser.utils.DebugLog;

import java.io.File;

final class ApkDeleteTask implements Runnable {
    final String apkPath;

    ApkDeleteTask(String apkPath) {
        this.apkPath = apkPath;
    }

    @Override
    public void run() {
        try {
            new File(apkPath).delete();
            DebugLog.debug("GN_UPGRADE", "delete apk Success " + apkPath);
        } catch (Exception e) {
            DebugLog.debug("GN_UPGRADE", "delete apk exception " + e.toString());
        }

    }
}
