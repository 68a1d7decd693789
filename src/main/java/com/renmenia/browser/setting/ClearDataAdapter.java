/*
 * Supplies the five rows of the clear-data list, each a title and a checkbox that mirrors the
 * shared selection array it was given.
 */
package com.renmenia.browser.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BrowserSettings;

public class ClearDataAdapter extends BaseAdapter {

    private Context context;
    /**
     * The same array the activity and item listener modify; getView reads it on every bind, so it
     * and names each need at least five entries.
     */
    private boolean[] checked;
    private LayoutInflater inflater;
    private String[] names;

    public ClearDataAdapter(Context context, boolean[] checked) {
        this.context = context;
        this.checked = checked;
        inflater = LayoutInflater.from(this.context);
        loadItems();
    }

    private void loadItems() {
        names = BrowserSettings.getItemLabels(context);
    }

    @Override
    public int getCount() {
        // Fixed at five rows, one per data type constant in ClearDataActivity.
        return 5;
    }

    @Override
    public Object getItem(int i) {
        // No item object is exposed; callers work with the position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ClearDataViewHolder viewHolder;
        // Inflates a row only when no recycled view is offered, and stores the holder in the tag,
        // which ClearDataItemListener later reads back to reach the checkbox.
        if (view == null) {
            view = inflater.inflate(R.layout.item_cleardata, viewGroup, false);
            viewHolder = new ClearDataViewHolder();
            viewHolder.titleView = (TextView) view.findViewById(R.id.item_cleardata_title);
            viewHolder.checkBox = (CheckBox) view.findViewById(R.id.item_cleardata_checkbox);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ClearDataViewHolder) view.getTag();
        }
        viewHolder.titleView.setText(names[i]);
        viewHolder.checkBox.setChecked(checked[i]);
        return view;

    }
}
