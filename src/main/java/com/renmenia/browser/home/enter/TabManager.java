/*
 * Keeps the ordered tab list and the current tab, and creates, shows, swaps, detaches and destroys
 * tabs for the home screen. TabFactory makes either web tabs for a URL or blank navigation tabs,
 * which are appended or inserted at a position. showTab makes one tab current, pauses the rest,
 * and refreshes the URL bar, suggestion panel, status bar and bottom buttons from it. When a tab
 * is replaced in place, next/prev links join the old and new tab, and the old one is paused in the
 * closed list so back and forward can swap it back into the same slot. WebView callbacks for file
 * choosing, activity results, JavaScript dialogs, geolocation, HTTP auth and SSL errors are handed
 * to chooser and dialog helpers.
 */
package com.renmenia.browser.home.enter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.renmenia.browser.R;
import com.renmenia.browser.dialog.AuthDialogController;
import com.renmenia.browser.dialog.DialogManager;
import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.home.TabFactory;
import com.renmenia.browser.home.mutitab.MultiTabFragment;
import com.renmenia.browser.home.tab.NavigationTab;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.tab.Tab.ETabType;
import com.renmenia.browser.home.tab.Tab.TabWebFromType;
import com.renmenia.browser.home.tab.WebTab;
import com.renmenia.browser.home.view.BottomView.BottomViewBtnState;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.home.view.UrlBarStateManager;
import com.renmenia.browser.home.enter.FileChooser;
import com.renmenia.browser.home.webview.JJWebView;
import com.renmenia.browser.home.webview.PageState.SecurityState;
import com.renmenia.browser.menu.MenuFragment;
import com.renmenia.browser.menu.MenuFragment.CollectionState;
import com.renmenia.browser.menu.MenuImageController;
import com.renmenia.browser.search.SearchSuggestionPanel;
import com.renmenia.browser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the browser's tabs and routes web page callbacks to dialogs.
 */
public class TabManager implements HomePresenter
{
    /**
     * Index value meaning "append at the end" for createTabAt and createBlankTab; any other value
     * goes to ArrayList.add(index, tab) and must lie between 0 and the list size.
     */
    private static final int APPEND_INDEX = -1;
    /**
     * WebView progress value at which updateProgressState hides the progress bar instead of
     * showing it.
     */
    public static final int PROGRESS_COMPLETE = 100;

    private FragmentActivity activity;
    private HomeView browserContainer;
    private ViewActionListener actionListener;
    /**
     * Replaced by every file chooser request, so onActivityResult and onDestroy only reach the
     * most recent chooser.
     */
    private FileChooser fileChooser;
    /**
     * The tab last shown by showTab; null before the first show and after destroyAllTabs.
     * switchToTab, getCurrentTabIndex, backToOriginTab, forwardToPrevTab and refresh dereference
     * it without a check, so a tab must have been shown before they run.
     */
    private Tab currentTab;
    private ViewGroup tabContainer;
    /**
     * Ordered tab list. switchToTab takes a position in it, and getCurrentTabIndex returns the
     * current tab's position in it.
     */
    private ArrayList<Tab> tabs = new ArrayList<Tab>();
    /**
     * Tabs that were detached but not destroyed. They are paused and kept here so a next or prev
     * link can bring them back; destroyAllTabs destroys whatever is left.
     */
    private ArrayList<Tab> closedTabs = new ArrayList<Tab>();
    /**
     * canAddTab is true only while the tab list is strictly shorter than this.
     */
    private int maxTabCount;
    /**
     * Receives the back, forward and tabs button states computed in updateBackButton,
     * updateForwardButton and updateTabButton.
     */
    private HomeFragment homeFragment;
    /**
     * Created on first use and cached; the multi-tab fragment below follows the same pattern.
     */
    private MenuFragment menuFragment;
    private MultiTabFragment multiTabFragment;
    /**
     * Set to null in onDestroy, after which auth requests are canceled and SSL error dialogs are
     * no longer shown.
     */
    private AuthDialogController authDialogController;
    // When set, geolocation prompts from the page are not shown.
    private boolean dialogSuppressed = false;

    /**
     * Takes the activity from the fragment, so the fragment has to be attached to an activity when
     * this runs. Registers itself with the container and with MenuImageController, which onDestroy
     * releases again.
     */
    TabManager(HomeView browserContainer, ViewActionListener actionListener, HomeFragment homeFragment)
    {
        this.browserContainer = browserContainer;
        this.activity = homeFragment.getActivity();
        this.homeFragment = homeFragment;
        this.tabContainer = this.browserContainer.getContainer();
        this.actionListener = actionListener;
        // Read once here, so canAddTab compares the list size against the value from resources.
        this.maxTabCount = activity.getResources().getInteger(R.integer.max_tab);
        this.browserContainer.attach(this);
        MenuImageController.getInstance().setTabManager(this);
        this.authDialogController = new AuthDialogController(getActivity(), this);
    }

