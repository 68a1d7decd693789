/*
 * Rewrites storage paths into user-facing names by working out which listed volume is internal and
 * which is external. The choice uses the ro.gn.sdcard.type and ro.gn.gn2sdcardswap system
 * properties, the volume path list from StorageVolumes, how many volumes are mounted, and whether
 * the fixed OTG mount point is listed and mounted. Every mount-point call queries StorageVolumes
 * again, so results follow the device's current state. Two small helpers split a file name at its
 * last dot.
 */
package com.renmenia.browser.download.utils;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.compat.SystemPropertiesReader;

import java.io.File;

public class Util {
    private static final String TAG = "FileManager_Util";
    private static final String USB_OTG_MOUNT_POINT = "/storage/usbotg";
    private static StorageManager storageManager = null;
    /**
     * Used in place of a null mount point so that startsWith always receives a non-null argument.
     */
    private static final String INVALID_PATH = "invalid";
    public enum SDCardSupportType { BOTH, INTERNAL, EXTERNAL};

    /**
     * Null or empty input returns an empty string. A path under the internal mount point becomes
     * the storage name, a slash, the internal label and the rest of the path, and the same is done
     * for the external mount point. Internal is tested first, and unmatched paths are returned
     * unchanged.
     */
    public static String localizeStoragePath(Context context, String oldPath) {
        if (TextUtils.isEmpty(oldPath)) {
            oldPath = "";
        } else {
            String internalStoragePath = getInternalStorageMountPoint();
            if (internalStoragePath == null) {
                internalStoragePath = INVALID_PATH;
            }
            String externalStoragePath = getExternalStorageMountPoint();
            if (externalStoragePath == null) {
                externalStoragePath = INVALID_PATH;
            }
            if (oldPath.startsWith(internalStoragePath)) {
                oldPath = context.getString(R.string.file_manager_storage_name) + "/"
                        + context.getString(R.string.file_manager_internal_storage) + oldPath.substring(internalStoragePath.length());
            } else if (oldPath.startsWith(externalStoragePath)) {
                oldPath = context.getString(R.string.file_manager_storage_name) + "/"
                        + context.getString(R.string.file_manager_external_storage) + oldPath.substring(externalStoragePath.length());
            }
        }
        return oldPath;
    }

    /**
     * 获取内置存储的存储路径
     *
     * @return 内置存储路径
     */
    public static String getInternalStorageMountPoint() {
        String sRes = null;
        SDCardSupportType sdcardType = getSdCardSupportType();
        if (SDCardSupportType.EXTERNAL == sdcardType) {
            return sRes;
        }
        String[] mVolumePaths = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumePaths();
        if (mVolumePaths == null || mVolumePaths.length < 1) {
            DebugLog.error(TAG, "getInternalSDCardMountPoint: storage vol list is invalid");
            return sRes;
        }
        String tmp = null;
        if (SDCardSupportType.INTERNAL == sdcardType) {
            tmp = mVolumePaths[0];
        } else if (SDCardSupportType.BOTH == sdcardType) {
            int volCount = getMountedStorageCount();
            boolean hasMountOTG = isOtgStorageMounted();
            boolean isGn2Swap = isGn2SdcardSwapEnabled();
            if(isGn2Swap) {
                if(hasMountOTG) { // otg挂载上了
                    if(volCount - 1 >= 2) {
                        tmp = mVolumePaths[1];
                    } else {
                        tmp = mVolumePaths[0];
                    }
                } else { // otg没有挂载上
                    if(volCount >= 2) {
                        tmp = mVolumePaths[1];
                    } else {
                        tmp = mVolumePaths[0];
                    }
                }
            } else {
                tmp = mVolumePaths[0];
            }
        } else {
            tmp = mVolumePaths[0];
        }
        sRes = getAbsolutePath(tmp);
        return sRes;
    }

    /**
     * 获取外置存储的存储路径
     *
     * @return 外置存储路径
     */
    public static String getExternalStorageMountPoint() {
        String sRes = null;
        SDCardSupportType sdcardType = getSdCardSupportType();
        if (SDCardSupportType.INTERNAL == sdcardType) {
            return sRes;
        }
        String[] mVolumePaths = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumePaths();
        if (mVolumePaths == null || mVolumePaths.length < 1) {
            DebugLog.error(TAG, "getExternalSDCardMountPoint: storage vol list is invalid or not support external");
            return sRes;
        }
        String tmp = null;
        if (SDCardSupportType.EXTERNAL == sdcardType) {
            tmp = mVolumePaths[0];
        } else if (SDCardSupportType.BOTH == sdcardType) {
            // With a single listed volume there is no second one to be the external storage.
            if (mVolumePaths.length < 2) {
                return sRes;
            }
            int volCount = getMountedStorageCount();
            boolean hasMountOTG = isOtgStorageMounted();
            boolean isGn2Swap = isGn2SdcardSwapEnabled();
            if(isGn2Swap) {
                if(hasMountOTG) { // otg挂载上了
                    if(volCount - 1 >= 2) {
                        tmp = mVolumePaths[0];
                    } else {
                        tmp = mVolumePaths[1];
                    }
                } else { // otg没有挂载上
                    if(volCount >= 2) {
                        tmp = mVolumePaths[0];
                    } else {
                        tmp = mVolumePaths[1];
                    }
                }
            } else {
                tmp = mVolumePaths[1];
            }
        } else {
            tmp = mVolumePaths[0];
        }
        sRes = getAbsolutePath(tmp);
        return sRes;
    }

