/*
 * Base for a two-tab pager screen with a sliding indicator. onCreate asks the subclass for
 * rootView through createContentView and wires the screen only if rootView is set. It wires the
 * back and edit buttons, the tabs through setTabTitles, the indicator, the fragment list from
 * createFragments and then the pager, ending with the onViewsReady hook. Page selections move the
 * indicator, recolor the tabs and call onStatusChanged, while the pager's scroll state drives
 * DownLoadBaseFragment's scrolling flag. The editing flag, set by subclasses and their listeners,
 * stops page selections from updating tab state.
 */
package com.renmenia.browser.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.download.view.DownLoadBaseFragment;
import com.renmenia.browser.download.view.DownloadViewPager;
import com.renmenia.browser.home.base.BaseActivity;

import java.util.ArrayList;

public abstract class TabBaseActivity extends BaseActivity implements
		DownloadStateCallback {
	public static final String TAG = "DownLoadActivity";

	
	/**
	 * Pixel x offsets of the tabs that the indicator animates between; tabZeroX, the first tab's
	 * position, stays 0.
	 */
	int tabZeroX = 0;
	int tabOneX;
	int tabTwoX;
	int tabSpacing;
	int indicatorOffset;
	int indicatorWidth; 
	
	/**
	 * The page shown before the latest selection; onPageSelected reads it as the animation's start
	 * before overwriting it.
	 */
	int selectedTab=0;
    
	private ImageView backButton;
	ImageView indicatorImage;
	View tabIndicatorView;
	public TextView leftTabText;
	public TextView rightTabText;
	public DownloadViewPager viewPager;
	private FragmentManager fragmentManager;
	public ArrayList<Fragment> fragments;
	public ImageView editButton;
	public View rootView;

	/**
	 * With a limit of 2, the pager keeps up to two pages on each side alive, so both fragments
	 * stay created when switching tabs.
	 */
	public int offscreenPageLimit = 2;

	public int initialPage = 0;

	/**
	 * While true, the mode listeners disable pager swiping and onPageSelected ignores selections.
	 */
	public boolean editing = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		createContentView();
		
		// If the subclass leaves rootView null, nothing is shown and every view field stays null.
		if (rootView != null) {
			setContentView(rootView);
			initViews();
		}
	}
	
	private void initViews() {
		initBackButton();
		initEditButton();

		// initTabs must come before initIndicator, which registers its pre-draw listener on the
		// tabIndicatorView found here.
		initTabs();

		initIndicator();

		// Fragments are created before the pager, whose adapter wraps this list and the
		// FragmentManager set in initFragments.
		initFragments();

		initViewPager();
		onViewsReady();

	}

	public void onViewsReady() {
	}


	private void initBackButton() {
		backButton = (ImageView) rootView.findViewById(R.id.btnDownClose);
		backButton.setOnClickListener(new TabBarClickListener(this));
	}
	
	
	private void initEditButton() {
		editButton = (ImageView) rootView.findViewById(R.id.DownListview_More);
		editButton.setVisibility(View.VISIBLE);
		editButton.setOnClickListener(new TabBarActionClickListener(this));
	}


	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void initTabs() {
	
		tabIndicatorView = rootView.findViewById(R.id.root_TabBarView);
		leftTabText = (TextView) rootView.findViewById(R.id.mo_tab_left_text);
		rightTabText = (TextView) rootView
				.findViewById(R.id.mo_tab_right_text);
       
		// Subclass titles are applied before the click listeners, which carry tab index 0 or 1.
		setTabTitles();

		leftTabText.setOnClickListener(new TabClickListener(this, 0));

		rightTabText.setOnClickListener(new TabClickListener(this, 1));

	}
	public abstract void setTabTitles();

	private void initViewPager() {
		viewPager = (DownloadViewPager) rootView.findViewById(R.id.downloadViewPager);
		viewPager.setAdapter(new BaseFragmentPagerAdapter(fragmentManager, fragments));
		viewPager.setOffscreenPageLimit(offscreenPageLimit);
		viewPager.setCurrentItem(initialPage);
		// All tabs are reset to the default color, then the left tab is marked selected.
		updateTabColors();
		leftTabText.setTextColor(getResources().getColor(
				R.color.download_tab_selected));

		// The listener is attached after setCurrentItem, so the initial page does not trigger an
		// indicator animation.
		viewPager.setOnPageChangeListener(new OnPageChangeListener(this));
		viewPager.swipeEnabled=true;

	}
	
	protected abstract boolean handleBackEdit();
	public abstract void onDeleteRequested(int type);
	
	
	private void initIndicator() {
		indicatorImage = (ImageView) rootView.findViewById(R.id.target_TabArrow);
		indicatorWidth = this.getResources().getDimensionPixelOffset(R.dimen.dimen_180_dip);
		
		// The pre-draw callback runs once the tab bar is laid out and before it is drawn, when its
		// measured sizes are known.
		tabIndicatorView.getViewTreeObserver().addOnPreDrawListener(new TabIndicatorPreDrawListener(this));
	}

	private void initFragments() {
		fragments = new ArrayList<Fragment>();
		
		// createFragments fills this list, so the list must exist before the call.
		createFragments();
		fragmentManager = getSupportFragmentManager();

	}
	
	void setImageWidth(ImageView imageView,int width){
		// The layout params are changed in place and set back, which requests a new layout with
		// the new width.
		ViewGroup.LayoutParams params =imageView.getLayoutParams();
        params.width=width;
        imageView.setLayoutParams(params);
	}

	void updateTabColors() {
		leftTabText.setTextColor(getResources().getColor(
				R.color.action_bar_title_color));
		rightTabText.setTextColor(getResources().getColor(
				R.color.action_bar_title_color));
	}

	public abstract void createFragments();
	

	public abstract void createContentView();

	public abstract void closeActivity();

