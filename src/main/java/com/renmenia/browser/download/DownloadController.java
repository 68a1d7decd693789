/*
 * Singleton that listens to the download manager through a DownloadEventListener created in its
 * constructor, and turns finished tasks into toasts and media scans while the app's own activity
 * is on top. It also opens the rename dialog that confirms a page download, and queues image
 * downloads after DownloadTaskManager has checked network, storage and the target directory.
 * DownloadEventListener reads the activity field and writes pendingTask, so the open-file dialog
 * gets whatever activity setActivity last stored.
 */
package com.renmenia.browser.download;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.lieying.download.core.DownloadListener2;
import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.dialog.RenameDownloadDialog;
import com.renmenia.browser.download.utils.DownloadTaskManager;
import com.renmenia.browser.download.utils.Util;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.IntentUtils;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.net.URLDecoder;
import java.util.List;

public class DownloadController {

    private final static String TAG = "LYDOWNLOAD";

    /**
     * Created eagerly when the class loads, so the listener registration in the private
     * constructor runs only once.
     */
    private static DownloadController INSTANCE = new DownloadController();
    /**
     * Package-visible so DownloadEventListener can pass it to the open-file dialog; it stays null
     * until setActivity is called.
     */
    Activity activity;
    private DownloadListener2 downloadListener = new DownloadEventListener(this);
    private RenameDownloadDialog dialog;
    /**
     * Task saved by DownloadEventListener for the open-file dialog; each later save replaces it.
     */
    DownloadTask pendingTask;

    public static DownloadController getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private DownloadController() {
        DownloadManager.getInstance().registerListener(downloadListener);
    }

    /**
     * Receives the whole changed batch, not only finished tasks; when another app is in front, no
     * toast is shown, although the listener has already sent the files to the media scanner.
     */
    void notifyCompletedTasks(List<DownloadTask> changeList) {
        if(BrowserApplication.getInstance().isTopActivityOwn()) {
            showCompletedToasts(changeList);
        }

    }

    /**
     * Only status 8 tasks get a toast: image files get the message with the raw path, others get
     * the file name plus a path rewritten by Util.localizeStoragePath. Each of these files is also
     * passed to the media scanner here.
     */
    private void showCompletedToasts(List<DownloadTask> changeList) {
        for (int i = 0; i < changeList.size(); i++) {
            DownloadTask newTask = changeList.get(i);
            if (8 == newTask.getStatus()) {
                String filePath = newTask.getFilePath();
                String msg;
                if (IntentUtils.isImageFile(filePath)) {
                    msg = getCompletedMessage(filePath);
                } else {
                    msg = getTaskMessage(newTask);

                }

                // 将下载的文件添加到媒体库中
                DeviceInfo.scanMediaFile(filePath);
                Toast.makeText(BrowserApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();

            }
        }
    }

    private String getCompletedMessage(String filePath) {
        Resources res = BrowserApplication.getInstance().getResources();
        return res.getString(R.string.download_complete, filePath);
    }

    private String getTaskMessage(DownloadTask newTask) {
        Resources res = BrowserApplication.getInstance().getResources();
        String filePath = newTask.getFilePath();
        String localizedPath = Util.localizeStoragePath(BrowserApplication.getInstance(), filePath);
        return res.getString(R.string.download_complete_task, newTask.getFileName(), localizedPath);
    }

    public void showDownloadDialog(Context context, final String url, String contentDisposition, String mimeType) {
        // At most one rename dialog at a time, and none while the app is in the background; a
        // request that arrives during either case is dropped.
        if (!BrowserApplication.getInstance().getForeground()
                || (dialog!=null && dialog.isShowing())) {
           return;
        }
        // guessFileName builds the default from the Content-Disposition value, the URL and the
        // MIME type; the dialog lets the user change it.
        String defaultName = URLUtil.guessFileName(url, contentDisposition, mimeType);

        dialog = new RenameDownloadDialog(context, url, defaultName);

        dialog.setTitle(R.string.download_confirm_dialog_title);
        dialog.build().show();
    }

    /**
     * Returns quietly when checkDownloadEnvironment fails, since that method has already shown a
     * toast naming the reason.
     */
    public void enqueueImageDownload(String url) {
        String directory = getDownloadDirectory();
        boolean result = DownloadTaskManager.getInstance().checkDownloadEnvironment(directory);
        if(!result) {
            return ;
        }
        String fileName = getFileNameFromUrl(url);

        if(TextUtils.isEmpty(fileName)) {
            return ;
        }

        DebugLog.info(TAG, "enqueueTask() fileName = " + fileName);

        //下载图片
        DownloadTaskManager.getInstance().enqueueDownload(url, fileName, true);
    }

    /**
     * Takes the text after the last slash, up to a question mark that follows it, then appends
     * .jpg when IntentUtils.isImageFile rejects it. For example, a URL ending in /a/pic.png?x=1
     * gives pic.png, one ending in /a/photo gives photo.jpg, and one with no slash past index 0
     * keeps the current time in milliseconds plus .jpg. A question mark before the last slash is
     * ignored, so x?y/z gives z.jpg.
     */
    public String getFileNameFromUrl(String url) {
        String fileName = System.currentTimeMillis() + "";
        fileName += ".jpg";

        int m = url.lastIndexOf("/");
        int n = url.indexOf("?");

        // A query right after the last slash leaves no name in the path, so the default stays.
        if(m>0 && n != m+1) {
            if(n > m+1) {
                fileName = url.substring(m+1, n);
            } else {
                fileName = url.substring(m+1);
            }
        }

        if(!IntentUtils.isImageFile(fileName)) {
            fileName +=".jpg";
        }
        return fileName;
    }

    /**
     * 解码url
     */
    private String decodeUrl(String url) {
        try {
            String utf8Format = "utf-8";
            url = URLDecoder.decode(url, utf8Format);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Reads AppPrefs.getDownloadPath directly; enqueueDownload first tries the download_path
     * browser string and only then falls back to this path.
     */
    private String getDownloadDirectory() {
        return AppPrefs.getDownloadPath();
    }

}
