/*
 * Shows the tab switcher as a full-screen dialog: it fades the layout in, lists the presenter's
 * tabs in a swipe-dismiss list, and offers toolbar actions for closing every tab, opening a home
 * tab and toggling incognito. The presenter sits in a static field set by newInstance, and the
 * adapter and item listener reach it from there. Back, a tab tap, any toolbar or overlay click and
 * closing the last tab all end in animateOut, whose listener hides the overlay, clears focus and
 * dismisses the dialog. The incognito setting lives in AppPrefs, and the button is redrawn from
 * it.
 */
package com.renmenia.browser.home.mutitab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.enter.HomePresenter;
import com.renmenia.browser.home.tab.Tab;
import com.renmenia.browser.home.view.StatusController;
import com.renmenia.browser.utils.AppPrefs;
import com.renmenia.browser.utils.StatisticsHelper;
import com.renmenia.browser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiTabFragment extends DialogFragment {

    /**
     * Length of both the fade-in of the root and the fade-out of the overlay.
     */
    public static final int ANIMATION_DURATION_MS = 250;

    /**
     * Faded out by animateOut and hidden when that fade ends; clicks on it go to the toolbar
     * listener, which only closes the switcher.
     */
    View overlayView;

    /**
     * The presenter's list as returned by getTabs; item clicks index into this list, not into the
     * adapter's copy.
     */
    List<Tab> tabs;

    MultiTabAdapter adapter;

    private ImageView removeAllButton;
    private TextView removeAllLabel;

    private ImageView newTabButton;

    private boolean incognito;
    private ImageView incognitoButton;
    private TextView incognitoLabel;

    private SwipeDismissListView tabList;

    private Context context;
    private AdapterView.OnItemClickListener itemClickListener = new TabItemClickListener(this);
    View.OnClickListener clickListener = new ToolbarClickListener(this);

    /**
     * Static, so it outlives any instance; newInstance sets it, and every switcher shares the
     * latest value.
     */
    static HomePresenter tabManager;

    public static MultiTabFragment newInstance(HomePresenter tabManager) {
        MultiTabFragment fragment = new MultiTabFragment();
        MultiTabFragment.tabManager = tabManager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenOverlayDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for the adapter's inflater and resources.
        context = getActivity();

        View view = inflater.inflate(R.layout.layout_multi_tabs, container, false);

        initViews(view);

        // Needs initViews to have looked up the views first. A switcher that the system restored
        // after the process died was not made by newInstance and has no presenter, so it closes.
        if (tabManager == null) {
            dismissAllowingStateLoss();
        } else {
            loadTabs();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Focusable in touch mode so that requestFocus succeeds without a hardware key, letting
        // the key listener receive Back.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new BackKeyListener(this));
    }

    @SuppressLint("NewApi")
	private void initViews(View view){
        overlayView = (View) view.findViewById(R.id.overlay_view);

        incognitoButton = (ImageView) view.findViewById(R.id.incognito_button);
        newTabButton = (ImageView) view.findViewById(R.id.new_tab_button);
        removeAllButton = (ImageView) view.findViewById(R.id.remove_all_button);
        removeAllLabel = (TextView) view.findViewById(R.id.remove_all_label);
        incognitoLabel = (TextView) view.findViewById(R.id.incognito_label);
        tabList = (SwipeDismissListView) view.findViewById(R.id.tab_list);

        // The toolbar listener has no case for the overlay, so a tap there only runs its final
        // animateOut.
        overlayView.setOnClickListener(clickListener);

        animateIn(view);

    }

    private void animateIn(View view) {
    	AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<Animator>();

        // Fades the whole root from transparent to opaque over ANIMATION_DURATION_MS.
        ObjectAnimator translationy = ObjectAnimator.ofFloat(view, "alpha", 0f, 1.0f);

        translationy.setInterpolator(new AccelerateInterpolator());
        animators.add(translationy);

        animatorSet.playTogether(animators);
        animatorSet.setDuration(ANIMATION_DURATION_MS);
        animatorSet.start();
    }

    public void animateOut() {
        // Only the overlay is faded, not the root that animateIn faded in; HideAnimationListener
        // finishes the close when the fade ends.
        ObjectAnimator translationy = ObjectAnimator.ofFloat(overlayView, "alpha", 1.0f, 0f);

        translationy.setInterpolator(new AccelerateInterpolator());
        translationy.setDuration(ANIMATION_DURATION_MS);
        translationy.addListener(new HideAnimationListener(this));

        translationy.start();
    }

    public void loadTabs() {
        // Listeners are attached here rather than in initViews, so with no presenter the buttons
        // stay inert.
        tabs = tabManager.getTabs();
        incognitoButton.setOnClickListener(clickListener);
        newTabButton.setOnClickListener(clickListener);
        removeAllButton.setOnClickListener(clickListener);
        removeAllLabel.setOnClickListener(clickListener);
        incognitoLabel.setOnClickListener(clickListener);

        adapter = new MultiTabAdapter(context, this, tabManager, tabs);
        tabList.setAdapter(adapter);
        tabList.setOnItemClickListener(itemClickListener);
        // Swipe-dismissed rows are removed through the adapter, just like the close button.
        tabList.setOnDismissCallback(new TabDismissHandler(this));

        // Draws the incognito button from the stored setting.
        updateIncognitoState();
    }

    final void removeAllTabs() {
        tabManager.destroyAllTabs();
        resetTabs();

        StatisticsHelper.trackEvent("remove_all_tabs");
    }

    final void toggleIncognito() {
        // The flipped value is saved to AppPrefs and then read back by updateIncognitoState, so
        // the icon follows what was stored.
        incognito = !incognito;
        String incognitoStatus = "";

        if (incognito) {
            ToastUtils.showToast(getActivity(), R.string.in_private_mode_enable);
            // Reported as 1 when turned on and 0 when turned off.
            incognitoStatus = "1";
        } else {
            ToastUtils.showToast(getActivity(), R.string.in_private_mode_disable);
            incognitoStatus = "0";
        }

        AppPrefs.setBrowserBoolean("incognito", incognito);

        updateIncognitoState();

        StatisticsHelper.trackEventWithLabel("incognito_mode", incognitoStatus);
    }

    private void updateIncognitoState() {
        // Reloads from AppPrefs each time and overwrites the field, so the stored setting wins
        // over any earlier toggle.
        incognito = AppPrefs.getBrowserBoolean("incognito");

        int imageRes = 0;
        int labelRes = 0;
        if (incognito) {
            imageRes = R.drawable.btn_incognito_mode_on;
            labelRes = R.string.btn_title_hide_mode;
        } else {
            imageRes = R.drawable.btn_incognito_mode_off;
            labelRes = R.string.in_private_mode;
        }

        incognitoButton.setImageResource(imageRes);
        incognitoLabel.setText(labelRes);
    }

    /**
     * Shared by remove-all and the new-tab button; remove-all calls destroyAllTabs first.
     */
    final void resetTabs() {
        // At the limit openHomeTab only shows a toast, and the page on screen keeps its URL bar.
        boolean opensTab = tabManager.canAddTab();
        tabManager.openHomeTab();
        if (opensTab) {
            StatusController.getInstance().resetUrlBar();
        }
    }
}
