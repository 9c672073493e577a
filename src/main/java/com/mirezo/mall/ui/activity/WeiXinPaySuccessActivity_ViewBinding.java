/*
 * Binds the title text of a WeiXinPaySuccessActivity and connects three clickable views to its
 * onClick method, each through a debouncing listener. The constructor looks up every view by id
 * and keeps the clickable ones in fields; unbind later uses those fields to detach the listeners
 * and clear the activity's view field.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class WeiXinPaySuccessActivity_ViewBinding implements Unbinder {
    private WeiXinPaySuccessActivity target;

    /**
     * These three views are kept only so that unbind can remove the listeners it set here.
     */
    private View view2131362275;
    private View view2131362194;
    private View view2131362192;

    public WeiXinPaySuccessActivity_ViewBinding(WeiXinPaySuccessActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WeiXinPaySuccessActivity_ViewBinding(final WeiXinPaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the member in the error raised when the id is missing from the
        // layout.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'");
        view2131362275 = view;
        // Extends ButterKnife's DebouncingOnClickListener, which drops a click that comes right
        // after another, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three views share one handler, which has to tell them apart by the id of the
                // view passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin_pay_lookorder, "method 'onClick'");
        view2131362194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weixin_pay_backhome, "method 'onClick'");
        view2131362192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WeiXinPaySuccessActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;

        // Removing each listener drops the anonymous class's captured reference to the activity.
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
        view2131362194.setOnClickListener(null);
        view2131362194 = null;
        view2131362192.setOnClickListener(null);
        view2131362192 = null;
    }
}
