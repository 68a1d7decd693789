/*
 * Builds the move screen's folder list off the main thread. It loads the folders from the DAO,
 * drops the one whose id equals requestKey, and puts a root entry first when requestKey is not 0.
 * It then installs the adapter and the item listener on the UI thread.
 */
package com.renmenia.browser.favorites;

import com.renmenia.browser.R;
import com.renmenia.browser.db.BookmarkDao;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.ArrayList;
import java.util.List;

class MoveLoadTask implements Runnable {
	
	final BookmarkMoveActivity activity;

	MoveLoadTask(BookmarkMoveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.bookmarks = BookmarkDao.getInstance(activity.context).getFolders();
		List<BookMarkBean> temp = new ArrayList<BookMarkBean>();
		for (BookMarkBean folder : activity.bookmarks) {
			if (folder.getId() != activity.requestKey) {
				temp.add(folder);
			}
		}
		activity.bookmarks.clear();
		// For example, requestKey 5 with folders 3, 5 and 7 gives root, 3, 7; the root bean gets
		// no id here.
		if (activity.requestKey != 0) {
			BookMarkBean rootFolder = new BookMarkBean();
			rootFolder.setTitle(activity.getResources().getString(R.string.bookmark_root_title));
			rootFolder.setFolder(DbContract.FLAG_TRUE);
			activity.bookmarks.add(rootFolder);
		}
		activity.bookmarks.addAll(temp);
		// The list view is set up on the main thread.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.adapter = new FolderAdapter(activity.context, activity.bookmarks);
				activity.listView.setAdapter(activity.adapter);
				activity.listView.setOnItemClickListener(activity.itemClickListener);
			}
		});
	}

}
