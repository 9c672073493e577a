/*
 * Spaces grid items apart and paints the gaps in a single colour. Each item gets half the divider
 * width on all four sides, so two neighbouring items together leave one full divider between them.
 * onDraw then fills those margins around every visible child.
 */
package com.mirezo.mall.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分隔线：每个格子四周留出一半宽度，并用颜色填满间隙
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mHalf;
    private final Paint mPaint = new Paint();

    public GridDividerItemDecoration(int dividerPx, int color) {
        // Integer halving: a dividerPx of 5 gives 2, so neighbours end up 4 px apart and the outer
        // edges get 2 px.
        mHalf = dividerPx / 2;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalf, mHalf, mHalf, mHalf);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The top and bottom bands reach mHalf past both sides to cover the corners, and the
            // side bands span only the item's height, so the four rectangles do not overlap.
            // Because this runs in onDraw, it is painted under the item views.
            c.drawRect(child.getLeft() - mHalf, child.getTop() - mHalf, child.getRight() + mHalf, child.getTop(), mPaint);
            c.drawRect(child.getLeft() - mHalf, child.getBottom(), child.getRight() + mHalf, child.getBottom() + mHalf, mPaint);
            c.drawRect(child.getLeft() - mHalf, child.getTop(), child.getLeft(), child.getBottom(), mPaint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mHalf, child.getBottom(), mPaint);
        }
    }
}
