/*
 * Attaches itself to its EnterView on construction; a change notification shows content, while
 * close and input both show the error state.
 */
package com.renmenia.browser.home.enter;

class EnterPresenterImpl implements EnterPresenter {
    private EnterView view;

    public EnterPresenterImpl(EnterView view){
        this.view = view;
        this.view.attach(this);
    }

    @Override
    public void notifyChanged() {
        this.view.showContent();
    }
    @Override
    public void onClose() {
        this.view.showError();
    }

    @Override
    public void onInput(String input) {
        this.view.showError();
    }

}
