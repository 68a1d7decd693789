/*
 * Edits bookmark folders and bookmarks from the launching intent. onCreate binds the views, reads
 * the mode, fills the fields from the extras, then attaches one click listener whose save tap runs
 * save. Each save path validates the input, writes through the bookmark DAO, shows a toast and
 * finishes with a bean under EXTRA_MODIFY_BEAN_BACK. The bookmark field is shared by these steps:
 * it holds the bean passed in when editing, and is replaced by the newly built bean when creating
 * a folder or saving a bookmark, so the bean sent back is the one just written. Folder names are
 * checked for duplicates against the folder list loaded at start.
 */
package com.renmenia.browser.favorites;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.dialog.widget.ValidatorEditText;
import com.renmenia.browser.favorites.bookmark.BookmarkFragment;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

/**
 * Handles one of three modes chosen by the intent: new folder, existing folder or existing
 * bookmark. They return RESULT_CREATE_FOLDER, RESULT_MODIFY_BACK and RESULT_MODIFY.
 */
public class BookmarkModifyActivity extends Activity {

  /**
   * URLs with this ending are accepted without running the URL field's validator.
   */
  public static final  String MHT_SUFFIX    = ".mht";
  private static final int    STATUS_NONE   = 0;
  /**
   * Decoded as the new icon of a bookmark whose URL was changed.
   */
  private static final int    DEFAULT_ICON  = R.drawable.bookmark_history_url_default;
  /**
   * Icon decoded for every newly created folder.
   */
  private static final int    FOLDER_ICON   = R.drawable.bookmarks_folder_bg;

  private View cancelButton;
  private ImageView saveButton;
  private TextView titleView;
  private EditText nameEdit;
  private View urlContainer;
  private ValidatorEditText urlEdit;

