/*
 * Feeds the suggestion ListView. It holds a list of SearchBean items that the panel replaces,
 * extends or clears, and it shows at most MAX_DISPLAY_ITEMS rows, each with the item's text and a
 * fill-in icon. The panel sets the input view, and FillInClickListener reads it. Changes to the
 * list appear only after notifyDataSetChanged, which the panel triggers through its refresh
 * handler.
 */
package com.renmenia.browser.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.view.UrlInputView;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.utils.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends BaseAdapter {
    private List<SearchBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * Package-visible so FillInClickListener can write into it. It stays null until setInputView
     * is called.
     */
    UrlInputView inputView;

    public SearchSuggestionAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.updateContext(this.context);
    }

    private void updateContext(Context context) {
        this.context = context;
    }

    public int getCount() {
        // Caps the row count. With 14 items this returns 10, so items 10 to 13 are kept but never
        // drawn.
        return Math.min(this.items.size(), SearchSuggestionPanel.MAX_DISPLAY_ITEMS);
    }

    public Object getItem(int position) {
        // A position past the list gives an empty SearchBean instead of throwing.
        return position >= this.items.size()?new SearchBean():this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SearchBean bean = this.items.get(position);
        ViewHolder viewHolder;
        if(convertView == null) {
            // A row is inflated once and then reused through its tag. The title and subtitle views
            // are looked up, but only the text and the icon are bound below.
            convertView = inflater.inflate(R.layout.item_input, null);
            viewHolder = new ViewHolder(this);
            viewHolder.titleView = (TextView)convertView.findViewById(R.id.tv_item_title);
            viewHolder.subtitleView = (TextView)convertView.findViewById(R.id.tv_item_subtitle);
            viewHolder.textView = (TextView)convertView.findViewById(R.id.tv_item_text);
            viewHolder.iconView = (ImageView)convertView.findViewById(R.id.tv_item_fillin);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.textView.setText(bean.getText());
        // A new listener is bound each time, so a reused row fills in the bean it shows now, not
        // the one it first showed.
        this.bindFillInListener(bean, viewHolder);
        return convertView;
    }

    private void bindFillInListener(SearchBean bean, ViewHolder viewHolder) {
        viewHolder.iconView.setOnClickListener(new FillInClickListener(this, bean));
    }

    public void setInputView(UrlInputView inputView) {
        this.inputView = inputView;
    }

    public void setItems(List<SearchBean> list) {
        // The old list is emptied before the caller's list is adopted. From then on the adapter
        // shares that list object, and addItems and clear change it in place.
        this.items.clear();
        this.items = list;
    }

    public List<SearchBean> loadHistory() {
        // Loads history through the DAO with an empty keyword and makes that list the items. The
        // same list is returned, so the panel's historyList and the adapter share it.
        List<SearchBean> items = DaoFactory.getInstance(this.context).getSearchHistoryDao().queryByKeyword("");
        this.setItems(items);
        return items;
    }

    public void addItems(List<SearchBean> list) {
        this.items.addAll(list);
    }

    public void clearHistory() {
        this.items.clear();
        // Empties only the in-memory list. The panel deletes the stored history before calling
        // this.
        StatisticsHelper.trackEvent("empty_search_history");
    }

    public void clear() {
        // Same as clearHistory, without the statistics event.
        this.items.clear();
    }
}
