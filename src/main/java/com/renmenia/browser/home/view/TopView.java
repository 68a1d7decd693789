/*
 * Address bar at the top of the browser: a URL input, a search engine icon button, a lock icon,
 * refresh and scan buttons, an action text and a load progress bar. Construction inflates the
 * layout, adds the progress bar, routes clicks to one TopViewClickListener and registers with
 * UrlBarStateManager. setStatus moves the controls between the EOperationStatus modes, and the
 * refresh button's image level records what a tap on it does. setHomePresenter and setActivity
 * must be called before any path that refreshes, updates security state or opens the scanner.
 */
package com.renmenia.browser.home.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.zxing.activity.CaptureActivity;
import com.renmenia.browser.R;
import com.renmenia.browser.dialog.core.BrowserSettings;
import com.renmenia.browser.dialog.core.DialogListener;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.webview.PageState;
import com.renmenia.browser.search.SearchSuggestionPanel;
import com.renmenia.browser.utils.StatisticsHelper;

import java.util.ArrayList;
import java.util.List;

public class TopView extends RelativeLayout
{
    protected Activity activity;
    protected Context context;
    protected LayoutInflater inflater;

    protected RelativeLayout rootLayout;

    /**
     * Image levels of the refresh drawable; onRefreshClick reads the level back, so the drawable
     * also holds the button's mode.
     */
    private static final int REFRESH_LEVEL_GO = 0;
    private static final int REFRESH_LEVEL_STOP = 1;

    /** Indicates secure level of current page. */
    private static final int LOCK_LEVEL_HIDDEN = -1;
    /**
     * Image levels of the lock drawable; LOCK_LEVEL_HIDDEN is never set on the drawable and hides
     * the icon instead.
     */
    private static final int LOCK_LEVEL_SECURE = 0;
    private static final int LOCK_LEVEL_INSECURE = 1;
    private View background;
    private ImageView backButton;
    private ImageView lockIcon;
    UrlInputView urlInput;
    private ImageView refreshButton;
    ImageView scanButton;
    TextView actionText;
    private ProgressBar progressBar;
    private View bottomDivider;
    /**
     * Indicates whether currently on navigation tab.
     */
    private boolean navigationTab;

    /**
     * Instance of {@link HomePresenter}.
     */
    private HomePresenter homePresenter;
    /**
     * Search bar height in pixels, read once at construction.
     */
    int headHeight;

    public TopView(Context context)
    {
        super(context);
        initialize(context);
    }

