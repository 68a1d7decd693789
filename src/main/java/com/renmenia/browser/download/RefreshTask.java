package com.renmenia.browser.download;

/**
 * Reloads tasks from the download manager using the adapter's current completed flag.
 */
class RefreshTask implements Runnable {
         final DownLoadAdapter adapter;

         RefreshTask(DownLoadAdapter adapter) {
             this.adapter = adapter;
         }

         @Override
         public void run() {
             adapter.reloadData(adapter.completed);
         }
}