/**
 * Static class that holds the activity explicitly, so any TabBaseActivity can use it.
 */
public static class OnPageChangeListener implements ViewPager.OnPageChangeListener{
   final TabBaseActivity  activity;
   public OnPageChangeListener(TabBaseActivity activity){
	    this.activity=activity;
   }

	/**
	 * position is the new page. The indicator slides from the previous tab's x to the new one over 150
	 * ms, and setFillAfter keeps it at the end position.
	 */
	@Override
	public void onPageSelected(int position) {
		// In edit mode selections are ignored entirely, including the update of selectedTab.
		if (!activity.editing) {
			 Animation translateAnimation = null;
	              // Each case picks the start and end x from the tab offsets. Moving from tab 0 to
	              // 1 slides from tabZeroX (0) to tabOneX, and moving back slides from tabOneX to
	              // 0. TranslateAnimation values are relative to the view's laid-out position.
	              switch (position) {
	              case 0:
	                  if(activity.selectedTab==1){
	                	  translateAnimation = new TranslateAnimation(activity.tabOneX, 0, 0, 0); 
	                	  activity.updateTabColors();
	                	  activity.leftTabText.setTextColor(activity.getResources().getColor(R.color.download_tab_selected));
	                  } else if(activity.selectedTab==2){
	                	  translateAnimation = new TranslateAnimation(activity.tabTwoX, 0, 0, 0); 
						  activity.updateTabColors();
	                	  activity.leftTabText.setTextColor(activity.getResources().getColor(R.color.download_tab_selected));
	                  }
	                  break; 
	                  
	              case 1: 
	                  if (activity.selectedTab == 0) {    
	                      translateAnimation = new TranslateAnimation(activity.tabZeroX, activity.tabOneX, 0, 0);  
	                      activity.updateTabColors();
	                      activity.rightTabText.setTextColor(activity.getResources().getColor(R.color.download_tab_selected));
	                  } else if (activity.selectedTab == 2) {  
	                      translateAnimation = new TranslateAnimation(activity.tabTwoX, activity.tabOneX, 0, 0);   
	                      activity.updateTabColors();
	                	  activity.rightTabText.setTextColor(activity.getResources().getColor(R.color.download_tab_selected));
	                  }  
	                  
	                  break;
	                  
	              default:
	                  break;
	              }  
	              // selectedTab is updated before onStatusChanged, so the edit button reflects the
	              // new tab's list.
	              activity.selectedTab = position;
	             activity.onStatusChanged(activity.selectedTab);
	              translateAnimation.setFillAfter(true);
	              translateAnimation.setDuration(150); 
	              activity.indicatorImage.startAnimation(translateAnimation);
		}
		
		
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// The idle state clears the static scrolling flag shared by every DownLoadBaseFragment; any
		// other state sets it.
		if(state == ViewPager.SCROLL_STATE_IDLE){
			DownLoadBaseFragment.scrolling=false;
		}else{
			DownLoadBaseFragment.scrolling=true;
		}
		
	}
   
   
}

}
