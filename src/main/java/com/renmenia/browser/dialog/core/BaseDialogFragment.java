/*
 * Carries a dialog's settings through the fragment arguments Bundle. A creator fills a Bundle with
 * the static put helpers and sets it as the arguments. onCreate then copies every key back into
 * the protected fields through readArguments. onCreateDialog hands off to createDialog, which
 * subclasses override to build their own dialog from those fields. Keys that were never put read
 * back as defaults: 0 for the int fields, false for checkBoxValue and null for the listeners,
 * adapter and item click listener.
 */
package com.renmenia.browser.dialog.core;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.renmenia.browser.dialog.GridViewDialog;
import com.renmenia.browser.fullscreen.OnFullScreenListener;

/**
 * 弹框Fragment基类
 */
public class BaseDialogFragment extends DialogFragment implements OnFullScreenListener {

    /**
     * Bundle keys shared by the put helpers and readArguments; each field is written and read
     * under the same constant, so changing a value here changes both sides at once.
     */
    protected static final String KEY_TITLE = "dialog_key_title";
    protected static final String KEY_MSG = "dialog_key_msg";
    protected static final String KEY_CHECK_BOX_TEXT = "dialog_key_check_box_text";
    protected static final String KEY_CHECK_BOX_VALUE = "dialog_key_check_box_value";
    protected static final String KEY_POSITION = "dialog_key_position";
    protected static final String KEY_NEGATIVE = "dialog_key_negative";
    protected static final String KEY_NEUTRAL = "dialog_key_neutral";
    protected static final String KEY_POSITIVE = "dialog_key_positivy";

    /**
     * These keys hold objects written with putSerializable and cast back to their own types in
     * readArguments.
     */
    protected static final String KEY_NEGATIVE_LISTENER = "dialog_key_negative_listener";
    protected static final String KEY_NEUTRAL_LISTENER = "dialog_key_neutral_listener";
    protected static final String KEY_POSITIVE_LISTENER = "dialog_key_positive_listener";
    protected static final String KEY_ADAPTER = "DIALOG_KEY_ADAPTER";
    protected static final String KEY_ITEM_CLICK_LISTENER = "dialog_key_item_click_listener";

    protected int title, msg, checkBoxText;
    protected int negativeText, neutralText, positiveText;
    protected boolean checkBoxValue;
    protected int position;

    protected DialogListener negativeListener, neutralListener, positiveListener;
    protected BaseDialogAdapter adapter;
    protected GridViewDialog.GridViewOnItemClickListener itemClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the arguments Bundle has to be set before the
        // fragment is created; readArguments dereferences it without a check.
        readArguments(getArguments());
    }

    /**
     * The support library builds the dialog here; subclasses build theirs in createDialog.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createDialog(savedInstanceState);
    }

    /**
     * By default this keeps the support library's plain Dialog; subclasses override this instead
     * of onCreateDialog, and by the time it runs onCreate has already filled the fields.
     */
    public Dialog createDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * A subclass that reads extra keys can call this first to fill the shared fields; each cast
     * throws ClassCastException if its key holds an object of another type.
     */
    protected void readArguments(Bundle bundle) {

        this.title = bundle.getInt(KEY_TITLE);
        this.msg = bundle.getInt(KEY_MSG);

        this.checkBoxText = bundle.getInt(KEY_CHECK_BOX_TEXT);
        this.checkBoxValue = bundle.getBoolean(KEY_CHECK_BOX_VALUE);
        this.position = bundle.getInt(KEY_POSITION);

        this.negativeText = bundle.getInt(KEY_NEGATIVE);
        this.neutralText = bundle.getInt(KEY_NEUTRAL);
        this.positiveText = bundle.getInt(KEY_POSITIVE);

        this.negativeListener = (DialogListener) bundle.getSerializable(KEY_NEGATIVE_LISTENER);
        this.neutralListener = (DialogListener) bundle.getSerializable(KEY_NEUTRAL_LISTENER);
        this.positiveListener = (DialogListener) bundle.getSerializable(KEY_POSITIVE_LISTENER);
        this.adapter = (BaseDialogAdapter) bundle.getSerializable(KEY_ADAPTER);
        this.itemClickListener = (GridViewDialog.GridViewOnItemClickListener) bundle.getSerializable(KEY_ITEM_CLICK_LISTENER);
    }

    /**
     * Each put helper writes one value under its key; they are static so the Bundle can be filled
     * before a fragment instance exists.
     */
    protected static void putTitle(Bundle bundle, int title) {
        bundle.putInt(KEY_TITLE, title);
    }

    protected static void putMsg(Bundle bundle, int msg) {
        bundle.putInt(KEY_MSG, msg);
    }

    protected static void putCheckBoxText(Bundle bundle, int checkBoxText) {
        bundle.putInt(KEY_CHECK_BOX_TEXT, checkBoxText);
    }

    protected static void putCheckBoxValue(Bundle bundle, boolean value) {
        bundle.putBoolean(KEY_CHECK_BOX_VALUE, value);
    }

    protected static void putPosition(Bundle bundle, int position) {
        bundle.putInt(KEY_POSITION, position);
    }

    protected static void putNegativeText(Bundle bundle, int text) {
        bundle.putInt(KEY_NEGATIVE, text);
    }

    protected static void putNeutralText(Bundle bundle, int text) {
        bundle.putInt(KEY_NEUTRAL, text);
    }

    protected static void putPositiveText(Bundle bundle, int text) {
        bundle.putInt(KEY_POSITIVE, text);
    }

    protected static void putNegativeListener(Bundle bundle, DialogListener listener) {
        bundle.putSerializable(KEY_NEGATIVE_LISTENER, listener);
    }

    protected static void putNeutralListener(Bundle bundle, DialogListener listener) {
        bundle.putSerializable(KEY_NEUTRAL_LISTENER, listener);
    }

    protected static void putPositiveListener(Bundle bundle, DialogListener listener) {
        bundle.putSerializable(KEY_POSITIVE_LISTENER, listener);
    }

    protected static void putAdapter(Bundle bundle, BaseDialogAdapter adapter) {
        bundle.putSerializable(KEY_ADAPTER, adapter);
    }

    protected static void putItemClickListener(Bundle bundle, GridViewDialog.GridViewOnItemClickListener listener) {
        bundle.putSerializable(KEY_ITEM_CLICK_LISTENER, listener);
    }

    /**
     * Does nothing here; subclasses can override it to react to full-screen changes.
     */
    @Override
    public void onFullScreenChanged() {
    }

}
