/*
 * Routes clicks in the top bar to TopView by view id. The back button opens the search engine
 * dialog and tracks it, scan opens the scanner, refresh refreshes, and the action text runs a
 * search. Any other id is ignored.
 */
package com.renmenia.browser.home.view;

import android.view.View;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.DialogManager;

class TopViewClickListener implements View.OnClickListener {
    final TopView topView;

    TopViewClickListener(TopView topView) {
        this.topView = topView;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                DialogManager.showSearchEngineDialog(topView.context, topView.dialogListener);
                topView.trackSearchEngineShown();
                break;
            case R.id.scan_button:
                topView.openScanner();
                break;

            case R.id.refresh_button:
                topView.onRefreshClick();
                break;

            case R.id.action_text:
                topView.onSearchClick();
                // The input is cleared after onSearchClick, so the search has to read the text
                // before this line runs.
                topView.urlInput.setText("");
                break;
        }
    }
}
