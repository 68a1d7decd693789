/*
 * Feeds the stored search engines to a dialog list, one radio row per engine, titled with its
 * name. The engine list and the checked position are read once in the constructor from
 * BrowserSettings, so database changes are not seen until a new adapter is built. setSelectedIndex
 * moves the check for the next getView.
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
import com.renmenia.browser.model.data.SiteInfo;

import java.util.List;

/**
 * 设置搜索引擎的弹框ListView适配器
 */
public class SearchEngineAdapter extends BaseDialogAdapter {
    private LayoutInflater inflater;
    private List<SiteInfo> engines;
    private int selectedIndex;

    public SearchEngineAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        engines = BrowserSettings.getSearchEngines();
        // The stored index is not range-checked here; if it lies past the end of the list, no row
        // is checked.
        selectedIndex = BrowserSettings.getSearchEngineIndex();
    }

    @Override
    public int getCount() {
        return engines.size();
    }

    @Override
    public Object getItem(int position) {
        return engines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchEngineViewHolder viewHolder;
        // Rows are recycled through a SearchEngineViewHolder tag, inflating a new row only when
        // convertView is null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_list_item, parent, false);

            viewHolder = new SearchEngineViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.list_text);
            viewHolder.radioButton = (RadioButton) convertView.findViewById(R.id.radio_button);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SearchEngineViewHolder) convertView.getTag();
        }
        SiteInfo engine = engines.get(position);
        viewHolder.title.setText(engine.getTitle());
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

    private void applyTextColor(SearchEngineViewHolder viewHolder) {
    }

    private boolean isNightMode() {
        return FullScreenManager.getInstance().isFullScreen();
    }
}
