package com.renmenia.browser.favorites.bookmark;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ct;

/**
 * Callback class to capture swipe and drag event in bookmark.
 */
public class BookmarkSwipeCallback extends android.support.v7.widget.a.g {

	public static final float FULL_ALPHA = 1.0f;
	private final ItemMoveListener itemMoveListener;

	public BookmarkSwipeCallback(ItemMoveListener itemMoveListener) {
		this.itemMoveListener = itemMoveListener;
	}

	@Override
	public boolean b() {
		return false;
	}

	@Override
	public boolean c() {
		return false;
	}

	@Override
	public int a(RecyclerView recyclerView, ct viewHolder) {
		// Grid: drag in all directions, no swipe; list: drag up/down, swipe start/end
		return recyclerView.getLayoutManager() instanceof GridLayoutManager ? b(15, 0) : b(3, 48);
	}

	@Override
	public boolean b(RecyclerView recyclerView, ct viewHolder,
						  ct target) {
		// The move reaches the listener only when both holders return the same i().
		if (viewHolder.i() != target.i()) {
			return false;
		}
		itemMoveListener.onItemMove(viewHolder.f(), target.f());
		return true;
	}

	@Override
	public void a(ct viewHolder, int direction) {
		itemMoveListener.onItemDismissed(viewHolder.f());
	}

	@Override
	public void a(Canvas c, RecyclerView recyclerView,
						   ct viewHolder, float dX, float dY,
						   int actionState, boolean isCurrentlyActive) {
		// Utilize alpha to indicate the dismissal of the view being swiped
		if (actionState == 1) {
			// Example: dX of -270 on a 1080-pixel-wide row gives alpha 0.75. It reaches 0 when
			// |dX| equals the width.
			final float alpha = FULL_ALPHA - Math.abs(dX) / viewHolder.a.getWidth();
			viewHolder.a.setAlpha(alpha);
			viewHolder.a.setTranslationX(dX);
		} else {
			super.a(c, recyclerView, viewHolder, dX, dY, actionState,
					isCurrentlyActive);
		}
	}

	@Override
	public void b(ct viewHolder, int actionState) {
		// custom view style for drag
		if (actionState != 0
				&& viewHolder instanceof DragStateViewHolder) {
			DragStateViewHolder bookmarkView = (DragStateViewHolder) viewHolder;
			bookmarkView.onItemSelected();// 视图触发拖动开始
		}

		super.b(viewHolder, actionState);
	}

	@Override
	public void c(RecyclerView recyclerView, ct viewHolder) {
		super.c(recyclerView, viewHolder);
		// Restore view style after swiping
		viewHolder.a.setAlpha(FULL_ALPHA);

		// Clear styles of drag view
		if (viewHolder instanceof DragStateViewHolder) {
			DragStateViewHolder bookmarkView = (DragStateViewHolder) viewHolder;
			bookmarkView.onItemClear();// 视图触发拖动释放
		}
	}
}
