/*
 * A bookmark or bookmark folder that can be passed between Android components as a Parcelable and
 * sorted newest first by creation time. writeToParcel and BookMarkBeanCreator.readBookmark must
 * agree on field order: id, title, url, parentId, folder, createTime. The position and icon fields
 * are not written to the parcel, so a copy read back has position 0 and a null icon.
 */
package com.renmenia.browser.model.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class BookMarkBean implements Parcelable, BookmarkItem, Comparable<BookMarkBean> {
    private int id;
    private String title;
    private String url;
    /**
     * Returned through isFolder as an int flag rather than a boolean, as the BookmarkItem
     * interface requires.
     */
    private int folder;
    private int parentId;
    private int position;
    private Bitmap icon;
    private long createTime;

    /**
     * Needed by BookMarkBeanCreator, which builds an empty bean and then fills it field by field.
     */
    public BookMarkBean() {

    }

    /**
     * Orders by createTime, newest first.
     */
    @Override
    public int compareTo(BookMarkBean another) {
        return compareByCreateTime(another);
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int isFolder() {
        return folder;
    }

    public void setFolder(int folder) {
        this.folder = folder;
    }

    @Override
    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "mId:" + this.id + " mTitle:" + this.title + " mParent:" + this.parentId
                + " mISfolder:" + this.folder;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans from a Parcel.
     */
    public static final Parcelable.Creator<BookMarkBean> CREATOR = new BookMarkBeanCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in
        // BookMarkBeanCreator.readBookmark. Changing one without the other shifts every later
        // field.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(parentId);
        dest.writeInt(folder);
        dest.writeLong(createTime);
    }

    /**
     * 按照创建时间的排序方法, 从大到小(降序)
     */
    public int compareByCreateTime(BookMarkBean another) {
        // Positive when the other bean is newer, negative when older, 0 for the same time.
        return Long.compare(another.getCreateTime(), this.getCreateTime());
    }
}
