package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Alibaba feedback SDK's screen: a plain page that says where the feedback
 * form would be.
 */
public class FeedbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Feedback (stand-in for the feedback service)");
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
    }
}
