/*
 * Holds one app entry (title, package name, download link, version name and icon) and orders
 * entries by rank, so sorting a list of them puts the lowest rank first. The version code arrives
 * as a string and is stored as an int.
 */
package com.renmenia.browser.model.data;

import android.graphics.Bitmap;

import com.renmenia.browser.utils.ToastUtils;

public class AppInfo implements Comparable<AppInfo> {
	private int id;
	private int rank;
	private String title;
	private String packageName;
	private String downloadUrl;
	private String version;
	/**
	 * Stays -1 until setVersionCode is called.
	 */
	private int versionCode = -1;
	private Bitmap icon;

	/**
	 * The natural order is rank order, so Collections.sort places rank 1 before rank 2.
	 */
	@Override
	public int compareTo(AppInfo another) {
		return compareByRank(another);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getDownloadUrl() {
		return downloadUrl;
	}

	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		// The string form is converted by ToastUtils.toInt before it is stored.
		this.versionCode = ToastUtils.toInt(versionCode);
	}

	public Bitmap getIcon() {
		return icon;
	}

	public void setIcon(Bitmap icon) {
		this.icon = icon;
	}

	/**
	 * 按照Rank的排序方法, 从小到大(升序)
	 */
	public int compareByRank(AppInfo another) {
		// Compares explicitly instead of subtracting, so ranks far apart, such as
		// Integer.MIN_VALUE and 1, cannot overflow into the wrong sign.
		int anotherRank = another.getRank();
		if (this.rank > anotherRank) {
			return 1;
		} else if (this.rank < anotherRank) {
			return -1;
		} else {
			return 0;
		}
	}
}
