/*
 * A plain holder for one home-page site entry. It keeps an id, a display position, a type, a
 * title, a target url, a remote icon url, the icon as a Bitmap and a description. Nothing here
 * links iconUrl to icon; filling the Bitmap is up to the caller.
 */
package com.renmenia.browser.model.data;

import android.graphics.Bitmap;

public class HomeSiteBean {

	private int id;
	private int position;
	/**
	 * A plain int; this class defines no constants for its values.
	 */
	private int type;
	private String title;
	private String url;
	private String iconUrl;
	private Bitmap icon;
	private String description;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
