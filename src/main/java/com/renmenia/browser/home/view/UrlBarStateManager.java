/*
 * Singleton that holds the URL bar's operation status and page info and pushes both to an attached
 * TopView. A status change passes through canChangeTo and then redraws the bar. Page info is
 * copied in and redrawn only on request. Each method that touches the view first checks for a null
 * TopView, so calls before attachTopView only change state, which shows at the next refresh. Text
 * changes track whether the input counts as search input and toggle search mode only when that
 * flips.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.renmenia.browser.home.BrowserActivity;
import com.renmenia.browser.home.webview.PageState;
import com.renmenia.browser.utils.UrlUtils;

public class UrlBarStateManager {
    private static UrlBarStateManager INSTANCE = new UrlBarStateManager();

    /**
     * Holds the last result of UrlUtils.isSearchInput, so setSearchMode runs only when the result
     * changes.
     */
    private boolean hasText = false;
    private EOperationStatus status = EOperationStatus.NORMAL;
    /**
     * This object is never replaced. updatePage copies into it, so a reference taken from
     * getPageInfo stays current.
     */
    private TabSnapshot pageInfo = new TabSnapshot();
    private TopView topView;

    private UrlBarStateManager() {

    }

    public static UrlBarStateManager getInstance() {
        return INSTANCE;
    }

    public EOperationStatus getStatus() {
        return status;
    }

    public void setStatus(EOperationStatus status) {
        if (canChangeTo(status)) {
            this.status = status;
            refreshTopView();
        }
    }

    private boolean canChangeTo(EOperationStatus status) {
        // Null is rejected, and EDIT is rejected while the status is already EDIT. Every other
        // change, even a repeat, is accepted and redraws. For example, NORMAL to NORMAL passes,
        // but EDIT to EDIT does not.
        return (status != null) && ((EOperationStatus.EDIT != status) || (this.status != status));
    }

    public TabSnapshot getPageInfo() {
        return pageInfo;
    }

    public void updatePage(TabSnapshot pageInfo, boolean refresh) {
        // A null snapshot clears the title, URL and bitmap.
        this.pageInfo.copyFrom(pageInfo);
        if (refresh) {
            refreshTopView();
        }
    }

    public void refreshTopView() {
        if (topView != null) {
            topView.setStatus(status, pageInfo);
        }
    }

    public void onTextChanged(String text) {
        boolean hasTextNow = UrlUtils.isSearchInput(text);
        if (hasTextNow != this.hasText) {
            this.hasText = hasTextNow;
            if (topView != null) {
                topView.setSearchMode(hasTextNow);
            }
        }
    }

    public void openUrl(Context context, String url) {
        // The input goes through UrlUtils.toLoadableUrl, and nothing loads when the result is
        // empty.
        String validUrl = UrlUtils.toLoadableUrl(url);
        if (!TextUtils.isEmpty(validUrl)) {
            BrowserActivity.loadUrlInHome(validUrl);
        }
    }

    public void attachTopView(TopView topView) {
        this.topView = topView;
    }

    public void resetTopView() {
        if (topView != null) {
            topView.hideButtons();
        }
    }

    public boolean isPageLoading() {
        if (topView != null) {
            return topView.isRefreshable();
        }
        // With no top view attached, this reports false.
        return false;
    }

    public void showLoading() {
        if (topView != null) {
            topView.onShow();
        }
    }

    public void hideLoading() {
        if (topView != null) {
            topView.onHide();
        }
    }

    public boolean canShowNormal() {
        // With no top view attached, this is true.
        return topView != null ? topView.hasInputFocus() : true;
    }

    public void onNavigationChanged() {
        if (topView != null) {
            topView.showSearchEngineDialog();
        }
    }

    public void setSecurityState(PageState.SecurityState state) {
        if (topView != null) {
            topView.setSecurityState(state);
        }
    }

    public void setProgress(int progress) {
        if (topView != null) {
            topView.getProgressBar().setProgress(progress);
        }
    }

    public void showProgressBar() {
        if (topView != null) {
            topView.getProgressBar().setVisibility(View.VISIBLE);
        }
    }

    public void hideProgressBar() {
        if (topView != null) {
            topView.getProgressBar().setVisibility(View.GONE);
        }
    }
}
