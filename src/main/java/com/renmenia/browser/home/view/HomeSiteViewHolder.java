/*
 * Holds the icon and title views of one home-site grid cell, found once and then reused through
 * the cell's tag.
 */
package com.renmenia.browser.home.view;

import android.widget.ImageView;
import android.widget.TextView;

public class HomeSiteViewHolder {
    final HomeSiteView homeSiteView;

    public HomeSiteViewHolder(HomeSiteView homeSiteView) {
        this.homeSiteView = homeSiteView;
    }

    public ImageView icon;
    public TextView title;
}
