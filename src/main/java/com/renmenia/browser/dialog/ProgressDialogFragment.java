/*
 * Shows a CancelableDialog that carries only a title and a message, with no buttons or listeners.
 * newInstance puts both resource ids in the argument Bundle, onCreate reads them back, and
 * createDialog sets them on the dialog before calling build.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogFragment;

public class ProgressDialogFragment extends BaseDialogFragment {

    private CancelableDialog dialog;

    public static ProgressDialogFragment newInstance(int title, int msg) {
        ProgressDialogFragment fragment = new ProgressDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putMsg(args, msg);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills title and msg, which createDialog reads afterwards.
        readArguments(getArguments());
    }


    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new CancelableDialog(getActivity());
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.build();
        return dialog;
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), "ProgressDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is set only in createDialog, so this assumes it has run.
        dialog.onFullScreenChanged();
    }

}
