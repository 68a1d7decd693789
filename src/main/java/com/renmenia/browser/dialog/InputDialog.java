/*
 * Builds an AlertDialog with two text inputs under a title made from a string resource with the
 * two given texts substituted, and exposes what the user typed. The OK, Cancel, back-cancel and
 * keyboard-done paths go to small listener classes that read this object's package-private fields,
 * so the listeners set here are consulted on each click. recreate rebuilds the dialog while
 * carrying over the typed text and the focused input.
 */
package com.renmenia.browser.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.renmenia.browser.R;

/**
 * Dialog with two text inputs and OK and cancel buttons.
 */
public class InputDialog {

    private final Context context;
    final String firstText;
    final String secondText;
    private TextView primaryInput;
    private TextView secondaryInput;
    OnSelectedListener confirmListener;
    CompleteCallback cancelListener;
    AlertDialog dialog;

    /**
     * Constructor for creating the dialog. Also builds the dialog and its view.
     * @param context The context for use in building the dialog.
     */
    public InputDialog(Context context, String firstText, String secondText) {
        this.context = context;
        this.firstText = firstText;
        this.secondText = secondText;
        // The dialog is built at construction, so the inputs exist before show, the text getters
        // or recreate are called.
        createDialog();
    }
    final String getPrimaryText(){
        return primaryInput.getText().toString();
    }
    final String getSecondaryText(){
        return secondaryInput.getText().toString();
    }
    /**
     * Display the dialog on screen.
     */
    public void show() {
        dialog.show();

        primaryInput.requestFocus();
    }

    /**
     * Sets the confirm listener.
     * @param listener The listener to set.
     */
    public void setConfirmListener(OnSelectedListener listener) {
        this.confirmListener = listener;
    }

    public void setCancelListener(CompleteCallback cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void recreate() {


        String text1 = getPrimaryText();
        String text2 = getSecondaryText();

        // The focused view's id is kept so the matching view can take focus in the rebuilt layout.
        int focusedViewId = dialog.getCurrentFocus().getId();

        // createDialog replaces both inputs and the dialog, so the text and focus are read from
        // the old ones first.
        dialog.dismiss();
        createDialog();
        dialog.show();

        // Restore the text data and focus.
        if (text1 != null) primaryInput.setText(text1);
        if (text2 != null) secondaryInput.setText(text2);
        if (focusedViewId != 0) {
            View focusedView = dialog.findViewById(focusedViewId);
            focusedView.requestFocus();
        } else {
            primaryInput.requestFocus();
        }

    }

    private void createDialog(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent because AlertDialog.Builder attaches the view itself through
        // setView.
        View inputView = inflater.inflate(R.layout.dialog_exit_two_input, null);

        primaryInput = (TextView) inputView.findViewById(R.id.text_input1);
        secondaryInput = (TextView) inputView.findViewById(R.id.text_input2);
        // Only the second input submits on the keyboard's done action.
        secondaryInput.setOnEditorActionListener(new InputDialogEditorListener(this));

        String titleText = context.getText(R.string.confirm_close_tab_title).toString();
        // Replaces the literal markers %s1 and %s2 rather than using format specifiers; a title
        // reading "Close %s1 and %s2?" with texts A and B becomes "Close A and B?".
        titleText = titleText.replace("%s1", firstText);
        titleText = titleText.replace("%s2", secondText);

        dialog = new AlertDialog.Builder(context)
                .setTitle(titleText)
                .setView(inputView)
                .setPositiveButton(R.string.action_ok, new SelectionClickListener(this))
                .setNegativeButton(R.string.action_cancel, new InputDialogNegativeListener(this))
                .setOnCancelListener(new InputDialogCancelListener(this))
                .create();

        // Requests the soft keyboard as soon as the window appears, so the user can type straight
        // into the focused input.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);




    }



}
