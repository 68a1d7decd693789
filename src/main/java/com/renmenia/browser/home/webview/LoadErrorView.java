/*
 * Inflates an error layout with reload and settings buttons, both handled by one click listener
 * constructed with this view. The caller supplies the reload callback through setOnReloadListener.
 */
package com.renmenia.browser.home.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.renmenia.browser.R;

public class LoadErrorView extends FrameLayout {
    static final String WIFI_SETTINGS_ACTION = "android.settings.WIFI_SETTINGS";
    Context context;
    private View contentView;
    private Button reloadButton;
    private Button settingsButton;
    ReloadListener reloadListener;

    /**
     * Initialised before any constructor body runs, so initView can attach it to both buttons.
     */
    private OnClickListener clickListener = new LoadErrorClickListener(this);

    public LoadErrorView(Context context) {
        super(context);
        this.initView(context);
    }

    public LoadErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public LoadErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflated without a parent, so the root's layout params from the file are dropped and
        // replaced below by match-parent params.
        this.contentView = LayoutInflater.from(context).inflate(R.layout.layout_webview_error, null);
        this.reloadButton = (Button) this.contentView.findViewById(R.id.reload_btn);
        this.settingsButton = (Button) this.contentView.findViewById(R.id.settings_btn);
        this.reloadButton.setOnClickListener(this.clickListener);
        this.settingsButton.setOnClickListener(this.clickListener);
        this.addView(this.contentView, new FrameLayout.LayoutParams(-1, -1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Never intercepts, so every touch reaches the buttons inside.
        return false;
    }

    public ReloadListener getReloadListener() {
        return this.reloadListener;
    }

    public void setOnReloadListener(ReloadListener onReloadListener) {
        this.reloadListener = onReloadListener;
    }
}
