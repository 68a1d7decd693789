/*
 * Closes the tab switcher on Back, once onResume has focused the fragment's root view so that its
 * key events arrive here.
 */
package com.renmenia.browser.home.mutitab;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {
    final MultiTabFragment fragment;

    BackKeyListener(MultiTabFragment multiTabFragment) {
        fragment = multiTabFragment;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean handled = false;

        // Only the press is consumed; ACTION_UP and all other keys fall through with false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            fragment.animateOut();
            handled = true;
        }

        return handled;
    }
}
