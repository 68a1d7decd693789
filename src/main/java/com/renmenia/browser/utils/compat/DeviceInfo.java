/*
 * Static helpers that read device and app facts from the platform: the telephony device id, the
 * package version, system properties read through SystemPropertiesReader, build fields, external
 * storage state and free space, and display metrics. Most lookups go through the
 * BrowserApplication singleton. Most of them turn failures into a fallback value (null, an empty
 * string, or the 1.0.0 / 100 defaults) instead of throwing. getExternalStoragePath returns null
 * unless storage is mounted, and hasEnoughSpace keeps a fixed reserve free.
 */
package com.renmenia.browser.utils.compat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.renmenia.browser.home.BrowserApplication;

import java.io.File;

public class DeviceInfo {

    private static final String PROP_OPERATOR = "ro.operator.optr";

    public static final String OPERATOR_ID_OP01 = "OP01";

    public static final String OPERATOR_ID_OP02 = "OP02";

    private static final String PROP_NO_WALLPAPER = "ro.gn.nowallpaper";

    private static final String VALUE_YES = "yes";

    private static final String DEFAULT_VERSION_NAME = "1.0.0";

    private static final int DEFAULT_VERSION_CODE = 100;

    /**
     * 获取手机的deviceId从一个上下文.
     * 
     * @param context 上下文对象
     * @return deviceID
     * @throws NullPointerException if context is null.
     */
    public static String getDeviceIdFromContext(Context context) {
        // Fails fast on a null context; every later failure, including a missing telephony
        // service, is swallowed and yields null.
        if (context == null) {
            throw new NullPointerException("context must mot be null !");
        }
        String deviceId = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {

        }
        return deviceId;
    }

    /**
     * Return the app version name defined in AndroidManifest.xml. "1.0.0" will be returned if there is any exception happened.
     * 
     * @return App Version Name
     */
    public static String getVersionName() {
        String version;
        try {
            // Reads this package's own manifest version; any lookup failure falls back to 1.0.0
            // rather than propagating.
            PackageInfo pi = BrowserApplication.getInstance().getPackageManager()
                    .getPackageInfo(BrowserApplication.getInstance().getPackageName(), 0);
            version = pi.versionName;
            return version;
        } catch (Exception e) {
            return DEFAULT_VERSION_NAME;
        }
    }

    public static int getVersionCode() {
        try {
            // Same lookup as getVersionName, falling back to 100 on failure.
            PackageInfo pi = BrowserApplication.getInstance().getPackageManager()
                    .getPackageInfo(BrowserApplication.getInstance().getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            return DEFAULT_VERSION_CODE;
        }
    }

    /** 获取运营商信息 **/
    public static String getOperator() {
        // Empty by default, so a failure here still returns an empty string.
        String operator = "";
        try {
            operator = SystemPropertiesReader.getSystemPropertyOrEmpty(PROP_OPERATOR);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return operator;
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** 获取手机的deviceId从app **/
    public static String getDeviceIdFromApp() {
        // Unlike getDeviceIdFromContext, a failure here prints the stack trace and returns an
        // empty string rather than null.
        String deviceId = "";
        try {
            TelephonyManager tm = (TelephonyManager) BrowserApplication.getInstance()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 使媒体库刷新
     * 
     * @param path
     */
    public static void scanMediaFile(String path) {
        File file = new File(path);
        // Only an existing file is announced to the media scanner; a missing path is ignored
        // silently.
        if (file != null && file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            BrowserApplication.getInstance().sendBroadcast(intent);
        }
    }

    /** 获取外置SD卡路径 **/
    public static String getExternalStoragePath() {
        // Null signals that external storage is not mounted, so callers must handle a null path.
        boolean sdCardExist = isExternalStorageMounted(); // 判断sd卡是否存在
        if (sdCardExist) {
            return Environment.getExternalStorageDirectory().getPath();
        }
        return null;
    }

    /**
     * Reserve kept free on the volume: 20 * 1024 * 1024 = 20,971,520 bytes (20 MiB).
     */
    private static final int MIN_FREE_SPACE_BYTES = 20 * 1024 * 1024;

    /**
     * Return true or false according the filesize and the freespace, keeping a reserve of
     * MIN_FREE_SPACE_BYTES.
     * 
     * @param path the directory path.
     * @param fileSize the filesize
     * @return sufficient free space return true , otherwise return false.
     */
    public static boolean hasEnoughSpace(String path, long fileSize) {
        long availableBytes = getAvailableBytes(path);
        // The reserve is subtracted before comparing: with 50 MiB available a 30 MiB file passes
        // (50 - 20 >= 30) but a 31 MiB file fails; zero or negative availability always fails.
        if (availableBytes > 0 && availableBytes - MIN_FREE_SPACE_BYTES >= fileSize) {
            return true;
        }

        return false;
    }

    private static long getAvailableBytes(String path) {
        final StatFs fs = new StatFs(path);
        final long blockSize = fs.getBlockSize();
        // Available blocks are widened to long before multiplying so large volumes do not overflow
        // int, e.g. 1,000,000 blocks of 4096 bytes is 4,096,000,000 bytes.
        return ((long) fs.getAvailableBlocks() * blockSize);
    }

    /** 判断SDCARD是否存在 **/
    public static boolean isExternalStorageMounted() {
        // True only for the mounted read/write state; read-only or removed storage reports false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? true : false;
    }

    /**
     * @return the display metrics of the application resources
     */
    public static DisplayMetrics getDisplayMetrics() {
        return BrowserApplication.getInstance().getResources().getDisplayMetrics();
    }

    /** 判断系统是否允许设置壁纸 **/
    public static boolean isWallpaperAllowed() {
        String noWallpaperFlag = SystemPropertiesReader.getSystemPropertyOrEmpty(PROP_NO_WALLPAPER);
        // Wallpaper is allowed unless the property reads exactly yes; an unset or unreadable
        // property, which comes back empty, means allowed.
        if (noWallpaperFlag == null || !VALUE_YES.equals(noWallpaperFlag)) {
            return true;
        }
        return false;
    }

    /** 获取包名 **/
    public static String getPackageName() {
        return BrowserApplication.getInstance().getPackageName();
    }

}
