/*
 * Dialog that reports an upgrade check, showing a progress area while checking and a completed
 * area with one confirm button afterwards. bindViews attaches the listener that initListeners
 * creates, so initListeners has to run first or the button gets no handler. setTitle and
 * setConfirmButton use the bound views, so they work only after bindViews. onFullScreenChanged
 * restyles backgrounds, text colours and icon opacity, and picks the darker set whenever
 * FullScreenManager reports full screen.
 */
package com.renmenia.browser.upgrade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.BaseDialog;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.fullscreen.FullScreenManager;

/**
 * 更新对话框
 */
public class UpgradeDialog extends BaseDialog {
    private TextView titleView;
    private TextView confirmButton;
    private View headerView;
    private View buttonContainer;
    private View footerView;
    private ImageView iconView;
    private android.view.View.OnClickListener confirmClickListener;
    private TextView progressText;
    private TextView percentText;
    private View progressLayout;
    private View completeLayout;

    public UpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int textId) {
        titleView.setText(textId);
    }

    /**
     * Stores the listener in the inherited secondaryListener, which DialogButtonClickListener
     * calls on click; with null, a click only dismisses the dialog.
     */
    public void setConfirmButton(int buttonTextId, DialogListener listener) {
        confirmButton.setText(buttonTextId);
        secondaryListener = listener;
    }

    @Override
    public void initListeners() {

        confirmClickListener = new DialogButtonClickListener(this);
    }

    @Override
    public void bindViews() {
        headerView = contentView.findViewById(R.id.upgrade_header_area);
        titleView = (TextView) contentView.findViewById(R.id.upgrade_title_text);
        progressLayout = contentView.findViewById(R.id.download_progress_area);
        completeLayout = contentView.findViewById(R.id.download_complete_area);
        progressText = (TextView) contentView.findViewById(R.id.download_progress_text);
        percentText = (TextView) contentView.findViewById(R.id.download_percent_text);
        iconView = (ImageView) contentView.findViewById(R.id.upgrade_icon);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(confirmClickListener);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.upgrade_dialog_layout;
    }

    @Override
    public void onFullScreenChanged() {
        super.onFullScreenChanged();
        //更新各种资源
        applyBackgrounds();
        applyButtonBackground();
        applyDividerStyle();
        applyTextColors();
        applyImageAlpha();

    }

    private void applyBackgrounds() {
        // In full screen the title and header share one night colour; otherwise they get separate
        // colours.
        int titleBackgroundResId = R.color.dialog_title_bg_night;
        int headerAreaBackgroundResId = R.color.dialog_title_bg_night;
        if (!isNightMode()) {
            titleBackgroundResId = R.color.dialog_title_bg;
            headerAreaBackgroundResId = R.color.upgrade_header_bg;
        }
        titleView.setBackgroundResource(titleBackgroundResId);
        headerView.setBackgroundResource(headerAreaBackgroundResId);
    }

    private void applyButtonBackground() {
        int buttonBackgroundResId = R.drawable.upgrade_confirm_button_bg;
        if (isNightMode()) {
            buttonBackgroundResId = R.drawable.upgrade_confirm_button_bg;
        }
        confirmButton.setBackgroundResource(buttonBackgroundResId);
    }

    private void applyDividerStyle() {
        if (isNightMode()) {

        } else {

        }
    }

    private void applyTextColors() {
        // The normal-mode colours are defaults and full screen replaces all three; the message
        // colour applies to both the progress text and the percent text.
        int titleTextColor = getColorRes(R.color.SC108);
        int messageTextColor = getColorRes(R.color.SC108);
        int confirmTextColor = getColorRes(R.color.SC114);

        if (isNightMode()) {
            titleTextColor = getColorRes(R.color.SC91);
            messageTextColor = getColorRes(R.color.SC103);
            confirmTextColor = getColorRes(R.color.SC115);

        }

        titleView.setTextColor(titleTextColor);
        progressText.setTextColor(messageTextColor);
        percentText.setTextColor(messageTextColor);
        confirmButton.setTextColor(confirmTextColor);
    }

    private void applyImageAlpha() {
        float alpha = 1.0f;
        if (isNightMode()) {
            // Full screen halves the icon's opacity.
            alpha = 0.5f;
        }
        iconView.setAlpha(alpha);
    }

    /**
     * Returns FullScreenManager's full-screen flag; every styling branch above keys off it.
     */
    private boolean isNightMode() {
        return FullScreenManager.getInstance().isFullScreen();
    }

    private int getColorRes(int colorId) {
        // Resources.getColor turns the colour id into an ARGB int through the dialog's context.
        return context.getResources().getColor(colorId);
    }

    /**
     * Shows the progress area and hides the completion area; UpgradeManager calls it before it
     * shows the dialog.
     */
    public void showProgressState() {
        progressLayout.setVisibility(View.VISIBLE);
        completeLayout.setVisibility(View.GONE);
    }

    /**
     * Swaps to the completion area and relabels the button as confirm with no listener, so a click
     * only dismisses the dialog.
     */
    public void showCompleteState() {
        progressLayout.setVisibility(View.GONE);
        completeLayout.setVisibility(View.VISIBLE);
        setConfirmButton(R.string.confirm, null);
    }

}
