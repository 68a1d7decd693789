/*
 * Handles multi-select, deletion and pause/resume for one adapter's rows. Selection lives in the
 * selected flag of each DownLoadItem on the list set by setSourceItems. getSelectedItems rebuilds
 * its result from those flags, and each change reports a count back through
 * adapter.onSelectionCountChanged. Deletion goes through DownloadManager.deleteTask for each item.
 */
package com.renmenia.browser.download;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.utils.compat.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectionManager {
	/**
	 * Collects the items handed to removeTask; deleteSelected clears it first, while deleteAll
	 * appends to it.
	 */
	List<DownLoadItem> pendingRemovals = new ArrayList<DownLoadItem>();
	private List<DownLoadItem> sourceItems;
	private List<DownLoadItem> selectedItems = new ArrayList<DownLoadItem>();
	private List<DownLoadItem> pausedItems = new ArrayList<DownLoadItem>();
	private DownLoadAdapter adapter;

	public SelectionManager(DownLoadAdapter adapter) {
		this.adapter = adapter;
	}

	public void setSourceItems(List<DownLoadItem> items) {
		this.sourceItems = items;
	}

	/**
	 * Returns one reused list that is rebuilt from the flags on each call, so an earlier result
	 * changes when this is called again.
	 */
	public List<DownLoadItem> getSelectedItems() {
		selectedItems.clear();
		if (sourceItems == null) {
			return selectedItems;
		}
		for (DownLoadItem item : sourceItems) {
			if (item.selected) {
				selectedItems.add(item);
			}
		}
		return selectedItems;
	}

	public void selectAll() {
		setAllSelected(true);
	}

	public void deselectAll() {
		setAllSelected(false);
	}

	private void setAllSelected(boolean selected) {
		// A null or empty list returns early, with no refresh and no count reported.
		if (sourceItems == null || sourceItems.size() == 0) {
			return;
		}
		for (int i = 0; i < sourceItems.size(); i++) {
			sourceItems.get(i).selected = selected;
		}

		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		if (adapter != null) {
			// The count is the whole list or 0, since every flag now equals selected.
			int selectedItemsCount = selected ? sourceItems.size() : 0;
			adapter.onSelectionCountChanged(selectedItemsCount);
		}
	}

	public void deleteSelected(boolean isCheckBoxChecked) {
		List<DownLoadItem> selectedResult = getSelectedItems();
		pendingRemovals.clear();
		for (int i = 0; i < selectedResult.size(); i++) {
			final DownLoadItem item = selectedResult.get(i);

			if (item.selected) {
				removeTask(item.task.getFilePath(),item.task.getId(), isCheckBoxChecked);
				pendingRemovals.add(item);
			}
		}
		// Every selected item is in pendingRemovals, so the reported count is 0. sourceItems is
		// not changed here, so the rows stay until the adapter reloads.
		selectedResult.removeAll(pendingRemovals);
		adapter.onSelectionCountChanged(selectedResult.size());
	}

	/**
	 * Deletes every task, then empties the shared list, tells the list view and reports a count
	 * of 0. A null list does nothing.
	 */
	public void deleteAll(boolean isCheckBoxChecked) {
		if (sourceItems != null) {
			for (int i = 0; i < sourceItems.size(); i++) {
				final DownLoadItem item = sourceItems.get(i);
				removeTask(item.task.getFilePath(), item.task.getId(),isCheckBoxChecked);
				pendingRemovals.add(item);
			}
			sourceItems.clear();
			adapter.notifyDataSetChanged();

			adapter.onSelectionCountChanged(sourceItems.size());
		}
	}

	/**
	 * Pauses the list's pending and running tasks (as a user pause) and remembers
	 * them, so that resume restarts only those.
	 */
	public void pause() {
		pausedItems.clear();
		if (sourceItems == null) {
			return;
		}
		for (DownLoadItem item : sourceItems) {
			int status = item.task.getStatus();
			if (status == 1 || status == 2) {
				DownloadManager.getInstance().sendCommand(item.task.getId(), DownLoadConstants.REASON_PAUSED_BY_USER);
				pausedItems.add(item);
			}
		}
	}

	/**
	 * Resumes the tasks the last pause stopped; deleted ones are no longer known to the manager.
	 */
	public void resume() {
		for (DownLoadItem item : pausedItems) {
			DownloadManager.getInstance().pauseDownload(item.task.getId());
		}
		pausedItems.clear();
	}

	/**
	 * The checkbox flag goes to deleteTask and, when true, the file path is also sent to
	 * DeviceInfo.scanMediaFile.
	 */
	private void removeTask(String path,int id , boolean isCheckBoxChecked) {
		DownloadManager.getInstance().deleteTask(id, isCheckBoxChecked);
		if (isCheckBoxChecked) {
			 DeviceInfo.scanMediaFile(path);
		}
	}
}
