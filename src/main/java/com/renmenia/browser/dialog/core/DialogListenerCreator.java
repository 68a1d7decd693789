/*
 * Rebuilds a DialogListener from a Parcel by creating a new plain instance and reading nothing,
 * matching writeToParcel, which writes nothing; behaviour of a subclass is not carried over.
 */
package com.renmenia.browser.dialog.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DialogListener对象构造器
 */
final class DialogListenerCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return createListener(source);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public DialogListener[] createArray(int size) {
        return new DialogListener[size];
    }

    public DialogListener createListener(Parcel source) {
        return new DialogListener();
    }
}
