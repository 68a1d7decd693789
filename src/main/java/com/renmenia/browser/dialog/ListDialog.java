/*
 * Dialog with a title, an adapter-backed list and one confirm button, laid out from dialog_list.
 * initListeners must run before bindViews, which binds the views and attaches the confirm
 * listener. setTitle, setPositiveButton and setAdapter only work once the views are bound. The
 * confirm listener is kept in the inherited secondaryListener field, and the selected position and
 * an ItemClickCallback are stored in package-visible fields.
 */
package com.renmenia.browser.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BaseDialogAdapter;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.fullscreen.FullScreenManager;

public class ListDialog extends BaseDialog {
    private TextView titleView;

    /**
     * listContainer and listView are the same dialog_list_body view, looked up twice under one id.
     */
    protected View listContainer;

    private TextView positiveButton;
    private ListView listView;

    private View.OnClickListener confirmClick;

    BaseDialogAdapter adapter;

    private AdapterView.OnItemClickListener itemClick;
    int selectedPosition;

    public ListDialog(Context context) {
        super(context);
    }

    @Override
    public void setTitle(int textResId) {
        // titleView is assigned in bindViews, so this has to come after the views are bound.
        titleView.setText(textResId);
    }

    public void setPositiveButton(int textResId, DialogListener listener) {
        positiveButton.setText(textResId);
        // The listener is kept in the inherited secondaryListener field and is not set on the
        // button view here.
        this.secondaryListener = listener;
    }

    @Override
    public void initListeners() {
        // Both listeners receive this dialog and must exist before bindViews and setAdapter attach
        // them.
        confirmClick = new ListConfirmClickListener(this);
        itemClick = new ListItemClickListener(this);
    }

    @Override
    public void bindViews() {
        titleView = (TextView) contentView.findViewById(R.id.dialog_title);
        listContainer = contentView.findViewById(R.id.dialog_list_body);
        positiveButton = (TextView) contentView.findViewById(R.id.dialog_confirm);
        listView = (ListView) contentView.findViewById(R.id.dialog_list_body);
        // Attaches the listener made by initListeners; a null listener would leave the button
        // without a click action.
        positiveButton.setOnClickListener(confirmClick);
    }

    public void setAdapter(BaseDialogAdapter adapter) {
        this.adapter = adapter;
        // Each call replaces the previous adapter and attaches the item listener again.
        listView.setAdapter(this.adapter);
        listView.setOnItemClickListener(itemClick);
    }

    public void setSelectedPosition(int position) {
        // Only recorded; the list view is not told about the selection here.
        this.selectedPosition = position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_list;
    }

    ItemClickCallback itemClickCallback;

    public void setItemClickListener(ItemClickCallback listener){
        this.itemClickCallback = listener;
    }

    @Override
    public void onFullScreenChanged() {

    }

    private void applyBackgrounds() {
        int background;
        if (isNightMode()) {
            background = R.color.M8;
        } else {
            background = R.color.A1;
        }
        titleView.setBackgroundResource(background);
        positiveButton.setBackgroundResource(background);
    }

    private void updateButtonBackground() {
        if (isNightMode()) {
        }
        positiveButton.setBackgroundResource(R.drawable.dialog_positive_night);
    }

    private void updateTextColor() {
        int titleColor = resolveColor(R.color.N2);
        int confirmColor = resolveColor(R.color.A7);

        if (isNightMode()) {
            titleColor = resolveColor(R.color.N10);
            confirmColor = resolveColor(R.color.A8);
        }

        titleView.setTextColor(titleColor);
        positiveButton.setTextColor(confirmColor);

    }

    private void updateEmptyState() {
        if (isNightMode()) {
        }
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
