/*
 * Runs tasks on one lazily created cached thread pool, either at once or after a delay. A delayed
 * task travels as a Message through a Handler, whose handleMessage passes the Runnable back to
 * execute. The delay is therefore timed by the handler's looper, while the work itself still runs
 * on a pool thread.
 */
package com.renmenia.browser.download.utils;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class ThreadPoolUtil {
    private static final String TAG = "ThreadPoolUtil";
    private static volatile ExecutorService pool;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * first initializes this class.
     */
    private static Handler handler = new ThreadPoolHandler();
    /**
     * Synchronized so that two first callers racing here cannot each create a separate pool.
     */
    private static synchronized ExecutorService getPool(){
        if (pool == null) {
            pool = Executors.newCachedThreadPool();
        }
        return pool;
    }
    public static void execute(Runnable runnable) {
        try {
            getPool().execute(runnable);
        } catch (RejectedExecutionException e) {
            // A rejected task is dropped after its stack trace is printed; callers get no signal.
            e.printStackTrace();
        }
    }
    public static void postDelayed(Runnable runnable, long delayMilliseconds){
        Message message=Message.obtain();
        message.obj=runnable;
        handler.sendMessageDelayed(message,delayMilliseconds);
    }
    public static void cancel(Runnable runnable){
    }
}
