/*
 * Carries out a queued tab removal on the handler's thread: it closes the tab in the presenter,
 * drops it from the adapter's list, refreshes the count, then resyncs the highlight and redraws
 * the list.
 */
package com.renmenia.browser.home.mutitab;

import android.os.Handler;
import android.os.Message;

import com.renmenia.browser.home.tab.Tab;

class TabRemoveHandler extends Handler {
    final MultiTabAdapter adapter;

    TabRemoveHandler(MultiTabAdapter multiTabAdapter) {
        adapter = multiTabAdapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MultiTabAdapter.MSG_REMOVE_TAB:
                try {
                    int position = msg.arg1;
                    int tabCount = msg.arg2;
                    Tab tab = adapter.tabs.get(position);

                    adapter.tabManager.closeTab(tab);

                    adapter.tabs.remove(tab);

                    adapter.tabManager.updateTabCount();

                    // arg2 is the current index at the time the close was sent; if the removed
                    // position equals it, the current tab was closed and showLastTab is called.
                    if (position == tabCount) {
                        adapter.tabManager.showLastTab();
                    }

                    adapter.syncSelection();
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;

            default:
                break;
        }
    }
}
