/*
 * One gesture at a time is tracked in the down* fields and a VelocityTracker that exists only from
 * a DOWN on a row until the gesture ends; without it, MOVE and UP go straight to the list. A row
 * that slides out is held in the pending* fields until finishDismiss takes it and starts the
 * collapse. While a row is pending, a DOWN on that same row starts no swipe.
 */
package com.renmenia.browser.home.mutitab;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * The tab list. A row dragged sideways follows the finger and fades; let go past a third of the
 * list's width (or flung sideways), it slides out (DismissEndListener), its height collapses
 * (HeightUpdateListener) and the dismiss listener gets its position (SwipeRemoveAnimationListener).
 * Any other release puts the row back. Vertical drags and taps stay the list's own.
 */
public class SwipeDismissListView extends ListView {
    /**
     * Shared by the slide-out, the slide-back and the height collapse.
     */
    private static final long ANIMATION_TIME_MS = 200;

    TabDismissListener dismissListener;
    /**
     * The row sliding out, read by DismissEndListener when the slide ends.
     */
    int pendingPosition = INVALID_POSITION;
    /**
     * Height measured when the slide-out starts; it is the start value of the collapse.
     */
    int pendingHeight;
    /**
     * Set from the start of the slide-out until finishDismiss clears it.
     */
    private View pendingView;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;

    /**
     * Raw screen coordinates of the DOWN, the origin of every later delta.
     */
    private float downX;
    private float downY;
    private int downPosition = INVALID_POSITION;
    private View downView;
    private boolean swiping;
    private VelocityTracker velocityTracker;

    public SwipeDismissListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Sixteen times the platform minimum, so a slow sideways flick that stays under a third of
        // the width springs back.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOnDismissCallback(TabDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // pointToPosition gives an adapter position, so the first visible position is
                // subtracted to index the children.
                downView = (downPosition == INVALID_POSITION)
                        ? null : getChildAt(downPosition - getFirstVisiblePosition());
                // A DOWN on empty space or on the row already sliding out creates no tracker, so
                // the whole gesture stays plain list handling.
                if (downView != null && downView != pendingView) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(ev);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null) {
                    break;
                }
                velocityTracker.addMovement(ev);
                float deltaX = ev.getRawX() - downX;
                float deltaY = ev.getRawY() - downY;
                // Swiping starts past touch slop sideways while the vertical move stays under half
                // the horizontal one: with slop 16 and deltaX 30, deltaY 14 starts it and deltaY
                // 15 does not.
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    requestDisallowInterceptTouchEvent(true);
                    // The list cancels its press and scroll, so the row is not clicked as well.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    // Alpha falls linearly to 0 at half the width: on a 1000 px list, 250 px gives
                    // 0.5 and 500 px or more gives 0.
                    downView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / getWidth())));
                    // Returning before super keeps the list from scrolling while the row is
                    // dragged.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }
                if (swiping) {
                    velocityTracker.addMovement(ev);
                    // Velocities in pixels per second.
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    float absVelocityX = Math.abs(velocityX);
                    float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                    float upDeltaX = ev.getRawX() - downX;
                    boolean dismiss = false;
                    boolean dismissRight = false;
                    // Integer division: on a 900 px list, a drag of 301 px dismisses and one of
                    // 300 px does not.
                    if (Math.abs(upDeltaX) > getWidth() / 3) {
                        dismiss = true;
                        dismissRight = upDeltaX > 0;
                    } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                            && absVelocityY < absVelocityX && (velocityX < 0) == (upDeltaX < 0)) {
                        // A shorter drag dismisses only on a fling within the velocity bounds,
                        // more sideways than vertical and in the drag's direction, so a flick back
                        // toward the start springs back.
                        dismiss = true;
                        dismissRight = velocityX > 0;
                    }
                    if (dismiss) {
                        // Kept here because resetSwipe below clears the down* fields before the
                        // slide ends.
                        pendingView = downView;
                        pendingPosition = downPosition;
                        pendingHeight = downView.getHeight();
                        downView.animate()
                                .translationX(dismissRight ? getWidth() : -getWidth())
                                .alpha(0)
                                .setDuration(ANIMATION_TIME_MS)
                                .setListener(new DismissEndListener(this));
                    } else {
                        slideBack();
                    }
                    resetSwipe();
                    return true;
                }
                // An UP without a swipe goes on to the list, so a tap still clicks the row.
                resetSwipe();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    slideBack();
                }
                resetSwipe();
                break;

            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** The swiped row slides back into place, fully shown. */
    private void slideBack() {
        // Clearing the listener stops one left on this view's animator by an earlier slide-out
        // from firing when the slide back ends.
        downView.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(ANIMATION_TIME_MS)
                .setListener(null);
    }

    private void resetSwipe() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        swiping = false;
        downView = null;
        downPosition = INVALID_POSITION;
    }

    /**
     * Collapses the row that slid out from height to 1 pixel; at the end the listener reports the
     * position and restores the row for reuse.
     */
    void finishDismiss(int position, int height) {
        // Taking and clearing pendingView first turns a second call into a no-op.
        View rowView = pendingView;
        pendingView = null;
        if (rowView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = rowView.getLayoutParams();
        // A 120 px row, for example, shrinks from 120 to 1 pixel over 200 ms.
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(ANIMATION_TIME_MS);
        animator.addUpdateListener(new HeightUpdateListener(this, lp, rowView));
        animator.addListener(new SwipeRemoveAnimationListener(this, position, rowView, height));
        animator.start();
    }
}
