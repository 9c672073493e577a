/*
 * Fills the six TextView fields of a withdrawal-record row holder from its item view, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor builds this binding, with the
 * inflated row as the source. Each lookup uses findRequiredViewAsType. A row layout that lacks any
 * of these ids, or has a view of another type, fails at this point instead of leaving a null
 * field.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class WithRecordActivity$WithRecordAdapter$WithRecordViewHolder_ViewBinding implements Unbinder {
    private WithRecordActivity.WithRecordAdapter.WithRecordViewHolder target;

    @UiThread
    public WithRecordActivity$WithRecordAdapter$WithRecordViewHolder_ViewBinding(WithRecordActivity.WithRecordAdapter.WithRecordViewHolder target, View source) {
        this.target = target;

        target.tv_with_danhao = Utils.findRequiredViewAsType(source, R.id.tv_with_danhao, "field 'tv_with_danhao'", TextView.class);
        target.tv_with_time = Utils.findRequiredViewAsType(source, R.id.tv_with_time, "field 'tv_with_time'", TextView.class);
        target.tv_record_bankname = Utils.findRequiredViewAsType(source, R.id.tv_record_bankname, "field 'tv_record_bankname'", TextView.class);
        target.tv_record_banknumber = Utils.findRequiredViewAsType(source, R.id.tv_record_banknumber, "field 'tv_record_banknumber'", TextView.class);
        target.tv_record_bankstatus = Utils.findRequiredViewAsType(source, R.id.tv_record_bankstatus, "field 'tv_record_bankstatus'", TextView.class);
        target.tv_record_bankprice = Utils.findRequiredViewAsType(source, R.id.tv_record_bankprice, "field 'tv_record_bankprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithRecordActivity.WithRecordAdapter.WithRecordViewHolder target = this.target;
        // A second unbind throws, because target is set to null below on the first call. The local
        // copy lets the fields still be cleared after that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_with_danhao = null;
        target.tv_with_time = null;
        target.tv_record_bankname = null;
        target.tv_record_banknumber = null;
        target.tv_record_bankstatus = null;
        target.tv_record_bankprice = null;
    }
}
