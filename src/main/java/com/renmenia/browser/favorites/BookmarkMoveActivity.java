package com.renmenia.browser.favorites;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.favorites.bookmark.BookmarkFragment;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

/**
 * Lists folders as move targets, leaving out the one whose id is EXTRA_MOVE_BEAN_REQUEST. Picking
 * one returns its id with RESULT_MOVE.
 */
public class BookmarkMoveActivity extends Activity {

  Context                 context;
  private View            cancelButton;
  private TextView        titleView;
  ListView                listView;
  int                     requestKey;
  List<BookMarkBean>      bookmarks;
  FolderAdapter           adapter;

  private View.OnClickListener clickListener  = new MoveClickListener(this);
  AdapterView.OnItemClickListener itemClickListener = new MoveItemClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.folder_screen);

    bindViews();
    setupViews();
  }

  private void bindViews() {
    context = this;
    findViewById(R.id.edit_bar_save_button).setVisibility(View.GONE);
    cancelButton = findViewById(R.id.edit_bar_cancel_button);
    titleView = (TextView) findViewById(R.id.move_title);
    listView = (ListView) findViewById(R.id.folder_list);
  }

  private void setupViews() {
    cancelButton.setOnClickListener(clickListener);

    // count fills the title. Both extras default to 0 when absent. requestKey is set before the
    // load thread reads it.
    int count = getIntent().getIntExtra(BookmarkFragment.EXTRA_MOVE_COUNT, 0);
    requestKey = getIntent().getIntExtra(BookmarkFragment.EXTRA_MOVE_BEAN_REQUEST, 0);
    loadBookmarks();
    String title = getString(R.string.bookmark_edit_move_amount, count);
    titleView.setText(title);
  }

  private void loadBookmarks() {
    // Folders load on a separate thread, so bookmarks and adapter stay null until it has run.
    new Thread(new MoveLoadTask(this)).start();
  }

}
