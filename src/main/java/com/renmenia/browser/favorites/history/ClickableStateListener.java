package com.renmenia.browser.favorites.history;

/**
 * Told by HistoryFragment whether there is history to act on, so the host can enable or disable
 * its clear-history button.
 */
public interface ClickableStateListener {

    void onClickableChanged(boolean clickable);
}
