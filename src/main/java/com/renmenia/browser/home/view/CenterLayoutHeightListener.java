package com.renmenia.browser.home.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class CenterLayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final CenterLayout layout;
    final View view;
    final int height;

    CenterLayoutHeightListener(CenterLayout layout, View view, int height) {
        this.layout = layout;
        this.view = view;
        this.height = height;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        if ((!layout.dragEnabled) && (layoutParams != null)) {
            layout.dragEnabled = true;
            // Taller than its parent by the head, so the page still reaches the bottom once the
            // head is dragged away.
            layoutParams.height = (((View) this.view.getParent()).getHeight() + this.height);
            this.view.setLayoutParams(layoutParams);
        }
    }
}
