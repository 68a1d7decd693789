package com.renmenia.browser.favorites.bookmark;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Callback class to capture swipe and drag event in bookmark.
 */
public class BookmarkSwipeCallback extends ItemTouchHelper.Callback {

	public static final float FULL_ALPHA = 1.0f;
	private final ItemMoveListener itemMoveListener;

	public BookmarkSwipeCallback(ItemMoveListener itemMoveListener) {
		this.itemMoveListener = itemMoveListener;
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		// Grid: drag in all directions, no swipe; list: drag up/down, swipe start/end
		return recyclerView.getLayoutManager() instanceof GridLayoutManager
				? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0)
				: makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
						  RecyclerView.ViewHolder target) {
		// The move reaches the listener only when both holders return the same getItemViewType().
		if (viewHolder.getItemViewType() != target.getItemViewType()) {
			return false;
		}
		itemMoveListener.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		itemMoveListener.onItemDismissed(viewHolder.getAdapterPosition());
	}

	@Override
	public void onChildDraw(Canvas c, RecyclerView recyclerView,
						   RecyclerView.ViewHolder viewHolder, float dX, float dY,
						   int actionState, boolean isCurrentlyActive) {
		// Utilize alpha to indicate the dismissal of the view being swiped
		if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
			// Example: dX of -270 on a 1080-pixel-wide row gives alpha 0.75. It reaches 0 when
			// |dX| equals the width.
			final float alpha = FULL_ALPHA - Math.abs(dX) / viewHolder.itemView.getWidth();
			viewHolder.itemView.setAlpha(alpha);
			viewHolder.itemView.setTranslationX(dX);
		} else {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
					isCurrentlyActive);
		}
	}

	@Override
	public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
		// custom view style for drag
		if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
				&& viewHolder instanceof DragStateViewHolder) {
			DragStateViewHolder bookmarkView = (DragStateViewHolder) viewHolder;
			bookmarkView.onItemSelected();// 视图触发拖动开始
		}

		super.onSelectedChanged(viewHolder, actionState);
	}

	@Override
	public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		super.clearView(recyclerView, viewHolder);
		// Restore view style after swiping
		viewHolder.itemView.setAlpha(FULL_ALPHA);

		// Clear styles of drag view
		if (viewHolder instanceof DragStateViewHolder) {
			DragStateViewHolder bookmarkView = (DragStateViewHolder) viewHolder;
			bookmarkView.onItemClear();// 视图触发拖动释放
		}
	}
}
