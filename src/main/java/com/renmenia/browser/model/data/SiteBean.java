/*
 * A site tile or folder with a label, usable wherever a BookmarkItem is expected. The type field
 * uses TYPE_PLAIN or TYPE_FOLDER. Position, weight, click count and creation time are plain values
 * set by callers.
 */
package com.renmenia.browser.model.data;

import android.graphics.Bitmap;

public class SiteBean implements BookmarkItem {

	/**
	 * Values for the type field. The empty constructor leaves type at 0, which is TYPE_PLAIN.
	 */
	public static final int TYPE_PLAIN = 0;
	public static final int TYPE_FOLDER = 1;

	private int type;
	private int position;
	private int id;
	private String title;
	private String url;
	private Bitmap icon;
	private long createTime;
	private int weight;
	private int clickCount;
	private String label;

	public SiteBean() {
	}

	/**
	 * Builds an entry with only a type and a label, for example new SiteBean(TYPE_FOLDER, label)
	 * for a folder.
	 */
	public SiteBean(int type, String label) {
		this.type = type;
		this.label = label;
	}

	@Override
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCreateTime() {
		return this.createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getPosition() {
		return this.position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getWeight() {
		return this.weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	public int getClickCount() {
		return this.clickCount;
	}

	public void setClickCount(int clickCount) {
		this.clickCount = clickCount;
	}

	@Override
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	@Override
	public int isFolder() {
		return 0;
	}

	@Override
	public int getParentId() {
		return 0;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

}
