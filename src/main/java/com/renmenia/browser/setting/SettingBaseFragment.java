/*
 * Base for settings pages that stack on one another in the activity content container. Subclasses
 * supply the layout through createContentView and fill it in bindViews after calling
 * super.onViewCreated, which finds the shared title views, hides the subtitle and the action bar
 * container, and wires the back button. The back button and the back key both lead to
 * onBackAction. switchFragment moves between pages: opening a child adds it over the current page,
 * and going back shows the parent and removes the child.
 */
package com.renmenia.browser.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renmenia.browser.R;
import com.renmenia.browser.home.base.BaseFragment;

public abstract class SettingBaseFragment extends BaseFragment implements View.OnTouchListener {

    public TextView titleView;
    public TextView subtitleView;
    public View divider;
    /**
     * The page to return to; set with setParent before the page is shown and used by subclasses'
     * onBackAction.
     */
    public SettingBaseFragment parent;
    private ImageView backButton;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root must be focusable and focused to receive key events, so the back key listener
        // works again after every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new SettingBackKeyListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initTitles(view);
        initBackButton(view);
        // With onTouch returning true, the root consumes every touch, so taps don't reach the page
        // still added underneath it.
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    private void initBackButton(View view) {
        backButton = (ImageView) view.findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(new SettingBackClickListener(this));
    }

    private void initTitles(View view) {
        // Runs before bindViews, so subclasses find these fields already set.
        titleView = (TextView) view.findViewById(R.id.actionbar_title);
        subtitleView = (TextView) view.findViewById(R.id.actionbar_setting_subtitle);
        divider = (View) view.findViewById(R.id.actionbar_setting_divider);
        subtitleView.setVisibility(View.GONE);
        View actionbar = view.findViewById(R.id.actionbar_container);
        actionbar.setVisibility(View.GONE);
    }

    public abstract void bindViews(View view);

    public abstract void onBackAction();

    public void switchFragment(boolean pop, BaseFragment targetFragment, BaseFragment currentFragment){
        FragmentTransaction fragmentTransaction = beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right,R.anim.slide_out_to_left);
        // Adds the target, tagged with its hash code, only when it isn't added yet, so going back
        // to a parent that is already added just shows it.
        if(!targetFragment.isAdded()){
            fragmentTransaction.add(android.R.id.content,targetFragment,"showFragment:" + targetFragment.hashCode());
        }
        // With pop true the target is shown and the current page removed; with false the current
        // page stays beneath, so the menu remains under a newly opened SettingCommmonFragment.
        if(pop){
            fragmentTransaction.show(targetFragment).remove(currentFragment)

                    .commitAllowingStateLoss();
        }else{
            fragmentTransaction.show(targetFragment)
                    .commitAllowingStateLoss();
        }

    }
    public FragmentTransaction beginTransaction(){
        // Needs getActivity(), so it can only be used while the fragment is attached.
        return getActivity().getSupportFragmentManager().beginTransaction();
    }
    /**
     * Returns this so a new page can be created and linked in one expression.
     */
    public SettingBaseFragment setParent(SettingBaseFragment parent) {
        this.parent = parent;
        return this;
    }

}
