/*
 * Home page card showing one scenery item: an image, a clickable title, and a follow-up task built
 * from the item's description. Construction queues SceneryLoadTask on the thread pool. setScenery
 * shows an item only while the scenery preference is on. Image loading, title clicks and the
 * posted task each go through a helper object that holds this view.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.renmenia.browser.R;
import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.download.utils.ThreadPoolUtil;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.ImageLoaderHelper;

public class SceneryView extends RelativeLayout
{
    protected View contentView;
    protected LayoutInflater inflater;
    protected Context context;
    private ImageView imageView;
    TextView titleView;
    private final int defaultHeight = 205;

    HomeSiteBean sceneryData;

    public SceneryView(Context context)
    {
        super(context);
        initialize(context);
    }

    public SceneryView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public SceneryView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Field initializers, including the listeners and handler declared at the end of the class,
     * run before this method, so initViews and loadScenery can already use them.
     */
    private void initialize(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
        loadScenery();
    }

    private void initViews()
    {
        // Inflated without a parent and then added so it fills this view.
        contentView = inflater.inflate(R.layout.layout_scenery_view, null);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(contentView, lp);
        imageView = (ImageView) contentView.findViewById(R.id.imageView);
        titleView = (TextView) contentView.findViewById(R.id.title);
        titleView.setOnClickListener(titleClickListener);
    }

    public void loadScenery()
    {
        ThreadPoolUtil.execute(new SceneryLoadTask(this));
    }

    /**
     * With the preference off, nothing changes at all. With it on, null data leaves the visibility
     * and children untouched but still clears the stored item.
     */
    public void setScenery(HomeSiteBean data)
    {
        if (AppPrefs.isSceneryOn())
        {
            sceneryData = data;
            if (sceneryData != null)
            {
                setVisibility(View.VISIBLE);
                showImage();
                showTitle();
                postAction();
            }
        }
    }

    /**
     * Prefers loading the icon URL through the image loader. Without a URL it falls back to a
     * stored bitmap, and with neither it hides the whole view again right after setScenery made it
     * visible.
     */
    private void showImage()
    {
        String url = sceneryData.getIconUrl();
        if (!TextUtils.isEmpty(url))
        {
            ImageLoaderHelper.getInstance(context).displayImageWithListener(url, imageView, displayOptions);
        }
        else
        {
            Bitmap icon = sceneryData.getIcon();
            if (icon != null)
            {
                imageView.setImageBitmap(icon);
            }
            else
            {
                setVisibility(View.GONE);
            }
        }
    }

    private void showTitle()
    {
        titleView.setText(sceneryData.getTitle());
    }

    /**
     * The description is used as a URL for SceneryColorTask, which is posted to the handler rather
     * than run inline; an empty description posts nothing.
     */
    final void postAction()
    {
        String url = sceneryData.getDescription();
        if (TextUtils.isEmpty(url)) { return; }
        handler.post(new SceneryColorTask(this, url));
    }

    OnClickListener titleClickListener = new SceneryHotwordClickListener(this);
    private ImageLoadingListener displayOptions = new SceneryImageListener(this);
    Handler handler = new SceneryHandler(this);
}
