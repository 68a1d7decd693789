/*
 * Shows one bookmark list: onViewCreated builds a BookmarkAdapter for folder 0, connects it to the
 * check-state, count and drag listeners and to BookmarkHandler, attaches an ItemTouchHelper for
 * handle-started drags, and routes the four toolbar buttons through one click listener. Results
 * from the move and edit screens come back in onActivityResult, which updates the database or the
 * adapter and then posts REQUEST_CODE_REFRESH to the handler. getBookmarkCount and getBookmarks
 * report only checked rows.
 */
package com.renmenia.browser.favorites.bookmark;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.favorites.BottomSpacingDecoration;
import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.model.data.BookmarkItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 书签列表
 */
public class BookmarkFragment extends Fragment implements BookmarkPresenter {

    /**
     * Request and result codes; onActivityResult checks the result code and the request code in
     * two separate switches, so one call can act on both.
     */
    public static final int REQUEST_CODE_REFRESH = 300;
    public static final int REQUEST_MOVE = 400;
    public static final int RESULT_MOVE = 500;
    public static final int REQUEST_MODIFY_BACK = 600;
    public static final int RESULT_MODIFY = 700;
    public static final int RESULT_MODIFY_BACK = 800;
    public static final int REQUEST_CREATE_FOLDER = 900;
    public static final int RESULT_CREATE_FOLDER = 1000;

    /**
     * Keys for Intent extras; onActivityResult reads EXTRA_MOVE_BEAN_RESULT and
     * EXTRA_MODIFY_BEAN_BACK.
     */
    public static final String EXTRA_MOVE_BEAN_RESULT = "move_bean_result_key";
    public static final String EXTRA_MOVE_BEAN_REQUEST = "move_bean_request_key";
    public static final String EXTRA_MOVE_COUNT = "move_count_key";
    public static final String EXTRA_MODIFY_BEAN = "modify_bean_key";
    public static final String EXTRA_MODIFY_BEAN_BACK = "modify_bean_back_key";
    public static final String EXTRA_CREATE_FOLDER = "create_folder_key";

    int moveCount;
    int currentFolderId;

    private View.OnClickListener clickListener = new BookmarkToolbarClickListener(this);

    /**
     * Confirming its dialog deletes the checked rows through adapter.deleteCheckedBookmarks.
     */
    DialogListener dialogListener = new BookmarkFragmentDialogListener(this);
    private ItemDragStarter dragStartListener = new BookmarkDragStarter(this);
    private MultiCheckedStateListener checkedStateListener = new MultiCheckForwarder(this);
    private BookmarkListObserver selectionCountListener = new BookmarkListUpdater(this);

    BookmarkRefreshListener refreshListener;
    BookmarkSelectionListener selectionListener;

    /**
     * Null until onViewCreated; getBookmarkCount, getBookmarks, setAllChecked and updateEmptyView
     * guard against that, the other adapter calls here do not.
     */
    BookmarkAdapter adapter;

    /**
     * Created with the fragment so it exists when onViewCreated hands it to the adapter.
     */
    public Handler handler = new BookmarkHandler(this);

    private View emptyView;
    private RecyclerView recyclerView;
    android.support.v7.widget.helper.ItemTouchHelper touchHelper;
    private View progressView;
    TextView moveButton;
    TextView deleteButton;
    TextView editButton;
    private TextView doneButton;
    public static final boolean EDITABLE_DEFAULT = true;

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // With a null root the layout's own root layout parameters are not applied.
        return inflater.inflate(R.layout.bookmark_fragment_layout, null);
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Folder 0; the constructor starts the first load, and the listeners and handler are set
        // right after.
        adapter = new BookmarkAdapter(this, dragStartListener, 0);
        adapter.setSelectionListener(checkedStateListener);
        adapter.setCountListener(selectionCountListener);
        adapter.setHandler(handler);

