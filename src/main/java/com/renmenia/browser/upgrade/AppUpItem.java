/*
 * Serializable holder for one update reported by the server: display strings, download URL, target
 * version code and expected MD5, accessed through plain getters and setters.
 */
package com.renmenia.browser.upgrade;

import java.io.Serializable;

public class AppUpItem  implements Serializable
{
    /**
     * 新版本版本号
     */
    private String versionName;

    /**
     * 新版本文件下载地址
     */
    private String downloadUrl;

    /**
     * 版本描述信息
     */
    private String description;

    /**
     * 文件名
     */
    private String fileName;

    /**
     *升级提示
     */
    private String  releaseNote;

    /**
     *版本的唯一标示
     */
    private int versionCode;

    //文件md5值
    private String md5;

    public String getVersionName()
    {
        return versionName;
    }

    public void setVersionName(String versionName)
    {
        this.versionName = versionName;
    }

    /**
     * UpgradeManager.isApkReadyForInstall compares this with the version code of the downloaded
     * APK; a value that is not higher counts as ready to install.
     */
    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl)
    {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getFileName()
    {
        return fileName;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * Hex MD5 of the APK. ApkUpgradeHelper upper-cases it before comparing, so it must be non-null
     * when an install is attempted.
     */
    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setReleaseNote(String  releaseNote)
    {
        this.releaseNote = releaseNote;
    }

    public String getReleaseNote()
    {
        return releaseNote;
    }
}
