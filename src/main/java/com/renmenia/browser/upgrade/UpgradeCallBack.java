package com.renmenia.browser.upgrade;

/**
 * Receives check and download updates. UpgradeStateListener acts only on state changes.
 */
public interface UpgradeCallBack
{

    /**
     * @param progress 总的下载进度
     */
    void onProgressChanged(int progress);

    void onDownloadProgress(int current, int total);

    /**
     * @param state 下载状态{@link UpgradeState}
     */
    void onStateChanged(UpgradeState state);

    /**
     * States reported for the check and the download.
     */
    enum UpgradeState
    {

        /** 发现新版本 */
        HAS_NEW_VERSION,

        /** 当前已是最新版本 ，无需升级*/
        HAS_NOT_NEW_VERSION,

        /** 正在下载 */
        DOWNLOADING,

        /** 下载完成 */
        DOWNLOAD_COMPLETED,

        /** 下载失败 */
        ERROR

    }
}
