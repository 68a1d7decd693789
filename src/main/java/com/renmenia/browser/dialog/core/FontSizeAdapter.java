/*
 * Feeds the three font size options to a dialog list, one radio row per option. The options come
 * from BrowserSettings.getFontSizeOptions, and the checked row starts at the stored font size
 * position; both are read once in the constructor. setSelectedIndex moves the check, and getView
 * redraws each row from that index.
 */
package com.renmenia.browser.dialog.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.fullscreen.FullScreenManager;
import com.renmenia.browser.model.data.SuggestItem;

import java.util.List;

/**
 * 选择字体大小对话框ListView适配器
 */
public class FontSizeAdapter extends BaseDialogAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<SuggestItem> fontSizes;
    private int selectedIndex;

    public FontSizeAdapter(Context context) {
        this.context = context;

        inflater = LayoutInflater.from(this.context);
        loadFontSizes();
        selectedIndex = BrowserSettings.getFontSizeIndex();
    }

    private void loadFontSizes() {
        fontSizes = BrowserSettings.getFontSizeOptions(this.context);
    }

    @Override
    public int getCount() {
        return fontSizes.size();
    }

    @Override
    public Object getItem(int position) {
        return fontSizes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontSizeViewHolder viewHolder;
        // Rows are recycled: a new row is inflated and its views cached in a FontSizeViewHolder
        // tag only when convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_list_item, parent, false);
            viewHolder = new FontSizeViewHolder();

            viewHolder.title = (TextView) convertView.findViewById(R.id.list_text);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (FontSizeViewHolder) convertView.getTag();
        }
        final SuggestItem item = fontSizes.get(position);
        viewHolder.title.setText(item.getWord());
        // One row is checked while selectedIndex is 0 to 2; setSelectedIndex does not refresh the
        // list itself, so a row shows the new state the next time getView runs for it.
        viewHolder.radioButton.setChecked(selectedIndex == position);
        applyBackground(convertView);
        applyTextColor(viewHolder);
        return convertView;
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    private void applyBackground(View view) {
        if (isNightMode()) {

        }
        view.setBackgroundResource(R.drawable.list_selector_drawable);
    }

    private void applyTextColor(FontSizeViewHolder viewHolder) {
        int textColor;

        // Text is grey_d4 when FullScreenManager reports full screen and dark_grey otherwise,
        // since isNightMode returns that full-screen flag.
        if (isNightMode()) {
            textColor = R.color.grey_d4;
        } else {
            textColor = R.color.dark_grey;
        }

        viewHolder.title.setTextColor(context.getResources().getColor(textColor));
    }

    private boolean isNightMode() {
        return FullScreenManager.getInstance().isFullScreen();
    }
}
