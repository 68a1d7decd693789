/*
 * Shows a CheckBoxDialog from a support DialogFragment: a titled dialog with one labelled check
 * box and two buttons. newInstance stores the title, the check box label and its starting state,
 * both button texts and the positive listener in the argument Bundle. onCreate restores them into
 * the base fields, and createDialog hands them to the dialog before calling build.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogFragment;
import com.renmenia.browser.dialog.core.DialogListener;

public class CheckBoxDialogFragment extends BaseDialogFragment {

    private CheckBoxDialog dialog;

    public static CheckBoxDialogFragment newInstance(int title,
                                                     int checkBoxText,
                                                     boolean checkBoxValue,
                                                     int negativeText,
                                                     int positiveText,
                                                     DialogListener positiveListener) {
        CheckBoxDialogFragment fragment = new CheckBoxDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putCheckBoxText(args, checkBoxText);
        putCheckBoxValue(args, checkBoxValue);
        putNegativeText(args, negativeText);
        putPositiveText(args, positiveText);
        // The negative button gets a null listener; the cast picks the DialogListener overload of
        // putNegativeListener.
        putNegativeListener(args, (DialogListener) null);
        putPositiveListener(args, positiveListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the fields that createDialog reads, so it has to come first.
        readArguments(getArguments());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new CheckBoxDialog(getActivity());
        dialog.setTitle(title);
        dialog.setCheckLabel(checkBoxText);
        dialog.setChecked(checkBoxValue);
        // The negative text and listener go on the primary button, and the positive pair goes on
        // the secondary button.
        dialog.setPrimaryButton(negativeText, negativeListener);
        dialog.setSecondaryButton(positiveText, positiveListener);
        dialog.build();
        return dialog;
    }

    public void show(FragmentActivity activity) {
        // Uses the class name as the tag; showWithTag takes a caller's tag instead.
        show(activity.getSupportFragmentManager(), "CheckBoxDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is set only in createDialog, so this assumes the dialog already exists.
        dialog.onFullScreenChanged();
    }

}
