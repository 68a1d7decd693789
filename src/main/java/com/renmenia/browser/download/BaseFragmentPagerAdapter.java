package com.renmenia.browser.download;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.am;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pages are the fragments of the given list, in order. The list is held by reference, so later
 * adds to it change the page count.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

	private ArrayList<Fragment> fragments;

	public BaseFragmentPagerAdapter(am fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}

	@Override
	public int b() {
		return fragments.size();
	}
	
	@Override
    public void a(ViewGroup container, int position, Object object) {
        super.a(container,position,object);
    }

}
