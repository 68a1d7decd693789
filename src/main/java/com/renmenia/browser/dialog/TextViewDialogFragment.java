/*
 * Shows a GenericDialog from a support DialogFragment, with a title, a text message and negative
 * and positive buttons. newInstance stores the resource ids and both listeners in the argument
 * Bundle. onCreate restores them into the base class fields, and createDialog applies them to the
 * dialog and calls build.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogFragment;
import com.renmenia.browser.dialog.core.DialogListener;

public class TextViewDialogFragment extends BaseDialogFragment {

    private GenericDialog dialog;

    public static TextViewDialogFragment newInstance(int title,
                                                     int msg,
                                                     int negativeText,
                                                     int positiveText,
                                                     DialogListener negativeListener,
                                                     DialogListener positiveListener) {
        TextViewDialogFragment fragment = new TextViewDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putMsg(args, msg);
        putNegativeText(args, negativeText);
        putPositiveText(args, positiveText);
        putNegativeListener(args, negativeListener);
        putPositiveListener(args, positiveListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields createDialog reads, so it has to run first.
        readArguments(getArguments());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new GenericDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(negativeText, negativeListener);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.build();
        return dialog;
    }

    public void show(FragmentActivity activity) {
        // Uses the class name as the tag; showWithTag lets a caller choose another.
        show(activity.getSupportFragmentManager(), "TextViewDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is assigned only in createDialog, so this assumes the dialog exists.
        dialog.onFullScreenChanged();
    }

}
