/*
 * Shared base for the download list screens, with a list backed by DownLoadAdapter, a bottom
 * action bar and an empty-state view. It switches between normal mode and an edit (selection)
 * mode. Subclasses supply the layout through createView, and onViewCreated then looks up views and
 * wires small listener classes that each keep a reference back to this fragment. Those listeners
 * read the package-private fields adapter, editMode and clickOpens. A download listener registered
 * in onViewCreated is unregistered in onDestroy.
 */
package com.renmenia.browser.download.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lieying.download.core.DownloadListener2;
import com.lieying.download.core.DownloadManager;
import com.lieying.download.core.DownloadTask;
import com.renmenia.browser.R;
import com.renmenia.browser.download.AdapterCallback;
import com.renmenia.browser.download.DownLoadAdapter;
import com.renmenia.browser.download.DownLoadConstants;
import com.renmenia.browser.download.DownloadStateCallback;
import com.renmenia.browser.download.utils.ViewSlideAnimator;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.home.base.BaseFragment;
import com.renmenia.browser.utils.IntentUtils;

import java.io.File;

public abstract class DownLoadBaseFragment extends BaseFragment
        implements AdapterCallback, DownloadStateCallback {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_EDIT = 1;
    /**
     * Returned by onSelectionCountChanged; equals MODE_NORMAL, that is 0.
     */
    public static final int MODE_DEFAULT = MODE_NORMAL;

    /**
     * Static, so one flag is shared by every instance; ScrollStateListener writes it and
     * TaskListener skips progress redraws while it is true.
     */
    public static boolean scrolling = false;

    DownLoadAdapter adapter;
    private TextView emptyView;
    private ListView listView;
    private LinearLayout bottomBar;
    private TextView deleteButton;
    private TextView selectAllButton;
    private TextView moveButton;
    private TextView cancelButton;
    private EditModeListener listener;
    /**
     * Read once, when initViews builds the adapter; when true, a tap outside edit mode opens the
     * file instead of going to the adapter.
     */
    protected boolean clickOpens = false;
    boolean editMode = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        bindViews(view);
        // Registered after the views and adapter exist, because the listener's callbacks call
        // refresh and notifyDataSetChanged on the adapter.
        DownloadManager.getInstance().registerListener(downloadListener);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void bindViews(View view) {
        deleteButton = (TextView) view.findViewById(R.id.delete);
        selectAllButton = (TextView) view.findViewById(R.id.select_all);
        moveButton = (TextView) view.findViewById(R.id.move);
        cancelButton = (TextView) view.findViewById(R.id.cancel);

        deleteButton.setOnClickListener(clickListener);
        selectAllButton.setOnClickListener(clickListener);
        moveButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        // Starts with zero selected, so the delete button begins disabled and shows the inactive
        // colour.
        updateDeleteButton(0);
    }

    protected void initViews(View view) {
        listView = (ListView) view
                .findViewById(R.id.listView);
        // clickOpens is captured here, so a subclass must set it before calling
        // super.onViewCreated.
        adapter = new DownLoadAdapter(this, clickOpens);
        listView.setAdapter(adapter);
        bottomBar = (LinearLayout)view
                .findViewById(R.id.bottombar_download);
        emptyView = (TextView) view.findViewById(R.id.fragment_download_emptyview);
        setListeners();
    }
    public DownLoadAdapter getAdapter() {
        return adapter;
    }
    private void setListeners() {
        listView.setOnItemLongClickListener(new ItemLongClickListener(this));
        listView.setOnItemClickListener(new ItemClickListener(this));
        listView.setOnScrollListener(new ScrollStateListener(this));
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState);

    /**
     * Created during construction, before any view exists; it only touches views once a button is
     * clicked.
     */
    private View.OnClickListener clickListener = new FragmentClickListener(this);

    // Returns true (and shows a toast) when the file path is empty or the file does not exist.
    private boolean isFileMissing(String filePath) {
        boolean result = true;
        if (TextUtils.isEmpty(filePath)) {
            Toast.makeText(BrowserApplication.getInstance(), R.string.menu_original_not_downloaded, Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(filePath);
            if (file.exists()) {
                result = false;
            } else {
                Toast.makeText(BrowserApplication.getInstance(), R.string.menu_original_not_downloaded, Toast.LENGTH_SHORT).show();
            }
        }
        return result;

    }

    void openFile(int position) {
        // position is the list position, and the adapter's item wrapper holds the DownloadTask.
        DownloadTask item = adapter.getItemAt(position).task;
        String filePath = item.getFilePath();
        if (!isFileMissing(filePath)) {
            Intent i = null;
            // The image flag is kept as a string extra; Boolean.valueOf gives false for null or
            // any text other than "true" in any case, so such items use the generic open intent.
            if (Boolean.valueOf(item.getExtra(DownLoadConstants.EXTRA_IS_IMAGE))) {
                i = IntentUtils.getImageFileIntent(filePath);
            }else{
                i = IntentUtils.getOpenFileIntent(filePath);
            }
            // When IntentUtils returns no intent, the same not-downloaded toast as a missing file
            // is shown.
            if (i == null) {
                Toast.makeText(BrowserApplication.getInstance(), R.string.menu_original_not_downloaded, Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // Any exception from startActivity, such as no app handling the intent, is
                    // printed and swallowed.
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public void deleteSelectedTasks(boolean deleteFiles) {
        adapter.deleteSelected(deleteFiles);
    }

    final void onMoveClick() {
    }

    public void onSelectAllClick() {
        adapter.selector.selectAll();
    }
    public void enterEditMode() {
        // Repeat calls while already in edit mode do nothing.
        if (!editMode) {
            // The new state is the inverse of the adapter's own flag, so an adapter already in
            // edit mode leaves editMode false and the listener and adapter are told false, while
            // the bar still slides in.
            editMode =! adapter.isEditMode();
            if (listener != null) {
                listener.onEditModeChanged(editMode);
            }
            if (adapter != null) {
                adapter.setEditMode(editMode);
                adapter.notifyDataSetChanged();
            }
            ViewSlideAnimator.slideIn(bottomBar);
        }
    }

    /**
     * Unlike enterEditMode this runs unconditionally, also resetting the adapter's mode field and
     * calling the selector's resume; updateEmptyState calls it whenever the list becomes empty.
     */
    public void exitEditMode() {
        if (listener != null)
            listener.onEditModeChanged(false);
        editMode = false;
        adapter.setEditMode(false);
        adapter.mode=MODE_NORMAL;
        adapter.notifyDataSetChanged();
        adapter.selector.resume();
        ViewSlideAnimator.slideOut(bottomBar);
    }
    public void pauseTasks(){
        adapter.selector.pause();
    }
    public void resumeTasks() {
        adapter.selector.resume();
    }
    public void refresh() {
        if (adapter != null)
            adapter.refresh();
    }
    public void setListener(EditModeListener listener) {
        this.listener = listener;
    }
    private DownloadListener2 downloadListener = new TaskListener(this);


    // Updates the delete button with the given selection count.
    @Override
    public int onSelectionCountChanged(int selectedCount) {
        updateDeleteButton(selectedCount);
        // Always returns MODE_DEFAULT (0), whatever the count.
        return MODE_DEFAULT;
    }

    @Override
    public void notifyChanged() {
        updateEmptyState();
    }

    /**
     * Reached through notifyChanged. An empty list shows emptyView and also leaves edit mode; in
     * either case onStatusChanged(0) is then passed to the subclass.
     */
    private void updateEmptyState() {
        if (adapter != null) {
            if (adapter.getCount() == 0) {
                emptyView.setVisibility(View.VISIBLE);
                exitEditMode();
            } else {
                emptyView.setVisibility(View.GONE);
            }
            onStatusChanged(0);
        }
    }

    /**
     * A count of 0 disables the button with the inactive colour and the plain label. Any other
     * count, for example 3, makes it clickable with the active colour and the label followed by
     * "(3)".
     */
    private void updateDeleteButton(int count) {
        Context context = BrowserApplication.getInstance();
        if (count == 0) {
            deleteButton.setClickable(false);
            deleteButton.setTextColor(context.getResources().getColor(R.color.download_file_bar_delete_bg_color));
            deleteButton.setText(BrowserApplication.getInstance().getResources().getString(R.string.delete));
        } else {
            deleteButton.setClickable(true);
            deleteButton.setTextColor(context.getResources().getColor(R.color.download_file_bar_delete_color));
            deleteButton.setText(BrowserApplication.getInstance().getResources().getString(R.string.delete) + "(" + count + ")");
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first so no later download callback reaches the released adapter. The
        // adapter is then nulled, which the null checks in refresh, updateEmptyState and
        // TaskListener rely on.
        DownloadManager.getInstance().unregisterListener(downloadListener);
        if (adapter != null) {
            adapter.release();
        }
        adapter = null;
        super.onDestroy();
    }

}
