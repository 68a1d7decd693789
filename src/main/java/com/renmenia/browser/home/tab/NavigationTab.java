/*
 * Home page tab with scenery, a site grid, a background image and a top bar whose URL input drives
 * a two-state animation. Gaining focus on the input slides the top bar and background up by
 * headerOffset plus the measured image height and fades the grid out. Losing focus plays the
 * reverse. The animating flag, kept by NavTabShowListener and NavTabHideListener, drops a new
 * request while a set runs, and inputHidden tells handleBack which state is showing. The tab
 * registers with the data dispatcher and view pool when built and releases both in destroy.
 */
package com.renmenia.browser.home.tab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.view.HomeSiteView;
import com.renmenia.browser.home.view.SceneryView;
import com.renmenia.browser.home.view.TopView;
import com.renmenia.browser.home.view.UrlBarStateManager;
import com.renmenia.browser.home.view.UrlInputView;
import com.renmenia.browser.model.data.HomeSiteBean;
import com.renmenia.browser.search.SearchSuggestionPanel;
import com.renmenia.browser.utils.DataDispatcher;
import com.renmenia.browser.utils.DataListener;
import com.renmenia.browser.utils.NetworkTypeListener;
import com.renmenia.browser.utils.StatisticsHelper;
import com.renmenia.browser.utils.ViewPool;

import java.util.ArrayList;
import java.util.List;

public class NavigationTab extends Tab implements NetworkTypeListener, DataListener {
    /**
     * Milliseconds. AnimatorSet.setDuration applies it to every child animator, including the top
     * view's own.
     */
    private static final int ANIM_DURATION = 200;
    private static final int ANIM_OFFSET = 10;
    TopView topView;
    HomeSiteView siteView;
    View navView;
    UrlInputView urlInput;
    ImageView bgImage;
    /**
     * Background height in pixels, written by NavTabPreDrawListener after layout. It is 0 until
     * then, so an earlier animation moves the views by headerOffset alone.
     */
    int imageHeight;
    /**
     * animating is true from start to end of a show or hide set. inputHidden turns true when a
     * hide set ends and false when a show set ends.
     */
    boolean inputHidden, animating;

    /**
     * Toolbar height plus status bar height in pixels, set by initDimens.
     */
    private int headerOffset;
    View.OnFocusChangeListener focusListener = new NavTabFocusListener(this);

    /*** Scenery ***/
    private SceneryView sceneryView;
    /**
     * Last non-null value from onDataReceived. A null delivery leaves it unchanged.
     */
    private HomeSiteBean siteData;

    private View rootView;

    public NavigationTab(Activity activity, HomePresenter homePresenter) {
        super(activity);
        // Assigned before initView, because initView hands the presenter to the top view.
        presenter = homePresenter;
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.view_home_navigation, null);
        sceneryView = (SceneryView) rootView.findViewById(R.id.home_nav_scenery);
        siteView = (HomeSiteView) rootView.findViewById(R.id.home_nav_siteview);
        bgImage = (ImageView) rootView.findViewById(R.id.home_nav_bg);
        topView = (TopView) rootView.findViewById(R.id.home_nav_topview);
        navView = rootView.findViewById(R.id.home_nav_header);
        // The header starts hidden. It is reported to the listener as selected after a hide and as
        // dismissed at the start of a show.
        navView.setVisibility(View.GONE);

        topView.setActivity(activity);
        topView.setIsNavigationTab(true);
        topView.setHomePresenter(presenter);

        urlInput = topView.getUrlInputView();
        // Focus alone does not raise the keyboard; NavTabHideListener requests it after the hide
        // set ends. This call needs API 21, which the TargetApi annotation marks.
        urlInput.setShowSoftInputOnFocus(false);
        siteView.setOnItemClickListener(new NavTabItemClickListener(this));
        urlInput.setOnFocusChangeListener(focusListener);
        UrlBarStateManager.getInstance().attachTopView(topView);
        SearchSuggestionPanel.getInstance().setUrlInput(topView.getUrlInputView());

