/*
 * Turns download-manager tasks into list rows and owns their selection and deletion. Loading is
 * deferred: the constructor posts RefreshTask 10 ms later, and RefreshTask calls reloadData, which
 * rebuilds items through loadItems. A queued MSG_REFRESH then makes RefreshHandler call
 * notifyChanged, which refreshes the list and then the fragment. The items list is shared with the
 * SelectionManager, which reads selected flags from it and empties it on delete all.
 */
package com.renmenia.browser.download;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lieying.download.core.DownloadTask;
import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.download.view.DownLoadBaseFragment;
import com.renmenia.browser.download.view.DownloadItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over download tasks. The completed flag picks the source: true loads completed
 * tasks, false loads unfinished ones.
 */
public class DownLoadAdapter extends BaseAdapter implements AdapterCallback {
	public static final int MSG_REFRESH = 100;

	/**
	 * This is the same list object the selector holds, so clearing it in
	 * SelectionManager.deleteAll empties this adapter too.
	 */
	public List<DownLoadItem> items = new ArrayList<DownLoadItem>();
	public SelectionManager selector;
	public int mode = 0;
	boolean completed = false;

	private LayoutInflater inflater;
	private boolean editMode = false;
	private DownLoadBaseFragment fragment;

	/**
	 * A Handler built with no looper argument binds to the looper of the thread that builds the
	 * adapter, so refresh messages run on that thread.
	 */
	private Handler handler = new RefreshHandler(this);
	
	private final static int LOADING_INTERVAL = 10;

	public DownLoadAdapter(DownLoadBaseFragment fragment, boolean completed) {
		this.fragment = fragment;
		this.completed = completed;
		selector = new SelectionManager(DownLoadAdapter.this);
		inflater = LayoutInflater.from(fragment.getActivity());
		// Until this first load runs, getCount returns 0.
		handler.postDelayed(new RefreshTask(this), LOADING_INTERVAL);
	}

	/**
	 * The argument is ignored; loadItems reads the completed field.
	 */
	final void reloadData(boolean completed) {
		loadItems();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		// Ids are positions, so an id names a different task after a reload reorders or shrinks
		// the list.
		return position;
	}

	public int getCount() {
		return items.size();
	}

	public DownLoadItem getItemAt(int position) {
		return items.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadItemView holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_download, parent, false);
			holder = new DownloadItemView(convertView,position) ;
			holder.setCallback(this) ;
			convertView.setTag(holder);
		} else {
			holder = (DownloadItemView) convertView.getTag();
		}
		final DownLoadItem item = items.get(position);
		if (item != null) {
			holder.setTask(item);
			// Checkbox visibility is reapplied on each bind, so a setEditMode change shows after
			// the next notifyDataSetChanged.
			holder.setCheckBoxVisible(editMode);
		}

		return convertView;
	}

	public void setEditMode(boolean mode) {
		this.editMode = mode;
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void deleteSelected(boolean isCheckBoxChecked) {
		selector.deleteSelected(isCheckBoxChecked);
	}

	public void deleteAll(boolean isCheckBoxChecked) {
		selector.deleteAll(isCheckBoxChecked);
	}

	/**
	 * Returns whatever the fragment's onSelectionCountChanged returns.
	 */
	@Override
	public int onSelectionCountChanged(int selectedItemsCount) {
		return fragment.onSelectionCountChanged(selectedItemsCount);

	}

	@Override
	public void notifyChanged() {
		this.notifyDataSetChanged();
		fragment.notifyChanged();

	}
	
	public void refresh(){
		reloadData(completed);
	}
	
	/**
	 * Flips one flag, then recounts by scanning all items. With 3 items and one selected, toggling
	 * another item reports 2.
	 */
	public void toggleItem(int position){
		DownLoadItem item =this.items.get(position);
		item.selected = !item.selected;
		int selectedItemsCount = selector.getSelectedItems().size();
		this.onSelectionCountChanged(selectedItemsCount);
		notifyChanged();
	}
	

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		  ((DownloadItemView)view.getTag()).onActionClick();
		
	}

	private void loadItems() {
		List<DownloadTask> temp = null;
		if (completed) {
			temp = DownloadManager.getInstance().getCompletedTasks();
		} else {
			temp = DownloadManager.getInstance().getUnfinishedTasks();
		}
		// Items are rebuilt from scratch with fresh DownLoadItems, so every selection is cleared
		// on reload.
		this.items.clear();
		for (int i = 0; i < temp.size(); i++) {
			DownloadTask task = temp.get(i);
			DownLoadItem newItem = new DownLoadItem(DownLoadAdapter.this);
			newItem.task = task;
			items.add(newItem);
		}
		selector.setSourceItems(items);
		// The refresh is posted as a message, so notifyChanged runs on the handler's looper after
		// this method returns.
		handler.sendEmptyMessage(MSG_REFRESH);
	}

	/**
	 * After release, items and selector are null, so no other method may be called.
	 */
	public void release() {
		items.clear();
		items = null;
		selector = null;
	}	
   
}
