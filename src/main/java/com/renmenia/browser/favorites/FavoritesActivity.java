/*
 * Hosts the bookmark and history tabs on TabBaseActivity, building both fragments and a toolbar
 * whose buttons change with the tab and the mode. Helper listener classes in the package share its
 * state: currentTab is set by the page listener, editing by the click and refresh listeners, and
 * allChecked from the bookmark fragment's selection events. A back press first leaves bookmark
 * edit mode and saves the order, then leaves bookmark multi-selection, and only then closes the
 * screen.
 */
package com.renmenia.browser.favorites;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.download.TabBaseActivity;
import com.renmenia.browser.favorites.bookmark.BookmarkFragment;
import com.renmenia.browser.favorites.bookmark.BookmarkRefreshListener;
import com.renmenia.browser.favorites.bookmark.BookmarkSelectionListener;
import com.renmenia.browser.favorites.history.ClickableStateListener;
import com.renmenia.browser.favorites.history.HistoryFragment;
import com.renmenia.browser.model.data.BookMarkBean;

public class FavoritesActivity extends TabBaseActivity {

  /**
   * Tab positions follow the order in which createFragments adds the fragments: bookmarks first,
   * history second.
   */
  private static final int     TAB_BOOKMARK      = 0;
  private static final int     TAB_HISTORY   = 1;

  ImageView clearHistoryButton;
  private ImageView selectButton;
  private ImageView newFolderButton;
  CheckBox selectAllCheck;
  private View     editBar;
  
  /**
   * Updated by HistoryPageListener on every page change; starts on the bookmark tab.
   */
  int  currentTab    = TAB_BOOKMARK;
  HistoryFragment                           historyFragment;
  BookmarkFragment                          bookmarkFragment;
  /**
   * True only while the bookmark fragment reports every item checked; the select-all tap sends its
   * opposite.
   */
  boolean                                   allChecked;

  private View.OnClickListener clickListener = new FavoritesClickListener(this);
  private BookmarkRefreshListener           bookmarkCallback  = new FavoritesBookmarkListener(
                                                                  this);
  private BookmarkSelectionListener         multiCheckListener  = new MultiCheckListener(
                                                                  this);
  private ClickableStateListener            historyCallback      = new ActivityClickableListener(
                                                                  this);

  private TabBaseActivity.OnPageChangeListener  pageChangeListener = new HistoryPageListener(this);

  /**
   * Only RESULT_CREATE_FOLDER (new folder) is handled, so that code must always carry the
   * EXTRA_MODIFY_BEAN_BACK extra.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode,
      Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Every other code, including RESULT_MODIFY_BACK and RESULT_MODIFY, falls through unhandled
    // here.
    switch (resultCode) {
      case BookmarkFragment.RESULT_CREATE_FOLDER: {//创建文件夹回调
        BookMarkBean bean = intent.getExtras().getParcelable(
            BookmarkFragment.EXTRA_MODIFY_BEAN_BACK);
        bookmarkFragment.addBookmark(bean);
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void createContentView() {
    rootView=LayoutInflater.from(FavoritesActivity.this).inflate(R.layout.folders_main, null);
    editBar = rootView.findViewById(R.id.history_edit_bar);
    selectAllCheck = (CheckBox) rootView.findViewById(R.id.select_all);
    selectButton = (ImageView) rootView.findViewById(R.id.edit_button);
    newFolderButton = (ImageView) rootView.findViewById(R.id.new_folder_button);
    clearHistoryButton = (ImageView) rootView
        .findViewById(R.id.clear_history_button);
    showEditButton();
  }

  /**
   * Normal toolbar: only the edit button shows.
   */
  final void showEditButton() {
    selectButton.setVisibility(View.VISIBLE);
    newFolderButton.setVisibility(View.GONE);
    clearHistoryButton.setVisibility(View.GONE);
  }

  /**
   * During bookmark multi-selection all three buttons hide; otherwise only the new-folder button
   * shows.
   */
  final void showEditModeButtons() {
    if (isMultiChoicingBookmark()) {
      hideToolbarButtons();
    } else {
      showNewFolderButton();
    }
  }

  /**
   * Edit mode hides the edit bar and shows select-all; showEditBar reverses this.
   */
  final void showSelectAll() {
    editBar.setVisibility(View.GONE);
    selectAllCheck.setVisibility(View.VISIBLE);
  }

  final void showEditBar() {
    editBar.setVisibility(View.VISIBLE);
    selectAllCheck.setVisibility(View.GONE);
  }

  private void hideToolbarButtons() {
    selectButton.setVisibility(View.GONE);
    newFolderButton.setVisibility(View.GONE);
    clearHistoryButton.setVisibility(View.GONE);
  }

  private void showNewFolderButton() {
    selectButton.setVisibility(View.GONE);
    newFolderButton.setVisibility(View.VISIBLE);
    clearHistoryButton.setVisibility(View.GONE);
  }

  /**
   * History-tab toolbar: only the clear-history button shows.
   */
  final void showClearHistoryButton() {
    selectButton.setVisibility(View.GONE);
    newFolderButton.setVisibility(View.GONE);
    clearHistoryButton.setVisibility(View.VISIBLE);
  }

  /**
   * One click listener serves all four controls and dispatches on the view id.
   */
  @Override
  public void onViewsReady() {
    viewPager.setOnPageChangeListener(pageChangeListener);
    selectAllCheck.setOnClickListener(clickListener);
    selectButton.setOnClickListener(clickListener);
    newFolderButton.setOnClickListener(clickListener);
    clearHistoryButton.setOnClickListener(clickListener);
  }

  @Override
  public void setTabTitles() {
    leftTabText.setText(R.string.favorites_select_data_bookmark);
    rightTabText.setText(R.string.favorites_select_data_history);
  }

  /**
   * The add order fixes each fragment's tab position, which TAB_BOOKMARK and TAB_HISTORY must
   * match.
   */
  @Override
  public void createFragments() {
    bookmarkFragment = new BookmarkFragment();
    bookmarkFragment.setRefreshListener(bookmarkCallback);
    bookmarkFragment.setSelectionListener(multiCheckListener);
    historyFragment = new HistoryFragment();
    historyFragment.setListener(historyCallback);
    fragments.add(bookmarkFragment);
    fragments.add(historyFragment);
  }

  @Override
  public void onStatusChanged(int i) {
  }

  @Override
  public void onDeleteRequested(int i) {
  }

  /**
   * Returns true when it consumed the back press. Leaving edit mode mirrors
   * FavoritesBookmarkListener.onRefresh and also saves the bookmark order; leaving multi-selection
   * turns it off and refreshes the list.
   */
  @Override
  protected boolean handleBackEdit() {
    boolean result = true;
    if (editing) {
      editing = false;
      showEditBar();
      showEditButton();
      viewPager.enableSwipe();
      bookmarkFragment.exitEditMode();
      bookmarkFragment.saveOrder();
    } else if (isMultiChoicingBookmark()) {
      bookmarkFragment.setSelectionMode(false);
      bookmarkFragment.refreshList();
    } else {
      result = false;
    }
    return result;
  }

  /**
   * Multi-selection counts only while the bookmark tab is current.
   */
  private boolean isMultiChoicingBookmark() {
    return currentTab == TAB_BOOKMARK && bookmarkFragment.isSelectionMode();
  }

  @Override
  public void closeActivity() {
    finish();
  }

  @Override
  public void onBackPressed() {
    // The default back handling runs only when handleBackEdit had nothing to undo.
    if (!handleBackEdit()) {
      super.onBackPressed();
    }
  }

}
