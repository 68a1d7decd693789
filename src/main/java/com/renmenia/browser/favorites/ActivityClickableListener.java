/*
 * Keeps the clear-history button's clickability in step with the history page: whenever the page
 * reports a change, the button in FavoritesActivity is made clickable or not to match.
 */
package com.renmenia.browser.favorites;

import com.renmenia.browser.favorites.history.ClickableStateListener;

/**
 * 负责接收历史纪录页面可点击性变化的监听
 */
/* package */class ActivityClickableListener implements ClickableStateListener {
    final FavoritesActivity activity;

    ActivityClickableListener(FavoritesActivity context) {
        activity = context;
    }

    @Override
    public void onClickableChanged(boolean clickable) {
        if (clickable) {
            activity.clearHistoryButton.setClickable(true);
        } else {
            activity.clearHistoryButton.setClickable(false);
        }
    }
}
