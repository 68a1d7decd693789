/*
 * Adds one fixed bottom gap, given in pixels, beneath every item of a RecyclerView, the last one
 * included; BookmarkFragment passes a dimension resource.
 */
package com.renmenia.browser.favorites;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = spacing;
    }
}
