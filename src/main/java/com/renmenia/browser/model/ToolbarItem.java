/*
 * One toolbar entry: an id plus either a position or a title, with an icon and an enabled flag
 * that callers set afterwards through setters.
 */
package com.renmenia.browser.model;

import android.graphics.drawable.Drawable;

public class ToolbarItem {
	/**
	 * -1 means not set: the title constructor leaves position at -1, and the position constructor
	 * leaves title null.
	 */
	private int id = -1;
	private int position = -1;
	private String title;
	private Drawable icon;
	/**
	 * Defaults to false, so an entry stays disabled until setEnabled(true) is called.
	 */
	private boolean enabled;
	
	public ToolbarItem(int id, int position){
		this.id = id;
		this.position = position;
	}
	
	public ToolbarItem(int id, String title) {
		this.id = id;
		this.title = title;
	}
	
	public void setId(int id){
		this.id = id;
	}
	public int getId(){
		return id;
	}
	
	public void setPosition(int pos){
		this.position = pos;
	}
	public int getPosition(){
		return position;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setIcon(Drawable icon){
		this.icon = icon;
	}
	public Drawable getIcon(){
		return icon;
	}
	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}
	public boolean isEnabled(){
		return this.enabled;
	}
}
