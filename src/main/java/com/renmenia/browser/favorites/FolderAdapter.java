/*
 * Backs the move screen's folder list with a list of beans, one row per bean. It inflates
 * folder_list_item only when no reused view is given, and caches the row's views in a
 * FolderViewHolder stored as the view's tag.
 */
package com.renmenia.browser.favorites;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.model.data.BookMarkBean;

import java.util.List;

public class FolderAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<BookMarkBean> bookmarks;

	public FolderAdapter(Context context, List<BookMarkBean> children) {
		inflater = LayoutInflater.from(context);
		// The list is kept, not copied, so the rows reflect its contents as they stand when the
		// list view asks.
		this.bookmarks = children;
	}

	@Override
	public int getCount() {
		return bookmarks.size();
	}

	@Override
	public Object getItem(int position) {
		return bookmarks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.folder_list_item, null);
			holder = new FolderViewHolder(this);
			// The icon view is cached, but getView never sets it, so rows keep the layout's icon.
			holder.icon = (ImageView) convertView.findViewById(R.id.folder_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.folder_item_title);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}
		BookMarkBean bean = bookmarks.get(position);
		// A null entry leaves a reused row's previous title in place.
		if (bean != null) {
			holder.title.setText(bean.getTitle());
		}
		return convertView;
	}

}
