/*
 * View contract for the enter screen: show content, a message or an error.
 */
package com.renmenia.browser.home.enter;

import com.renmenia.browser.home.base.attach.Attachable;

interface EnterView extends Attachable<EnterPresenter> {
    void showContent();
    void showMessage(String message);
    void showError();
}
