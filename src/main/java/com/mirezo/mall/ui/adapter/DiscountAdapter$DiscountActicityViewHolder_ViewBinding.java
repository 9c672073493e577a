/*
 * Binds the seven TextViews of one discount-order row into the fields of a
 * DiscountAdapter.DiscountActicityViewHolder, and clears them again. The constructor resolves each
 * field by resource id inside the source view. unbind sets all seven fields to null and forgets
 * the holder, so it succeeds only once.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class DiscountAdapter$DiscountActicityViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; it is null after unbind, which is how a repeated unbind is detected.
     */
    private DiscountAdapter.DiscountActicityViewHolder target;

    @UiThread
    public DiscountAdapter$DiscountActicityViewHolder_ViewBinding(DiscountAdapter.DiscountActicityViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from source or the view is not
        // a TextView, so the row layout must declare all seven ids.
        target.discount_add_num = Utils.findRequiredViewAsType(source, R.id.discount_add_num, "field 'discount_add_num'", TextView.class);
        target.discount_tv_consume = Utils.findRequiredViewAsType(source, R.id.discount_tv_consume, "field 'discount_tv_consume'", TextView.class);
        target.discount_tv_num = Utils.findRequiredViewAsType(source, R.id.discount_tv_num, "field 'discount_tv_num'", TextView.class);
        target.discount_tv_qxnj = Utils.findRequiredViewAsType(source, R.id.discount_tv_qxnj, "field 'discount_tv_qxnj'", TextView.class);
        target.discount_tv_phone = Utils.findRequiredViewAsType(source, R.id.discount_tv_phone, "field 'discount_tv_phone'", TextView.class);
        target.tv_discount_memo = Utils.findRequiredViewAsType(source, R.id.tv_discount_memo, "field 'tv_discount_memo'", TextView.class);
        target.discount_tv_commodity = Utils.findRequiredViewAsType(source, R.id.discount_tv_commodity, "field 'discount_tv_commodity'", TextView.class);
    }

    @Override
    public void unbind() {
        DiscountAdapter.DiscountActicityViewHolder target = this.target;
        // Thrown on a second call, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discount_add_num = null;
        target.discount_tv_consume = null;
        target.discount_tv_num = null;
        target.discount_tv_qxnj = null;
        target.discount_tv_phone = null;
        target.tv_discount_memo = null;
        target.discount_tv_commodity = null;
    }
}
