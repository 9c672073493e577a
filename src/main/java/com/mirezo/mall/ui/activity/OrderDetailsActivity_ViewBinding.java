/*
 * Binds nineteen views of OrderDetailsActivity onto its fields. Taps on the title back, delete,
 * pay and title-right views go to the activity's onClick, each through its own ButterKnife
 * debouncing listener. The one-argument constructor looks the views up under the window's decor
 * view, so the content view must already be set. unbind clears every field, detaches the listeners
 * and drops the array, and a second call throws.
 */
package com.mirezo.mall.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

/**
 * Binds the order details views and the four click targets (written by hand: the activity has no
 * annotations).
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null state is what makes a repeated unbind fail.
     */
    private OrderDetailsActivity target;

    /**
     * The click targets in the order their ids are listed below, kept so that unbind can remove
     * their listeners.
     */
    private View[] clickViews;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from the layout or is not of the given type, and
        // names the field in the message. Every one of these ids must therefore exist in the bound
        // layout.
        target.mOrderDetailsList = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'mOrderDetailsList'", RecyclerView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
        target.mTextTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_right, "field 'mTextTitleRight'", TextView.class);
        target.mTextTypeName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_type, "field 'mTextTypeName'", TextView.class);
        target.mTextAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_details_receiver, "field 'mTextAddressName'", TextView.class);
        target.mTextAddressNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_details_phone, "field 'mTextAddressNumber'", TextView.class);
        target.mTextAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_details_address, "field 'mTextAddressInfo'", TextView.class);
        target.mTextAddressZongJia = Utils.findRequiredViewAsType(source, R.id.tv_order_details_total, "field 'mTextAddressZongJia'", TextView.class);
        target.mTextAddressYunFei = Utils.findRequiredViewAsType(source, R.id.tv_order_details_freight, "field 'mTextAddressYunFei'", TextView.class);
        target.mTextAddressCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_details_coupon, "field 'mTextAddressCoupon'", TextView.class);
        target.mTextAddressXianJInPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_cash, "field 'mTextAddressXianJInPrice'", TextView.class);
        target.mTextAddressCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_coupon_price, "field 'mTextAddressCouponPrice'", TextView.class);
        target.mTextAddressNumberNO = Utils.findRequiredViewAsType(source, R.id.tv_order_details_no, "field 'mTextAddressNumberNO'", TextView.class);
        target.mTextAddressTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_time, "field 'mTextAddressTime'", TextView.class);
        target.mTextOrderDetailsTimerTime = Utils.findRequiredViewAsType(source, R.id.tv_order_details_timer, "field 'mTextOrderDetailsTimerTime'", TextView.class);
        // tv_order_details_detect and tv_order_details_pay, like tv_titlebar_right, are used both
        // as fields here and as click targets below.
        target.mTextOrderDetailsDelete = Utils.findRequiredViewAsType(source, R.id.tv_order_details_detect, "field 'mTextOrderDetailsDelete'", TextView.class);
        target.mTextOrderDetailsPendPay = Utils.findRequiredViewAsType(source, R.id.tv_order_details_pay, "field 'mTextOrderDetailsPendPay'", TextView.class);
        target.mLinCaoZuo = Utils.findRequiredViewAsType(source, R.id.ll_order_details_actions, "field 'mLinCaoZuo'", LinearLayout.class);
        target.mLinearLayoutZhiFu = Utils.findRequiredViewAsType(source, R.id.ll_order_details_pay, "field 'mLinearLayoutZhiFu'", LinearLayout.class);
        // findRequiredView needs only a View, so these ids are looked up again, even where a field
        // above already holds the same view.
        clickViews = new View[]{
                Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_order_details_detect, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_order_details_pay, "method 'onClick'"),
                Utils.findRequiredView(source, R.id.tv_titlebar_right, "method 'onClick'")};
        // Each view gets a separate listener, and every listener forwards the tapped view. onClick
        // must therefore tell the four views apart by the view it receives.
        for (View view : clickViews) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // target is read into a local and then cleared, so the fields below are still reachable
        // while this call nulls them.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderDetailsList = null;
        target.mTextTitle = null;
        target.mTextTitleRight = null;
        target.mTextTypeName = null;
        target.mTextAddressName = null;
        target.mTextAddressNumber = null;
        target.mTextAddressInfo = null;
        target.mTextAddressZongJia = null;
        target.mTextAddressYunFei = null;
        target.mTextAddressCoupon = null;
        target.mTextAddressXianJInPrice = null;
        target.mTextAddressCouponPrice = null;
        target.mTextAddressNumberNO = null;
        target.mTextAddressTime = null;
        target.mTextOrderDetailsTimerTime = null;
        target.mTextOrderDetailsDelete = null;
        target.mTextOrderDetailsPendPay = null;
        target.mLinCaoZuo = null;
        target.mLinearLayoutZhiFu = null;

        // Each listener captured target, so detaching them removes those references to the
        // activity.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
