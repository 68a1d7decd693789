/*
 * Drives the search suggestion list under the URL input. A lazily created singleton is set up by
 * init, which creates the adapter, then by setUrlInput and by bindView, which loads history and
 * attaches listeners. search shows matching history and requests network suggestions, and
 * addSuggestions later appends the results. Each change posts MSG_REFRESH to a Handler, which
 * notifies the adapter and shows the clear-history row only when there is history and no network
 * suggestions. historyList is the same list object the adapter holds, and displayedList keeps the
 * latest suggestions.
 */
package com.renmenia.browser.search;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.volley.Response;
import com.renmenia.browser.R;
import com.renmenia.browser.db.DaoFactory;
import com.renmenia.browser.home.view.UrlInputView;
import com.renmenia.browser.model.data.SearchBean;
import com.renmenia.browser.net.NetFacade;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionPanel {
    public static final int MSG_REFRESH = 200;
    public static final int MSG_SHOW_EMPTY = 201;
    public static final int MSG_UPDATE_LIST = 201;
    /**
     * Caps on the suggestions added to the list and on the rows the adapter shows.
     */
    public static final int MAX_LATEST_ITEMS = 5;
    public static final int MAX_DISPLAY_ITEMS = 10;
    /**
     * Created by the first getInstance call. Being static, it keeps its context and views until it
     * is reassigned.
     */
    public static SearchSuggestionPanel instance;
    private Context context;
    private View rootView;
    private LinearLayout clearHistoryView;
    private ListView listView;
    /**
     * Package-visible so the listener and handler classes in this package can reach it.
     */
    SearchSuggestionAdapter adapter;
    UrlInputView urlInput;
    private List<SearchBean> historyList;
    /**
     * The last full suggestion list received, not only the part that was appended. updateEmptyView
     * uses it together with historyList.
     */
    private List<SearchBean> displayedList;
    private Handler handler;
    private View.OnClickListener clearClickListener;
    private AdapterView.OnItemClickListener itemClickListener;
    private Response.Listener<List<SearchBean>> suggestionListener;
    private Response.ErrorListener errorListener;

    public static SearchSuggestionPanel getInstance() {
        if(instance == null) {
            instance = new SearchSuggestionPanel();
        }

        return instance;
    }

    private SearchSuggestionPanel() {
        this.historyList = new ArrayList<>();
        this.displayedList = new ArrayList<>();
        // Handler() binds to the current thread's Looper, so the panel must be created on a thread
        // that has one. Refreshes then run on that thread.
        this.handler = new RefreshHandler(this);
        this.clearClickListener = new ClearClickListener(this);
        this.itemClickListener = new ItemClickListener(this);
        this.suggestionListener = new SuggestionResponseListener(this);
        this.errorListener = new SuggestionErrorListener(this);
    }

    /**
     * Call this after init. If the adapter does not exist yet, the view is kept here but never
     * passed to the adapter.
     */
    public void setUrlInput(UrlInputView urlInput) {
        this.urlInput = urlInput;
        if(this.adapter != null) {
            this.adapter.setInputView(urlInput);
        }

    }

    public void init(Context context) {
        this.context = context;
        // Each call makes a new adapter, but a ListView bound earlier keeps the one it already
        // has.
        this.adapter = new SearchSuggestionAdapter(this.context);
    }

    public void bindView(View rootView) {
        this.rootView = rootView;
        this.listView = (ListView)this.rootView.findViewById(R.id.listView);
        this.clearHistoryView = (LinearLayout)this.rootView.findViewById(R.id.ll_clear_history);
        // A ListView that already has an adapter is only refreshed, so history loading and
        // listener setup happen once per ListView.
        if(this.listView.getAdapter() == null) {
            this.historyList = this.adapter.loadHistory();
            this.listView.setAdapter(this.adapter);
            this.handler.sendEmptyMessage(MSG_REFRESH);
            this.listView.setOnItemClickListener(this.itemClickListener);
            this.clearHistoryView.setOnClickListener(this.clearClickListener);
        } else {
            this.handler.sendEmptyMessage(MSG_REFRESH);
        }

    }

    public void setVisibility(int visible) {
        // Needs bindView to have run first, because rootView is null before that.
        this.rootView.setVisibility(visible);
    }

    public void clearHistory() {
        // Deletes the stored history first. Because historyList is the adapter's own list,
        // emptying the adapter empties it too, so the refresh hides the clear-history row.
        DaoFactory.getInstance(this.context).getSearchHistoryDao().deleteAll(null);
        this.adapter.clearHistory();
        this.handler.sendEmptyMessage(MSG_REFRESH);
    }

    public void release() {
    }

    public void search(String keyword) {
        // Shows matching history and refreshes at once. The network suggestions arrive later
        // through SuggestionResponseListener and are appended after the history.
        this.historyList = DaoFactory.getInstance(this.context).getSearchHistoryDao().queryByKeyword(keyword);
        this.adapter.setItems(this.historyList);
        this.handler.sendEmptyMessage(MSG_REFRESH);
        NetFacade.getInstance().searchSuggestions(keyword, this.suggestionListener, this.errorListener);
    }

    public void showHistory() {
        this.historyList = DaoFactory.getInstance(this.context).getSearchHistoryDao().queryByKeyword("");
        // Emptying displayedList lets updateEmptyView show the clear-history row when history
        // exists.
        this.displayedList.clear();
        this.adapter.setItems(this.historyList);
        this.handler.sendEmptyMessage(MSG_REFRESH);
    }

    void addSuggestions(List<SearchBean> suggestions) {
        // Example: with 8 suggestions only the first 5 are appended, but displayedList keeps all
        // 8. With 3, all are appended. Since the adapter list is historyList itself, the appended
        // items also count toward historyList's size.
        if(suggestions.size() > MAX_LATEST_ITEMS) {
            this.adapter.addItems(suggestions.subList(0, MAX_LATEST_ITEMS));
        } else {
            this.adapter.addItems(suggestions);
        }

        this.displayedList = suggestions;
        this.handler.sendEmptyMessage(MSG_REFRESH);
    }

    public void clearAll() {
        // Empties the adapter, displayedList and historyList, so the refresh leaves both the list
        // and the clear-history row hidden.
        this.adapter.clear();
        this.displayedList.clear();
        this.historyList.clear();
        this.handler.sendEmptyMessage(MSG_REFRESH);
    }

    final void updateEmptyView() {
        // Example: 3 history items and no suggestions show the row; any received suggestion hides
        // it. This needs bindView to have set clearHistoryView.
        if(this.historyList.size() > 0 && this.displayedList.size() == 0) {
            this.clearHistoryView.setVisibility(View.VISIBLE);
        } else {
            this.clearHistoryView.setVisibility(View.GONE);
        }

    }
}
