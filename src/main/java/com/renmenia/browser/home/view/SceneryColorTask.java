/*
 * Runnable that sets the scenery title's text color from a color string.
 */
package com.renmenia.browser.home.view;

import android.graphics.Color;

class SceneryColorTask implements Runnable {
    final SceneryView sceneryView;
    final String color;

    SceneryColorTask(SceneryView sceneryView, String color) {
        this.sceneryView = sceneryView;
        this.color = color;
    }

    @Override
    public void run() {
        // Color.parseColor accepts #RRGGBB, #AARRGGBB or a known color name, and throws
        // IllegalArgumentException for anything else.
        sceneryView.titleView.setTextColor(Color.parseColor(this.color));
    }
}
