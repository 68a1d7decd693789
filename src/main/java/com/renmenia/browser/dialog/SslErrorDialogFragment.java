/*
 * Shows an SslErrorDialog with a title, a message and three buttons from a support DialogFragment.
 * newInstance places the text and listener of each button in the argument Bundle, and onCreate
 * restores them into the base class fields. createDialog then pairs each text with its listener on
 * the negative, neutral and positive buttons and calls build.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogFragment;
import com.renmenia.browser.dialog.core.DialogListener;

public class SslErrorDialogFragment extends BaseDialogFragment {

    private SslErrorDialog dialog;

    public static SslErrorDialogFragment newInstance(int title,
                                                     int msg,
                                                     int negativeText,
                                                     int neutralText,
                                                     int positiveText,
                                                     DialogListener negativeListener,
                                                     DialogListener neutralListener,
                                                     DialogListener positiveListener) {
        SslErrorDialogFragment fragment = new SslErrorDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putMsg(args, msg);
        putNegativeText(args, negativeText);
        putNeutralText(args, neutralText);
        putPositiveText(args, positiveText);
        // Each listener is stored under the same role as its text, so createDialog can put each
        // pair on one button.
        putNegativeListener(args, negativeListener);
        putNeutralListener(args, neutralListener);
        putPositiveListener(args, positiveListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede createDialog, which reads every field restored here.
        readArguments(getArguments());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new SslErrorDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setNegativeButton(negativeText, negativeListener);
        dialog.setNeutralButton(neutralText, neutralListener);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.build();
        return dialog;
    }

    public void show(FragmentActivity activity) {
        // Uses the class name as the FragmentManager tag; showWithTag accepts another.
        show(activity.getSupportFragmentManager(), "SslErrorDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is assigned only in createDialog, so this relies on it having been created.
        dialog.onFullScreenChanged();
    }

}
