/*
 * Supplies rows of one folder to a RecyclerView and keeps per-row check marks in a
 * SparseBooleanArray keyed by position. reloadFromDatabase starts a BookmarkLoadTask and
 * setBookmarks replaces the rows; bindItem attaches listeners that send row taps, check-box
 * changes and drag-handle touches here. setChecked works out none, part or all, tells the
 * selection listener only when that differs from the last state, and hands the checked bookmarks
 * to the count listener. Moves, deletions and edits rewrite the in-memory list first; saving order
 * and deleting run on new threads, with refreshes sent through the handler.
 */
package com.renmenia.browser.favorites.bookmark;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.favorites.bookmark.MultiCheckedRecord.MultiCheckedState;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.model.data.BookMarkBean;
import com.renmenia.browser.utils.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * BookmarkItem的Adapter适配器
 */
public class BookmarkAdapter extends RecyclerView.Adapter implements
        ItemMoveListener, ItemClickListener {
    /**
     * The list object is never replaced: loads, inserts, moves and edits clear and refill it, and
     * getBookmarks hands out this same instance.
     */
    List<BookMarkBean> bookmarks = new ArrayList<>();
    /**
     * Folder whose rows BookmarkLoadTask is started for; BookmarkFragment passes 0.
     */
    private int folderId = 0;

    Handler mainHandler = new Handler();

    private LayoutInflater inflater;
    Context context;
    private BookmarkFragment fragment;

    /**
     * Keyed by position, not by bookmark. Inserting moves bookmarks under other keys; a move
     * swaps the two keys along with the rows.
     */
    SparseBooleanArray checkedItems;          // 记录哪些项目被选中
    /**
     * Only updateCount changes it (from setBookmarks, insertBookmark and deleteCheckedBookmarks);
     * the select-all and none/all checks loop up to it rather than to bookmarks.size().
     */
    private int itemCount;                       // 记录数据源的长度

    ItemDragStarter dragStarter;
    /**
     * Null until setHandler; sendMessage drops messages while it is null.
     */
    private Handler handler;
    /**
     * Last state sent to selectionListener; null forces the next computed state to be sent.
     */
    private MultiCheckedState checkedState;
    private MultiCheckedStateListener selectionListener;
    private BookmarkListObserver countListener;

    boolean selectionMode;

    /**
     * Set by onItemMove and read by saveOrder; nothing in this class clears it, so every saveOrder
     * after the first move starts a save thread.
     */
    private boolean orderChanged;            // 记录当前的数据源是否已经被交换过

    private boolean editMode;

    /**
     * Written by getCheckedBookmark and read by replaceBookmark, so the first must run before the
     * second for the edit to land on the right row.
     */
    private int selectedIndex;

    List<BookMarkBean> pendingBookmarks;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BookmarkViewHolder) holder, position);
    }

    public BookmarkAdapter(BookmarkFragment fragment, ItemDragStarter dragStarter, int folderId) {
        super();
        // The fragment must already be attached, since its activity becomes the context and the
        // inflater source; the load starts before any listener or handler is set.
        this.context = fragment.getActivity();
        this.fragment = fragment;
        this.dragStarter = dragStarter;
        inflater = LayoutInflater.from(context);
        checkedItems = new SparseBooleanArray();
        this.folderId = folderId;
        reloadFromDatabase();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /*
     * 从数据库加载书签
     */
    public void reloadFromDatabase() {
        new BookmarkLoadTask(this, folderId).execute();
    }


    /**
     * 修改勾选状态
     *
     * @param position
     * @param checked
     */
    public void setChecked(int position, boolean checked) {
        // SparseBooleanArray.append acts as put when the key is not past the largest one, so it
        // overwrites an existing mark too.
        checkedItems.append(position, checked);
        updateCheckedState();
        // countListener is used without a null check, so setCountListener must come before any
        // check change or enterEditMode.
        notifyCheckedChanged();
    }

    // 通知选择项发生改变
    public void notifyCheckedChanged() {
        countListener.onBookmarksChanged(getCheckedBookmarks());
    }

    /**
     * 功能：全选
     *
     * @param checked
     */
    private void setAllChecked(boolean checked) {
        for (int i = 0; i < itemCount; i++) {
            checkedItems.append(i, checked);
        }
        updateCheckedState();
    }

    private void updateCheckedState() {
        if (selectionListener != null) {
            // Part is the default and an empty range counts as none. Example: itemCount 3 with
            // marks {0: true, 1: false} is not none, and position 1 fails the all check, so
            // CHECKED_PART is sent.
            MultiCheckedState state = MultiCheckedState.CHECKED_PART;
            if (this.isNoneChecked()) {
                state = MultiCheckedState.CHECKED_NONE;
            } else if (this.isAllChecked()) {
                state = MultiCheckedState.CHECKED_ALL;
            }
            notifyStateChanged(state);
        }
    }

    private boolean isAllChecked() {
        boolean result = false;
        for (int i = 0; i < itemCount; i++) {
            if (!isChecked(i)) {
                return result;
            }
        }
        result = true;
        return result;
    }

    private boolean isChecked(int i) {
        return checkedItems.get(i);
    }

    private boolean isNoneChecked() {
        boolean result = false;
        for (int i = 0; i < itemCount; i++) {
            if (isChecked(i)) {
                return result;
            }
        }
        result = true;
        return result;
    }

    public void selectAll(boolean selected) {
        // Outside edit mode this does nothing; the full rebind redraws every check box from the
        // new marks.
        if (editMode) {
            setAllChecked(selected);
            notifyDataSetChanged();
        }
    }

    public List<BookMarkBean> getCheckedBookmarks() {
        List<BookMarkBean> result = new ArrayList<>();
        for (int i = 0; i < bookmarks.size(); i++) {
            if (isChecked(i)) {
                result.add(bookmarks.get(i));
            }
        }
        return result;
    }

    /**
     * 功能：单项修改操作时 获取当前的书签
     *
     * @return
     */
    public BookMarkBean getCheckedBookmark() {
        BookMarkBean result = null;
        // Only the first checked row is taken, and its index is saved for replaceBookmark; the
        // result is null if none is checked.
        for (int i = 0; i < bookmarks.size(); i++) {
            if (isChecked(i)) {
                selectedIndex = i;
                result = bookmarks.get(i);
                break;
            }
        }
        return result;
    }

    /**
     * 功能：书签编辑修改的回调
     *
     * @param modifyBack
     */
    public void replaceBookmark(BookMarkBean modifyBack) {
        List<BookMarkBean> newBookmarks = new ArrayList<>();
        for (int i = 0; i < bookmarks.size(); i++) {
            if (selectedIndex == i) {
                newBookmarks.add(modifyBack);
            } else {
                newBookmarks.add(bookmarks.get(i));
            }
        }
        bookmarks.clear(); // 修改回调 替换数据源并刷新
        bookmarks.addAll(newBookmarks);
        notifyDataSetChanged();
        sendMessage(BookmarkFragment.REQUEST_CODE_REFRESH);

    }

    public void insertBookmark(BookMarkBean item) {
        List<BookMarkBean> newBookmarks = new ArrayList<>();
        // The new bookmark goes to position 0, shifting the others down by one.
        newBookmarks.add(item);
        for (int i = 0; i < bookmarks.size(); i++) {
            newBookmarks.add(bookmarks.get(i));
        }
        bookmarks.clear();
        bookmarks.addAll(newBookmarks);
        // 所有项设为未选中
        for (int i = 0; i < bookmarks.size(); i++) {
            // Example: with 2 rows and row 0 checked, after the insert positions 0 to 2 are all
            // unchecked, so no mark points at a shifted row.
            checkedItems.append(i, false);
        }
        updateCount();
        notifyDataSetChanged();
        sendMessage(BookmarkFragment.REQUEST_CODE_REFRESH);
    }

    void deleteBookmark(BookMarkBean bookmark) {
        DaoFactory.getInstance(context).getBookmarkDao().deleteBookmark(bookmark);
    }

    /**
     * 功能：多选删除
     */
    public void deleteCheckedBookmarks() {
        // Row removal and updateCount happen before the thread starts, so itemCount already
        // matches the shortened list.
        List<BookMarkBean> checked = getCheckedBookmarks();
        // The rows leave the list here on the main thread; the database deletion runs off it. It
        // works on the checked bookmarks as they are at this moment.
        bookmarks.removeAll(checked);
        updateCount();
        notifyDataSetChanged();
        // The thread receives the checked list itself and posts REQUEST_CODE_REFRESH once its
        // database work ends.
        new Thread(new DeleteBookmarksTask(this, checked)).start();
    }

    /**
     * 功能：发送Handler消息
     *
     * @param arg
     */
    final void sendMessage(int arg) {
        if (handler != null) {
            handler.sendEmptyMessage(arg);
        }
    }

    public BookmarkViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rowView = inflater.inflate(R.layout.bookmark_record_row, parent, false);
        return new BookmarkViewHolder(this, rowView);
    }

    public void bindItem(BookmarkViewHolder holder, int position) {
        BookMarkBean bean = bookmarks.get(position);
        bindTitle(holder, bean);
        if (editMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            // 非编辑状态 隐藏 多选框以及拖拽按钮
            holder.checkBox.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
            // Outside edit mode every bind wipes all marks, so leaving edit mode drops the whole
            // selection once rows rebind.
            if (checkedItems.size() > 0) {
                checkedItems.clear();
            }
        }

        // 处理勾选动作
        bindCheckBox(position, holder.checkBox);

        if (bean.getIcon() != null) {
            holder.iconView.setImageBitmap(bean.getIcon());
        } else {
            holder.iconView.setImageResource(R.drawable.icon);
        }

        // Runs after the icon choice, so a folder shows the folder drawable even when it has its
        // own bitmap.
        if (bean.isFolder() == DbContract.FLAG_TRUE) {
            holder.iconView.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.folder_icon));
        }

        holder.arrowView.setOnTouchListener(new ItemDragTouchListener(this, holder));// 给拖拽按钮设置触摸事件

        // The position is fixed at bind time; a row moved by onItemMove keeps its old position
        // here until it is bound again.
        holder.rowView.setOnClickListener(new ItemCheckClickListener(this, position,holder));// 给item设置单击事件

    }

    private void bindCheckBox(int position, CheckBox checkBox) {
        // The new listener is attached before setChecked, so a recycled box that changes state
        // reports to this position with the value already stored, instead of writing it into the
        // previous row's mark.
        checkBox.setOnCheckedChangeListener(new ItemCheckChangeListener(this, position));
        checkBox.setChecked(isChecked(position));
    }

    protected void bindTitle(BookmarkViewHolder holder, BookMarkBean bean) {
        String title = bean.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = getDefaultTitle();
            holder.titleView.setText(title);
        } else {
            holder.titleView.setText(title);
        }
    }

    protected String getDefaultTitle() {
        return context.getResources().getString(R.string.untitled);
    }

    /**
     * 进入编辑模式
     */
    public void enterEditMode() {
        editMode = true;
        notifyDataSetChanged();
        notifyCheckedChanged();

        StatisticsHelper.trackEvent("bookmark_edit_click");
    }

    public void exitEditMode() {
        editMode = false;
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    @Override
    public void onItemDismissed(int position) {
        // Only the row goes; itemCount and the position-keyed marks are left as they were.
        bookmarks.remove(position);
        notifyItemRemoved(position); // 刷新的另一种方式
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        orderChanged = true;
        notifyItemMoved(fromPosition, toPosition);
        BookMarkBean fromBookmark = bookmarks.get(fromPosition);
        BookMarkBean toBookmark = bookmarks.get(toPosition);

        // 调换书签位置也需要调换排序字段
        long tempTime = fromBookmark.getCreateTime();
        // Example: moving from 1 (time 100) to 2 (time 200) leaves the bean now at 1 with 100 and
        // the one at 2 with 200, so times keep their positional order while the beans trade
        // places.
        fromBookmark.setCreateTime(toBookmark.getCreateTime());
        toBookmark.setCreateTime(tempTime);

        // The check marks move with their rows.
        boolean fromChecked = isChecked(fromPosition);
        checkedItems.put(fromPosition, isChecked(toPosition));
        checkedItems.put(toPosition, fromChecked);

        // Only the two beans swap; rows between them keep their positions.
        List<BookMarkBean> newBookmarks = new ArrayList<>();
        for (int i = 0; i < bookmarks.size(); i++) {
            if (fromPosition == i) {
                newBookmarks.add(toBookmark);
            } else if (toPosition == i) {
                newBookmarks.add(fromBookmark);
            } else {
                newBookmarks.add(bookmarks.get(i));
            }
        }
        bookmarks.clear();
        bookmarks.addAll(newBookmarks);
        return true;
    }

    public void saveOrder() {
        if (orderChanged) {
            new Thread(new SaveBookmarkOrderTask(this)).start();
        }
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    @Override
    public void onItemClick(int position) {
        // Folder and bookmark taps act only outside edit mode; in edit mode a tap only toggles the
        // mark, which ItemCheckClickListener does before this call.
        if (bookmarks == null || bookmarks.size() <= 0) {
            return;
        }

        BookMarkBean bean = bookmarks.get(position);

        boolean isFolder = bean.isFolder() == DbContract.FLAG_TRUE;

        if (!editMode) {
            // 非 编辑状态
            if (isFolder) {
                // 文件夹：在后台线程中处理
                BookmarkDao bookmarkDao = DaoFactory.getInstance(context).getBookmarkDao();
                new Thread(new BookmarkLoadRunnable(this, bookmarkDao, position)).start();
            } else {
                // 书签：打开对应的网址
                String selectedUrl = bean.getUrl();
                BrowserActivity.startWithUrl(context, selectedUrl);
                // Opening a bookmark finishes the hosting activity after starting BrowserActivity
                // with its URL.
                fragment.getActivity().finish();
            }
        }
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return this.selectionMode;
    }

    @Override
    public void onItemLongClick(int position) {
    }

    private void notifyStateChanged(MultiCheckedState newState) {
        // Sends only on a change, so repeated checks with the same outcome stay silent.
        if (checkedState != newState) {
            checkedState = newState;
            selectionListener.onCheckedStateChanged(checkedState);
        }
    }

    /**
     * Clears multi-checked state records. Do not send notify message to
     * listener after reset the state.
     */
    public void clearState() {
        checkedState = null;
    }

    public void setCheckedState(MultiCheckedState checkedState) {
        this.checkedState = checkedState;
    }

    public void setCountListener(BookmarkListObserver countListener) {
        this.countListener = countListener;
    }

    public void setSelectionListener(MultiCheckedStateListener selectionListener) {
        this.selectionListener = selectionListener;
        this.checkedState = null;
    }

    public void setBookmarks(List<BookMarkBean> marks) {
        // Clears and refills the same list without touching the marks; the view is not notified
        // here, only REQUEST_CODE_REFRESH is posted to the handler.
        bookmarks.clear();
        bookmarks.addAll(marks);
        updateCount();
        sendMessage(BookmarkFragment.REQUEST_CODE_REFRESH);
    }

    final void updateCount() {
        itemCount = bookmarks.size();
    }

    public List<BookMarkBean> getBookmarks() {
        return bookmarks;
    }

}
