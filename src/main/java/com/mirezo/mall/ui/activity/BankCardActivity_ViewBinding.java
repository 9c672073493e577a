/*
 * Binds BankCardActivity's title, input and code views onto its fields. Clicks from the back
 * button, the sms_login_btn view and the get-code view go to the activity's OnClick through one
 * shared ButterKnife debouncing listener. The one-argument constructor binds against the window's
 * decor view, so it must run after the activity's content view is set. unbind reverses both steps
 * by clearing the fields and the listeners, and it may be called only once.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.RongDivisionEditText;

/**
 * Written by hand (BankCardActivity has no annotations): binds its fields and sends back, bind and
 * get-code clicks to its OnClick.
 */
public class BankCardActivity_ViewBinding implements Unbinder {
    private BankCardActivity target;

    /**
     * Holds the three click targets so that unbind can detach their listeners; it is set to null
     * after unbinding.
     */
    private View[] clickViews;

    @UiThread
    public BankCardActivity_ViewBinding(BankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or belongs to another
        // view type, and puts the quoted field name in the message.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mBankName'", EditText.class);
        target.mBankIdCard = Utils.findRequiredViewAsType(source, R.id.et_bank_idcard, "field 'mBankIdCard'", EditText.class);
        target.mBankNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_number, "field 'mBankNumber'", RongDivisionEditText.class);
        target.mBankIphone = Utils.findRequiredViewAsType(source, R.id.et_bank_iphone, "field 'mBankIphone'", RongDivisionEditText.class);
        target.mBankCode = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'mBankCode'", EditText.class);
        target.mBankOpening = Utils.findRequiredViewAsType(source, R.id.et_bank_opening, "field 'mBankOpening'", EditText.class);
        target.mGetCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_getcode, "field 'mGetCode'", TextView.class);
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        };
        // tv_bank_getcode appears here as well, so mGetCode's view is both a bound field and a
        // click target.
        int[] ids = {R.id.ly_title_back, R.id.sms_login_btn, R.id.tv_bank_getcode};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'OnClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardActivity target = this.target;
        // A second unbind fails here because target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mBankName = null;
        target.mBankIdCard = null;
        target.mBankNumber = null;
        target.mBankIphone = null;
        target.mBankCode = null;
        target.mBankOpening = null;
        target.mGetCode = null;

        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
