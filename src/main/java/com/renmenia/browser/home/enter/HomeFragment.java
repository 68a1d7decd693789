/*
 * Main browser screen that shows the current tab's content in a container above a bottom button
 * bar and hands navigation, tab and lifecycle work to its HomePresenter. onViewCreated finds the
 * views, constructs a TabManager with this fragment, then calls the presenter, so the presenter
 * must be attached by that construction. Back key-downs go to the presenter first and fall back to
 * a double-press exit; a page's custom view is shown full screen over the window decor; resume,
 * pause, destroy and activity results are forwarded to the presenter.
 */
package com.renmenia.browser.home.enter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.home.base.BaseFragment;
import com.renmenia.browser.home.tab.NavigationTab;
import com.renmenia.browser.home.view.BottomView;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.search.SearchSuggestionPanel;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.NetworkChangeMonitor;
import com.renmenia.browser.utils.ShakeDetector;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView, ViewActionListener {
    private BottomView bottomView;
    private ViewGroup container;
    private View rootView;
    /**
     * One static params object is reused for every addView below and shared by all instances.
     */
    protected static final FrameLayout.LayoutParams MATCH_PARENT_PARAMS = new FrameLayout.LayoutParams(-1, -1);
    protected FrameLayout customViewContainer;
    private View customView;
    /**
     * Holds the SearchSuggestionPanel singleton, initialized in initViews; onViewSelected binds
     * views to it and onViewDismissed hides it.
     */
    private SearchSuggestionPanel fullScreenHelper;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Requested orientation saved when a custom view is shown and restored when it is hidden.
     */
    private int originalOrientation;

    /**
     * Time of the last exit hint in milliseconds; starting at 0 makes the first back press always
     * show the hint.
     */
    private long lastBackPressTime = 0L;
    /**
     * A press within this many milliseconds of the hint exits: hint at 10000, a press at 11500
     * (1500 apart) finishes the activity, one at 12500 (2500 apart) shows the hint again.
     */
    private static final int EXIT_INTERVAL_MS = 2000;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The intent argument is not passed on; BrowserActivity has already written the parsed URL
        // into its own intent's data before calling this.
        this.presenter.loadIntentData();
    }

    public void loadUrl(String url) {
        if (this.presenter != null) {
            // Does nothing until the presenter is attached; after opening, the URL bar shows the
            // page loading.
            this.presenter.openUrl(url);
            StatusController.getInstance().onPageStarted(presenter);
        }

    }

    public void refresh() {
        if (this.presenter != null) {
            this.presenter.refresh();
        }

    }

    @Override
    public ViewGroup getContainer() {
        return this.container;
    }

    @Override
    public void addContentView(View contentView) {
        if (contentView != null) {
            this.notifyChanged();
            // notifyChanged empties the container first, so it only holds the newest content view;
            // a null view leaves the current one in place.
            this.container.addView(contentView, MATCH_PARENT_PARAMS);
        }
    }

    @Override
    public void setForwardable(boolean is) {
        this.bottomView.setForwardable(is);
    }

    @Override
    public void setGobackable(boolean is) {
        this.bottomView.setGobackable(is);
    }

    @Override
    public void setTabsCount(int count) {
        this.bottomView.setTabsCount(count);
    }

    @Override
    public void showCustomView(View view, int orientation, WebChromeClient.CustomViewCallback callback) {
        if (this.customView != null) {
            // Only one custom view at a time: a second request is dismissed at once through its
            // own callback and the current one stays.
            callback.onCustomViewHidden();
        } else {
            // The current orientation is saved before switching to the requested one, so
            // hideCustomView can restore it.
            this.originalOrientation = this.getActivity().getRequestedOrientation();
            FrameLayout decor = (FrameLayout)this.getActivity().getWindow().getDecorView();
            // Wrapped in a FullscreenHolder and added to the window's decor view, so it covers the
            // whole window, bottom bar included, instead of the fragment's container.
            this.customViewContainer = new FullscreenHolder(this.getActivity());
            this.customViewContainer.addView(view, MATCH_PARENT_PARAMS);
            decor.addView(this.customViewContainer, MATCH_PARENT_PARAMS);
            this.customView = view;
            this.setFullScreen(true);
            this.customViewCallback = callback;
            this.getActivity().setRequestedOrientation(orientation);
            this.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void hideCustomView() {
        // Repeated calls do nothing once customView is null; full screen is turned off while
        // customView is still set, so setFullScreen resets that view's system UI.
        if (this.customView != null) {
            this.setFullScreen(false);
            FrameLayout decor = (FrameLayout)this.getActivity().getWindow().getDecorView();
            decor.removeView(this.customViewContainer);
            this.customViewContainer = null;
            this.customView = null;
            // The page's callback is told after the view is removed and before the saved
            // orientation is restored.
            this.customViewCallback.onCustomViewHidden();
            this.getActivity().setRequestedOrientation(this.originalOrientation);
            this.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public boolean isCustomViewShown() {
        return this.customView != null;
    }

    public void setFullScreen(boolean enable) {
        Window window = this.getActivity().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        if (enable) {
            // Sets bit 1024 in the window flags.
            params.flags |= 1024;
        } else {
            // -1025 is ~1024 in two's complement, so this clears only bit 1024 and keeps the other
            // flags; system UI visibility is then reset on the custom view if shown, else on the
            // container.
            params.flags &= -1025;
            if (this.customView != null) {
                this.customView.setSystemUiVisibility(0);
            } else {
                this.container.setSystemUiVisibility(0);
            }
        }

        // Changed params take effect only once written back to the window.
        window.setAttributes(params);
    }

    @Override
    public void notifyChanged() {
        if (this.container.getChildCount() > 0) {
            this.container.removeAllViews();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstatnceState) {
        // Inflated with a null parent, so layout attributes on the layout's root are not applied
        // from the container.
        return inflater.inflate(R.layout.fragment_home, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.rootView = view;
        this.initViews(view);
        // The TabManager reference is not kept; the next line needs it to have attached itself as
        // presenter.
        new TabManager(this, this, this);
        this.presenter.notifyChanged();
        if(this.presenter instanceof TabManager) {
            ShakeDetector.getInstance().bind(view, (TabManager)presenter);
        }
    }

    private void initViews(View view) {
        this.bottomView = (BottomView)view.findViewById(R.id.id_fragment_home_bottom);
        this.container = (ViewGroup)view.findViewById(R.id.id_fragment_home_container);
        this.bottomView.setOnClickListener(this.menuClickListener);
        this.fullScreenHelper = SearchSuggestionPanel.getInstance();
        this.fullScreenHelper.init(this.getActivity());
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {
        boolean handle = false;
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            handle = true;
            // Every back key-down is consumed; the exit hint logic runs only when the presenter
            // cannot go back. Key-ups and other keys return false.
            if(!this.presenter.tryGoBack()) {
                this.showExitHint();
            }
        }
        return handle;
    }

    public void showExitHint() {
        boolean isNavigationTab = this.presenter.getCurrentTab() instanceof NavigationTab;
        // Nothing happens when the current tab is a NavigationTab with isInputHidden true; any
        // other tab, or a NavigationTab whose input is not hidden, goes through the double-press
        // rule.
        if(!isNavigationTab || !((NavigationTab)this.presenter.getCurrentTab()).isInputHidden()) {
            if(System.currentTimeMillis() - this.lastBackPressTime > EXIT_INTERVAL_MS) {
                Toast.makeText(this.getActivity(), this.getActivity().getResources().getString(R.string.key_back_exit_hint), Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Records the exit before finishing; onResume sets it back to false.
                AppPrefs.setExited(true);
                this.getActivity().finish();
            }
        }
    }

    @Override
    public void onViewSelected(View view) {
        view.setVisibility(View.VISIBLE);
        this.fullScreenHelper.bindView(view);
    }

    @Override
    public void onViewDismissed(View view) {
        view.setVisibility(View.GONE);
        this.fullScreenHelper.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.onPause();
        // Network monitoring is unregistered here and registered in onResume; shake detection is
        // stopped here and destroyed in onDestroy.
        NetworkChangeMonitor.getInstance(getActivity()).unregister();
        ShakeDetector.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
        // Each resume resets the open-file-dialog preference to true and clears the exited flag
        // that showExitHint sets.
        AppPrefs.setBrowserBoolean("key_show_open_file_dialog", true);
        AppPrefs.setExited(false);
        NetworkChangeMonitor.getInstance(getActivity()).register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.presenter.onDestroy();
        ShakeDetector.getInstance().destroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created at field initialization, before initViews registers it on the bottom bar.
     */
    View.OnClickListener menuClickListener = new MenuClickListener(this);

    public void setBackButtonState(BottomView.BottomViewBtnState state) {
        this.bottomView.setBackState(state);
    }

    public void setForwardButtonState(BottomView.BottomViewBtnState state) {
        this.bottomView.setForwardState(state);
    }

    public void setTabsButtonState(BottomView.BottomViewBtnState state) {
        this.bottomView.setTabsState(state);
    }
}
