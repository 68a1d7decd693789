/*
 * A read-only view shared by BookMarkBean and SiteBean, so code can treat either kind through one
 * type.
 */
package com.renmenia.browser.model.data;

import android.graphics.Bitmap;

public interface BookmarkItem {
	public int getId();

	/**
	 * 书签标题
	 */
	public String getTitle();

	/**
	 * 书签地址
	 */
	public String getUrl();

	/**
	 * 标识是否为文件夹
	 */
	public int isFolder();

	public int getParentId();

	/**
	 * 书签图片
	 */
	public Bitmap getIcon();
}
