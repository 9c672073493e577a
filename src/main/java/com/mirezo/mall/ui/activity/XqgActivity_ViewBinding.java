/*
 * Connects XqgActivity's title and version TextViews and four clickable rows to the inflated
 * layout, and detaches them on unbind. The back, update-version, service-agreement and privacy
 * rows each get their own DebouncingOnClickListener. All four forward to target.onClick, which
 * tells them apart by view id. Every lookup is required, so a layout missing any of these ids
 * fails at bind time.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class XqgActivity_ViewBinding implements Unbinder {
    private XqgActivity target;

    /**
     * The four click-bound views are kept in fields so that unbind can remove their listeners.
     */
    private View view2131362275;

    private View view2131362253;

    private View view2131362252;

    private View view2131362254;

    @UiThread
    public XqgActivity_ViewBinding(XqgActivity target) {
        // With no root given, the search starts at the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XqgActivity_ViewBinding(final XqgActivity target, View source) {
        this.target = target;

        // Reused for each clickable row in turn. The per-row field keeps the reference after the
        // local variable moves on to the next row.
        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mTextVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'mTextVersionCode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'");
        view2131362275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_about_updataversion, "method 'onClick'");
        view2131362253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_about_fuwu, "method 'onClick'");
        view2131362252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_about_yinsi, "method 'onClick'");
        view2131362254 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XqgActivity target = this.target;
        // Calling unbind twice throws, because target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextVersionCode = null;

        // Clearing the listeners also releases their captured reference to the activity.
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
        view2131362253.setOnClickListener(null);
        view2131362253 = null;
        view2131362252.setOnClickListener(null);
        view2131362252 = null;
        view2131362254.setOnClickListener(null);
        view2131362254 = null;
    }
}
