/*
 * Supplies one row per tab to the switcher list and routes row closes through a Handler. It copies
 * the presenter's tabs into its own list, so removals change that copy while the presenter is told
 * separately through closeTab. Each bind draws the thumbnail, title and URL line, marks the row
 * whose index equals selectedIndex, and attaches a close listener that captures the row's
 * position. A close posts MSG_REMOVE_TAB to TabRemoveHandler, which edits the list, resyncs the
 * selection from the presenter and calls notifyDataSetChanged, so every row is bound again with
 * fresh positions.
 */
package com.renmenia.browser.home.mutitab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.Tab;

import java.util.ArrayList;
import java.util.List;

public class MultiTabAdapter extends BaseAdapter {
    private static final String TAG = MultiTabAdapter.class.getSimpleName();

	private Context context;

    private MultiTabFragment fragment;

    List<Tab> tabs;
    HomePresenter tabManager;

    /**
     * Row drawn with the highlighted frame; taken from the presenter's current index at
     * construction and after each removal.
     */
    private int selectedIndex;

    private FrameLayout.LayoutParams layoutParams;

    static final int MSG_REMOVE_TAB = 202;
    /**
     * Created with the adapter, so it delivers on the looper of the constructing thread; removals
     * run there after the click handler returns.
     */
    private Handler removeHandler = new TabRemoveHandler(this);

    public Object getItem(int position) {
        return getTab(position);
    }

    public MultiTabAdapter(Context context, MultiTabFragment fragment,
                           HomePresenter HomePresenter, List<Tab> tabs) {
        this.context = context;
        this.fragment = fragment;
        this.tabManager = HomePresenter;
        // A fresh list, so removals here never change the caller's list; a null argument just
        // leaves it empty.
        this.tabs = new ArrayList<Tab>();

        if (tabs != null) {
            this.tabs.addAll(tabs);
        }

        selectedIndex = HomePresenter.getCurrentTabIndex();
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return tabs == null ? 0 : tabs.size();
    }

    public Tab getTab(int position) {
        return tabs == null ? null : tabs.get(position);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	Tab tab = getTab(position);

        TabViewHolder holder = null;

        // Rows are recycled: a new view gets a holder stored in its tag, and a reused one gets its
        // holder back, so findViewById runs once per view.
        if (convertView == null) {
            convertView = inflateItemView(parent);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TabViewHolder) convertView.getTag();
        }

        updateSelection(position, holder);
        bindTab(position, tab, holder);

        return convertView;
    }

    private View inflateItemView(ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater.inflate(R.layout.layout_multi_tab_item, parent, false);
    }

    private TabViewHolder createHolder(View convertView) {
        TabViewHolder holder = new TabViewHolder();

        holder.thumbnail = (ImageView) convertView.findViewById(R.id.iv_mti_screenshot);
        holder.title = (TextView) convertView.findViewById(R.id.tv_mti_title);
        holder.url = (TextView) convertView.findViewById(R.id.tv_mti_url);
        holder.closeButton = (ImageView) convertView.findViewById(R.id.close_button);
        holder.selectionFrame = convertView.findViewById(R.id.selection_frame);
        return holder;
    }

    private void updateSelection(int position, TabViewHolder holder) {
        if (selectedIndex == position) {
            holder.selectionFrame.setBackgroundResource(R.drawable.tab_item_bg_v3);
        } else {
            holder.selectionFrame.setBackgroundResource(R.drawable.tab_item_bg_normal);
        }
    }

	private int getColor(int colorName) {
        return context.getResources().getColor(colorName);
    }

    private void bindTab(int position, Tab tab, TabViewHolder holder) {
        // Cleared first because a reused view may still carry another tab's thumbnail.
        holder.thumbnail.setBackgroundDrawable(null);

        if (tab.getThumbnail() != null) {
            Bitmap thumbnail = tab.getThumbnail();
            BitmapDrawable draw = new BitmapDrawable(context.getResources(), thumbnail);
            holder.thumbnail.setBackgroundDrawable(draw);
        } else {
            holder.thumbnail.setBackgroundResource(R.drawable.default_thumbnail_v3);
        }

        holder.title.setText(tab.getTitle());
        bindTitle(tab, holder);

        // A new listener on each bind, so after a removal and rebind the captured position matches
        // the row again.
        holder.closeButton.setOnClickListener(new TabCloseClickListener(this, position));
    }

    /**
     * Fills the URL line: navigation tabs and tabs with an empty URL show the new-tab title, so a
     * blank-URL tab reads as a new tab; otherwise the raw URL is shown.
     */
    private void bindTitle(Tab tab, TabViewHolder holder) {
        String title = tab.getUrl();

        if (tab.getTabType() == Tab.ETabType.TYPE_NAVIGATION) {
            holder.url.setText(R.string.title_new_tab);
        } else if (TextUtils.isEmpty(title)) {
            holder.url.setText(R.string.title_new_tab);
        } else {
            holder.url.setText(title);
        }
    }

    public void removeTab(int position) {
        try {
            sendRemoveMessage(position);
        } catch (Exception e) {

        }
    }

    private void sendRemoveMessage(int position) {
        if (tabs == null) {
            return;
        }

        // Closing the last tab also fades the switcher out; the removal below still goes ahead.
        if (tabs.size() <= 1) {
            fragment.animateOut();
        }

        // Accepts only indexes within the list, e.g. 0 to 2 with three tabs; larger ones post
        // nothing.
        if (position <= tabs.size() - 1) {
            // Holds the presenter's current tab index at send time; the handler compares it with
            // the removed position.
            int tabCount = this.tabManager.getCurrentTabIndex();

            Message msg = new Message();

            msg.what = MSG_REMOVE_TAB;
            msg.arg1 = position;
            msg.arg2 = tabCount;

            removeHandler.sendMessage(msg);
        }
    }

    /**
     * Rereads the current index after a removal so the highlight follows whichever tab the
     * presenter now treats as current.
     */
    final void syncSelection() {
        setSelectedIndex(this.tabManager.getCurrentTabIndex());
    }

}
