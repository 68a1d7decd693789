/*
 * Finds, verifies and installs a downloaded update APK for the running app. getLatestVersionCode
 * scans the external download directory for APK files, parses each one with the package manager,
 * and records the first file whose package name matches the app in the static latestApkPath.
 * installLatestApk then checks that path's package name, its MD5 against the server item and its
 * signing certificates before it launches the installer. If any check fails, it deletes the file
 * on the background executor. getLatestVersionCode has to run first, because latestApkPath stays
 * empty until a scan finds a match.
 */
package com.renmenia.browser.upgrade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.AppConstants;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.FileHelper;
import com.renmenia.browser.utils.IntentUtils;
import com.renmenia.browser.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 处理Apk文件的升级
 */

public class ApkUpgradeHelper {
    private static final String LOG_TAG = "GN_UPGRADE";
    private static final int MAX_PERCENT = 100;
    private static final String PERCENT_SYMBOL = "%";
    private static final String APK_SUFFIX = ".apk";
    /**
     * Returned when no APK in the download directory belongs to this app; UpgradeManager reads 0
     * as "nothing downloaded".
     */
    private static final int NO_VERSION_CODE = 0;

    public static final String DOWNLOAD_SUBDIR = AppConstants.downloadDirName;
    public static final String ROOT_DIR = AppConstants.appName;
    public static final String DOWNLOAD_DIR = ROOT_DIR + File.separator + DOWNLOAD_SUBDIR;
    public static final String APK_FILE_NAME = "jjbrowser.apk";
    /**
     * Absolute directory that is scanned for APKs: the external storage root plus DOWNLOAD_DIR,
     * the same relative path that DownloadTask passes to downloadFile, so saved downloads are
     * found here.
     */
    public static final String EXTERNAL_DOWNLOAD_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + File.separator + DOWNLOAD_DIR;

    /**
     * Set only when a scan finds an own-app APK; a later scan that finds none leaves the previous
     * value in place.
     */
    private static String latestApkPath = "";

    public static int getLatestVersionCode() {
        List<File> apkFiles = listDownloadedApks();
        return findOwnApkVersionCode(apkFiles);
    }

    private static List<File> listDownloadedApks() {
        List<File> apkFiles = new ArrayList<>();
        File apkDir = new File(EXTERNAL_DOWNLOAD_PATH);
        // listFiles returns null for a missing or unreadable directory, and that case yields an
        // empty list.
        File[] files = apkDir.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                String absolutePath = file.getAbsolutePath();
                // Accepts ".apk" and ".APK" but not mixed case such as ".Apk".
                if (absolutePath.endsWith(APK_SUFFIX) || absolutePath.endsWith(APK_SUFFIX.toUpperCase())) {
                    apkFiles.add(file);
                }
            }
        }
        return apkFiles;
    }


    /**
     * Files that cannot be parsed are skipped, and the result is 0 when no file matches the app's
     * package name.
     */
    private static int findOwnApkVersionCode(List<File> apkFiles) {
        int versionCode = NO_VERSION_CODE;
        for (File apk : apkFiles) {
            String absolutePath = apk.getAbsolutePath();
            PackageInfo packageInfo = parseApkPackageInfo(absolutePath);
            if (packageInfo == null) {
                continue;// 该文件可能不对，跳过
            }
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = absolutePath;
            appInfo.publicSourceDir = absolutePath;
            String packageName = appInfo.packageName;
            DebugLog.debug(LOG_TAG, "<searchAPK: pkgName = " + packageName + "; " + "versionCode = " + versionCode);
            if (BrowserApplication.getInstance().getPackageName().equals(packageName)) {
                versionCode = packageInfo.versionCode;
                latestApkPath = absolutePath;
                // Stops at the first match in listFiles order, so with several own-app APKs the
                // result depends on listing order, not on which version is highest.
                break;
            }

        }
        return versionCode;
    }

    /**
     * 判断路径表示的是否是本应用的apk
     */
    private static boolean isOwnApk(String apkPath) {
        // A path that does not exist, or an archive that cannot be parsed, gives false without any
        // exception.
        boolean isInstalled = false;
        if (new File(apkPath).exists()) {
            PackageInfo packageInfo = parseApkPackageInfo(apkPath);
            if (packageInfo != null && packageInfo.applicationInfo.packageName
                    .equals(BrowserApplication.getInstance().getPackageName())) {
                isInstalled = true;
            }
        }
        return isInstalled;
    }


    private static PackageInfo parseApkPackageInfo(String apkPath) {
        Context context = BrowserApplication.getInstance();
        PackageManager pm = context.getPackageManager();
        return pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
    }

    /**
     * 安装最新版本
     */
    public static void installLatestApk(AppUpItem item) {
        // A failure on any check shows the install-error toast and removes the file, so a later
        // scan does not select it again.
        if (!isOwnApk(latestApkPath) || !isChecksumMatch(latestApkPath, item)
                || !hasAppSignature(latestApkPath)) {
            Context context = BrowserApplication.getInstance();
            ToastUtils.show(context, context.getResources().getString
                    (R.string.install_apk_file_error));
            deleteApkFile(latestApkPath);
            return;
        }
        installApk(latestApkPath, item);
    }

    /**
     * 删除apk文件，异步处理
     */
    private static void deleteApkFile(String apkPath) {
        // Runs on the downloader's single-thread executor, so the delete waits behind any download
        // that is already running.
        UpgradeDownloader.getInstance().getExecutor().submit(new ApkDeleteTask(apkPath));
    }

    /**
     * For example, a stored "ab12" becomes "AB12", so a match needs fileDigest to return upper-case
     * hex. A null stored digest throws here.
     */
    private static boolean isChecksumMatch(String apkPath, AppUpItem item) {

        String md5 = FileHelper.fileDigest(apkPath);
        return md5.equals(item.getMd5().toUpperCase());
    }

    /**
     * 判断apk是否为本应用且签名与当前安装的应用一致
     */
    private static boolean hasAppSignature(String apkPath) {
        try {
            Context context = BrowserApplication.getInstance();
            PackageManager pm = context.getPackageManager();
            // A null parse result, no certificates, or a different package name fails the check
            // before the installed app is queried.
            PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                    || !context.getPackageName().equals(archiveInfo.packageName)) {
                return false;
            }
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the Signature arrays element by element, so both must hold
            // the same certificates in the same order.
            return appInfo.signatures != null && Arrays.equals(archiveInfo.signatures, appInfo.signatures);
        } catch (Exception e) {
            DebugLog.debug(LOG_TAG, "check apk signature Error = " + e);
            return false;
        }
    }

    public static void installApk(String apkUri, AppUpItem item) {
        try {

            // Unlike installLatestApk, a failed check returns here with no toast and no deletion,
            // and exceptions are only logged.
            if (!new File(apkUri).exists() || !isChecksumMatch(apkUri, item) || !hasAppSignature(apkUri)) {
                return;
            }
            Intent intent = IntentUtils.getInstallIntent(apkUri);
            BrowserApplication.getInstance().startActivity(intent);

        } catch (Exception e) {
            DebugLog.debug(LOG_TAG, "installUpgradeApk Error = "
                    + e);
        }
    }

    /**
     * Truncates toward zero: current 1 with total 3 gives 33.3, which becomes "33%". A total of 0
     * gives "0%" rather than dividing, and current above total can exceed 100.
     */
    public static String formatProgress(int current, int total) {
        return total == 0 ? "0" + PERCENT_SYMBOL : (int) ((double) current / total * MAX_PERCENT) + PERCENT_SYMBOL;
    }


}
