/*
 * Callback for a view being selected or dismissed, which showTab hands to each tab it shows.
 */
package com.renmenia.browser.home.enter;

import android.view.View;

public interface ViewActionListener
{

    void onViewSelected(View view);

    void onViewDismissed(View view);
}
