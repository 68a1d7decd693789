package com.renmenia.browser.download;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.renmenia.browser.R;
import com.renmenia.browser.download.view.DownLoadBaseFragment;

/**
 * Slides the tab indicator and recolors the tabs when a page is selected, and mirrors the pager's
 * scroll state into a static flag.
 */
public class TabBaseActivity$OnPageChangeListener implements ViewPager.OnPageChangeListener{
   final TabBaseActivity  activity;
   public TabBaseActivity$OnPageChangeListener(TabBaseActivity this$0){
	    activity=this$0;
   }

	/**
	 * arg0 is the new page. The indicator slides from the previous tab's x to the new one over 150
	 * ms, and setFillAfter keeps it at the end position.
	 */
	@Override
	public void onPageSelected(int arg0) {
		// While editing, nothing runs, so selectedTab keeps its old value.
		if (!activity.editing) {
			 Animation translateAnimation = null;
	              switch (arg0) {
	              case 0:
	                  if(activity.selectedTab==1){
	                	  // Arguments are fromX, toX, fromY, toY in pixels, relative to the view's
	                	  // laid-out position.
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
	              activity.selectedTab = arg0;
	             activity.onStatusChanged(activity.selectedTab);
	              translateAnimation.setFillAfter(true);
	              translateAnimation.setDuration(150); 
	              activity.indicatorImage.startAnimation(translateAnimation);
		}
		
		
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// State 0 clears the static scrolling flag shared by every DownLoadBaseFragment; any other
		// state sets it.
		if(state == 0){
			DownLoadBaseFragment.scrolling=false;
		}else{
			DownLoadBaseFragment.scrolling=true;
		}
		
	}
   
   
}
