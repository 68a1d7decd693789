/*
 * Singleton that turns page events from a HomePresenter into URL bar state held by
 * UrlBarStateManager. Each event builds a TabSnapshot of the current tab and copies it into the
 * manager without redrawing. The redraw comes from the setStatus call that follows, and only when
 * the manager accepts that status. While locked, the started and updated events are ignored, but
 * the finished event still updates the page info. The status moves to ON_LOAD while a page loads
 * and to NORMAL when it finishes, and both updated and finished make that move only from ON_LOAD
 * or NORMAL.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.renmenia.browser.R;
import com.renmenia.browser.home.BrowserApplication;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.webview.PageState;

public class StatusController {
    private static StatusController INSTANCE = new StatusController();

    private UrlBarStateManager urlBarState = UrlBarStateManager.getInstance();
    /**
     * When true, onPageStarted and onPageUpdated do nothing, while onPageFinished ignores the
     * flag.
     */
    private boolean locked;

    private StatusController() {
    }

    public static StatusController getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setLocked(boolean lock) {
        this.locked = lock;
    }

    /**
     * Unlike onPageUpdated, this sets ON_LOAD from any status, including an edit in progress.
     */
    public void onPageStarted(HomePresenter homePresenter) {
        if (!isLocked()) {
            TabSnapshot snapshot = createSnapshot(homePresenter);
            urlBarState.updatePage(snapshot, false);
            urlBarState.setStatus(EOperationStatus.ON_LOAD);
        }
    }

    public void onPageUpdated(HomePresenter homePresenter) {
        if (!isLocked()) {
            TabSnapshot snapshot = createSnapshot(homePresenter);
            urlBarState.updatePage(snapshot, false);
            if (isLoadOrNormal()) {
                urlBarState.setStatus(EOperationStatus.ON_LOAD);
            }
        }
    }

    public void onPageFinished(HomePresenter homePresenter) {
        TabSnapshot pageSnapShot = this.createSnapshot(homePresenter);
        urlBarState.updatePage(pageSnapShot, false);
        // In an editing status the page info is still stored, but nothing redraws it until the
        // next accepted status change.
        if (isLoadOrNormal()) {
            urlBarState.setStatus(EOperationStatus.NORMAL);
        }
    }

    public void resetUrlBar() {
        // Clears the page info and redraws the bar at once, then hides the top view's buttons.
        urlBarState.updatePage(null, true);
        urlBarState.resetTopView();
    }


    private TabSnapshot createSnapshot(HomePresenter homePresenter) {
        TabSnapshot snapshot = new TabSnapshot();
        Tab tab = homePresenter.getCurrentTab();
        if (tab != null) {
            String url = tab.getUrl();
            Bitmap bitmap = tab.getFavicon();
            String title = tab.getTitle();
            // The home page URL is blanked, so the snapshot carries no address for home.
            if (BrowserApplication.getInstance().getResources().getString(
                    R.string.home_url).equals(url)) {
                url = "";
            }
            // The about_blank resource is left out as well, so the snapshot's url stays null for
            // the home page, a blank page or an empty URL.
            if (!TextUtils.isEmpty(url) && !url.equals(BrowserApplication.getInstance().getString(R.string.about_blank))) {
                snapshot.setUrl(homePresenter.getCurrentTab().getUrl());
            }
            // The favicon and title are copied even when the url is left out. For example, on the
            // home page the snapshot has a title but a null url.
            snapshot.setBitmap(bitmap);
            snapshot.setTitle(title);
        }

        return snapshot;
    }

    private boolean isLoadOrNormal() {
        // Statuses used while typing, such as EDIT, EDIT_EMPTY or HIGHLIGHTED, fail this check, so
        // update and finish events never replace them.
        return (urlBarState.getStatus() == EOperationStatus.ON_LOAD) || (urlBarState.getStatus() == EOperationStatus.NORMAL);
    }

    public void onHomeShown() {
        // Clears the page info without redrawing. Setting NORMAL, which is always accepted, then
        // redraws the bar with the cleared info.
        urlBarState.updatePage(null, false);
        urlBarState.setStatus(EOperationStatus.NORMAL);
    }

    public void showQrResult(Context context, String url) {
        // The scanned text goes through UrlUtils.toLoadableUrl, and nothing loads if that yields
        // an empty result.
        urlBarState.openUrl(context, url);
    }

    public void resetTopView() {
        urlBarState.resetTopView();
    }

    public boolean isPageLoading() {
        return urlBarState.isPageLoading();
    }

    public void showLoading() {
        urlBarState.showLoading();
    }

    /**
     * canShowNormal is true when the input has focus or no top view is attached. Only then are
     * loading and the buttons cleared and the status set to EDIT_EMPTY.
     */
    public void resetStatus() {
        if (canShowNormal()) {
            hideLoading();
            resetTopView();
            urlBarState.setStatus(EOperationStatus.EDIT_EMPTY);
        }
    }

    private boolean canShowNormal() {
        return urlBarState.canShowNormal();
    }

    private void hideLoading() {
        urlBarState.hideLoading();
    }

    public void setSecurityState(PageState.SecurityState securityState) {
        urlBarState.setSecurityState(securityState);
    }
}
