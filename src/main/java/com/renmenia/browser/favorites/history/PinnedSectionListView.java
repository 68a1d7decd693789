package com.renmenia.browser.favorites.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView whose section header rows stay pinned at the top while their section scrolls under
 * them; the next header pushes the pinned one up. The adapter tells header rows apart by view
 * type through PinnedSectionListAdapter.
 */
public class PinnedSectionListView extends ListView {

    /**
     * Adapter of a PinnedSectionListView.
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private static final int SHADOW_HEIGHT_DP = 6;

    /**
     * Copy of the header of the section at the top, drawn over the list; null when none is needed.
     */
    private View pinnedView;
    private int pinnedViewType = -1;
    /**
     * Zero, or negative while the next header pushes the pinned one up.
     */
    private int pinnedOffset;
    private boolean shadowVisible = true;
    private final GradientDrawable shadowDrawable = new GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0x50000000, 0x00000000});
    private int shadowHeight;
    /**
     * Set while a gesture that started on the pinned header lasts; the rows under it get none of it.
     */
    private boolean touchOnPinnedView;

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadowHeight = (int) (SHADOW_HEIGHT_DP * getResources().getDisplayMetrics().density);
    }

    /**
     * Whether a shadow is drawn under the pinned header.
     */
    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        updatePinnedView();
        if (pinnedView != null) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            pinnedView.draw(canvas);
            if (shadowVisible) {
                shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(),
                        pinnedView.getHeight() + shadowHeight);
                shadowDrawable.draw(canvas);
            }
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Finds the header of the section at the top. No copy is drawn while that header row itself
     * sits fully in view at the top.
     */
    private void updatePinnedView() {
        ListAdapter adapter = getAdapter();
        int first = getFirstVisiblePosition();
        if (!(adapter instanceof PinnedSectionListAdapter) || getChildCount() == 0
                || first >= adapter.getCount()) {
            pinnedView = null;
            return;
        }
        PinnedSectionListAdapter sections = (PinnedSectionListAdapter) adapter;
        int section = first;
        while (section >= 0 && !sections.isItemViewTypePinned(sections.getItemViewType(section))) {
            section--;
        }
        int top = getPaddingTop();
        if (section < 0 || (section == first && getChildAt(0).getTop() >= top)) {
            pinnedView = null;
            return;
        }

        int viewType = sections.getItemViewType(section);
        View convertView = viewType == pinnedViewType ? pinnedView : null;
        pinnedView = sections.getView(section, convertView, this);
        pinnedViewType = viewType;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = pinnedView.getLayoutParams();
        if (params != null && params.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY);
        }
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());

        // The first header below the top one pushes it up once they touch.
        pinnedOffset = 0;
        for (int i = 1; i < getChildCount() && first + i < adapter.getCount(); i++) {
            if (sections.isItemViewTypePinned(sections.getItemViewType(first + i))) {
                int pinnedBottom = top + pinnedView.getHeight();
                int nextTop = getChildAt(i).getTop();
                if (nextTop < pinnedBottom) {
                    pinnedOffset = nextTop - pinnedBottom;
                }
                break;
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            float y = ev.getY() - getPaddingTop() - pinnedOffset;
            touchOnPinnedView = pinnedView != null && y >= 0 && y < pinnedView.getHeight();
        }
        if (touchOnPinnedView) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                touchOnPinnedView = false;
            }
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
