package com.renmenia.browser.favorites.history;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.db.DbContract;
import com.renmenia.browser.model.data.SiteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * History grouped by day: a header row (a SiteBean of TYPE_FOLDER carrying the label) before the
 * visits of today, yesterday and earlier. Empty groups get no header, so an empty history has a
 * count of 0. The headers are the list's pinned rows.
 */
public class HistoryAdapter extends BaseAdapter implements
        PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * Sent to the handler after every load.
     */
    static final int MSG_LOADED = 1;

    private static final int[] GROUP_LABELS = {R.string.today, R.string.yesterday,
            R.string.earlier};

    private final Context context;
    private final LayoutInflater inflater;
    private List<SiteBean> items = new ArrayList<SiteBean>();
    private Handler handler;

    public HistoryAdapter(HistoryFragment fragment) {
        this.context = fragment.getActivity();
        inflater = LayoutInflater.from(context);
        // The load finishes on a later main-thread turn, after setHandler.
        reload();
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Reads the grouped history off the main thread, then shows it.
     */
    public void reload() {
        new HistoryLoadTask(this).execute();
    }

    /**
     * Deletes all browsing history, then reloads (to an empty list).
     */
    public void clearAll() {
        DaoFactory.getInstance(context).getHistoryDao().deleteByUri(DbContract.HISTORY_URI);
        reload();
    }

    final List<SiteBean> buildItems(List<List<SiteBean>> groups) {
        List<SiteBean> result = new ArrayList<SiteBean>();
        for (int i = 0; i < groups.size(); i++) {
            List<SiteBean> group = groups.get(i);
            if (!group.isEmpty()) {
                result.add(new SiteBean(SiteBean.TYPE_FOLDER, context.getString(GROUP_LABELS[i])));
                result.addAll(group);
            }
        }
        return result;
    }

    final void setItems(List<SiteBean> newItems) {
        items = newItems;
        notifyDataSetChanged();
        if (handler != null) {
            handler.sendEmptyMessage(MSG_LOADED);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SiteBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == SiteBean.TYPE_FOLDER;
    }

    /**
     * Headers can be neither clicked nor long-pressed.
     */
    @Override
    public boolean isEnabled(int position) {
        return items.get(position).getType() != SiteBean.TYPE_FOLDER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SiteBean bean = items.get(position);
        if (bean.getType() == SiteBean.TYPE_FOLDER) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.history_section, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.history_section_title)).setText(bean.getLabel());
            return convertView;
        }
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.history_item, parent, false);
        }
        ImageView iconView = (ImageView) convertView.findViewById(R.id.history_item_icon);
        if (bean.getIcon() != null) {
            iconView.setImageBitmap(bean.getIcon());
        } else {
            iconView.setImageResource(R.drawable.icon);
        }
        String title = bean.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.untitled);
        }
        ((TextView) convertView.findViewById(R.id.history_item_title)).setText(title);
        ((TextView) convertView.findViewById(R.id.history_item_url)).setText(bean.getUrl());
        return convertView;
    }

    /**
     * Queries today, yesterday and earlier in the background and hands the rows to the adapter on
     * the main thread.
     */
    static class HistoryLoadTask extends AsyncTask<Void, Void, List<SiteBean>> {
        final HistoryAdapter adapter;

        HistoryLoadTask(HistoryAdapter historyAdapter) {
            this.adapter = historyAdapter;
        }

        @Override
        protected List<SiteBean> doInBackground(Void... params) {
            return adapter.buildItems(DaoFactory.getInstance(adapter.context).getHistoryDao()
                    .queryGrouped());
        }

        @Override
        protected void onPostExecute(List<SiteBean> result) {
            adapter.setItems(result);
        }
    }
}
