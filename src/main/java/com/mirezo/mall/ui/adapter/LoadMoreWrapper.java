/*
 * Wraps another RecyclerView adapter and appends one footer row that shows the load-more state.
 * Positions below the inner item count go to the inner adapter. The position equal to that count
 * is the footer, with view type -1. setLoadState changes the footer's spinner and text and redraws
 * the whole list. In a grid layout the footer spans the full row.
 */
package com.mirezo.mall.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirezo.mall.R;

/**
 * 给列表加一个“加载更多”的底部：1 加载中，2 加载完成，3 没有更多了
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * LOADING shows the spinner and loading text and LOADING_END shows the end text; any other
     * value, including the default LOADING_COMPLETE, shows the completed text.
     */
    public static final int LOADING = 1, LOADING_COMPLETE = 2, LOADING_END = 3;
    /**
     * Kept negative to stay apart from the inner types; the inner adapter must not use -1 itself.
     */
    private static final int TYPE_FOOTER = -1;
    private final RecyclerView.Adapter adapter;
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // 内部列表的数据变了，整个列表跟着重画
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 inner items, positions 0 to 9 go to the inner adapter and position 10 is the
        // footer.
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder(holder, position);
            return;
        }
        ProgressBar progress = holder.itemView.findViewById(R.id.pb_load_more);
        TextView text = holder.itemView.findViewById(R.id.tv_load_more);
        progress.setVisibility(loadState == LOADING ? View.VISIBLE : View.GONE);
        // With an empty inner list the footer row still exists, because getItemCount is 1, but it
        // is hidden.
        holder.itemView.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        text.setText(loadState == LOADING ? R.string.load_more_loading
                : loadState == LOADING_END ? R.string.load_more_end : R.string.load_more_complete);
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, even when the inner list is empty.
        return adapter.getItemCount() + 1;
    }

    /**
     * 网格列表里底部占满一行
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Takes effect only if the layout manager is set before this adapter is attached.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The footer takes every span, for example 2 in a two-column grid; each other
                    // item takes one.
                    return getItemViewType(position) == TYPE_FOOTER ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
