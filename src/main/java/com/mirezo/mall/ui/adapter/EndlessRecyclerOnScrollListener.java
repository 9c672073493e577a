/*
 * Calls onLoadMore when a list comes to rest with its last item fully visible after scrolling
 * toward the end (positive dy). onScrolled records the direction of the latest scroll step, and
 * onScrollStateChanged checks that flag once scrolling goes idle.
 */
package com.mirezo.mall.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    /**
     * 是否向上滑动
     */
    private boolean isSlidingUpward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast requires a LinearLayoutManager or a subclass; any other layout manager throws
        // ClassCastException here.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //获取最后一个完全显示的item position
            int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
            // With 10 items the check passes only when item 9 is fully visible. For an empty list
            // both sides are -1, so the call then depends only on the last scroll direction.
            int totalItemCount = manager.getItemCount();
            // 判断是否滚动到底部，并且是向上滑动
            if (lastVisibleItemPosition == (totalItemCount - 1) && isSlidingUpward) {
                //加载更多功能的代码
                onLoadMore();
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only the latest step counts: a final step with dy of 0 or less clears the flag and
        // prevents loading.
        isSlidingUpward = dy > 0;
    }

    public abstract void onLoadMore();
}
