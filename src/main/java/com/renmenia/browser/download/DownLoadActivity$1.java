package com.renmenia.browser.download;

import android.view.View;

import com.renmenia.browser.dialog.core.DialogListener;

/**
 * Confirmation callback for the delete dialog. position is the tab type, and the checkbox state is
 * passed on to deleteAll.
 */
class DownLoadActivity$1 extends DialogListener {
    final DownLoadActivity activity;
   final int position;
DownLoadActivity$1(DownLoadActivity this$0,int arg){
   activity = this$0 ;
   position = arg ;
    	
    }
    @Override
    public void  onCheckedConfirm(View v, boolean isCheckBoxChecked){
    	// Any position other than 0 or 1 deletes nothing.
    	if (position == 0) {
    		 activity.downloadingFragment.getAdapter().deleteAll(isCheckBoxChecked);
		} else if (position == 1) {
    		 activity.completeFragment.getAdapter().deleteAll(isCheckBoxChecked);
		}
    	
    }
    
    
}
