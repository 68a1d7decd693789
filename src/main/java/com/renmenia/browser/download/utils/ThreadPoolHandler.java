/*
 * Receives delayed messages and, when the payload is a Runnable, hands it to the shared thread
 * pool.
 */
package com.renmenia.browser.download.utils;

import android.os.Handler;
import android.os.Message;

final class ThreadPoolHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        Object runnable=msg.obj;
        if(runnable instanceof  Runnable){
            ThreadPoolUtil.execute((Runnable) runnable);
        }
    }
}