    @Override
    public FragmentActivity getActivity()
    {
        return activity;
    }

    /**
     * At the tab limit, a URL with inCurrentTab set is loaded into the last tab in the list rather
     * than the current tab; without inCurrentTab a toast is shown and null is returned.
     */
    @Override
    public Tab addTab(String url, boolean inCurrentTab)
    {
        Tab tab = null;
        if (canAddTab())
        {
            tab = createAndSwitchTab(url);
        }
        else
        {
            if (inCurrentTab)
            {
                // Reuses the last tab in the list: a web tab loads the URL itself, and a
                // navigation tab is closed and replaced by a new web tab.
                tab = resolveTabForUrl(null, url);
            }
            else
            {
                Toast.makeText(activity,
                        activity.getResources().getString(R.string.toast_max_page), Toast.LENGTH_SHORT).show();
            }
        }
        return tab;
    }

    /**
     * Same limit handling as addTab, but the new child tab is only appended to the list and not
     * shown, so the current tab stays in front.
     */
    @Override
    public void openInBackgroundTab(String url, boolean inCurrentTab)
    {
        if (canAddTab())
        {
            createChildTab(url);
        }
        else
        {
            if (inCurrentTab)
            {
                resolveTabForUrl(null, url);
            }
            else
            {
                Toast.makeText(activity, activity.getResources().getString(R.string.toast_max_page), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Appends a blank navigation tab and shows it, or shows a toast when the tab limit is reached.
     */
    @Override
    public void openHomeTab()
    {
        if (canAddTab())
        {
            Tab tab = createEmptyTab();
            showTab(tab);
        }
        else
        {
            Toast.makeText(activity, activity.getResources().getString(R.string.toast_max_page), Toast.LENGTH_SHORT).show();
        }
    }

    private Tab createEmptyTab()
    {
        return createBlankTab(APPEND_INDEX);
    }

    @Override
    public Tab createTab(String url)
    {
        return createTabAt(url, APPEND_INDEX);
    }

    /**
     * Returns the first pinned tab in list order, or null when none is pinned.
     */
    @Override
    public Tab getPinnedTab()
    {
        if (tabs != null)
        {
            for (Tab tab : tabs)
            {
                if (tab.isPinned())
                {
                    return tab;
                }
            }
        }
        return null;
    }

    /**
     * Removes the tab from the list and destroys it. If it was current, currentTab still points at
     * the destroyed tab until another tab is shown.
     */
    @Override
    public void closeTab(Tab tab)
    {
        detachTab(tab, true, true);
    }

    /**
     * First destroys every listed tab, then destroys the closed ones and empties both lists and
     * the current tab.
     */
    @Override
    public void destroyAllTabs()
    {
        if (tabs != null)
        {
            for (int i = 0, size = tabs.size(); i < size; ++i)
            {
                Tab tab = tabs.get(i);
                // Passing false for removal keeps the list intact, so the indexed loop with a
                // fixed size stays valid while tabs are destroyed.
                detachTab(tab, false, true);
            }
            if (closedTabs != null)
            {
                for (int i = 0, size = closedTabs.size(); i < size; ++i)
                {
                    Tab tab = closedTabs.get(i);
                    if (tab != null)
                    {
                        tab.onPause();
                        tab.destroy();
                    }
                }
                // Closed tabs are destroyed separately because detachTab only handles tabs still
                // in the main list.
                closedTabs.clear();
                currentTab = null;
                tabs.clear();
            }
        }
    }

    /**
     * A full-screen custom view is hidden first and counts as handled. Otherwise the current tab's
     * own back handling decides, and the result is false when there is no current tab.
     */
    @Override
    public boolean tryGoBack()
    {
        boolean returnValue = true;
        if (browserContainer.isCustomViewShown())
        {
            browserContainer.hideCustomView();
        }
        else
        {
            returnValue = (currentTab == null) ? false : currentTab.handleBack();
        }
        return returnValue;
    }

    @Override
    public boolean goForward()
    {
        return (currentTab == null) ? false : currentTab.handleForward();
    }

    /**
     * Returns false when the current tab records no origin. Otherwise it swaps back to the origin
     * tab, and geolocation prompts stay suppressed until setDialogSuppressed(false) is called.
     */
    @Override
    public boolean backToOriginTab()
    {
        boolean returnValue = true;
        TabWebFromType webFromType = currentTab.getWebFromType();
        if (webFromType == null)
        {
            returnValue = false;
        }
        else
        {
            // Set before the swap so geolocation prompts from the outgoing page are not shown
            // during it.
            setDialogSuppressed(true);
            openTabByOrigin(currentTab, webFromType);
            updateTabCount();
        }
        return returnValue;
    }

    /**
     * FROM_CREATE_TAB closes and destroys the child tab and shows the tab it was opened from.
     * FROM_NAVIGATION and FROM_OUT keep the web tab in closedTabs and put its next tab back in the
     * same slot. Example: tabs [A, W, C], W current with next tab N: index is 1, W is removed
     * giving [A, C], then N is inserted giving [A, N, C], and N gets W as its prev tab.
     */
    private void openTabByOrigin(Tab tab, TabWebFromType webFromType)
    {
        int index;
        switch (webFromType)
        {
            case FROM_CREATE_TAB:
                // After closeTab the currentTab field still refers to the closed tab, so
                // duplicateCurrentTab can still read its next link.
                closeTab(tab);
                duplicateCurrentTab(tab);
                break;
            case FROM_NAVIGATION:
            case FROM_OUT:
                // Read before detaching: once the tab is removed, getCurrentTabIndex no longer
                // finds it and returns 0.
                index = getCurrentTabIndex();
                detachTab(currentTab, true, false);
                insertTab(tab, index);
                break;
            default:
                break;
        }
    }

    /**
     * Depends on currentTab still being the detached tab so its next link can be read. When there
     * is no next tab, a blank navigation tab is created at the index instead, and it gets the
     * given tab as its prev tab.
     */
    public void insertTab(Tab tab, int index)
    {
        Tab nextTab = duplicateTabAt(index);
        if (nextTab == null)
        {
            nextTab = createBlankTab(index);
        }
        nextTab.setPrevTab(tab);
        showTab(nextTab);
        StatusController.getInstance().onHomeShown();
    }

    /**
     * Inserts the current tab's next tab at the index and updates the count. When there is none,
     * it returns null and leaves the list unchanged.
     */
    private Tab duplicateTabAt(int index)
    {
        Tab nextTab = currentTab.getNextTab();
        if (nextTab != null)
        {
            tabs.add(index, nextTab);
            updateTabCount();
        }
        return nextTab;
    }

    /**
     * Shows the current tab's next tab, which is the tab a child tab was opened from.
     */
    public void duplicateCurrentTab(Tab tab)
    {
        Tab nextTab = currentTab.getNextTab();
        // showTab ignores null, so nothing changes when the current tab has no next tab.
        showTab(nextTab);
    }

    /**
     * Reverses the navigation swap. Example: tabs [A, N, C], N current with prev tab W: index is
     * 1, W is inserted giving [A, W, N, C], N is detached giving [A, W, C], and W is shown.
     * Returns false when there is no prev tab.
     */
    @Override
    public boolean forwardToPrevTab()
    {
        boolean returnValue = true;
        Tab nextTab = currentTab.getPrevTab();
        if (nextTab != null)
        {
            int index = getCurrentTabIndex();
            // Inserting before the detach keeps the index valid, because the current tab is still
            // in the list when its position is taken.
            tabs.add(index, nextTab);
            detachTab(currentTab, true, false);
            showTab(nextTab);
            updateTabCount();
            updateNavigationButtons();
        }
        else
        {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void showMenu()
    {
        showMenuFragment();
    }

    /**
     * Only acts on a web tab. A non-pinned tab is replaced in its slot by a blank navigation tab
     * and kept in closedTabs.
     */
    @Override
    public void goHome()
    {
        if (currentTab != null && currentTab.getTabType() != ETabType.TYPE_NAVIGATION)
        {
            if (currentTab.isPinned())
            {
                // The pinned tab keeps its slot, and the home tab is appended at the end, subject
                // to the tab limit.
                openHomeTab();
            }
            else
            {
                int index = getCurrentTabIndex();
                detachTab(currentTab, true, false);
                Tab tab = createBlankTab(index);
                // currentTab still holds the old tab here, since showTab below replaces it. The
                // prev link lets forward return to it.
                tab.setPrevTab(currentTab);
                showTab(tab);
            }
            StatusController.getInstance().onHomeShown();
        }
    }

    @Override
    public void showTabs()
    {
        showMultiTabFragment();
    }

    @Override
    public void notifyChanged()
    {
        loadIntentData();
    }

    /**
     * Below the limit, this opens the intent's URL as a FROM_OUT web tab, or a blank tab when the
     * intent has no data, and shows it.
     */
    @Override
    public void loadIntentData()
    {
        if (tabs == null)
        {
            tabs = new ArrayList<Tab>();
        }
        Intent intent = activity.getIntent();
        if (canAddTab())
        {
            Tab tab = null;
            if (intent != null && intent.getData() != null)
            {
                tab = createTabForIntentUrl(intent.getData().toString());
            }
            else
            {
                tab = createEmptyTab();
            }
            showTab(tab);
        }
        else
        {
            // At the limit, only an intent with data has an effect; the URL goes into the last
            // tab.
            if (intent != null && intent.getData() != null)
            {
                resolveTabForUrl(null, intent.getData().toString());
            }
        }
        updateTabCount();
    }

    /**
     * Returns false and changes nothing for a null tab or a tab with no content view. The status
     * bar is locked while a navigation tab is in front.
     */
    @Override
    public boolean showTab(Tab tab)
    {
        boolean returnValue = false;
        if (tab != null && tab.getContentView() != null)
        {
            browserContainer.addContentView(tab.getContentView());
            // Must come before activateCurrentTab and the update calls, since all of them read
            // currentTab.
            setCurrentTab(tab);
            tab.setListener(actionListener);
            activateCurrentTab();
            UrlBarStateManager.getInstance().attachTopView(currentTab.getTopView());
            SearchSuggestionPanel.getInstance().setUrlInput(currentTab.getTopView().getUrlInputView());
            SearchSuggestionPanel.getInstance().bindView(currentTab.getSuggestionView());
            updateToolbarState();
            updateNavigationButtons();
            updateSecurityState();
            updateBackButton();
            updateForwardButton();
            updateTabButton();
            // Also true when currentTab is null, but currentTab was just set to a non-null tab
            // above.
            if (isHomeTabShown())
            {
                StatusController.getInstance().setLocked(true);
            }
            else
            {
                StatusController.getInstance().setLocked(false);
            }
            UrlBarStateManager.getInstance().onNavigationChanged();
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * The position must be a valid index, because ArrayList.get throws otherwise. Choosing the tab
     * that is already current does nothing.
     */
    @Override
    public void switchToTab(int position)
    {
        if (tabs != null)
        {
            Tab tab = tabs.get(position);
            if (!currentTab.equals(tab))
            {
                showTab(tab);
            }
        }
    }

    /**
     * Returns 0 both for the first tab and when the current tab is not in the list.
     */
    @Override
    public int getCurrentTabIndex()
    {
        int returnValue = 0;
        if (tabs != null)
        {
            for (int i = 0, size = tabs.size(); i < size; ++i)
            {
                if (currentTab.equals(tabs.get(i)))
                {
                    returnValue = i;
                    break;
                }
            }
        }
        return returnValue;
    }

    @Override
    public void updateNavigationButtons()
    {
        updateBackButton();
        updateForwardButton();
    }

    /**
     * A web tab's state is only pushed while its view reports its host tab visible; otherwise the
     * last shown state stays. Navigation tabs hide the indicator.
     */
    @Override
    public void updateSecurityState()
    {
        if (currentTab != null)
        {
            if (currentTab.getTabType() == ETabType.TYPE_WEBVIEW)
            {
                WebTab tab = (WebTab) currentTab;
                // Casts without checking, so web tabs are expected to hold a JJWebView.
                JJWebView view = (JJWebView) tab.getWebView();
                if (view != null && view.isHostTabVisible())
                {
                    SecurityState state = view.getSecurityState();
                    StatusController.getInstance().setSecurityState(state);
                }
            }
            else
            {
                StatusController.getInstance().setSecurityState(SecurityState.SECURITY_STATE_GONE);
            }
        }
    }

    /**
     * Detaches a tab. Removes it from the tab list if isTabsLast is set; destroys it if isClosed is set,
     * otherwise stops it and keeps it in the closed tabs.
     *
     * @return whether the tab was the current tab
     */
    public boolean detachTab(Tab tab, boolean isTabsLast, boolean isClosed)
    {
        boolean isCurrent = false;
        // A tab that is not in the main list is ignored and false is returned, even if it sits in
        // closedTabs.
        if (tabs != null && tabs.contains(tab))
        {
            // Needs a non-null currentTab whenever the tab is listed.
            isCurrent = currentTab.equals(tab);
            if (isTabsLast)
            {
                tabs.remove(tab);
            }
            if (isClosed)
            {
                if (closedTabs.contains(tab))
                {
                    closedTabs.remove(tab);
                }
                if (tab.getTabType() == ETabType.TYPE_WEBVIEW)
                {
                    // Only a web tab's content view is taken out of the container here before the
                    // tab is destroyed.
                    View view = tab.getContentView();
                    if (view != null)
                    {
                        tabContainer.removeView(view);
                    }
                }
                tab.onPause();
                tab.destroy();
            }
            else
            {
                tab.onPause();
                if (!closedTabs.contains(tab))
                {
                    closedTabs.add(tab);
                }
            }
        }
        return isCurrent;
    }

    /**
     * Closes a web tab only when its back-forward list is empty, then shows the tab it was opened
     * from. showTab ignores a null next tab.
     */
    @Override
    public void closeTabWithoutHistory()
    {
        if (currentTab != null && currentTab.getTabType() == ETabType.TYPE_WEBVIEW)
        {
            WebTab webTab = (WebTab) currentTab;
            WebView webView = webTab.getWebView();
            // Assumes the web tab's WebView is present.
            if (webView.copyBackForwardList().getSize() == 0)
            {
                Tab nextTab = currentTab.getNextTab();
                closeTab(currentTab);
                showTab(nextTab);
                updateTabCount();
            }
        }
    }

    @Override
    public void updateTabCount()
    {
        if (tabs != null)
        {
            browserContainer.setTabsCount(tabs.size());
        }
    }

    @Override
    public List<Tab> getTabs()
    {
        return tabs;
    }

    /**
     * Also false while the list is null. Example: with a limit of 8, seven tabs allow one more and
     * eight allow none.
     */
    @Override
    public boolean canAddTab()
    {
        return tabs != null && tabs.size() < maxTabCount;
    }

    @Override
    public void showLastTab()
    {
        showTab(getLastTabOrNew());
    }

    /**
     * The loop stops only at the last index, so for three tabs it returns tabs.get(2). An empty
     * list gets a new blank tab appended.
     */
    private Tab getLastTabOrNew()
    {
        Tab returnValue = null;
        if (tabs != null && tabs.size() > 0)
        {
            for (int i = 0, size = tabs.size(); i < size; ++i)
            {
                if (i == size - 1) // obtain last tab
                {
                    returnValue = tabs.get(i);
                    break;
                }
            }
        }
        else
        {
            returnValue = createEmptyTab();
        }
        return returnValue;
    }

    public void showMenuFragment()
    {
        if (menuFragment == null)
        {
            menuFragment = MenuFragment.newInstance(this);
        }
        addOverContent(menuFragment);
    }

    public void showMultiTabFragment()
    {
        if (multiTabFragment == null)
        {
            multiTabFragment = MultiTabFragment.newInstance(this);
        }
        addOverContent(multiTabFragment);
    }

    /**
     * Adds the fragment over the activity's content. A second tap before the first add has run
     * must not add the cached fragment again.
     */
    private void addOverContent(Fragment fragment)
    {
        // Flushes pending commits so that isAdded also reflects an add that was committed but not
        // yet run.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (fragment.isAdded())
        {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        // Adding into android.R.id.content places the fragment over the activity's whole content.
        transaction.add(android.R.id.content, fragment).commit();
    }

    /**
     * Each request creates a new FileChooser, replacing any earlier one; the three variants match
     * the WebChromeClient callback shapes for a single Uri, a String[] and a Uri[].
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
        fileChooser = new FileChooser(this);
        fileChooser.showChooser(uploadMsg, acceptType, capture);
    }

    public void openFileChooserWithAccept(ValueCallback<String[]> uploadMsg, String acceptType, boolean capture)
    {
        fileChooser = new FileChooser(this);
        fileChooser.showChooserWithAccept(uploadMsg, acceptType, capture);
    }

    /**
     * Returns whatever handleShowFileChooser reports as the result of the platform callback.
     */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> uploadMsg, WebChromeClient.FileChooserParams params)
    {
        fileChooser = new FileChooser(this);
        return fileChooser.handleShowFileChooser(webView, uploadMsg, params);
    }

    /**
     * Reads the "result" extra only on RESULT_OK with data present, and expects the intent to
     * carry extras.
     */
    private void handleQrResult(int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                String qrResult = data.getExtras().getString("result");
                StatusController.getInstance().showQrResult(activity, qrResult);
            }
        }
    }

    /**
     * Only one custom view is shown at a time.
     */
    @Override
    public void showCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback requestedOrientationFromConfig)
    {
        if (browserContainer.isCustomViewShown())
        {
            // A second request is refused by calling its callback's onCustomViewHidden.
            requestedOrientationFromConfig.onCustomViewHidden();
        }
        else
        {
            browserContainer.showCustomView(view, requestedOrientation, requestedOrientationFromConfig);
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * True when there is no current tab as well as for a navigation tab.
     */
    @Override
    public boolean isHomeTabShown()
    {
        return (currentTab == null || currentTab.getTabType() == ETabType.TYPE_NAVIGATION);
    }

    @Override
    public void exitFullScreen()
    {
        if (browserContainer.isCustomViewShown())
        {
            browserContainer.hideCustomView();
            activity.invalidateOptionsMenu();
        }
    }

    /**
     * A web tab opened from navigation, from outside or from another tab always reports back
     * history, since back can return to its origin even when its WebView has none.
     */
    public boolean hasBackHistory()
    {
        return (currentTab == null) ? false : (isWebTabNavigated() ? true : currentTab.hasBackHistory());
    }

    private boolean isWebTabNavigated()
    {
        return currentTab.getTabType() == ETabType.TYPE_WEBVIEW
                && (currentTab.getWebFromType() == TabWebFromType.FROM_NAVIGATION
                        || currentTab.getWebFromType() == TabWebFromType.FROM_OUT || currentTab.getWebFromType() == TabWebFromType.FROM_CREATE_TAB);
    }

    /**
     * A prev link counts as forward history because forwardToPrevTab can follow it.
     */
    public boolean hasForwardHistory()
    {
        boolean returnValue = false;
        if (currentTab != null)
        {
            Tab nextTab = currentTab.getPrevTab();
            returnValue = currentTab != null && (currentTab.canGoForward() || nextTab != null) ? true : false;
        }
        return returnValue;
    }

    public void updateCollectionState(CollectionState state)
    {
        if (menuFragment != null)
        {
            menuFragment.setCollectionState(state);
        }
    }

    private void updateToolbarState()
    {
        updateProgressState();
        checkNavigationTab();
    }

    private void checkNavigationTab()
    {
        boolean isNavigationTab = currentTab.getTabType() == ETabType.TYPE_NAVIGATION;
        if (isNavigationTab)
        {
        }
        else
        {
        }
    }

    /**
     * Hides the bar for navigation tabs and web tabs at 100 percent, and shows it for web tabs
     * still loading; other tab types leave it unchanged.
     */
    private void updateProgressState()
    {
        ETabType type = currentTab.getTabType();
        if (ETabType.TYPE_NAVIGATION == type)
        {
            UrlBarStateManager.getInstance().hideProgressBar();
        }
        else if (ETabType.TYPE_WEBVIEW == type && currentTab instanceof WebTab)
        {
            if (PROGRESS_COMPLETE == (((WebTab) currentTab).getWebView().getProgress()))
            {
                UrlBarStateManager.getInstance().hideProgressBar();
            }
            else
            {
                UrlBarStateManager.getInstance().showProgressBar();
            }
        }
    }

    /**
     * An empty or null URL gives a blank navigation tab; any other URL gives a web tab marked
     * FROM_OUT.
     */
    private Tab createTabForIntentUrl(String url)
    {
        Tab tab = null;
        if (TextUtils.isEmpty(url))
        {
            tab = createEmptyTab();
        }
        else
        {
            tab = createTab(url);
            tab.setWebFromType(TabWebFromType.FROM_OUT);
        }
        return tab;
    }

    private Tab createAndSwitchTab(String url)
    {
        Tab tab = createChildTab(url);
        showTab(tab);
        return tab;
    }

    /**
     * Appends a web tab marked FROM_CREATE_TAB. It does not check the tab limit.
     */
    public Tab createChildTab(String url)
    {
        Tab tab = createTab(url);
        tab.setWebFromType(TabWebFromType.FROM_CREATE_TAB);
        // The opener is kept as the next tab so backToOriginTab can close this tab and show the
        // opener again.
        tab.setNextTab(currentTab);
        return tab;
    }

    /**
     * Every tab creation path updates the count right away, so the tabs button stays in step with
     * the list.
     */
    public Tab createTabAt(String url, int index)
    {
        Tab tab = TabFactory.getInstance(activity).createTab(this, url);
        if (tabs == null)
        {
            tabs = new ArrayList<Tab>();
        }
        if (index == APPEND_INDEX)
        {
            tabs.add(tab);
        }
        else
        {
            // Throws if the index is outside 0 to the list size.
            tabs.add(index, tab);
        }
        updateTabCount();
        return tab;
    }

    public Tab createBlankTab(int index)
    {
        NavigationTab tab = TabFactory.getInstance(activity).createTabPresenter(this);
        if (tabs == null)
        {
            tabs = new ArrayList<Tab>();
        }
        if (index == APPEND_INDEX)
        {
            tabs.add(tab);
        }
        else
        {
            tabs.add(index, tab);
        }
        updateTabCount();
        return tab;
    }

    /**
     * Does nothing for an empty URL or with no current tab. A navigation tab is replaced in its
     * slot by a web tab, and other non-web types only refresh the buttons.
     */
    @Override
    public void openUrl(String url)
    {
        if (!TextUtils.isEmpty(url) && currentTab != null)
        {
            ETabType type = currentTab.getTabType();
            if (type == ETabType.TYPE_WEBVIEW)
            {
                if (currentTab.isPinned())
                {
                    // A pinned web tab keeps its page; the URL goes into a new appended tab
                    // without the limit check.
                    Tab tab = createTab(url);
                    showTab(tab);
                }
                else
                {
                    currentTab.showUrl(url);
                }
            }
            else
            {
                if (type == ETabType.TYPE_NAVIGATION)
                {
                    openUrlInNewTab(url);
                }
                updateNavigationButtons();
            }
        }
    }

    /**
     * The navigation tab is kept in closedTabs, and the new web tab takes its index.
     */
    private void openUrlInNewTab(String url)
    {
        int index = getCurrentTabIndex();
        detachTab(currentTab, true, false);
        Tab tab = createTabAt(url, index);
        tab.setWebFromType(TabWebFromType.FROM_NAVIGATION);
        // currentTab is still the navigation tab here; showTab below replaces it.
        tab.setNextTab(currentTab);
        showTab(tab);
    }

    /**
     * Needs a non-empty list. A web tab loads the URL in place, and a navigation tab is replaced
     * by a new tab appended at the end, not in its old slot. Every call in this class passes a
     * null intent, so createTab is used.
     */
    private Tab resolveTabForUrl(Intent intent, String url)
    {
        Tab tab = getLastTab();
        if (tab != null)
        {
            ETabType type = tab.getTabType();
            if (type == ETabType.TYPE_WEBVIEW)
            {
                tab.showUrl(url);
            }
            else if (type == ETabType.TYPE_NAVIGATION)
            {
                // Destroys the navigation tab instead of keeping it, so no next link leads back to
                // it.
                closeTab(tab);
                if (intent == null)
                {
                    tab = createTab(url);
                }
                else
                {
                    tab = createTabForIntentUrl(url);
                }
                showTab(tab);
            }
        }
        return tab;
    }

    /**
     * Needs a current tab.
     */
    @Override
    public void refresh()
    {
        currentTab.reload();
    }

    /**
     * Deselects and pauses every listed tab, then selects and resumes only the current one, so a
     * single tab runs at a time.
     */
    public void activateCurrentTab()
    {
        if (tabs != null)
        {
            for (Tab t : tabs)
            {
                t.setSelected(false);
                t.onPause();
            }
            currentTab.setSelected(true);
            currentTab.onResume();
        }
    }

    private void setCurrentTab(Tab tab)
    {
        currentTab = tab;
    }

    @Override
    public Tab getCurrentTab()
    {
        return currentTab;
    }

    /**
     * Returns null only when the list itself is null; an empty list makes get throw.
     */
    private Tab getLastTab()
    {
        return (tabs != null) ? tabs.get(tabs.size() - 1) : null;
    }

    /**
     * Lifecycle events reach only the current tab; the others were already paused by
     * activateCurrentTab.
     */
    @Override
    public void onPause()
    {
        if (currentTab != null)
        {
            currentTab.onPause();
            currentTab.isIncognito();
        }
    }

    @Override
    public void onResume()
    {
        if (currentTab != null)
        {
            currentTab.onResume();
        }
    }

    /**
     * Answers a pending file chooser first, then destroys all tabs and clears both lists. It then
     * resets TabFactory, releases MenuImageController and drops the auth controller.
     */
    @Override
    public void onDestroy()
    {
        // Sends a canceled result so the page's pending chooser callback still gets an answer.
        if (fileChooser != null && !fileChooser.isFinished())
        {
            fileChooser.handleResult(Activity.RESULT_CANCELED, null);
            fileChooser = null;
        }
        this.browserContainer.notifyChanged();
        destroyAllTabs();
        if (tabs != null)
        {
            tabs.clear();
        }
        if (closedTabs != null)
        {
            closedTabs.clear();
        }
        TabFactory.getInstance(getActivity());
        TabFactory.reset();
        MenuImageController.getInstance().release();
        authDialogController = null;
    }

    /**
     * onActivityResult dispatches on these request codes; results with any other code are ignored.
     */
    private static final int REQUEST_FILE_PICKER = 202;
    private static final int REQUEST_QR_CODE = 201;
    private static final int REQUEST_CAMERA_IMAGE = 205;

    /**
     * File and camera results go to the latest FileChooser and are dropped when there is none.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        switch (requestCode)
        {
            case REQUEST_QR_CODE:
                handleQrResult(resultCode, intent);
                break;
            case REQUEST_FILE_PICKER:
                if (fileChooser != null)
                {
                    fileChooser.handleResult(resultCode, intent);
                }
                break;
            case REQUEST_CAMERA_IMAGE:
                if (fileChooser != null)
                {
                    fileChooser.handleCameraResult(resultCode, intent);
                }
                break;
        }
    }

    /**
     * Returns without showing a prompt or calling the callback when the origin is empty, the
     * callback is null, the activity is finishing or is not a BrowserActivity, or prompts are
     * suppressed.
     */
    public void showGeolocationPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        if (TextUtils.isEmpty(origin) || callback == null
                || getActivity().isFinishing()
                || !(getActivity() instanceof BrowserActivity) || dialogSuppressed) {
            return; // Not in a valid state to show a dialog
        }

        // Show the dialog
        DialogManager.showGeolocationPrompt(getActivity(), origin, callback);
    }

    /**
     * Hides only the geolocation prompt.
     */
    public void dismissAllDialogs() {
        DialogManager.hideGeolocationPrompt();
    }

    /**
     * Uses the caller's context for the dialog, unlike confirm and prompt, which use the activity.
     * The same guard skips the dialog when the activity is finishing or is not a BrowserActivity.
     */
    public void showJsAlert(Context context, String url, String message,
            JsResult result) {
        if (result == null
                || getActivity().isFinishing()
                || !(getActivity() instanceof BrowserActivity)
                ) {
            return;
        }
        String ok = ToastUtils.getString(R.string.browser_runtime_ok);
        DialogManager.showJsAlert(context, ok, message, result);
    }

    /**
     * Shown with the OK string resource as the title, under the same guard as showJsAlert.
     */
    public void showJsConfirm(String url, String message, JsResult result) {
        if (result == null
                || getActivity().isFinishing()
                || !(getActivity() instanceof BrowserActivity)
                ) {
            return;
        }
        String title = ToastUtils.getString(R.string.browser_runtime_ok);
        DialogManager.showJsConfirm(activity, title, message, result);
    }

    public void showJsPrompt(String url, String message,
            String defaultValue, JsPromptResult result) {
        if (result == null
                || getActivity().isFinishing()
                || !(getActivity() instanceof BrowserActivity)
                ) {
            return;
        }
        String title = ToastUtils.getString(R.string.browser_runtime_ok);
        DialogManager.showJsPrompt(activity, title, message, defaultValue, result);
    }

    /**
     * Saved credentials from the WebView are used when the handler allows it and exactly two
     * entries come back, user name then password. Otherwise a dialog is shown for the current tab,
     * or the request is canceled after onDestroy.
     */
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, final String host, final String realm) {
        String[] up = null;
        String username = null;
        String password = null;
        if (handler.useHttpAuthUsernamePassword() && view != null) {
            up = view.getHttpAuthUsernamePassword(host, realm);
            // Anything other than exactly two entries is treated as having no saved credentials.
            if (up != null && up.length == 2) {
                username = up[0];
                password = up[1];
            }
        }
        if (username != null && password != null) {
            handler.proceed(username, password);
        } else {
            // Null only after onDestroy.
            if (authDialogController != null) {
                authDialogController.showHttpAuthDialog(getCurrentTab(), handler, host, realm);
            } else {
                handler.cancel();
            }
        }
    }

    /**
     * After onDestroy nothing is done with the handler here.
     */
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (authDialogController != null) {
            authDialogController.showSslErrorDialog(view, handler, error);
        }
    }

    /**
     * Back is enabled when hasBackHistory is true; forward and tabs buttons below map their checks
     * in the same way.
     */
    private void updateBackButton()
    {
        BottomViewBtnState state = hasBackHistory() ? BottomViewBtnState.BACKABLE : BottomViewBtnState.BACKUNABLE;
        homeFragment.setBackButtonState(state);
    }

    private void updateForwardButton()
    {
        BottomViewBtnState state = hasForwardHistory() ? BottomViewBtnState.FORWARDABLE : BottomViewBtnState.FORWARDUNABLE;
        homeFragment.setForwardButtonState(state);
    }

    private void updateTabButton()
    {
        BottomViewBtnState state = isHomeTabShown() ? BottomViewBtnState.INNAVTAB : BottomViewBtnState.INWEBVIEWTAB;
        homeFragment.setTabsButtonState(state);
    }

    /**
     * Applies the image-loading setting to every existing WebTab with a WebView; tabs created
     * later are not changed by this call.
     */
    public void setLoadImages(boolean flag)
    {
        if (tabs != null)
        {
            for (int i = 0; i < tabs.size(); i++)
            {
                Tab tab = tabs.get(i);
                if (tab instanceof WebTab)
                {
                    WebView view = ((WebTab) tab).getWebView();
                    if (view != null)
                    {
                        view.getSettings().setLoadsImagesAutomatically(flag);
                    }
                }
            }
        }
    }

    /**
     * Only showGeolocationPrompt reads this flag.
     */
    public void setDialogSuppressed(boolean suppress) {
        dialogSuppressed = suppress;
    }
}
