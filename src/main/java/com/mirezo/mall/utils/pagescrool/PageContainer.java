/*
 * Shows one of its first two children at a time, starting on the first, and swaps them either from
 * code or when a vertical drag goes past four touch slops while the shown page cannot scroll
 * further that way. Every swap goes through show, which sets both visibilities, records which page
 * is showing and then calls the registered OnPageChanged.
 */
package com.mirezo.mall.utils.pagescrool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 上下两页：第一页滚到底后继续上拉显示第二页，第二页在顶部下拉回到第一页
 */
public class PageContainer extends FrameLayout {
    private PageBehavior.OnPageChanged mOnPageChanged;
    /**
     * True while the second child is shown; it picks which page the drag test inspects and which
     * direction counts.
     */
    private boolean mBottom;
    private float mDownY;
    private final int mSlop;

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two inflated children; the second starts hidden so the first page shows.
        getChildAt(1).setVisibility(GONE);
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        mOnPageChanged = onPageChanged;
    }

    public void scrollToBottom() {
        show(true);
    }

    public void backToTop() {
        show(false);
    }

    private void show(boolean bottom) {
        mBottom = bottom;
        getChildAt(0).setVisibility(bottom ? GONE : VISIBLE);
        getChildAt(1).setVisibility(bottom ? VISIBLE : GONE);
        if (mOnPageChanged != null) {
            if (bottom) {
                mOnPageChanged.toBottom();
            } else {
                mOnPageChanged.toTop();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            View page = getChildAt(mBottom ? 1 : 0);
            // dy is negative for an upward drag: with a slop of 8 px the threshold is 32 px, so a
            // 40 px upward drag on a first page that cannot scroll down swaps pages, and returning
            // true takes over the gesture so the child gets ACTION_CANCEL.
            if (!mBottom && dy < -mSlop && !page.canScrollVertically(1)) {
                show(true);
                return true;
            }
            if (mBottom && dy > mSlop && !page.canScrollVertically(-1)) {
                show(false);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
