/*
 * Callback a swipe-dismiss list uses to report a removed row position.
 */
package com.renmenia.browser.home.mutitab;

public interface TabDismissListener {
    void onItemDismissed(int position);
}
