/*
 * Top-level settings menu with rows for common settings, feedback, about and a vote form. All four
 * rows share clickListener, a field created with the fragment, so it already exists when
 * onViewCreated wires the rows. Back closes the host activity, since this page has no parent.
 */
package com.renmenia.browser.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmenia.browser.R;

/**
 * 设置页面
 */

public class SettingFragment extends SettingBaseFragment {

    /**
     * Loaded in the browser when the vote row is tapped.
     */
    public static final String VOTE_URL = "https://jinshuju.net/f/FORM_ID";
    private View commonRow;
    private View feedbackRow;
    private View aboutRow;
    private View voteRow;
    private TextView commonTitle;
    private TextView feedbackTitle;
    private TextView aboutTitle;
    private TextView voteTitle;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    @Override
    public void bindViews(View view) {
        titleView.setText(R.string.sp_title);

        // Opens the common settings page.
        commonRow = view.findViewById(R.id.sm_item_cleardata);
        feedbackRow = view.findViewById(R.id.sm_item_feedback);
        aboutRow = view.findViewById(R.id.sm_item_about);
        voteRow = view.findViewById(R.id.sm_item_vote);

        commonRow.setOnClickListener(clickListener);
        aboutRow.setOnClickListener(clickListener);
        feedbackRow.setOnClickListener(clickListener);
        voteRow.setOnClickListener(clickListener);

        // Rows use the shared item layout, so each title is looked up inside its row.
        commonTitle = (TextView) commonRow.findViewById(R.id.sp_item_title);
        feedbackTitle = (TextView) feedbackRow.findViewById(R.id.sp_item_title);
        aboutTitle = (TextView) aboutRow.findViewById(R.id.sp_item_title);
        voteTitle = (TextView) voteRow.findViewById(R.id.sp_item_title);

        commonTitle.setText(R.string.common_setting_title);
        feedbackTitle.setText(R.string.common_feedback);
        aboutTitle.setText(R.string.about_title);
        voteTitle.setText(R.string.vote_title);

        divider.setVisibility(View.GONE);
    }

    public View.OnClickListener clickListener = new SettingMenuClickListener(this);

    @Override
    public void onBackAction() {
        getActivity().finish();
    }
}