  private Bundle extras;
  /**
   * False when the extra is absent, since getBoolean defaults to false.
   */
  private boolean createFolder;
  private boolean isFolder;
  /**
   * Holds the passed-in bean when editing, and the newly built bean once a folder or bookmark is
   * saved.
   */
  private BookMarkBean bookmark;
  private List<BookMarkBean> bookmarks;   //用于标题名检查重复
  /**
   * Parent id of the edited item, written back in buildBean so a saved bookmark stays in the same
   * folder.
   */
  private int folderId;
  private View.OnClickListener clickListener = new BookmarkModifyClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.edit_screen);

    // bindViews must come first, since loadData writes into the views it finds.
    bindViews();
    loadData();
    bindListeners();
  }

  private void bindViews() {
    cancelButton = findViewById(R.id.edit_bar_cancel_button);
    titleView = (TextView) findViewById(R.id.edit_bar_text);
    saveButton = (ImageView) findViewById(R.id.edit_bar_save_button);
    nameEdit = (EditText) findViewById(R.id.edit_title);
    urlContainer = findViewById(R.id.url_container);
    urlEdit = (ValidatorEditText) findViewById(R.id.edit_url);
  }

  /**
   * The intent must carry extras, and unless EXTRA_CREATE_FOLDER is true EXTRA_MODIFY_BEAN must
   * hold a bean, or the calls below fail.
   */
  private void loadData() {
    bookmarks = DaoFactory.getInstance(this).getBookmarkDao().getFolders();
    extras = getIntent().getExtras();
    createFolder = extras.getBoolean(BookmarkFragment.EXTRA_CREATE_FOLDER);
    if (createFolder) {//创建书签文件夹
      urlContainer.setVisibility(View.GONE);
      titleView.setText(R.string.add_new_folder_title);
    } else {
      bookmark = extras.getParcelable(BookmarkFragment.EXTRA_MODIFY_BEAN);
      String name = bookmark.getTitle();
      nameEdit.setText(name);
      if (!TextUtils.isEmpty(name)) {
        // Puts the cursor after the last character, e.g. position 4 for "News".
        nameEdit.setSelection(name.length());
      }
      titleView.setText(R.string.bookmark_edit);
      isFolder = bookmark.isFolder() == DbContract.FLAG_TRUE;
      if (isFolder) {//修改书签文件夹
        urlContainer.setVisibility(View.GONE);
      } else {//修改书签
        urlContainer.setVisibility(View.VISIBLE);
        urlEdit.setText(bookmark.getUrl());
      }
      folderId = bookmark.getParentId();
    }
  }

  private void bindListeners() {
    cancelButton.setOnClickListener(clickListener);
    saveButton.setOnClickListener(clickListener);
  }

  /**
   * 保存
   */
  final void save() {
    // An edited bookmark or folder is updated by id.
    if (createFolder) {//创建文件夹
      saveFolder();
    } else if (isFolder) {//修改文件夹
      updateBookmark();
    } else {//修改书签
      saveBookmark();
    }
  }

  /**
   * An empty name only toasts and keeps the screen open; a duplicate toasts and finishes without
   * setting a result.
   */
  private void saveFolder() {
      if (isNameEmpty()) {//名字为空
          return;
      } else {
          if (isNameDuplicate()) {//名字重复
              showToast(R.string.favorites_create_bookmark_duplicate);
              finish();
          } else {
              insertBookmark();//保存到数据库
              showToast(R.string.saving_shortcut_progress);
              returnResult();
          }
      }
  }

  private void insertBookmark() {
    // buildNewBookmark also stores the bean in the field, so the id set below reaches the bean
    // that returnResult sends.
    BookMarkBean bookmark = buildNewBookmark();
    Uri uri = DaoFactory.getInstance(this).getBookmarkDao().insertBookmark(bookmark);
    // The new row's id goes back with the bean, so the list can rename, open and delete it.
    bookmark.setId((int) ContentUris.parseId(uri));
  }

  private BookMarkBean buildNewBookmark() {
    BookMarkBean folder = new BookMarkBean();
    // The name is stored as typed while the checks use the trimmed text, so " News " is saved with
    // its spaces but compared as "News".
    String title = getNameText();
    folder.setTitle(title);
    folder.setParentId(0);
    folder.setFolder(DbContract.FLAG_TRUE);
    folder.setIcon(getDefaultIcon());
    folder.setCreateTime(System.currentTimeMillis());
    bookmark = folder;
    return bookmark;
  }

  /**
   * RESULT_CREATE_FOLDER is the code FavoritesActivity handles by adding the folder to its list.
   */
  private void returnResult() {
    Intent intent = new Intent();
    intent.putExtra(BookmarkFragment.EXTRA_MODIFY_BEAN_BACK, bookmark);
    setResult(BookmarkFragment.RESULT_CREATE_FOLDER, intent);
    finish();
  }

  /**
   * Renames an existing folder under the same empty and duplicate rules as saveFolder.
   */
  private void updateBookmark() {
      if (isNameEmpty()) {
          return;
      } else {
          if (isNameDuplicate()) {
              showToast(R.string.favorites_create_bookmark_duplicate);
              finish();
          } else {
              persistUpdate();
              showToast(R.string.remember_password_has_saved);
              returnUpdated();
          }
      }
  }

  private void persistUpdate() {
    BookMarkBean bookmark = buildUpdatedBean();
    DaoFactory.getInstance(this).getBookmarkDao().updateById(bookmark);
  }

  /**
   * Only the title changes; id, parent and other fields stay as passed in, so updateById finds the
   * same row.
   */
  private BookMarkBean buildUpdatedBean() {
    String title = getNameText();
    bookmark.setTitle(title);
    return bookmark;
  }

  private void returnUpdated() {
    Intent intent = new Intent();
    intent.putExtra(BookmarkFragment.EXTRA_MODIFY_BEAN_BACK, bookmark);
    setResult(BookmarkFragment.RESULT_MODIFY_BACK, intent);
    finish();
  }

  /**
   * Checks run in order title, URL, URL validity; an invalid URL only moves focus to the URL field
   * with no toast, and bookmark titles are not checked for duplicates.
   */
  private void saveBookmark() {
      if (isTitleEmpty()) {
          return;
      } else if (isUrlEmpty()) {
          return;
      }
      else if (isUrlInvalid()) {
        urlEdit.requestFocus();
      } else {
        saveNewBookmark();// 保存到数据库
        showToast(R.string.bookmark_save_success);
        returnSaved();
      }
  }

  /**
   * Whitespace-only input such as "   " trims to empty and counts as missing.
   */
  private boolean isNameEmpty() {
    boolean result = false;
    String name = getNameText().trim();
    if (TextUtils.isEmpty(name)) {
      result = true;
      Toast.makeText(this, R.string.rename_folder_title_tip, Toast.LENGTH_SHORT).show();
    }
    return result;
  }

  /**
   * Exact, case-sensitive match of the trimmed input against each folder title as stored.
   */
  private boolean isNameDuplicate() {
    boolean result = false;
    String name = getNameText().trim();
    for (int i = 0; i < bookmarks.size(); i++) {
      if (bookmarks.get(i).getTitle().equals(name)) {
        result = true;
        break;
      }
    }
    return result;
  }

  private boolean isTitleEmpty() {
    boolean result = false;
    String name = getNameText().trim();
    if (TextUtils.isEmpty(name)) {
      result = true;
      Toast.makeText(this, R.string.favorites_create_bookmark_title_tip, Toast.LENGTH_SHORT).show();
    }
    return result;
  }

  private boolean isUrlEmpty() {
    boolean result = false;
    String url = getUrlText().trim();
    if (TextUtils.isEmpty(url)) {
      result = true;
      Toast.makeText(this, R.string.favorites_create_bookmark_url_tip, Toast.LENGTH_SHORT).show();
    }
    return result;
  }

  private String getNameText() {
    return nameEdit.getText().toString();
  }

  private String getUrlText() {
    return urlEdit.getText().toString();
  }

  /**
   * A value like "page.mht" returns false before the validator runs; any other value is invalid
   * exactly when isValid says so.
   */
  private boolean isUrlInvalid() {
    String value = urlEdit.getText().toString();
    if (!TextUtils.isEmpty(value) && value.endsWith(MHT_SUFFIX)) {//保存mht网址允许
      return false;
    }
    if (!urlEdit.isValid()) {
      return true;
    }
    return false;
  }

  private void returnSaved() {
    Intent intent = new Intent();
    intent.putExtra(BookmarkFragment.EXTRA_MODIFY_BEAN_BACK, bookmark);
    setResult(BookmarkFragment.RESULT_MODIFY, intent);
    finish();
  }

  /**
   * Written with updateById, so this changes the row with the edited bookmark's id rather than
   * adding a row.
   */
  private void saveNewBookmark() {
    BookMarkBean bookmark = buildBean();
    DaoFactory.getInstance(this).getBookmarkDao().updateById(bookmark);
  }

  /**
   * A fresh bean copies only id and create time from the old one and takes title, URL and parent
   * from the screen; an icon is set only when the URL changed.
   */
  private BookMarkBean buildBean() {
    BookMarkBean bean = new BookMarkBean();
    String title = getNameText();
    String url = getUrlText();
    bean.setId(bookmark.getId());
    bean.setCreateTime(bookmark.getCreateTime());
    bean.setTitle(title);
    bean.setUrl(url);
    bean.setParentId(folderId);
    // Must run before bookmark is replaced below, since it compares the screen's URL with the old
    // bean's.
    Bitmap changedIcon = getChangedIcon();
    if (changedIcon != null) {
      bean.setIcon(changedIcon);
    }
    bookmark = bean;
    return bookmark;
  }

  /**
   * Returns null when the URL is unchanged or no bean is loaded; any difference, even a trailing
   * space, yields the decoded default icon.
   */
  private Bitmap getChangedIcon() {
    Bitmap result = null;
    
    if (bookmark == null) {
      return null;
    }
    
    String old = bookmark.getUrl();
    boolean changed = !getUrlText().equals(old);
    if (changed) {
      result = BitmapFactory.decodeResource(getResources(), DEFAULT_ICON);
    }
    return result;
  }

  private Bitmap getDefaultIcon() {
    return BitmapFactory.decodeResource(getResources(), FOLDER_ICON);
  }

  private void showToast(int res) {
    Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
  }

}
