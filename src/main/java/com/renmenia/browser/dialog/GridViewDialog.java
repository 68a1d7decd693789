/*
 * Dialog with a title, a grid of adapter-backed items and one confirm button, laid out from
 * dialog_grid_view. The setup order matters: initListeners creates the confirm and item click
 * listeners, then bindViews finds the views and attaches the confirm listener. Only after that can
 * setTitle, setConfirmButton and setAdapter write to the bound views. The confirm listener is kept
 * in the inherited secondaryListener field, and setItemClickListener stores a serializable item
 * callback.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BaseDialogAdapter;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.fullscreen.FullScreenManager;

import java.io.Serializable;

public class GridViewDialog extends BaseDialog {

    private TextView titleView;

    /**
     * Protected, so subclasses can reach the grid through a plain View reference.
     */
    protected View gridBody;

    private TextView confirmButton;

    private GridView gridView;

    private View.OnClickListener confirmClick;

    BaseDialogAdapter adapter;

    private AdapterView.OnItemClickListener itemClick;
    int selectedPosition;

    public GridViewDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int title) {
        // titleView is assigned in bindViews, so this must be called after the views are bound.
        titleView.setText(title);
    }

    public void setConfirmButton(int textResId, DialogListener listener) {
        confirmButton.setText(textResId);
        // The listener is stored in the inherited secondaryListener field and is not attached to
        // the button here.
        this.secondaryListener = listener;
    }

    @Override
    public void initListeners() {
        // Both listeners receive this dialog. They must exist before bindViews and setAdapter
        // attach them.
        confirmClick = new GridDialogClickListener(this);
        itemClick = new GridItemClickListener(this);
    }

    @Override
    public void bindViews() {
        // 网格本身同时作为内容区背景
        gridBody = contentView.findViewById(R.id.dialog_grid_body);
        // gridBody and gridView are the same view, looked up twice under one id.
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        confirmButton = (TextView) contentView.findViewById(R.id.dialog_confirm);
        gridView = (GridView) contentView.findViewById(R.id.dialog_grid_body);
        // confirmClick comes from initListeners; if that had not run yet, a null listener would be
        // set and clicks would do nothing.
        confirmButton.setOnClickListener(confirmClick);
    }

    public void setAdapter(BaseDialogAdapter adapter) {
        this.adapter = adapter;
        // Each call replaces the previous adapter and attaches the item listener again.
        gridView.setAdapter(this.adapter);
        gridView.setOnItemClickListener(itemClick);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_grid_view;
    }

    /**
     * Extends Serializable so that an instance can be put into a Bundle.
     */
    public interface GridViewOnItemClickListener extends Serializable {
        void onItemClick(AdapterView<?> adapterView, View view, int i, long j);
    }

    GridViewOnItemClickListener itemClickListener;

    public void setItemClickListener(GridViewOnItemClickListener listener){
        // Only stored; the grid's own item clicks go to itemClick.
        this.itemClickListener = listener;
    }

    @Override
    public void onFullScreenChanged() {

    }

    private void applyBackgrounds() {
        int titleBackground;
        int gridBackground;
        if (isNightMode()) {
            gridBackground = R.color.M8;
            titleBackground = R.color.M8;
        } else {
            gridBackground = android.R.color.white;
            titleBackground = R.color.A1;
        }
        titleView.setBackgroundResource(titleBackground);
        gridBody.setBackgroundResource(gridBackground);
    }

    private void updateButtonBackground() {
        if (isNightMode()) {
        }
        confirmButton.setBackgroundResource(R.drawable.dialog_positive_night);
    }

    private void updateNightState() {
        if (isNightMode()) {
        }
    }

    private void updateTextColors() {
        int titleColor = resolveColor(R.color.N2);
        int confirmColor = resolveColor(R.color.A7);

        if (isNightMode()) {
            titleColor = resolveColor(R.color.N10);
            confirmColor = resolveColor(R.color.A8);
        }

        titleView.setTextColor(titleColor);
        confirmButton.setTextColor(confirmColor);
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    private boolean isNightMode() {
        return FullScreenManager.getInstance().isFullScreen();
    }

    private int resolveColor(int id) {
        return context.getResources().getColor(id);
    }
}
