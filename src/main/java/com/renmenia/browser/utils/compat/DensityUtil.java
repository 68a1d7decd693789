package com.renmenia.browser.utils.compat;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels at the display density of the context, rounded to the nearest pixel.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
