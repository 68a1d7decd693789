/*
 * Shows a GridViewDialog from a support DialogFragment. newInstance places the title, the confirm
 * text, the adapter, the serializable item listener and the confirm listener in the argument
 * Bundle. createDialog then builds the dialog from the base class fields: it sets the adapter
 * before the confirm button and item listener, and calls build last.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogAdapter;
import com.renmenia.browser.dialog.core.BaseDialogFragment;
import com.renmenia.browser.dialog.core.DialogListener;

public class GridViewDialogFragment extends BaseDialogFragment {

    private GridViewDialog dialog;

    public static GridViewDialogFragment newInstance(int title,
                                                     int positiveText,
                                                     BaseDialogAdapter adapter,
                                                     GridViewDialog.GridViewOnItemClickListener itemClickListener,
                                                     DialogListener positiveListener) {
        GridViewDialogFragment fragment = new GridViewDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putPositiveText(args, positiveText);
        putAdapter(args, adapter);
        putItemClickListener(args, itemClickListener);
        putPositiveListener(args, positiveListener);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new GridViewDialog(getActivity());
        dialog.setTitle(title);
        // The adapter is set before the item listener, which the dialog only stores.
        dialog.setAdapter(adapter);
        dialog.setConfirmButton(positiveText, positiveListener);
        dialog.setItemClickListener(itemClickListener);
        dialog.build();
        return dialog;

    }

    public void show(FragmentActivity activity) {
        // Uses the class name as the FragmentManager tag; showWithTag lets a caller choose one.
        show(activity.getSupportFragmentManager(), "GridViewDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is assigned only in createDialog, so this assumes the dialog has been built.
        dialog.onFullScreenChanged();
    }
}
