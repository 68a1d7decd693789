/*
 * Binds one download row's views to a DownLoadItem and switches the row between a finished layout,
 * which shows the file size, and an in-progress layout with progress bar, progress text, status
 * text and action icon. Status 8 is the only finished status. setTask stores the item, sets the
 * visibilities, fills the views and syncs the checkbox. Every update, the checkbox sync and the
 * action tap read task, so setTask must run first. Action-icon taps reach onActionClick through
 * ItemActionClickListener and start or pause the task through the DownloadManager singleton, while
 * checkbox taps go through ItemCheckClickListener, which needs callback set.
 */
package com.renmenia.browser.download.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lieying.download.core.DownloadManager;
import com.renmenia.browser.R;
import com.renmenia.browser.download.DownLoadAdapter;
import com.renmenia.browser.download.DownLoadConstants;
import com.renmenia.browser.download.DownLoadItem;
import com.renmenia.browser.download.utils.DownloadStatusHelper;
import com.renmenia.browser.download.utils.DownloadTextUtils;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Map;

public class DownloadItemView {
	private TextView title;
	private ImageView actionIcon;
	private DownLoadProgressBar progressBar;
	private TextView progressText;
	private ImageView icon;
	private TextView speedText;
	/**
	 * Package-visible so ItemCheckClickListener can look up this row's current index in the
	 * adapter's items.
	 */
	DownLoadItem task;
	private TextView sizeText;
	/**
	 * Only sets the checkbox's first state in bindCheckBox; setTask then overwrites the check from
	 * task.selected.
	 */
	private boolean selected = false;
	private CheckBox checkBox;
	private Context context;

	private View view;
	/**
	 * One listener per row, attached in updateImage, which runs only for unfinished tasks.
	 */
	private View.OnClickListener actionClickListener = new ItemActionClickListener(this);

	/**
	 * Null until setCallback; ItemCheckClickListener calls toggleItem on it, so it must be set
	 * before the checkbox can be tapped.
	 */
	DownLoadAdapter callback;

	/**
	 * The position reaches only the checkbox listener, which looks the index up from task at tap
	 * time instead.
	 */
	public DownloadItemView(View convertView, int position) {
		this.view = convertView;
		context = convertView.getContext();
		bindViews(convertView, position);
	}

	private void bindViews(View view, int position) {
		icon = (ImageView) view.findViewById(R.id.icon);
		title = (TextView) view.findViewById(R.id.title);
		progressBar = (DownLoadProgressBar) view.findViewById(R.id.progress_bar);
		progressText = (TextView) view.findViewById(R.id.progress_text);
		speedText = (TextView) view.findViewById(R.id.speed_text);
		actionIcon = (ImageView) view.findViewById(R.id.action_icon);
		sizeText = (TextView) view.findViewById(R.id.size_text);
		bindCheckBox(view, position);
	}

	private void bindCheckBox(View view, int position) {
		checkBox = (CheckBox) view.findViewById(R.id.check);
		checkBox.setChecked(selected);
		checkBox.setOnClickListener(new ItemCheckClickListener(this, position));
	}

	public void syncChecked() {
		checkBox.setChecked(task.selected);
	}

	public void setTask(DownLoadItem task) {
		this.task = task;
		updateLayoutByState();
		updateViews();
		syncChecked();
	}

