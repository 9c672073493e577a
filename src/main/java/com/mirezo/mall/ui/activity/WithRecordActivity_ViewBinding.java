/*
 * Connects WithRecordActivity's four view fields and its back-button click to the inflated layout,
 * and undoes both on unbind. Each field is looked up as a required view of the given type, so a
 * missing id or a wrong type fails at bind time. Clicks on the back button go through a
 * DebouncingOnClickListener to target.OnClick.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class WithRecordActivity_ViewBinding implements Unbinder {
    private WithRecordActivity target;

    /**
     * Kept so that unbind can detach the click listener from the back button.
     */
    private View view2131362275;

    @UiThread
    public WithRecordActivity_ViewBinding(WithRecordActivity target) {
        // With no explicit root, the search uses the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithRecordActivity_ViewBinding(final WithRecordActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mWithRecord = Utils.findRequiredViewAsType(source, R.id.rv_with_record, "field 'mWithRecord'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discount_swr, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mImageNoData = Utils.findRequiredViewAsType(source, R.id.iv_with_nodata, "field 'mImageNoData'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
        view2131362275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithRecordActivity target = this.target;
        // Throws on a second call, because target is set to null below once the bindings are gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mWithRecord = null;
        target.mSwipeRefreshLayout = null;
        target.mImageNoData = null;

        // Removing the listener also drops its captured reference to the activity.
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
    }
}
