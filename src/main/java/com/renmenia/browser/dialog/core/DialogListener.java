package com.renmenia.browser.dialog.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;

/**
 * 对话框点击事件监听器
 */
public class DialogListener implements Parcelable, Serializable {
    /**
     * No state is written to the Parcel. A listener read back is therefore a plain DialogListener
     * whose callbacks do nothing.
     */
    public static final Parcelable.Creator<DialogListener> CREATOR = new DialogListenerCreator();

    public void onClick(View v) {

    }

    public void onCheckedChanged(View buttonView, boolean isChecked) {

    }

    public void onItemSelected(int position) {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
