package com.renmenia.browser.favorites;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.cb;
import android.support.v7.widget.cq;
import android.view.View;

/**
 * Gives every item a fixed gap below it, in pixels.
 */
public class BottomSpacingDecoration extends cb {
    private int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, cq state) {
        // Only the bottom edge is set; left, top and right are not touched here.
        outRect.bottom = spacing;
    }
}
