/*
 * Downloads the update APK on one background thread and passes the result to DownloadTask for
 * install or prompting. The three public entry points differ only in mode and in whether a missing
 * network produces a toast. Each one then queues a DownloadTask on the shared executor when the
 * item has a download URL. downloadFile deletes any old file at the target, opens an HTTP stream
 * and saves it through FileUtils, then returns the saved path or null.
 */
package com.renmenia.browser.upgrade;

import com.renmenia.browser.R;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.renmenia.browser.utils.DebugLog;
import com.renmenia.browser.utils.FileUtils;
import com.renmenia.browser.utils.NetworkUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpgradeDownloader {

    private static final String TAG = "UpgradeDownloader";

    private static UpgradeDownloader instance;
    /**
     * A single worker thread, so downloads and the APK delete tasks queued by ApkUpgradeHelper run
     * one at a time in submission order.
     */
    private ExecutorService executor=Executors.newSingleThreadExecutor();

    public static UpgradeDownloader getInstance() {
        if (instance == null) {
            instance = new UpgradeDownloader();
        }
        return instance;
    }

    /**
     * Prompt mode: without a network it returns silently; after the download, DownloadTask shows
     * the install dialog.
     */
    public void downloadWithPrompt(Context context, AppUpItem item) {
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            return;
        }
        submitDownload(context, item, UpgradeManager.MODE_PROMPT);
    }

    /**
     * Silent-install mode: without a network it returns silently; DownloadTask installs directly
     * after the download.
     */
    public void downloadAndInstall(Context context, AppUpItem item) {
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            return;
        }
        submitDownload(context, item, UpgradeManager.MODE_SILENT_INSTALL);
    }

    public void downloadAndInstallOrToast(Context context, AppUpItem item) {
        if (!NetworkUtils.getInstance().isNetworkAvailable(context)) {
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
            return;
        }
        submitDownload(context, item, UpgradeManager.MODE_INSTALL_OR_TOAST);
    }

    public ExecutorService getExecutor() {
        if(executor==null){
            executor=Executors.newSingleThreadExecutor();
        }
        return executor;
    }



    private void submitDownload(Context context, AppUpItem item, int mode) {

        String url = item.getDownloadUrl();
        // A null or empty URL queues nothing and shows no message.
        if (!TextUtils.isEmpty(url)) {
            executor.submit(new DownloadTask(this, url, mode,item,context));
        }

    }

    /**
     * 下载包含apk的文件
     */
    String downloadFile(String url, String path, String fileName) {
        DebugLog.debug(TAG, "downFile----path = " + path + "/n fileName = " + fileName);
        System.out.println("downFile");
        InputStream inputStream = null;
        try {
            FileUtils fileUtils = new FileUtils();
            // The target is external storage root, then path, then fileName, which matches
            // ApkUpgradeHelper.EXTERNAL_DOWNLOAD_PATH when path is DOWNLOAD_DIR.
            String pathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + path
                    + File.separator + fileName;
            // The old file is removed first, so a failed download does not leave an earlier APK at
            // this path.
            if (fileUtils.exists(pathStr)) {
                fileUtils.delete(new File(pathStr));
                System.out.println("exits " + pathStr);
            }
            inputStream = openStream(url);
            System.out.println("inpustStream:" + inputStream);
            File file = fileUtils.saveStream(path, fileName, inputStream);
            if (file == null) {
                return null;
            }
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Any exception from opening or saving ends here with null.
        return null;
    }

    /**
     * Returns the response body stream, or null for a malformed URL or an I/O error; the
     * connection keeps HttpURLConnection's defaults with no explicit timeouts.
     */
    public static InputStream openStream(String urlString) {
        InputStream inputStream=null;
        try {
            URL url = new URL(urlString);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            inputStream = conn.getInputStream();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inputStream;
    }
}
