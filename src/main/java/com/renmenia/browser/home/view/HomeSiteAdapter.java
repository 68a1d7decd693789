/*
 * Feeds a grid with home sites from the list held by HomeSiteView and shows at most five of them.
 * Each cell is inflated once and keeps its icon and title views in a HomeSiteViewHolder stored as
 * the view's tag, so a recycled cell skips findViewById. The icon comes from the AppInfo's
 * download URL through the shared image loader when that URL is set. Otherwise it comes from the
 * bitmap stored on the AppInfo, and failing that from a default drawable. Every call reads
 * homeSiteView.sites afresh, so replacing that list and calling notifyDataSetChanged changes what
 * the grid shows.
 */
package com.renmenia.browser.home.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renmenia.browser.R;
import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.utils.ImageLoaderHelper;
import com.renmenia.browser.utils.ToastUtils;

public class HomeSiteAdapter extends BaseAdapter {
    @Override
    public Object getItem(int i) {
        // Returns the same AppInfo as getAppInfo, so callers may cast the result to it.
        return getAppInfo(i);
    }

    final HomeSiteView homeSiteView;
    private ImageLoadingListener imageListener = new HomeSiteImageListener(this);

    public HomeSiteAdapter(HomeSiteView homeSiteView) {
        this.homeSiteView = homeSiteView;

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a grid slot, not a particular site.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HomeSiteViewHolder viewHolder;

        if ((convertView == null)) {
            viewHolder = new HomeSiteViewHolder(homeSiteView);
            // The cell is inflated without a parent, so the grid supplies its layout params.
            convertView = homeSiteView.inflater.inflate(R.layout.item_grid_homesite_layout, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.homesite_fav_icon);
            viewHolder.title = (TextView) convertView.findViewById(R.id.homesite_app_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (HomeSiteViewHolder) convertView.getTag();
        }
        // The position stays below getCount, which keeps it within the first five sites.
        AppInfo info = getAppInfo(position);
        bindIcon(viewHolder, info);
        viewHolder.title.setText(info.getTitle());

        return convertView;
    }

    public AppInfo getAppInfo(int paramInt) {
        return (AppInfo) homeSiteView.sites.get(paramInt);
    }

    @Override
    public int getCount() {
        // Caps the grid at five cells: a list of 8 sites shows 5, and a list of 3 shows 3.
        return homeSiteView.sites.size() <= 5 ? homeSiteView.sites.size() : 5;
    }

    private void bindIcon(final HomeSiteViewHolder holder, AppInfo info) {
        final String iconUrl = info.getDownloadUrl();
        // A non-empty URL wins even when the AppInfo also holds a bitmap. The loader fills
        // holder.icon itself and reports progress to imageListener.
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoaderHelper.getInstance(homeSiteView.context).displayImageWithListener(iconUrl, holder.icon, imageListener);
        } else {
            bindBitmap(holder, info);
        }
    }

    private void bindBitmap(HomeSiteViewHolder holder, AppInfo info) {
        Bitmap bitmap = info.getIcon();
        if (bitmap != null) {
            holder.icon.setImageBitmap(bitmap);
        } else {
            setDefaultIcon(holder);
        }
    }

    private void setDefaultIcon(HomeSiteViewHolder holder) {
        Drawable drawable = ToastUtils.getDefaultIcon(homeSiteView.context);
        holder.icon.setImageDrawable(drawable);
    }

    private void onIconLoaded(String iconUrl, Bitmap loadedImage) {

    }
}
