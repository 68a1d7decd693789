/*
 * Confirm handler of a download dialog: opens the file of the controller's pending task with an
 * app that can show it.
 */
package com.renmenia.browser.download;

import android.content.Intent;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.ToastUtils;

class DownloadDialogListener extends DialogListener {
    final DownloadEventListener eventListener;
DownloadDialogListener(DownloadEventListener eventListener){
    	this.eventListener = eventListener;
    	
    }
    @Override
    public void  onConfirm(View v){
    	// The path is read at click time, so it is the file of whichever task is pending then.
    	Intent i = com.renmenia.browser.utils.IntentUtils.getOpenFileIntent(eventListener.controller.pendingTask.getFilePath());
    	// A null intent means the file cannot be opened; the user gets the
    	// download_completed_nofile message instead.
    	if (i != null){
    		BrowserApplication.getInstance().startActivity(i);
    	}else {
    		ToastUtils.showToast(BrowserApplication.getInstance(), BrowserApplication.getInstance().getResources().getString(R.string.download_completed_nofile));
    	}
    	
    }
    
    
}
