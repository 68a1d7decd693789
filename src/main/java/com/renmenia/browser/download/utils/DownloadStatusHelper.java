/*
 * Singleton that turns a download task's integer status and reason into the label and action icon
 * shown for it, and picks tasks out of the download manager's full list by status and reason. Each
 * list method calls getAllTasks afresh and filters the result, so it reflects the manager's state
 * at the moment of the call. cancelAllDownloads builds on getRunningDownloads.
 */
package com.renmenia.browser.download.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.download.DownLoadConstants;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadStatusHelper {
    private final static String TAG = "GNDOWNLOAD";
    private static DownloadStatusHelper INSTANCE = new DownloadStatusHelper();

    public static final String SEPARATOR = " | ";

    private DownloadStatusHelper() {
    }

    public static DownloadStatusHelper getInstance() {
        return INSTANCE;
    }

    /**
     * True for both a zero and a negative total, so callers need not tell them apart.
     */
    public boolean isZeroLength(DownloadTask task) {
        return task.getTotalBytes() <= 0;
    }

    public Resources getAppResources() {
        return BrowserApplication.getInstance().getResources();
    }

    /**
     * Status 1 shows the resume title when isWaitingForWifi holds and the pause title otherwise;
     * status 2 shows the bytes so far through formatFileSize; 4 shows resume; 8 the success text;
     * 16 uses reason 1005 to choose the disk-full text over the general one. Any other status
     * returns an empty string.
     */
    public String getStatusText(DownloadTask task) {
        final Resources resources = getInstance().getAppResources();
        String text = "";
        switch (task.getStatus()) {
            case 1:
                if (isWaitingForWifi(task)) {
                    text = resources.getString(R.string.action_title_resume);
                } else {
                    text = resources.getString(R.string.action_title_pause);
                }
                break;
            case 2:
                text = resources.getString(R.string.download_file_downloading, DownloadTextUtils.formatFileSize(task.getDownloadedBytes()));
                break;
            case 4:
                text = resources.getString(R.string.action_title_resume);
                break;
            case 8:
                text = resources.getString(R.string.download_notifi_successful);
                break;
            case 16:
                if (1005 == task.getReason()) {
                    text = resources.getString(R.string.download_error_disk_full);
                } else {
                    text = resources.getString(R.string.download_error_disk_general);
                }
                break;
        }
        return text;
    }

    public Map<String, Integer> createEmptyIconMap() {
        return new HashMap<String, Integer>();
    }

    /**
     * Built fresh on each call; getStatusIconId needs these three keys, because a missing key
     * returns null, and unboxing null to int throws.
     */
    public Map<String, Integer> getStatusIconMap() {
        Map<String, Integer> iconMap = new HashMap<String, Integer>();
        iconMap.put(DownLoadConstants.ACTION_IMAGE_START, R.drawable.download_task_start);
        iconMap.put(DownLoadConstants.ACTION_IMAGE_PAUSE, R.drawable.download_task_pause);
        iconMap.put(DownLoadConstants.ACTION_IMAGE_RETRY, R.drawable.download_task_retry);
        return iconMap;
    }

    /**
     * Status 2 maps to the pause icon and 4 to the start icon; status 1 uses the same start or
     * pause split as getStatusText; 16 gives retry. Status 8 returns -2 and any other status 0,
     * and neither is a drawable id.
     */
    public int getStatusIconId(DownloadTask task,
                               Map<String, Integer> iconMap) {
        int iconId = 0;
        switch (task.getStatus()) {
            case 2:
                iconId = iconMap.get(DownLoadConstants.ACTION_IMAGE_PAUSE);
                break;
            case 4:
                iconId = iconMap.get(DownLoadConstants.ACTION_IMAGE_START);
                break;
            case 1:
                if (isWaitingForWifi(task)) {
                    iconId = iconMap.get(DownLoadConstants.ACTION_IMAGE_START);
                } else {
                    iconId = iconMap.get(DownLoadConstants.ACTION_IMAGE_PAUSE);
                }
                break;
            case 8:
                iconId = -2;
                break;
            case 16:
                iconId = iconMap.get(DownLoadConstants.ACTION_IMAGE_RETRY);
                break;
        }
        return iconId;
    }

    /**
     * Checks only for reason 2 and ignores the status, so callers pair it with a status test
     * themselves.
     */
    public boolean isWaitingForWifi(DownloadTask task) {
        return 2 == task.getReason();
    }

    /**
     * Keeps only tasks with status 4 paused by the network.
     */
    public List<DownloadTask> getNetworkPausedDownloads() {
        List<DownloadTask> allTasks = DownloadManager.getInstance().getAllTasks();
        List<DownloadTask> pausedTasks = new ArrayList<DownloadTask>();
        for (DownloadTask task : allTasks) {
            if (isPausedFromNetwork(task)) {
                pausedTasks.add(task);
            }
        }

        return pausedTasks;
    }

    /**
     * Collects status 1 tasks that isWaitingForWifi accepts and status 2 tasks whose
     * isAllowedByMobileNetwork is false.
     */
    public List<DownloadTask> getPendingDownloads() {
        List<DownloadTask> allTasks = DownloadManager.getInstance().getAllTasks();
        List<DownloadTask> pendingTasks = new ArrayList<DownloadTask>();
        for (DownloadTask task : allTasks) {
            if (isPendingForNetwork(task)) {
                pendingTasks.add(task);
            }
        }

        return pendingTasks;
    }

    /**
     * Status 1 or 2 regardless of reason, so every task in getPendingDownloads is also in this
     * list.
     */
    public List<DownloadTask> getRunningDownloads() {
        List<DownloadTask> allTasks = DownloadManager.getInstance().getAllTasks();
        List<DownloadTask> runningTasks = new ArrayList<DownloadTask>();
        for (DownloadTask task : allTasks) {
            if (isActiveOrPending(task)) {
                runningTasks.add(task);
            }
        }

        return runningTasks;
    }

    /**
     * Both checks must pass: a status 4 task with any reason other than REASON_PAUSED_BY_NETWORK
     * is left out.
     */
    private boolean isPausedFromNetwork(DownloadTask task) {
        boolean isPaused = 4 == task.getStatus();
        boolean isNetWorkError = DownLoadConstants.REASON_PAUSED_BY_NETWORK == task.getReason();
        DebugLog.debug(TAG, "PauseNK:" + isPaused + "|" + isNetWorkError);

        boolean result = isPaused && isNetWorkError;

        return result;
    }

    private boolean isPendingForNetwork(DownloadTask task) {
        boolean isWaiting = 1 == task.getStatus();
        boolean isWaitForWifi = isWaitingForWifi(task);
        boolean isStart = 2 == task.getStatus();
        boolean isConect = task.isAllowedByMobileNetwork();

        DebugLog.debug(TAG, "PendingNK:(" + isWaiting + "|" + isWaitForWifi + ")"
                + "|" + isStart + "|isAllowByMobileNet:" + isConect + "|status:" + task.getStatus() + "|reason:" + task.getReason());

        //等待wifi下载的或者已经开始下载但不允许联网状态下载（即只允许wifi下载）
        return (isWaiting && isWaitForWifi) || (isStart && !isConect);
    }

    /**
     * Unlike isPendingForNetwork, the reason and the mobile-network flag play no part here.
     */
    private boolean isActiveOrPending(DownloadTask task) {
        boolean isWaiting = 1 == task.getStatus();
        boolean isStart = 2 == task.getStatus();
        DebugLog.debug(TAG, "POR:" + isWaiting + "|" + isStart);
        return isWaiting || isStart;
    }

    /**
     * Pauses every status 1 and 2 task as a user pause, then cancels all notifications this app
     * posted.
     */
    public void cancelAllDownloads() {
        pauseDownloadsInProgress();
        clearNotifications();
    }

    /**
     * Each task is paused with REASON_PAUSED_BY_USER, while getNetworkPausedDownloads filters on
     * REASON_PAUSED_BY_NETWORK. The list is built before any pause, so pausing does not change
     * what the loop walks.
     */
    private void pauseDownloadsInProgress() {
        List<DownloadTask> runningTasks = getInstance().getRunningDownloads();
        for (DownloadTask task : runningTasks) {
            DownloadManager.getInstance().pauseTask(task.getId(), DownLoadConstants.REASON_PAUSED_BY_USER);
        }
    }

    /**
     * cancelAll removes every notification this app has posted, not only download ones.
     */
    private void clearNotifications() {
        NotificationManager notificationMgr = (NotificationManager) BrowserApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationMgr.cancelAll();
    }
}
