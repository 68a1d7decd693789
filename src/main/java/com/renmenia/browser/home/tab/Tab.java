/*
 * Base for the browser's tabs. It holds the activity, presenter and action listener, selected and
 * pinned flags, and previous and next links that tie a navigation tab and a web tab together. The
 * lifecycle methods from BrowserView do nothing here; subclasses override the ones they need.
 * getThumbnail draws the subclass's content view at half scale into one cached bitmap for the tab
 * switcher.
 */
package com.renmenia.browser.home.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import com.renmenia.browser.home.BrowserView;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.enter.ViewActionListener;
import com.renmenia.browser.home.view.TopView;

public abstract class Tab implements BrowserView {
    protected Activity activity;
    protected Context context;
    /**
     * Set by subclass constructors before they call initView.
     */
    protected HomePresenter presenter;
    /**
     * Receives onViewSelected and onViewDismissed from the subclasses. It may be null until
     * setListener is called, which is why each use checks it.
     */
    protected ViewActionListener listener;
    private boolean selected;
    private boolean pinned;

    /**
     * Set by callers. NavigationTab.destroy destroys its previous tab, and WebTab.destroy destroys
     * a next tab of the navigation type.
     */
    private Tab prevTab;
    private Tab nextTab;

    private TabWebFromType webFromType;

    /**
     * Scale of the tab switcher's picture against the content view's size.
     */
    private static final float THUMBNAIL_SCALE = 0.5f;
    private Bitmap thumbnail;

    public Tab(Activity activity) {
        this.activity = activity;
        // The activity doubles as the context used for inflating layouts and reading resources.
        this.context = activity;
    }

    public Tab getPrevTab() {
        return prevTab;
    }

    public void setPrevTab(Tab prevTab) {
        this.prevTab = prevTab;
    }

    public Tab getNextTab() {
        return nextTab;
    }

    public void setNextTab(Tab nextTab) {
        this.nextTab = nextTab;
    }

    public TabWebFromType getWebFromType() {
        return webFromType;
    }

    public void setWebFromType(TabWebFromType webFromType) {
        this.webFromType = webFromType;
    }

    public abstract ETabType getTabType();
    public abstract boolean shouldOverrideUrl(WebView view, String url);
    /**
     * Called from each subclass constructor once the presenter and any starting URL are stored.
     */
    abstract void initView();

    @Override
    public void stopLoading() {
    }

    @Override
    public boolean isIncognito() {
        return false;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void clearCache() {
    }


    public enum TabWebFromType {
        FROM_NAVIGATION,
        FROM_OUT,
        FROM_CREATE_TAB,
    }

    public enum ETabType {
        TYPE_WEBVIEW,
        TYPE_NAVIGATION,
    }

    public abstract TopView getTopView();

    public abstract View getSuggestionView();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setListener(ViewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Whether Back has a page to return to.
     */
    public boolean hasBackHistory() {
        return canGoBack();
    }

    /**
     * The content view drawn at half size for the tab switcher. A view on screen is drawn again on
     * each call; a view taken off screen keeps its last size, so a tab shown once is drawn once more
     * and then keeps that picture. A tab never laid out gives null.
     */
    public Bitmap getThumbnail() {
        View view = getContentView();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return thumbnail;
        }
        if (thumbnail == null || view.getWindowToken() != null) {
            // For example, a 720x1280 view gives a 360x640 bitmap. The max(1, …) keeps a 1 px side
            // from rounding to 0, which Bitmap.createBitmap rejects.
            int width = Math.max(1, (int) (view.getWidth() * THUMBNAIL_SCALE));
            int height = Math.max(1, (int) (view.getHeight() * THUMBNAIL_SCALE));
            // The bitmap is reused unless the scaled size has changed.
            if (thumbnail == null || thumbnail.getWidth() != width || thumbnail.getHeight() != height) {
                thumbnail = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(thumbnail);
            // White fill first, so transparent parts of the view show white instead of what was
            // drawn last time.
            canvas.drawColor(Color.WHITE);
            // Scaling the canvas makes the view draw itself at full size into the half-size
            // bitmap.
            canvas.scale(THUMBNAIL_SCALE, THUMBNAIL_SCALE);
            view.draw(canvas);
        }
        return thumbnail;
    }
}