        emptyView = view.findViewById(R.id.view_emptyView);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_recycleView);
        // Declares that adapter changes do not alter the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Long-press drag is off in this callback, so drags begin only when ItemDragTouchListener
        // calls the drag starter from a handle touch.
        BookmarkSwipeCallback callback = new BookmarkSwipeCallback(adapter);
        touchHelper = new android.support.v7.widget.helper.ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(recyclerView);
        int spaceHeight = getResources().getDimensionPixelOffset(R.dimen.bookmark_item_spacing_height);
        // Bottom gap after each row, in pixels from the dimension resource.
        recyclerView.addItemDecoration(new BottomSpacingDecoration(spaceHeight));

        progressView = view.findViewById(R.id.view_progress);
        moveButton = (TextView) view.findViewById(R.id.bookmark_move);
        deleteButton = (TextView) view.findViewById(R.id.bookmark_delete);
        editButton = (TextView) view.findViewById(R.id.bookmark_newFolder);
        doneButton = (TextView) view.findViewById(R.id.bookmark_modify);

        // One BookmarkToolbarClickListener serves all four buttons.
        moveButton.setOnClickListener(clickListener);
        deleteButton.setOnClickListener(clickListener);
        editButton.setOnClickListener(clickListener);
        doneButton.setOnClickListener(clickListener);

    }

    /**
     * 根据数据是否为空切换空视图
     */
    public void updateEmptyView() {
        // A missing adapter counts as empty; the views must exist, so this needs onViewCreated to
        // have run.
        if (adapter == null || adapter.getItemCount() <= 0) {
            // 说明数据为空
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存排序
     */
    public void saveOrder() {
        adapter.saveOrder();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read without a null check for the move and modify results.
        switch (resultCode) {
            case RESULT_MOVE:// 切换文件夹操作

                Bundle extras = data.getExtras();
                // Bundle.getInt gives 0 when the key is absent.
                int parent = extras.getInt(EXTRA_MOVE_BEAN_RESULT);

                // Each checked row gets the new parent and is written back one by one, then the
                // list reloads from the database and selection mode is turned off.
                List<BookMarkBean> list = adapter.getCheckedBookmarks();

                // 更新数据库
                BookmarkDao bookmarkDao = DaoFactory.getInstance(getActivity()).getBookmarkDao();

                for (BookMarkBean item : list) {
                    item.setParentId(parent);
                    bookmarkDao.updateById(item);
                }

                adapter.reloadFromDatabase();

                setSelectionMode(false);

                break;

            // Both codes read EXTRA_MODIFY_BEAN_BACK and replace the row at the adapter's
            // selectedIndex, which getCheckedBookmark sets.
            case RESULT_MODIFY:
            case RESULT_MODIFY_BACK:// 修改操作
                extras = data.getExtras();
                BookMarkBean modifyBack = extras.getParcelable(EXTRA_MODIFY_BEAN_BACK);

                adapter.replaceBookmark(modifyBack);

                break;
        }

        // Independent of the result code, so a move or edit screen closed with any result still
        // posts a refresh.
        switch (requestCode) {
            case REQUEST_MOVE:
            case REQUEST_MODIFY_BACK:
                handler.sendEmptyMessage(REQUEST_CODE_REFRESH);
                break;
        }
    }

    final void startReloadThread() {
        new BookmarkReloadThread(this).start();
    }

    @Override
    public void showBookmarks(List<BookMarkBean> folders) {

    }

    private void showProgressView() {
        progressView.setVisibility(View.VISIBLE);
    }

    private void hideProgressView() {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void selectBookmark(BookMarkBean bookmark) {

    }

    @Override
    public void deselectBookmark(BookMarkBean bookmark) {

    }

    @Override
    public void selectBookmarks(List<BookMarkBean> bookmarks) {

    }

    @Override
    public void deselectBookmarks(List<BookMarkBean> bookmarks) {

    }

    public void enterEditMode() {
        adapter.enterEditMode();
        // enterEditMode shows the progress view and exitEditMode hides it again.
        showProgressView();
    }

    public void exitEditMode() {
        adapter.exitEditMode();
        hideProgressView();
    }

    @Override
    public void attach(BookmarkView view) {
    }

    public void setRefreshListener(BookmarkRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setSelectionListener(BookmarkSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void clearSelection() {

    }

    /**
     * Counts checked rows, not all rows; 0 before onViewCreated.
     */
    public int getBookmarkCount() {
        if (adapter != null) {
            return adapter.getCheckedBookmarks().size();
        }
        return 0;
    }

    public List<BookmarkItem> getBookmarks() {
        List<BookmarkItem> result = new ArrayList<>();
        if (adapter != null) {
            // Each checked BookMarkBean goes in as a BookmarkItem, in list order.
            for (BookMarkBean marks : adapter.getCheckedBookmarks()) {
                result.add(marks);
            }
        }
        return result;
    }

    public void setAllChecked(boolean checked) {
        if (adapter != null) {
            // Clearing the stored state first lets the state computed by selectAll reach the
            // listener even when it equals the last one: already CHECKED_ALL and select all again
            // still notifies. selectAll acts only in edit mode.
            adapter.clearState();
            adapter.selectAll(checked);
        }
    }

    public void setSelectionMode(boolean mode) {
        adapter.setSelectionMode(mode);
    }

    public boolean isSelectionMode() {
        return adapter.isSelectionMode();
    }

    public void refreshList() {
        adapter.reloadFromDatabase();
    }

    public void addBookmark(BookMarkBean bookmark) {
        // Inserts at the top and unchecks every row.
        adapter.insertBookmark(bookmark);
    }
}
