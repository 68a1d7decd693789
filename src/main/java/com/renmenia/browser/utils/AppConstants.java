package com.renmenia.browser.utils;

/**
 * 常量类。
 * 
 */
public class AppConstants {

    /** 应用名称 */
    public static String appName = "JJBrowser";

    /** 下载文件夹名称 */
    public static String downloadDirName = "download";

    /** 升级文件夹名称 */
    public static String upgradeDirName = "upgrade";
}
