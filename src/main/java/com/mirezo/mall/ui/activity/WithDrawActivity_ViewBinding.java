/*
 * Connects WithDrawActivity's five view fields to their layout views and sends clicks on four
 * views to its OnClick method through debouncing listeners. The clickable views are kept in fields
 * so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    private WithDrawActivity target;

    /**
     * Kept only so that unbind can detach each view's listener.
     */
    private View view2131362275;
    private View view2131362809;
    private View view2131362812;
    private View view2131362461;

    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Searches from the window's decor view, so the layout must be set before this binding is
        // created.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawActivity_ViewBinding(final WithDrawActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup raises an error naming the field when the id is absent or the view has
        // another type.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bankname, "field 'mBankName'", TextView.class);
        target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_banknumber, "field 'mBankNumber'", TextView.class);
        target.mEditPrice = Utils.findRequiredViewAsType(source, R.id.et_withdraw_price, "field 'mEditPrice'", EditText.class);
        target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_info, "field 'mTextInfo'", TextView.class);
        // The handler is OnClick with a capital O, matching the activity's method name exactly.
        view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
        view2131362275 = view;
        // The debouncing base class ignores a click that follows another too quickly, so a double
        // tap on submit reaches OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'OnClick'");
        view2131362809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_withdraw_comment, "method 'OnClick'");
        view2131362812 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_bank_layout, "method 'OnClick'");
        view2131362461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        // A repeated unbind throws, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from keeping views after unbind.
        target.mTextTitle = null;
        target.mBankName = null;
        target.mBankNumber = null;
        target.mEditPrice = null;
        target.mTextInfo = null;

        // Setting each listener to null releases the anonymous class that captured the activity.
        view2131362275.setOnClickListener(null);
        view2131362275 = null;
        view2131362809.setOnClickListener(null);
        view2131362809 = null;
        view2131362812.setOnClickListener(null);
        view2131362812 = null;
        view2131362461.setOnClickListener(null);
        view2131362461 = null;
    }
}
