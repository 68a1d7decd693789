/*
 * Runs on the looper of the thread that created it. MSG_REFRESH makes the adapter call
 * notifyChanged, refreshing the list and its fragment, and any other message is ignored.
 */
package com.renmenia.browser.download;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {

       final DownLoadAdapter adapter;

       RefreshHandler(DownLoadAdapter adapter) {
           this.adapter = adapter;
       }

       @Override
       public void handleMessage(Message msg) {
           switch (msg.what) {
               case DownLoadAdapter.MSG_REFRESH:
                   adapter.notifyChanged();
                   break;
               default:
                   break;
           }
       }
   }