        // Registers with shared singletons; destroy releases them.
        DataDispatcher.getInstance().setListener(this);
        ViewPool.getInstance().register(this);
        initDimens();
    }

    private void initDimens() {
        Resources resources = context.getResources();
        // For example, a 56 px toolbar and a 24 px status bar give 80.
        headerOffset = resources.getDimensionPixelOffset(R.dimen.home_navigation_toolbar_height)
                + resources.getDimensionPixelOffset(R.dimen.home_navigation_status_bar_height);
        // The listener stays attached until the background has a nonzero height, then removes
        // itself.
        bgImage.getViewTreeObserver().addOnPreDrawListener(new NavTabPreDrawListener(this));
    }

    final void onFocusChanged(boolean hasFocus) {
        // Focus gained hides the header area and focus lost shows it. Either call is ignored while
        // a set is already running.
        if (hasFocus) animateHide();
        else animateShow();

        if (hasFocus) StatisticsHelper.trackEvent("homepage_search_click");
    }

    private void animateShow() {
        if (animating) return;
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        set.setDuration(ANIM_DURATION);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(
                topView, View.TRANSLATION_Y, -headerOffset-imageHeight, 0);
        translationY.setInterpolator(new LinearInterpolator());
        animators.add(translationY);

        translationY = ObjectAnimator.ofFloat(bgImage, View.TRANSLATION_Y, -headerOffset-imageHeight, 0);
        translationY.setInterpolator(new LinearInterpolator());
        animators.add(translationY);

        // Runs linearly from -1 to 1, so the value crosses 0 at the halfway point, 100 ms in.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(bgImage, View.ALPHA, -1, 1);
        alpha.setInterpolator(new LinearInterpolator());
        animators.add(alpha);

        alpha = ObjectAnimator.ofFloat(siteView, View.ALPHA, 0, 1);
        alpha.setInterpolator(new LinearInterpolator());
        animators.add(alpha);

        // The top view's animators join the same set, so they share its duration and listener.
        animators.addAll(topView.createHideAnimators());

        set.playTogether(animators);
        set.addListener(new NavTabShowListener(this));
        set.start();
    }

    private void animateHide() {
        // Mirror of animateShow: the same views move from 0 up to -(headerOffset + imageHeight),
        // and the two alphas run down.
        if (animating) return;
        AnimatorSet set = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        set.setDuration(ANIM_DURATION);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(
                topView, View.TRANSLATION_Y, 0, -headerOffset-imageHeight);
        translationY.setInterpolator(new LinearInterpolator());
        animators.add(translationY);

        translationY = ObjectAnimator.ofFloat(bgImage, View.TRANSLATION_Y, 0, -headerOffset-imageHeight);
        translationY.setInterpolator(new LinearInterpolator());
        animators.add(translationY);

        ObjectAnimator alpha = ObjectAnimator.ofFloat(bgImage, View.ALPHA, 1, -1);
        alpha.setInterpolator(new LinearInterpolator());
        animators.add(alpha);

        alpha = ObjectAnimator.ofFloat(siteView, View.ALPHA, 1, 0);
        alpha.setInterpolator(new LinearInterpolator());
        animators.add(alpha);

        animators.addAll(topView.createShowAnimators());

        set.playTogether(animators);
        // NavTabHideListener then focuses the input with the keyboard and reports the header as
        // selected.
        set.addListener(new NavTabHideListener(this));
        set.start();
    }

    @Override
    public void onDataReceived(HomeSiteBean siteBean) {
        // A null delivery is ignored, and the scenery keeps its last data.
        if (siteBean != null) {
            this.siteData = siteBean;
            bindScenery();
        }
    }

    private void bindScenery() {
        if (siteData != null) {
            sceneryView.setScenery(siteData);
        }
    }

    @Override
    public ETabType getTabType() {
        return ETabType.TYPE_NAVIGATION;
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Always false, whatever the view or URL.
        return false;
    }

    @Override
    public void showUrl(final String url) {

    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public boolean canGoBack() {
        return false;
    }

    @Override
    public boolean canGoForward() {
        return false;
    }

    @Override
    public boolean handleForward() {
        // This tab has no history of its own, so forward goes to the presenter.
        return presenter.forwardToPrevTab();
    }

    @Override
    public boolean handleBack() {
        // Only when the input has the screen. Clearing focus fires the focus listener, which plays
        // the show animation. Making the root view focusable gives focus a place to go other than
        // the input.
        if (inputHidden) {
            urlInput.clearFocus();
            urlInput.setText("");
            rootView.setFocusable(true);
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();
        }
        // Returns false in both cases, so the caller still treats Back as not handled.
        return false;
    }

    @Override
    public String getUrl() {
        // The home page reports a resource string as its URL rather than a web address.
        return context.getResources().getString(R.string.homepage_name);
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public Bitmap getFavicon() {
        Resources resources = context.getResources();
        return BitmapFactory.decodeResource(resources, R.mipmap.favicon);
    }

    @Override
    public void reload() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Also pauses the tab linked as previous, so pausing the home page pauses that tab too.
        Tab cachedTab = this.getPrevTab();
        if (cachedTab != null) {
            cachedTab.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases what initView registered with the dispatcher and view pool.
        siteView.unregisterListener();
        DataDispatcher.getInstance().clearListener();
        ViewPool.getInstance().unregister();
        // The linked previous tab is destroyed with this one, and the link is cleared.
        // WebTab.destroy cuts its side of the link first, so the two destroy calls do not recurse.
        Tab cachedTab = this.getPrevTab();
        if (cachedTab != null) {
            cachedTab.destroy();
            this.setPrevTab(null);
        }
    }

    @Override
    public TopView getTopView() {
        return topView;
    }

    @Override
    public View getSuggestionView() {
        return navView;
    }

    public boolean isInputHidden() {
        return inputHidden;
    }

    @Override
    public void onNetworkChanged(int status) {
        // Status 0 shows the default background; any other status shows the error background.
        if (status == 0) {
            bgImage.setImageResource(R.mipmap.bg_default);
        } else {
            bgImage.setImageResource(R.mipmap.bg_error);
        }
    }
}