    public TopView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public TopView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context);
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * Order matters: rootLayout must exist before the progress bar is added to it, and views must
     * be bound before the search engine icon and the input click listener are applied.
     */
    private void initialize(Context context)
    {
        this.context = context;
        inflater = LayoutInflater.from(context);

        headHeight = this.context.getResources().getDimensionPixelOffset(R.dimen.search_bar_height);

        createViews();
        createProgressBar();
        bindViews();

        UrlBarStateManager.getInstance().attachTopView(this);

        showSearchEngineDialog();
        bindUrlClick();
    }

    private void createViews()
    {
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.layout_browser_view_top, null);
        addView(rootLayout);
    }

    private void createProgressBar()
    {
        View headView = inflater.inflate(R.layout.layout_progress_bar_view, null);
        progressBar = (ProgressBar) headView.findViewById(R.id.progress_view);
        layoutProgressBar();
    }

    /**
     * Full width, height from progressbar_height, pinned to the bottom of rootLayout with a bottom
     * margin.
     */
    private void layoutProgressBar()
    {
        if (progressBar != null)
        {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, context.getResources()
                    .getDimensionPixelOffset(R.dimen.progressbar_height));
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.progressbar_height_bottom_margin);
            rootLayout.addView(progressBar, lp);
        }
    }

    private void bindViews()
    {
        background = rootLayout.findViewById(R.id.background);
        backButton = (ImageView) rootLayout.findViewById(R.id.back_button);
        lockIcon = (ImageView) rootLayout.findViewById(R.id.lock_icon);
        urlInput = (UrlInputView) rootLayout.findViewById(R.id.input_view);
        refreshButton = (ImageView) rootLayout.findViewById(R.id.refresh_button);
        scanButton = (ImageView) rootLayout.findViewById(R.id.scan_button);
        actionText = (TextView) rootLayout.findViewById(R.id.action_text);
        bottomDivider = rootLayout.findViewById(R.id.bottom_divider);
        // One shared listener serves all four controls and receives the tapped view.
        backButton.setOnClickListener(clickListener);
        refreshButton.setOnClickListener(clickListener);
        scanButton.setOnClickListener(clickListener);
        actionText.setOnClickListener(clickListener);
    }

    /**
     * Track search engine select.
     */
    final void trackSearchEngineSelected()
    {
        StatisticsHelper
                .trackEventWithLabel("searchengine_selected",
                        BrowserSettings.getCurrentSearchEngineUrl());
    }

    /**
     * Track search engine dialog show.
     */
    final void trackSearchEngineShown()
    {
        // The label depends only on the view's vertical position: getY 40 reports "2", getY 150
        // reports "1".
        String name = "1";
        if (getY() < 100)
        {
            name = "2";
        }

        StatisticsHelper.trackEventWithLabel(
                "searchengine_dialogshow", name);
    }

    /**
     * Do refresh button click.
     */
    final void onRefreshClick()
    {
        // Level GO clears the input text, level STOP asks the presenter to reload, and any other
        // level does nothing; setRefreshState sets the level.
        switch (refreshButton.getDrawable().getLevel())
        {
            case REFRESH_LEVEL_GO:
                urlInput.setText("");
                break;

            case REFRESH_LEVEL_STOP:
                homePresenter.refresh();
                StatisticsHelper.trackEvent("addressbar_refresh");
                break;

            default:
                break;
        }
    }

    /**
     * Do scan click. Open Scanner.
     */
    final void openScanner()
    {
        Intent intent = new Intent();
        intent.setClass(activity, CaptureActivity.class);
        // Request code 201 identifies the scan result when it comes back to the activity's
        // onActivityResult.
        activity.startActivityForResult(intent, 201);
        StatisticsHelper.trackEvent("scan_click");
    }

    /**
     * Do search click.
     */
    final void onSearchClick()
    {
        // The mode is read back from the action text itself. It equals the input_search string
        // after setSearchMode(true) or EDIT status; any other text, such as cancel, is handled as
        // a cancel.
        String action = actionText.getText().toString();

        if (context.getResources().getString(R.string.input_search).equals(action))
        {
            setInputSearchable(true);
            StatisticsHelper.trackEvent("addressbar_start_search");
        }
        else
        {
            setInputSearchable(false);
        }
    }

    private void setInputSearchable(boolean isSearch)
    {
        urlInput.onSearchAction(isSearch);
    }

    public View getView()
    {
        return rootLayout;
    }

    public void reset()
    {
        onReset();
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void setSearchMode(boolean isSearch)
    {
        if (isSearch)
        {
            actionText.setText(R.string.input_search);
        }
        else
        {
            actionText.setText(R.string.input_cancel);
        }
    }

    /**
     * The snapshot must be non-null for HIGHLIGHTED, and for NORMAL on a web page tab, since the
     * title is read there without a check. ON_LOAD accepts null and shows the loading text. NORMAL
     * also hides the keyboard and drops focus so the bar goes back to showing the page.
     */
    public void setStatus(EOperationStatus status, TabSnapshot snapshot)
    {
        switch (status)
        {
            case NORMAL:
                updateUrlText(snapshot);
                applyNormalMode();
                urlInput.hideKeyboard();
                urlInput.clearFocus();
                actionText.setVisibility(View.GONE);
                break;
            case HIGHLIGHTED:
                // Old suggestions are cleared before the title is shown fully selected.
                SearchSuggestionPanel.getInstance().clearAll();
                applyHighlightMode(snapshot);
                applyHighlightButtons();
                actionText.setVisibility(View.VISIBLE);
                break;
            case EDIT_EMPTY:
                applyEditEmptyMode();
                actionText.setVisibility(View.VISIBLE);
                break;
            case EDIT:
                applyEditMode();
                actionText.setVisibility(View.VISIBLE);
                break;
            case ON_LOAD:
                applyOnLoadMode(snapshot);
                updateHomeState();
                break;

            default:
                break;
        }
    }

    /**
     * On the navigation tab the field is left empty; otherwise it shows the URL, or the title when
     * the URL is null or empty.
     */
    private void updateUrlText(TabSnapshot snapshot) {
        if (isNavigationTab()) {
            urlInput.setText("");
        } else {
            if (hasUrl(snapshot)) {
                urlInput.setText(snapshot.getUrl());
            } else {
                urlInput.setText(snapshot.getTitle());
            }
        }
    }

    /**
     * On the navigation tab the scan button takes the place of lock and refresh. On a web tab the
     * presenter refreshes the lock icon and the refresh button shows in reload mode.
     */
    private void applyNormalMode() {
        if (isNavigationTab()) {
            lockIcon.setVisibility(View.GONE);
            refreshButton.setVisibility(View.GONE);
            scanButton.setVisibility(View.VISIBLE);
        } else {
            homePresenter.updateSecurityState();
            setRefreshState(View.VISIBLE, REFRESH_LEVEL_STOP);
        }
    }

    private void applyHighlightMode(TabSnapshot snapshot) {
        urlInput.setText(snapshot.getTitle());
        urlInput.selectAll();
        actionText.setVisibility(View.VISIBLE);
    }

    /**
     * Refresh is switched to clear mode and the action text offers cancel.
     */
    private void applyHighlightButtons() {
        lockIcon.setVisibility(View.GONE);
        setRefreshState(View.VISIBLE, REFRESH_LEVEL_GO);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(R.string.input_cancel);
    }

    /**
     * Editing with no text hides the refresh button and offers only cancel.
     */
    private void applyEditEmptyMode() {
        lockIcon.setVisibility(View.GONE);
        refreshButton.setVisibility(View.GONE);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(R.string.input_cancel);
    }

    /**
     * Editing with text shows refresh in clear mode and turns the action text into search, so
     * tapping it starts a search through onSearchClick.
     */
    private void applyEditMode() {
        lockIcon.setVisibility(View.GONE);
        setRefreshState(View.VISIBLE, REFRESH_LEVEL_GO);
        actionText.setVisibility(View.VISIBLE);
        actionText.setText(R.string.input_search);
    }

    private void applyOnLoadMode(TabSnapshot snapshot) {
        if (hasUrl(snapshot)) {
            urlInput.setText(snapshot.getUrl());
        } else {
            String text = context.getResources().getString(R.string.input_loading);
            urlInput.setText(text);
        }
    }

    private void updateHomeState() {
        homePresenter.updateSecurityState();
    }

    /**
     * A null snapshot, a null URL and an empty URL all count as having no URL.
     */
    private boolean hasUrl(TabSnapshot snapshot) {
        if (snapshot != null) {
            String url = snapshot.getUrl();
            if (url != null && !TextUtils.isEmpty(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set refresh button visibility and image level.
     *
     * @param visibility The visibility of refresh button.
     * @param level      The image level of refresh button image.
     */
    private void setRefreshState(int visibility, int level)
    {
        refreshButton.setVisibility(visibility);
        refreshButton.setImageLevel(level);
    }

    public void showSearchEngineDialog()
    {
        BrowserSettings.loadSearchEngineIcon(context, backButton);
    }

    /**
     * On reset status.
     */
    private void onReset()
    {
    }

    public void hideButtons()
    {
        urlInput.clearText();
        refreshButton.setVisibility(View.GONE);
        lockIcon.setVisibility(View.GONE);
    }

    public boolean isRefreshable()
    {
        return false;
    }

    public void onShow()
    {
    }

    public void onHide()
    {
    }

    /**
     * Requests focus and shows the keyboard, returning whatever that call reports, so this query
     * changes the view's state.
     */
    public boolean hasInputFocus()
    {
        return urlInput.requestFocusAndShowKeyboard();
    }

    /**
     * Show the lock icon according to the security state of the page.
     */
    public void setSecurityState(PageState.SecurityState state)
    {
        // Only SECURE shows the secure image, and only MIXED or BAD_CERTIFICATE the insecure one;
        // any other state, null included, hides the lock.
        int level = LOCK_LEVEL_HIDDEN;
        if (state == PageState.SecurityState.SECURITY_STATE_SECURE)
        {
            level = LOCK_LEVEL_SECURE;
        }
        else if (state == PageState.SecurityState.SECURITY_STATE_MIXED
                || state == PageState.SecurityState.SECURITY_STATE_BAD_CERTIFICATE)
        {
            level = LOCK_LEVEL_INSECURE;
        }
        setLockIcon(level);
    }

    private void setLockIcon(int level)
    {
        if (lockIcon != null)
        {
            if (level == LOCK_LEVEL_HIDDEN)
            {
                lockIcon.setVisibility(View.GONE);
            }
            else
            {
                lockIcon.setImageLevel(level);
                lockIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public UrlInputView getUrlInputView()
    {
        return urlInput;
    }

    /**
     * Returns unstarted animators with no duration set, so the caller chooses timing and plays
     * them together: the scan button fades out while the action text fades in. Only the action
     * text animator carries the update and end listeners.
     */
    public List<Animator> createShowAnimators()
    {
        List<Animator> list = new ArrayList<Animator>();

        ObjectAnimator scanButtonAnimator = ObjectAnimator.ofFloat(scanButton,
                View.ALPHA, 1, 0);
        scanButtonAnimator.setInterpolator(new AccelerateInterpolator());
        list.add(scanButtonAnimator);

        ObjectAnimator actionTextAnimator = ObjectAnimator.ofFloat(actionText,
                View.ALPHA, 0, 1);
        actionTextAnimator.setInterpolator(new AccelerateInterpolator());
        list.add(actionTextAnimator);

        actionTextAnimator
                .addUpdateListener(new TopViewSlideUpdateListener(this));

        actionTextAnimator
                .addListener(new TopViewShowAnimatorListener(this));
        return list;
    }

    /**
     * Mirror of createShowAnimators: the scan button fades in and the action text fades out, with
     * the listeners again on the action text animator.
     */
    public List<Animator> createHideAnimators() {
        List<Animator> list = new ArrayList<Animator>();

        ObjectAnimator scanButtonAnimator = ObjectAnimator.ofFloat(scanButton,
                View.ALPHA, 0, 1);
        scanButtonAnimator.setInterpolator(new AccelerateInterpolator());
        list.add(scanButtonAnimator);

        ObjectAnimator actionTextAnimator = ObjectAnimator.ofFloat(actionText,
                View.ALPHA, 1, 0);
        actionTextAnimator.setInterpolator(new AccelerateInterpolator());
        list.add(actionTextAnimator);
        actionTextAnimator.addUpdateListener(new TopViewHideUpdateListener(this));
        actionTextAnimator.addListener(new TopViewHideAnimatorListener(this));


        return list;
    }

    /**
     * Set whether currently on navigation tab.
     *
     * @param isNavigationTab Whether currently on navigation tab.
     */
    public void setIsNavigationTab(boolean isNavigationTab)
    {
        navigationTab = isNavigationTab;
    }

    /**
     * Checks whether currently on navigation tab.
     *
     * @return True is currently on navigation tab, otherwise false.
     */
    public boolean isNavigationTab()
    {
        return navigationTab;
    }

    /**
     * Set home presenter.
     */
    public void setHomePresenter(HomePresenter homePresenter)
    {
        this.homePresenter = homePresenter;
    }

    public void hideScanButton()
    {
        scanButton.setVisibility(View.GONE);
    }

    /**
     * Clears the URL and hides refresh but leaves the lock and scan buttons as they are.
     */
    public void resetToHome() {
        hideRefresh();
        clearUrl();
    }

    private void hideRefresh() {
        refreshButton.setVisibility(View.GONE);
    }

    private void clearUrl() {
        urlInput.setText("");
    }

    public void bindUrlClick()
    {
        urlInput.setOnClickListener(new UrlInputClickListener(this));
    }

    /**
     * The highlighted frame comes with the bottom divider; resetBackground removes both.
     */
    public void highlightBackground()
    {
        background.setBackgroundResource(R.drawable.ic_serch_bar_frame_highlight);
        bottomDivider.setVisibility(View.VISIBLE);
    }

    public void resetBackground()
    {
        background.setBackgroundResource(R.drawable.ic_search_bar_frame);
        bottomDivider.setVisibility(View.GONE);
    }

    private OnClickListener clickListener = new TopViewClickListener(this);
    /**
     * Stores the picked index before reloading the icon and tracking, both of which go through
     * BrowserSettings.
     */
    DialogListener dialogListener = new DialogListener()
    {
        @Override
        public void onItemSelected( int newIndex )
        {
            BrowserSettings.setSearchEngineIndex( newIndex );
            showSearchEngineDialog();
            trackSearchEngineSelected();
        }
    };
}
