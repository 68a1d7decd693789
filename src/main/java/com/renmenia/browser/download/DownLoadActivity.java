/*
 * Two-tab download screen built on TabBaseActivity: page 0 holds the fragment for unfinished
 * downloads and page 1 the fragment for completed ones. Both fragments report edit mode through
 * listeners that set the shared editing flag and lock pager swiping. A delete request opens the
 * clear-downloads dialog, and confirming it deletes every item in the matching tab's adapter.
 * onStatusChanged keeps the edit button visible only while the current tab's list has rows.
 */
package com.renmenia.browser.download;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.download.view.DownLoadBaseFragment;
import com.renmenia.browser.download.view.DownLoadCompleteFragment;
import com.renmenia.browser.download.view.DownLoadingFragment;

public class DownLoadActivity extends TabBaseActivity {
	DownLoadingFragment downloadingFragment;
	DownLoadCompleteFragment completeFragment;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		

	}
	

	@Override
	public void createContentView() {
		// Inflated without a parent; TabBaseActivity.onCreate passes rootView to setContentView
		// right after this returns.
		rootView = LayoutInflater.from(this).inflate(R.layout.activity_download_main, null);
	}

	@Override
	public void closeActivity() {
		
		finish();
	}


	@Override
	public void onDeleteRequested(int type) {
       showDeleteDialog(type);
	}
	
	
	/**
	 * Type 0 passes true as the dialog's isOffline flag. The downloading fragment's tasks are
	 * paused only once their deletion is confirmed, so a cancelled dialog leaves them running.
	 */
	private void showDeleteDialog(int type){
		boolean isOffline = (type == 0);
		DialogManager.showClearDownloadsDialog(this, new DeleteDialogListener(this, type), isOffline);
		
	}
	

	@Override
	public void setTabTitles() {
		leftTabText.setText(R.string.tab_down_loading);
		rightTabText.setText(R.string.tab_down_complete);
	}

	@Override
	public void createFragments() {
		
		// The order of the adds fixes the page indices: downloading is 0 and complete is 1, the
		// values that onStatusChanged and DeleteDialogListener compare against.
		downloadingFragment = new DownLoadingFragment();
		downloadingFragment.setListener(new DownloadingModeListener(this));
		
		completeFragment = new DownLoadCompleteFragment();
		completeFragment.setListener(new SelectionModeListener(this));
		
		fragments.add(downloadingFragment);
		fragments.add(completeFragment);
	}

	/**
	 * Leaving edit mode re-enables swiping and takes both fragments out of edit mode. It then
	 * refreshes the edit button for the current tab.
	 */
	@Override
	protected boolean handleBackEdit() {
		boolean handled = false;
		if (editing) {
			editing = false;
			viewPager.swipeEnabled = editing;
			downloadingFragment.exitEditMode();
			completeFragment.exitEditMode();
			onStatusChanged(selectedTab);
			handled = true;
		}
		return handled;
	}

	@Override
	public void onBackPressed() {
		// Back first leaves edit mode; only when not editing does it close the screen.
		if (!handleBackEdit()) {
			super.onBackPressed();
		}
	}


	@Override
	public void onStatusChanged(int position) {
		if (position == 0) {
			updateEmptyView(downloadingFragment);
		} else if (position == 1) {
			updateEmptyView(completeFragment);
		}
	}
	
	private void updateEmptyView(DownLoadBaseFragment fragment) {
		DownLoadAdapter adapter = fragment.getAdapter();
		// A fragment whose adapter is still null, or whose list is empty, hides the edit button.
		if (adapter != null && adapter.getCount() > 0) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.GONE);
		}
	}

static class DeleteDialogListener extends DialogListener {
    final DownLoadActivity activity;
   final int position;
DeleteDialogListener(DownLoadActivity activity,int position){
   this.activity = activity ;
   this.position = position ;
    	
    }
    @Override
    public void  onCheckedConfirm(View v, boolean isCheckBoxChecked){
    	if (position == 0) {
    		 activity.downloadingFragment.pauseTasks();
    		 activity.downloadingFragment.getAdapter().deleteAll(isCheckBoxChecked);
		} else if (position == 1) {
    		 activity.completeFragment.getAdapter().deleteAll(isCheckBoxChecked);
		}
    	
    }
    
    
}

}
