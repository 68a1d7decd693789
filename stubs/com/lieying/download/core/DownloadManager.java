// A small stand-in for the com.lieying.download SDK (the maker's download engine), which no
// registry serves. Only the members the app calls are here.
package com.lieying.download.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The download engine: downloads over HTTP(S) on worker threads, at most
 * DownloadConfig.maxTaskCount at once, into each request's file path. A paused or failed task
 * resumes from its partial file with a Range request. Tasks are kept in memory, newest first;
 * the lists hand out the live task objects. Every callback arrives on the main thread.
 */
public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
    private final Set<DownloadListener2> listeners = new CopyOnWriteArraySet<DownloadListener2>();
    private Context context;
    private int nextId = 1;
    private int running;
    private boolean ticking;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps the application context, used to see the network; when the network comes back,
     * tasks paused by the network resume and tasks waiting for wifi are looked at again.
     */
    public void init(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onNetworkChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void registerListener(DownloadListener2 listener) {
        listeners.add(listener);
    }

    public void unregisterListener(DownloadListener2 listener) {
        listeners.remove(listener);
    }

    public void enqueue(DownloadRequest request) {
        DownloadTask task;
        synchronized (this) {
            task = new DownloadTask(nextId++, request);
            tasks.add(0, task);
        }
        notifyStatus(Collections.singletonList(task));
        schedule();
    }

    public synchronized List<DownloadTask> getAllTasks() {
        return new ArrayList<DownloadTask>(tasks);
    }

    public synchronized List<DownloadTask> getCompletedTasks() {
        List<DownloadTask> list = new ArrayList<DownloadTask>();
        for (DownloadTask task : tasks) {
            if (task.status == 8) {
                list.add(task);
            }
        }
        return list;
    }

    public synchronized List<DownloadTask> getUnfinishedTasks() {
        List<DownloadTask> list = new ArrayList<DownloadTask>();
        for (DownloadTask task : tasks) {
            if (task.status != 8) {
                list.add(task);
            }
        }
        return list;
    }

    /** Pauses a running task (the app passes reason 20001). */
    public void sendCommand(int id, int reason) {
        pauseTask(id, reason);
    }

    /** Pauses a pending or running task: status 4 with the reason; the partial file stays. */
    public void pauseTask(int id, int reason) {
        DownloadTask task;
        synchronized (this) {
            task = find(id);
            if (task == null || (task.status != 1 && task.status != 2)) {
                return;
            }
            if (task.worker != null) {
                task.worker.cancelled = true;
            }
            task.status = 4;
            task.reason = reason;
        }
        notifyStatus(Collections.singletonList(task));
    }

    /** Resumes a paused, failed or waiting task: it is queued again and goes on from its file. */
    public void pauseDownload(int id) {
        DownloadTask task;
        synchronized (this) {
            task = find(id);
            if (task == null || task.status == 2 || task.status == 8) {
                return;
            }
            task.status = 1;
            task.reason = 0;
        }
        notifyStatus(Collections.singletonList(task));
        schedule();
    }

    /** A task waiting for wifi does not run over mobile data (status 1, reason 2 meanwhile). */
    public void setWaitingForWifi(DownloadTask task, boolean waiting) {
        task.allowedByMobileNetwork = !waiting;
    }

    /** Stops and removes the task, and deletes its file when asked. */
    public void deleteTask(int id, boolean deleteFile) {
        final DownloadTask task;
        synchronized (this) {
            task = find(id);
            if (task == null) {
                return;
            }
            tasks.remove(task);
            if (task.worker != null) {
                // The worker deletes the file once it has closed it.
                task.worker.deleteFile = deleteFile;
                task.worker.cancelled = true;
            } else if (deleteFile) {
                new File(task.filePath).delete();
            }
        }
        final List<DownloadTask> list = Collections.singletonList(task);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener2 listener : listeners) {
                    listener.onTasksRemoved(list);
                }
            }
        });
    }

    private DownloadTask find(int id) {
        for (DownloadTask task : tasks) {
            if (task.id == id) {
                return task;
            }
        }
        return null;
    }

    private NetworkInfo activeNetwork() {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    private boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return context == null || (info != null && info.isConnected());
    }

    private void onNetworkChanged() {
        if (!isNetworkAvailable()) {
            return;
        }
        List<DownloadTask> changed = new ArrayList<DownloadTask>();
        synchronized (this) {
            for (DownloadTask task : tasks) {
                if (task.status == 4 && task.reason == 20002) {
                    task.status = 1;
                    task.reason = 0;
                    changed.add(task);
                }
            }
        }
        if (!changed.isEmpty()) {
            notifyStatus(changed);
        }
        schedule();
    }

    /**
     * Starts pending tasks, oldest first, while fewer than maxTaskCount run. On mobile data a
     * task not allowed there stays pending with reason 2 (waiting for wifi).
     */
    private void schedule() {
        List<DownloadTask> changed = new ArrayList<DownloadTask>();
        synchronized (this) {
            NetworkInfo info = activeNetwork();
            boolean mobile = info != null && info.getType() == ConnectivityManager.TYPE_MOBILE;
            for (int i = tasks.size() - 1; i >= 0 && running < DownloadConfig.maxTaskCount; i--) {
                DownloadTask task = tasks.get(i);
                if (task.status != 1 || task.worker != null) {
                    continue;
                }
                if (mobile && !task.allowedByMobileNetwork) {
                    if (task.reason != 2) {
                        task.reason = 2;
                        changed.add(task);
                    }
                    continue;
                }
                task.status = 2;
                task.reason = 0;
                task.speed = 0;
                task.worker = new Worker(task);
                running++;
                changed.add(task);
                new Thread(task.worker, "download-" + task.id).start();
            }
            if (running > 0 && !ticking) {
                ticking = true;
                mainHandler.postDelayed(progressTicker, DownloadConfig.refreshInterval);
            }
        }
        if (!changed.isEmpty()) {
            notifyStatus(changed);
        }
    }

    /** Every refresh interval while tasks run: works out their speed and reports progress. */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            List<DownloadTask> list = new ArrayList<DownloadTask>();
            synchronized (DownloadManager.this) {
                for (DownloadTask task : tasks) {
                    if (task.status == 2) {
                        int size = task.downloadedSize;
                        task.speed = (int) Math.max(0, (size - task.lastTickSize) * 1000L / DownloadConfig.refreshInterval);
                        task.lastTickSize = size;
                        list.add(task);
                    }
                }
                if (list.isEmpty()) {
                    ticking = false;
                    return;
                }
            }
            for (DownloadListener2 listener : listeners) {
                listener.onProgressChanged(list);
            }
            mainHandler.postDelayed(this, DownloadConfig.refreshInterval);
        }
    };

    private void notifyStatus(final List<DownloadTask> list) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener2 listener : listeners) {
                    listener.onStatusChanged(list);
                }
            }
        });
    }

    /**
     * A worker has ended: success gives status 8, a failure status 16 (or 4 with reason 20002
     * when the network is gone); a paused or deleted task is left as it was set.
     */
    private void finish(Worker worker, boolean success, int failReason) {
        final DownloadTask task = worker.task;
        final int status;
        synchronized (this) {
            running--;
            task.worker = null;
            if (worker.cancelled) {
                if (worker.deleteFile) {
                    new File(task.filePath).delete();
                }
                status = 0;
            } else if (success) {
                task.status = status = 8;
                if (task.totalSize < 0) {
                    task.totalSize = task.downloadedSize;
                }
                task.lastModified = System.currentTimeMillis();
            } else if (!isNetworkAvailable()) {
                task.status = status = 4;
                task.reason = 20002;
            } else {
                task.status = status = 16;
                task.reason = failReason;
            }
        }
        if (status != 0) {
            notifyStatus(Collections.singletonList(task));
        }
        if ((status == 8 || status == 16) && task.resultListener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    task.resultListener.onResult(status == 8, task);
                }
            });
        }
        schedule();
    }

    /** Downloads one task on its own thread. */
    class Worker implements Runnable {
        final DownloadTask task;
        volatile boolean cancelled;
        volatile boolean deleteFile;
        private int failReason = 1000;

        Worker(DownloadTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            boolean success = false;
            try {
                download();
                success = true;
            } catch (IOException e) {
                String message = String.valueOf(e.getMessage());
                if (message.contains("ENOSPC") || message.contains("No space left")) {
                    failReason = 1005;
                }
            }
            finish(this, success, failReason);
        }

        private void download() throws IOException {
            File file = new File(task.filePath);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            long have = file.length();
            URL url = new URL(task.url);
            HttpURLConnection conn;
            int code;
            // Redirects are followed here, so that http <-> https ones are followed too.
            for (int redirects = 0; ; redirects++) {
                conn = (HttpURLConnection) url.openConnection();
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(30000);
                conn.setReadTimeout(30000);
                if (have > 0) {
                    conn.setRequestProperty("Range", "bytes=" + have + "-");
                }
                code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (code / 100 != 3 || location == null || redirects >= 10) {
                    break;
                }
                conn.disconnect();
                url = new URL(url, location);
            }
            // 206 goes on from the partial file; 200 starts it again.
            boolean append = code == 206;
            if (code != 200 && !append) {
                conn.disconnect();
                failReason = code;
                throw new IOException("HTTP " + code);
            }
            if (!append) {
                have = 0;
            }
            int length = conn.getContentLength();
            synchronized (DownloadManager.this) {
                task.totalSize = length < 0 ? -1 : (int) (have + length);
                task.downloadedSize = (int) have;
                task.lastTickSize = (int) have;
            }
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, append);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    task.downloadedSize += n;
                }
            } finally {
                out.close();
                in.close();
                conn.disconnect();
            }
            if (!cancelled && task.totalSize >= 0 && task.downloadedSize < task.totalSize) {
                throw new IOException("connection closed early");
            }
        }
    }
}
