/*
 * Layout that slides up and down under vertical drags, pushing a head view out of sight above it
 * and fading that head as it goes. Touches are watched in dispatchTouchEvent: a drag that starts
 * below the tabs tray height moves the layout's Y between -headHeight and 0, while a sideways move
 * past the slop leaves the gesture to the children. On release the position settles to the nearer
 * end, at once if already at an end, otherwise by a 100 ms animation. setHeadView must be called
 * before the first touch, since the down event reads the head's height. Below API 14 touches pass
 * straight through.
 */
package com.renmenia.browser.home.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.renmenia.browser.R;
import com.renmenia.browser.utils.compat.DensityUtil;
import com.renmenia.browser.utils.compat.ViewPropertyCompat;

public class CenterLayout extends RelativeLayout
{

    /**
     * The global layout listener receives the tabs tray height in pixels; it is registered only on
     * API 14 and above, the same check used for touch handling.
     */
    public CenterLayout( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        int tabIme = getContext().getResources().getDimensionPixelOffset(
                R.dimen.tabs_tray_height );
        if ( isApiSupported() )
        {
            getViewTreeObserver()
                    .addOnGlobalLayoutListener(
                            new CenterLayoutHeightListener( this, this, tabIme ) );
        }
    }

    boolean dragEnabled = false;
    /**
     * Height of the head view in pixels, read on each down event; it is the lower limit of the
     * layout's Y and the divisor of the head alpha.
     */
    int headHeight;
    private float downX;
    private float downY;
    private float touchSlopX;
    private float touchSlopY;
    private boolean verticalMoved = false;
    private float startTranslationY;
    private boolean horizontalIntercepted = false;
    private boolean canDrag = true;

    public void setHeadView( View headView )
    {
        this.headView = headView;
    }

    private View headView;

    private boolean isApiSupported()
    {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
    }

    @Override
    public boolean dispatchTouchEvent( MotionEvent ev )
    {
        if ( !isApiSupported() )
        {
            return super.dispatchTouchEvent( ev );
        }
        // Both slops are converted from dp on first use and cached; a value of zero means not yet
        // computed.
        if ( touchSlopX == 0 )
        {
            touchSlopX = DensityUtil.dipToPx( getContext(), 10f );
        }
        if ( touchSlopY == 0 )
        {
            touchSlopY = DensityUtil.dipToPx( getContext(), 5f );
        }
        float x = ev.getRawX();
        float y = ev.getRawY();
        switch ( ev.getAction() )
        {
            case MotionEvent.ACTION_DOWN:
                int tabIme = getContext().getResources().getDimensionPixelOffset(
                        R.dimen.tabs_tray_height );
                // Only a press below the tabs tray, in raw screen coordinates, can start a drag.
                if ( y > tabIme )
                {
                    canDrag = true;
                }

                downY = y;
                downX = x;
                startTranslationY = ViewPropertyCompat.getY( this );
                headHeight = headView.getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture counts as horizontal it stays that way until the next up or
                // cancel, and the children get every move event unchanged.
                if ( !canDrag || horizontalIntercepted )
                {
                    return super.dispatchTouchEvent( ev );
                }

                float deltaY = y - downY;
                float deltaX = x - downX;
                if ( horizontalIntercepted )
                {
                    return super.dispatchTouchEvent( ev );
                }
                // Horizontal lock can only happen before any vertical movement; once the layout
                // has moved, sideways motion no longer switches modes.
                if ( !verticalMoved && Math.abs( deltaX ) > touchSlopX )
                {
                    horizontalIntercepted = true;
                    return super.dispatchTouchEvent( ev );
                }
                if ( Math.abs( deltaY ) > touchSlopY )
                {
                    float nextY;
                    // Clamps the target Y to the range from -headHeight to 0: with headHeight 200
                    // and a start of -50, a delta of -180 gives -230, which becomes -200.
                    if ( startTranslationY + deltaY < -headHeight )
                    {
                        nextY = -headHeight;
                    }
                    else if ( startTranslationY + deltaY > 0 )
                    {
                        nextY = 0;
                    }
                    else
                    {
                        nextY = startTranslationY + deltaY;
                    }
                    verticalMoved = true;
                    setEndYAndAlpha( nextY );
                }
                if ( verticalMoved )
                {
                    // keep the horizontal position of the touch-down point while dragging vertically;
                    // setLocation takes view coordinates, the raw ones less this view's offset
                    MotionEvent event = MotionEvent.obtain( ev );
                    event.setLocation( downX - ( x - ev.getX() ), ev.getY() );
                    boolean handled = super.dispatchTouchEvent( event );
                    event.recycle();
                    return handled;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the gesture flags so the next down event starts fresh, then settles the
                // layout from its current Y.
                verticalMoved = false;
                horizontalIntercepted = false;
                canDrag = false;
                deltaY = ViewPropertyCompat.getY( this ) - 0;
                animateSettle( deltaY );
                if ( deltaY == -headHeight || deltaY == 0 )
                {
                    if ( !canDrag )
                    {
                        return super.dispatchTouchEvent( ev );
                    }
                }
                else
                {
                    // Stopping between the two ends consumes the release here, so the children
                    // never see this up or cancel event.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * Moves the layout and sets head alpha to (headHeight + y) / headHeight, for example y -50
     * with headHeight 200 gives 0.75 and y -200 gives 0. Nothing happens when Y is already at the
     * target.
     */
    final void setEndYAndAlpha( float y )
    {
        if ( y != ViewPropertyCompat.getY( this ) )
        {
            ViewPropertyCompat.setY( this, y );
            float alpha = ( headHeight + y ) / headHeight;
            ViewPropertyCompat.setAlpha( headView, alpha );
        }
    }

    private void animateSettle( float y )
    {
        if ( y == -headHeight )
        {
            setEndYAndAlpha( -headHeight );
        }
        else if ( y == 0 )
        {
            setEndYAndAlpha( 0 );
        }
        else
        {
            ValueAnimator mSettleAnimator;
            boolean isExpanded = false;
            // Picks the nearer end: with headHeight 200, y -120 is below -100 and animates to
            // -200, while y -80 animates to 0. isExpanded tells the end listener which end was
            // chosen.
            if ( y < -headHeight / 2f )
            {
                isExpanded = true;
                mSettleAnimator = ObjectAnimator
                        .ofFloat( new float[] { y, -headHeight } );
            }
            else
            {
                mSettleAnimator = ObjectAnimator.ofFloat( new float[] { y, 0 } );
            }

            mSettleAnimator.setDuration( 100L );

            mSettleAnimator
                    .addUpdateListener( new CenterLayoutAnimatorUpdateListener(
                            this ) );

            mSettleAnimator
                    .addListener( new CenterLayoutAnimatorEndListener( this,
                            isExpanded ) );
            mSettleAnimator.start();
        }
    }
}
