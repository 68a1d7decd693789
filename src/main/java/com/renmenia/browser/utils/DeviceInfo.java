/*
 * Static helpers that read device and app facts through the BrowserApplication singleton or a
 * passed context. They cover the telephony device id, the app version from the package manager,
 * the OS release and model, external storage state and free space, and display metrics. Most
 * lookups catch failures and fall back to null, an empty string or fixed defaults instead of
 * throwing.
 */
package com.renmenia.browser.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.renmenia.browser.home.BrowserApplication;

import java.io.File;

public class DeviceInfo {

    private static final String DEFAULT_VERSION_NAME = "1.0.0";

    private static final int DEFAULT_VERSION_CODE = 100;

    /**
     * Rejects a null context up front. Any exception from the telephony call, such as a
     * SecurityException when phone-state permission is missing, yields null.
     */
    public static String getDeviceId(Context context) {
        if (context == null) {
            throw new NullPointerException("mContext must mot be null !");
        }
        String device_id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            device_id = tm.getDeviceId();
        } catch (Exception e) {
        }
        return device_id;
    }

    /**
     * When the package lookup throws, this returns 1.0.0, and getAppVersionCode likewise returns
     * 100.
     */
    public static String getAppVersionName() {
        String versionName = DEFAULT_VERSION_NAME;
        try {
            versionName = BrowserApplication.getInstance().getPackageManager()
                    .getPackageInfo(BrowserApplication.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    public static int getAppVersionCode() {
        int versionCode = DEFAULT_VERSION_CODE;
        try {
            versionCode = BrowserApplication.getInstance().getPackageManager()
                    .getPackageInfo(BrowserApplication.getInstance().getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        return versionCode;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Does the same lookup through the application context. A thrown exception is printed and
     * gives an empty string, but a null from the telephony service is still returned as null.
     */
    public static String getDeviceIdSafe() {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BrowserApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }
    
    /**
     * Asks the media scanner to add the file to the media database; nothing is sent when the path
     * does not exist.
     */
    public static void scanMediaFile(String path) {
        File mediaFile = new File(path);
        if (mediaFile != null && mediaFile.exists()) {
            Intent mediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaIntent.setData(Uri.fromFile(mediaFile));
            BrowserApplication.getInstance().sendBroadcast(mediaIntent);
        }
    }
    
    public static String getExternalStoragePath() {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory().getPath() : null;
    }
    
    /**
     * Keeps a 20 MB reserve. With 100 MB free, a request for 80 MB passes because 100 - 20 >= 80,
     * while 81 MB fails; zero or negative free space always fails.
     */
    public static boolean hasEnoughSpace(final String sdPath, final long requiredSpace) {
        final long availableSpace = getAvailableBytes(sdPath);
        final boolean hasEnoughSpace = (availableSpace > 0) && ((availableSpace - MIN_FREE_SPACE) >= requiredSpace);
        return hasEnoughSpace;
    }
    
    private static long getAvailableBytes(final String path) {
        final StatFs fs = new StatFs(path);
        // blockSize is a long, so the product is computed in 64 bits and does not overflow on
        // large volumes.
        final long blockSize = fs.getBlockSize();
        final long availableSpare = fs.getAvailableBlocks() * blockSize;
        return availableSpare;
    }
    
    // 20M
    private static final int MIN_FREE_SPACE = 20*1024*1024;
    
    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
    
    /**
     * Metrics come from the application resources; BitmapHelper.getScaleOptions scales its decode
     * targets by these pixel sizes.
     */
    public static DisplayMetrics getDisplayMetrics() {
        final DisplayMetrics dm = BrowserApplication.getInstance().getResources().getDisplayMetrics();
        return dm;
    }
}
