/*
 * Shows a ListDialog from a support DialogFragment. newInstance packs the title, preselected
 * position, confirm text, adapter and confirm listener into the fragment's argument Bundle.
 * onCreate reads them back into the base class fields, and createDialog builds the ListDialog from
 * those fields. Unlike fields set directly, arguments survive when the framework recreates the
 * fragment.
 */
package com.renmenia.browser.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.renmenia.browser.dialog.core.BaseDialogAdapter;
import com.renmenia.browser.dialog.core.BaseDialogFragment;
import com.renmenia.browser.dialog.core.DialogListener;

public class AdapterDialogFragment extends BaseDialogFragment {

    private ListDialog dialog;


    public static AdapterDialogFragment newInstance(int title,
                                                    int selectedPosition,
                                                    int positiveText,
                                                    BaseDialogAdapter adapter,
                                                    DialogListener positiveListener) {
        AdapterDialogFragment fragment = new AdapterDialogFragment();

        Bundle args = new Bundle();
        putTitle(args, title);
        putPosition(args, selectedPosition);
        putPositiveText(args, positiveText);
        putPositiveListener(args, positiveListener);
        putAdapter(args, adapter);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before createDialog, which reads the fields this call fills.
        readArguments(getArguments());
    }

    @Override
    public Dialog createDialog(Bundle savedInstanceState){
        dialog = new ListDialog(getActivity());
        dialog.setTitle(title);
        dialog.setSelectedPosition(position);
        dialog.setPositiveButton(positiveText, positiveListener);
        dialog.setAdapter(adapter);
        dialog.build();
        return dialog;
    }

    public void show(FragmentActivity activity) {
        // Uses the class name as the FragmentManager tag; showWithTag lets a caller choose another
        // tag.
        show(activity.getSupportFragmentManager(), "AdapterDialogFragment");
    }

    public void showWithTag(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    @Override
    public void onFullScreenChanged() {
        // dialog is assigned only in createDialog, so this relies on the dialog having been
        // created.
        dialog.onFullScreenChanged();
    }

}
