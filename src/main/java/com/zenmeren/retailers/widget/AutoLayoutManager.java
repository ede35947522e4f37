package com.zenmeren.retailers.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out from left to right and wraps to the next line when a row is full.
 */
public class AutoLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        //childの大きさ ジェネレート
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scrap every attached view first so each layout pass rebuilds the rows from position 0
        // without leaving duplicates behind.
        detachAndScrapAttachedViews(recycler);

        final int width = getWidth();

        int offsetX = 0;
        int offsetY = 0;

        int lineHeight = 0;

        for (int i = 0; i < getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);

            addView(child);

            measureChildWithMargins(child, 0, 0);

            final int childWidth = getDecoratedMeasuredWidth(child);
            final int childHeight = getDecoratedMeasuredHeight(child);

            // offsetX is advanced before the check, so it holds this child's right edge; a child
            // ending exactly at the width (offsetX == width) still stays on the current row.
            offsetX += childWidth;

            if(offsetX <= width)
            {
                layoutDecorated(child, offsetX - childWidth, offsetY, offsetX, offsetY + childHeight);
                lineHeight = Math.max(lineHeight, childHeight);
            }
            else{
                // An item that overflows an empty row stays on that row instead of stepping down.
                if(offsetX == childWidth)
                    lineHeight = 0;

                offsetX = childWidth;
                offsetY += lineHeight;

                layoutDecorated(child, 0, offsetY, offsetX, offsetY + childHeight);
                lineHeight = childHeight;
            }
        }
    }
}
