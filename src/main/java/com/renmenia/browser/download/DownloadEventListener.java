/*
 * Receives download manager callbacks for DownloadController. On a status change it collects the
 * status 8 tasks, saves the first one for the open-file dialog, sends every collected file to the
 * media scanner, and then passes the full batch to the controller for toasts. Nothing happens
 * while AppPrefs reports the app as exited or while the download-complete dialog is showing, so
 * completions in that window get neither a scan nor a toast from here.
 */
package com.renmenia.browser.download;

import com.lieying.download.core.DownloadListener2;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

class DownloadEventListener implements DownloadListener2 {
    /**
     * Built once with this listener and reused for every open-file dialog.
     */
    private DialogListener dialogListener;
    /**
     * Read for its activity and written for its pendingTask when the open-file dialog is raised.
     */
    final DownloadController controller;

    DownloadEventListener(DownloadController controller) {
        this.controller = controller;
        this.dialogListener = new DownloadDialogListener(this);
    }

    @Override
    public void onStatusChanged(List<DownloadTask> changeList) {
        if (isScanDisabled() || isDialogShowing()) {
            return;
        }

        List<DownloadTask> successList = filterCompletedTasks(changeList);
        // Only the first completed task of a batch is kept, and only when the open-file preference
        // is on: it replaces any earlier pending task, and the "open file?" dialog offers it.
        if (successList.size() > 0) {
            saveOpenFileTask(successList.get(0));
        }

        for (DownloadTask handleTask : successList) {
            DeviceInfo.scanMediaFile(handleTask.getFilePath());
            DebugLog.debug("LYDOWNLOAD", "Media.scanFile:" + handleTask.getFilePath());
        }

        controller.notifyCompletedTasks(changeList);

    }

    @Override
    public void onTasksRemoved(List<DownloadTask> changeList) {

    }

    @Override
    public void onProgressChanged(List<DownloadTask> changeList) {

        if(isScanDisabled()) {
            return;
        }

    }

    private boolean isScanDisabled() {
        return AppPrefs.isExited();
    }

    private boolean isDialogShowing() {
        return DialogManager.getDownloadCompleteDialog() != null && DialogManager.getDownloadCompleteDialog().isShowing();
    }

    /**
     * Keeps the list order; an empty batch gives an empty list, which skips the save step.
     */
    private List<DownloadTask> filterCompletedTasks(List<DownloadTask> changeList) {
        List<DownloadTask> successList = new ArrayList<DownloadTask>();
        for (DownloadTask task : changeList) {
            if (task.getStatus() == 8) {
                successList.add(task);
            }
        }
        return successList;
    }

    private void saveOpenFileTask(DownloadTask downloadTask) {
        // With the preference off, no dialog appears and pendingTask keeps whatever value it had
        // before.
        if (AppPrefs.getBrowserBoolean("key_show_open_file_dialog")) {
            controller.pendingTask = downloadTask;
            DialogManager.showDownloadCompleteDialog(controller.activity, dialogListener);
        }
    }


}
