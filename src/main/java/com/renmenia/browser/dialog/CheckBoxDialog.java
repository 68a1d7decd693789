/*
 * Shows a title, an optional message, an optional checkbox with a label, and confirm and cancel
 * buttons, and remembers whether the box is ticked. The checked field is kept in step three ways:
 * through setChecked, through the checkbox's own change listener, and through a click on the
 * label, which toggles it. Button clicks go to ButtonClickListener, which passes checked to the
 * caller's listener. The message and checkbox views are made visible only when setMessage or
 * setCheckLabel is called.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.fullscreen.FullScreenManager;

public class CheckBoxDialog extends BaseDialog {

    // Views
    protected View headerView;
    protected View messageContainer;
    protected TextView titleView;
    protected TextView messageView;
    protected CheckBox checkBox;
    protected TextView checkLabelView;
    protected TextView confirmButton;
    protected TextView cancelButton;

    // Listeners
    protected View.OnClickListener buttonClickListener;
    protected CompoundButton.OnCheckedChangeListener checkChangeListener;
    protected View.OnClickListener checkLabelClickListener;

    /**
     * Mirror of the box state that ButtonClickListener reads. It is false until setChecked, a tick
     * or a label click changes it.
     */
    protected boolean checked;

    public CheckBoxDialog(Context context) {
        super(context);
    }

    // ----------------------------------------------------------------------
    // Public API
    // ----------------------------------------------------------------------

    @Override
    public void setTitle(int stringResId) {
        // Overrides Dialog.setTitle without calling super, so the text goes into the layout's
        // title view rather than the window title.
        titleView.setText(stringResId);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    public void setMessage(int stringResId) {
        // Both the message text and its container are made visible; a dialog that never calls this
        // leaves them as the layout defines them.
        messageView.setVisibility(View.VISIBLE);
        messageContainer.setVisibility(View.VISIBLE);
        messageView.setText(stringResId);
    }

    public void setCheckLabel(int stringResId) {
        // Reveals the box and the label together, so both of them can be clicked.
        checkBox.setVisibility(View.VISIBLE);
        checkLabelView.setVisibility(View.VISIBLE);
        checkLabelView.setText(stringResId);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        // CompoundButton fires CheckChangeListener only when the state really changes, and that
        // listener writes the same value back to checked.
        checkBox.setChecked(this.checked);
    }

    public void setPrimaryButton(int stringResId, DialogListener listener) {
        confirmButton.setText(stringResId);
        // Stored in the inherited listener field, which ButtonClickListener calls for the
        // dialog_confirm id; a null listener means the click only dismisses.
        this.listener = listener;
    }

    public void setSecondaryButton(int stringResId, DialogListener listener) {
        cancelButton.setText(stringResId);
        // secondaryListener is what ButtonClickListener calls for the dialog_cancel id, whatever
        // label this method gives the button.
        this.secondaryListener = listener;
    }

    // ----------------------------------------------------------------------
    // Lifecycle
    // ----------------------------------------------------------------------

    @Override
    public void initListeners() {
        // Created before bindViews attaches them, because BaseDialog calls initListeners first;
        // all three keep a reference to this dialog.
        buttonClickListener = new ButtonClickListener(this);

        checkChangeListener = new CheckChangeListener(this);

        checkLabelClickListener = new CheckToggleListener(this);
    }

    @Override
    public void bindViews() {
        headerView = contentView.findViewById(R.id.dialog_header);
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        messageContainer = contentView.findViewById(R.id.dialog_message_container);
        messageView = (TextView) contentView.findViewById(R.id.dialog_message);

        checkBox = (CheckBox) contentView.findViewById(R.id.dialog_checkbox);
        checkLabelView = (TextView) contentView.findViewById(R.id.dialog_checkbox_label);
        confirmButton = (TextView) contentView.findViewById(R.id.dialog_confirm);
        cancelButton = (TextView) contentView.findViewById(R.id.dialog_cancel);

        // Both buttons share one listener, which tells them apart by view id.
        confirmButton.setOnClickListener(buttonClickListener);
        cancelButton.setOnClickListener(buttonClickListener);
        checkBox.setOnCheckedChangeListener(checkChangeListener);
        // A click on the label text toggles the box as well.
        checkLabelView.setOnClickListener(checkLabelClickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_check_box;
    }

    // ----------------------------------------------------------------------
    // Theme-based UI Styling
    // ----------------------------------------------------------------------

    @Override
    public void onFullScreenChanged() {
    }

    /**
     * In night mode the header and the title share the night title colour. Otherwise the header is
     * white and the title uses the day title colour.
     */
    private void applyHeaderBackgrounds() {
        int titleBackground;
        int headerBackground;

        if (isNightMode()) {
            headerBackground = R.color.dialog_title_bg_night;
            titleBackground = R.color.dialog_title_bg_night;
        } else {
            headerBackground = android.R.color.white;
            titleBackground = R.color.dialog_title_bg;
        }

        titleView.setBackgroundResource(titleBackground);
        headerView.setBackgroundResource(headerBackground);
    }

    private void applyButtonBackgrounds() {
        int bg;
        if (isNightMode()) {
            bg = R.drawable.dialog_btn_bg_selector;
        }
        bg = R.drawable.dialog_btn_bg_selector;

        confirmButton.setBackgroundResource(bg);
        cancelButton.setBackgroundResource(bg);
    }

    private void applyTheme() {
        if (isNightMode()) {
        }
    }

    /**
     * Starts from the day colours and replaces all three in night mode; the confirm button always
     * takes the title colour.
     */
    private void applyTextColors() {
        int titleColor = resolveColor(R.color.dialog_text);
        int checkLabelColor = resolveColor(R.color.dialog_text);
        int cancelColor = resolveColor(R.color.dialog_cancel_text);

        if (isNightMode()) {
            titleColor = resolveColor(R.color.dialog_title_text_night);
            checkLabelColor = resolveColor(R.color.dialog_label_text_night);
            cancelColor = resolveColor(R.color.dialog_cancel_text_night);
        }

        titleView.setTextColor(titleColor);
        checkLabelView.setTextColor(checkLabelColor);
        confirmButton.setTextColor(titleColor);
        cancelButton.setTextColor(cancelColor);
    }

    private void applyCheckBoxDrawable() {
        // The selector drawable is loaded through the dialog's context resources and set as the
        // box's button image.
        Drawable drawable = resolveDrawable(R.drawable.checkbox_selector);

        if (isNightMode()) {
        }

        checkBox.setButtonDrawable(drawable);
    }

    // ----------------------------------------------------------------------
    // Helpers
    // ----------------------------------------------------------------------

    private boolean isNightMode() {
        // Night mode here is the full-screen flag of the shared FullScreenManager, so these styles
        // follow the full-screen state.
        return FullScreenManager.getInstance().isFullScreen();
    }

    private int resolveColor(int resId) {
        // Resources.getColor without a theme returns the resolved ARGB colour int.
        return context.getResources().getColor(resId);
    }

    private Drawable resolveDrawable(int resId) {
        return context.getResources().getDrawable(resId);
    }
}
