/*
 * Relative layout that lets its children handle each touch first and then passes the same event to
 * the shared ShakeDetector. It always reports the event as handled, so it keeps receiving the
 * whole gesture whatever the children return.
 */
package com.renmenia.browser.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.renmenia.browser.utils.ShakeDetector;

public class CenterView extends RelativeLayout
{
    public CenterView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
    }

    public CenterView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    public CenterView( Context context )
    {
        super( context );
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev )
    {
        super.dispatchTouchEvent( ev );
        ShakeDetector.getInstance().onTouchEvent( ev );
        return true;
    }
}
