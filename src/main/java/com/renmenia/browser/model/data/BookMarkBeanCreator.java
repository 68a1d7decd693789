/*
 * Rebuilds BookMarkBean objects from a Parcel for BookMarkBean.CREATOR, reading the fields in the
 * exact order that BookMarkBean.writeToParcel writes them.
 */
package com.renmenia.browser.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Uses the raw Parcelable.Creator type, and the covariant BookMarkBean return types still satisfy
 * it.
 */
final class BookMarkBeanCreator implements Parcelable.Creator {
    @Override
    public BookMarkBean createFromParcel(Parcel in) {
        return readBookmark(in);
    }

    @Override
    public BookMarkBean[] newArray(int size) {
        return createArray(size);
    }

    public BookMarkBean[] createArray(int size) {
        return new BookMarkBean[size];
    }

    public BookMarkBean readBookmark(Parcel in) {
        // Position and icon are never read, so they keep their default values.
        BookMarkBean bookMarkBean = new BookMarkBean();
        bookMarkBean.setId(in.readInt());
        bookMarkBean.setTitle(in.readString());
        bookMarkBean.setUrl(in.readString());
        bookMarkBean.setParentId(in.readInt());
        bookMarkBean.setFolder(in.readInt());
        bookMarkBean.setCreateTime(in.readLong());
        return bookMarkBean;
    }
}
