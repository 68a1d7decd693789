/*
 * Grid of home page sites, loaded off the main thread by HomeSiteLoadTask and shown through
 * HomeSiteAdapter. The grid registers with WebsiteCacheManager when it is built and reloads each
 * time the cached sites change. Call unregisterListener to drop that registration.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.renmenia.browser.download.utils.ThreadPoolUtil;
import com.renmenia.browser.model.data.AppInfo;
import com.renmenia.browser.utils.OnWebsiteChangedListener;
import com.renmenia.browser.utils.WebsiteCacheManager;

import java.util.ArrayList;

public class HomeSiteView extends GridView implements OnWebsiteChangedListener
{
    Context context;
    Handler handler;
    HomeSiteAdapter adapter;
    ArrayList<AppInfo> sites = new ArrayList<AppInfo>();

    LayoutInflater inflater;

    public static final int DEFAULT_COLUMNS = 5;
    private final int minColumns = 1;

    public HomeSiteView(Context context)
    {
        super(context);
        // The handler is created before initView, which already queues a load task.
        handler = new HomeSiteViewHandler(this);
        initView(context);
    }

    public HomeSiteView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        handler = new HomeSiteViewHandler(this);
        initView(context);
    }

    private void initView(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);

        adapter = new HomeSiteAdapter(this);
        setAdapter(adapter);
        loadSites();
        WebsiteCacheManager.getInstance().addListener(this);
    }

    /**
     * Each call queues a new task on the shared pool; calls that come close together are not
     * merged.
     */
    public void loadSites()
    {
        ThreadPoolUtil.execute(new HomeSiteLoadTask(this));
    }

    @Override
    public void onSitesChanged()
    {
        loadSites();
    }

    public void unregisterListener()
    {
        WebsiteCacheManager.getInstance().removeListener(this);
    }
}
