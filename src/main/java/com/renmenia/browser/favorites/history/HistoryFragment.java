/*
 * Shows the browsing history in a PinnedSectionListView and switches to an empty view when the
 * adapter has no rows. It also reports whether its actions should be clickable. The adapter is
 * built in onViewCreated and given the fragment's handler, and clicks and long clicks go to
 * separate listener classes. notifyChanged needs the view created and a ClickableStateListener set
 * through setListener first, because it uses both. Clearing goes through a confirm dialog that
 * calls clearHistory, which has the adapter clear everything.
 */
package com.renmenia.browser.favorites.history;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.base.BaseFragment;

public class HistoryFragment extends BaseFragment {

    public static final int REQUEST_CODE = 100;

    HistoryAdapter adapter;
    private PinnedSectionListView listView;
    private View emptyView;
    private ClickableStateListener listener;
    /**
     * The handler is built with the fragment, so it already exists when onViewCreated passes it to
     * the adapter.
     */
    public Handler handler = new HistoryHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // With a null root the view is not attached here, and the layout's root layout_ attributes
        // have no parent to apply them.
        return inflater.inflate(R.layout.fragment_tab_history, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (PinnedSectionListView) view.findViewById(R.id.history_list);
        emptyView = view.findViewById(R.id.empty);
        listView.setShadowVisible(false);
        adapter = new HistoryAdapter(this);
        adapter.setHandler(handler);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new HistoryItemClickListener(this));
        listView.setOnItemLongClickListener(new HistoryItemLongClickListener(this));
    }

    /**
     * show confirm dialog for history clear.
     */
    public void showClearConfirm() {
        DialogListener listener = new DialogListener() {
            @Override
            public void onConfirm(View view) {
                clearHistory();
            }
        };
        DialogManager.showClearHistoryDialog(getActivity(), listener);
    }

    public void notifyChanged() {
        // adapter is null before onViewCreated; a null adapter and an empty one both show the
        // empty view and report not clickable.
        if (adapter != null && adapter.getCount() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listener.onClickableChanged(true);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            listener.onClickableChanged(false);
        }
    }

    /**
     * clear history.
     */
    public void clearHistory() {
        adapter.clearAll();
    }

    public void setListener(ClickableStateListener listener) {
        this.listener = listener;
    }
}
