/*
 * Presenter for the enter screen, taking close and text-input events.
 */
package com.renmenia.browser.home.enter;

import com.renmenia.browser.home.base.presenter.Presenter;

interface EnterPresenter extends Presenter {
    void onClose();
    void onInput(String input);
}