    /**
     * 判断ro.gn.sdcard.type属性，确定当前产品存储策略
     *
     * @return 存储策略
     */
    public static SDCardSupportType getSdCardSupportType() {
        SDCardSupportType sType = SDCardSupportType.BOTH;
        String value = SystemPropertiesReader.getSystemProperty("ro.gn.sdcard.type", "internal");
        if (value.equals("internal")) {
            sType = SDCardSupportType.INTERNAL;
        } else if (value.equals("external")) {
            sType = SDCardSupportType.EXTERNAL;
        }
        return sType;
    }

    /**
     * Null gives null and an error log; otherwise File.getAbsolutePath resolves a relative path
     * against the working directory without touching the file system.
     */
    public static final String getAbsolutePath(String path) {
        if (path == null) {
            DebugLog.error(TAG, "getAbsolutePath: invalid param");
            return null;
        }

        return new File(path).getAbsolutePath();
    }

    /**
     * 判断ro.gn.gn2sdcardswap属性，确认产品是否支持内外卡互换
     *
     * @return 是否支持内外卡互换
     */
    public static boolean isGn2SdcardSwapEnabled() {
        String value = SystemPropertiesReader.getSystemProperty("ro.gn.gn2sdcardswap", "yes");
        boolean enable = value.equals("yes");
        return enable;
    }

    /**
     * 返回整机挂载的设备总个数
     *
     * @return 挂载的设备总个数
     */
    public static int getMountedStorageCount() {
        int count = 0;
        String[] mVolumePaths = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumePaths();
        if (mVolumePaths == null) {
            DebugLog.error(TAG, "getMountedStorgeCount: storage vol list is invalid null");
            return count;
        }
        for (String path : mVolumePaths) {
            String status = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumeState(path);
            if (status != null && Environment.MEDIA_MOUNTED.equals(status)) {
                count = count + 1;
            }
        }

        return count;
    }

    /**
     * 判断是否挂载上了OTG设备
     *
     * @return 是否挂载上OTG设备
     */
    public static boolean isOtgStorageMounted() {
        boolean sRes = false;
        String sMountPoint = getOtgMountPoint();
        if (sMountPoint == null) {
            DebugLog.error(TAG, "isOTGStorageMounted: get mount point error!");
            return sRes;
        }
        String state = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumeState(sMountPoint);
        if (state == null) {
            DebugLog.error(TAG, "isOTGStorageMounted : get volume state error, sMountPoint = " + sMountPoint);
            return sRes;
        } else {
            sRes = Environment.MEDIA_MOUNTED.equals(state);
        }
        return sRes;
    }

    /**
     * 获取OTG设备的路径
     *
     * @return OTG设备路径
     */
    public static String getOtgMountPoint() {
        String sRes = null;
        String[] mVolumePaths = StorageVolumes.getInstance(BrowserApplication.getInstance().getApplicationContext()).getVolumePaths();
        if (mVolumePaths == null || mVolumePaths.length < 1) {
            DebugLog.error(TAG, "getOTGStorageMountPoint: storage vol list is invalid or not support OTG");
            return sRes;
        }
        String tmp = null;
        for (String path : mVolumePaths) {
            if (path != null && path.equals(USB_OTG_MOUNT_POINT)) {
                tmp = path;
                break;
            }
        }
        sRes = tmp != null ? getAbsolutePath(tmp) : tmp;
        DebugLog.debug("dev", "getOTGStorageMountPoint: sRes = " + sRes);
        return sRes;
    }

    /**
     * Photo.JPG gives jpg and .bashrc gives bashrc; a name with no dot, or one ending in a dot,
     * gives null.
     */
    public static String getFileExtension(String fileNameString) {
        String result = null;
        int pos = fileNameString.lastIndexOf('.');
        if (pos >= 0 && pos < fileNameString.length() - 1) {
            result = fileNameString.substring(pos + 1).toLowerCase();
        }
        return result;
    }

    /**
     * a.b.txt gives a.b and readme gives readme; a name starting with a dot, such as .bashrc,
     * gives null because the dot is at index 0.
     */
    public static String stripFileExtension(String fileNameString) {
        String result = null;
        int pos = fileNameString.lastIndexOf('.');
        if (pos > 0) {
            result = fileNameString.substring(0, pos);
        } else if (-1 == pos) {
            result = fileNameString;
        }
        return result;
    }
}