	/**
	 * The two branches set the same five views to opposite visibilities, so a reused row that
	 * changes state is fully switched over.
	 */
	private void updateLayoutByState() {
		if (isFinished()) {
			progressBar.setVisibility(View.GONE);
			progressText.setVisibility(View.GONE);
			speedText.setVisibility(View.GONE);
			sizeText.setVisibility(View.VISIBLE);
			actionIcon.setVisibility(View.GONE);
			actionIcon.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.VISIBLE);
			progressText.setVisibility(View.VISIBLE);
			speedText.setVisibility(View.VISIBLE);
			sizeText.setVisibility(View.GONE);
			actionIcon.setVisibility(View.VISIBLE);
			actionIcon.setVisibility(View.VISIBLE);
		}
	}
	
	public void setCheckBoxVisible(boolean visible) {
		if (visible) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}
	}

	/**
	 * Only the views the current layout shows are refreshed; the hidden set keeps whatever text it
	 * had.
	 */
	private void updateViews() {
		updateTitle();
		if (isFinished()) {
			updateSize();
			updateDate();
		} else {
			updateProgress();
			updateProgressText();
			updateImage();
			updateSpeed();
		}
	}

	private void updateTitle() {
		title.setText(task.task.getTitle());
	}

	/**
	 * A negative total, such as -1, shows the unknown-size label; zero goes to formatFileSize like
	 * any other size.
	 */
	private void updateSize() {
		String value = null;
		int size = task.task.getTotalSize();
		if (size < 0) {
			value = DownloadStatusHelper.getInstance().getAppResources().getString(R.string.lb_download_file_size_unknown_label);
		} else {
			value = DownloadTextUtils.formatFileSize(size);
		}
		sizeText.setText(value);
	}

	@SuppressLint("SimpleDateFormat")
	private void updateDate() {
		long time = task.task.getLastModified();
		String formatPattern = formatDatePattern(time);
		SimpleDateFormat dateFormat = new SimpleDateFormat(formatPattern);
		String date = dateFormat.format(time);
	}

	/**
	 * Drops the year for times in the current year, so a date this year prints as MM.dd and one
	 * from an earlier year as yyyy.MM.dd.
	 */
	private String formatDatePattern(long created) {
		String pattern = "";
		if (DownloadTextUtils.isSameYear(created)) {
			pattern = "MM.dd";
		} else {
			pattern = "yyyy.MM.dd";
		}
		return pattern;
	}

	/**
	 * When getStatusIconId returns -2 the icon keeps its current image.
	 */
	private void updateImage() {
		Map<String, Integer> map = DownloadStatusHelper.getInstance().getStatusIconMap();
		actionIcon.setOnClickListener(actionClickListener);
		int res = DownloadStatusHelper.getInstance().getStatusIconId(task.task, map);
		if (-2 != res) {
			actionIcon.setImageResource(res);
		}
	}

	public void onActionClick() {
		// Statuses 1, 4 and 16 go to startTask and status 2 goes to pauseTask. Any other status
		// ignores the tap.
		switch (task.task.getStatus()) {
		case 1:
		case 4:
		case 16:
			startTask();
			break;
		case 2:
			pauseTask();
			break;
		default:
			break;
		}
	}

	/**
	 * The icon changes before the command is sent, so the row updates without waiting for the
	 * manager.
	 */
	private void pauseTask() {
		actionIcon.setImageResource(R.drawable.download_status_downloading);
		DownloadManager.getInstance().sendCommand(task.task.getId(), DownLoadConstants.REASON_PAUSED_BY_USER);
	}

	private void startTask() {
		int netWorkType = NetworkUtils.getInstance().getNetworkType(context);
		// Type 0 only shows the no-network toast; any other type goes to resumeTask, which on
		// mobile data (type 2) makes the task wait for wifi.
		if (netWorkType == 0) {
			Toast.makeText(context, R.string.lb_download_no_network_message, Toast.LENGTH_SHORT).show();
		} else {
			resumeTask();
		}
	}

	/**
	 * On network type 2 the task is flagged to wait for wifi before pauseDownload is called with
	 * its id; notifyStatus then reports storage or network problems.
	 */
	private void resumeTask() {
		actionIcon.setImageResource(R.drawable.download_status_paused);
		if (NetworkUtils.getInstance().getNetworkType(context) == 2) {
			DownloadManager.getInstance().setWaitingForWifi(task.task, true);
		}
		DownloadManager.getInstance().pauseDownload(task.task.getId());
		this.notifyStatus();
	}

	/**
	 * The network message is assigned after the storage one, so when both apply only the network
	 * message shows; when neither applies the text stays empty and nothing is shown.
	 */
	private void notifyStatus() {
		boolean isInternetAvailable = true;
		Resources resources = DownloadStatusHelper.getInstance().getAppResources();
		String toast = "";
		if (isStorageUnmounted()) {
			toast = resources.getString(R.string.lb_download_no_external_storage_label);
		}
		if (!NetworkUtils.getInstance().isNetworkAvailable(BrowserApplication.getInstance())) {
			isInternetAvailable = false;
		}
		if (!isInternetAvailable) {
			toast = resources.getString(R.string.lb_download_disabling_internet_message);
		}
		showToast(toast);
	}

	private void showToast(String text) {
		if (!TextUtils.isEmpty(text)) {
			Toast.makeText(BrowserApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Any state other than MEDIA_MOUNTED, including MEDIA_MOUNTED_READ_ONLY, counts as unmounted.
	 */
	private boolean isStorageUnmounted() {
		String state = Environment.getExternalStorageState();
		return !Environment.MEDIA_MOUNTED.equals(state);
	}

	/**
	 * For a zero-length task the bar keeps its previous max and progress.
	 */
	private void updateProgress() {
		if (!DownloadStatusHelper.getInstance().isZeroLength(task.task)) {
			progressBar.setMax(task.task.getTotalSize());
			progressBar.setProgress(task.task.getDownloadedSize());
		}
	}

	/**
	 * Both sizes fill the lb_download_progress_text format, with the unknown label used for the
	 * total when the length is zero.
	 */
	private void updateProgressText() {
		Resources resources = DownloadStatusHelper.getInstance().getAppResources();
		String total = null;
		if (DownloadStatusHelper.getInstance().isZeroLength(task.task)) {
			total = resources.getString(R.string.bytes_unkown);
		} else {
			total = DownloadTextUtils.formatFileSize(task.task.getTotalSize());
		}
		String downloaded = DownloadTextUtils.formatFileSize(task.task.getDownloadedSize());
		String progress = resources.getString(R.string.lb_download_progress_text, downloaded, total);
		progressText.setText(progress);
	}

	/**
	 * The speed view shows whatever status text the helper builds for the task.
	 */
	private void updateSpeed() {
		String text = DownloadStatusHelper.getInstance().getStatusText(task.task);
		speedText.setText(text);
	}

	private boolean isFinished() {
		return task.task.getStatus() == 8;
	}
	
	public void setCallback(DownLoadAdapter cb) {
		this.callback = cb;
	}


}
