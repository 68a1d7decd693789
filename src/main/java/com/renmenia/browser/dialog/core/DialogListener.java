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

    /**
     * Called by the prompt dialogs' buttons (GenericDialog, UpgradeDialog). By default it passes
     * the click on to onConfirm, so a listener may override either one.
     */
    public void onClick(View v) {
        onConfirm(v);
    }

    public void onConfirm(View v) {

    }

    /**
     * Called by the buttons of a CheckBoxDialog with the box state. By default it passes the click
     * on to onCheckedConfirm and onCheckChanged, so a listener may override either one.
     */
    public void onClick(View v, boolean isChecked) {
        onCheckedConfirm(v, isChecked);
        onCheckChanged(v, isChecked);
    }

    public void onCheckedConfirm(View v, boolean isChecked) {

    }

    public void onCheckChanged(View buttonView, boolean isChecked) {

    }

    /**
     * Called by the confirm button of a ListDialog or GridViewDialog with the chosen position.
     */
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
