/*
 * Connects a PendPayFragmentAdapter.ChildViewHolder to the views of one product row. The
 * constructor looks up each view id inside the row's root view and stores the view in the matching
 * holder field. ButterKnife.bind in the holder's constructor triggers this lookup, so the fields
 * are filled before the adapter first reads them. unbind later nulls every one of those fields,
 * and it may run only once per instance.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class PendPayFragmentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled. It becomes null in unbind, and that is how a second unbind call
   * is detected.
   */
  private PendPayFragmentAdapter.ChildViewHolder target;

  @UiThread
  public PendPayFragmentAdapter$ChildViewHolder_ViewBinding(PendPayFragmentAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if source has no view with
    // that id or the view is not of the given class. The product row layout therefore needs all
    // thirteen ids.
    target.order_iv_pendpay_image = Utils.findRequiredViewAsType(source, R.id.order_iv_pendpay_image, "field 'order_iv_pendpay_image'", ImageView.class);
    target.iv_order_pendpay_image = Utils.findRequiredViewAsType(source, R.id.iv_order_pendpay_image, "field 'iv_order_pendpay_image'", ImageView.class);
    target.order_tv_pendpay_name = Utils.findRequiredViewAsType(source, R.id.order_tv_pendpay_name, "field 'order_tv_pendpay_name'", TextView.class);
    target.order_tv_pendpay_subname = Utils.findRequiredViewAsType(source, R.id.order_tv_pendpay_subname, "field 'order_tv_pendpay_subname'", TextView.class);
    target.order_tv_pendpay_number = Utils.findRequiredViewAsType(source, R.id.order_tv_pendpay_number, "field 'order_tv_pendpay_number'", TextView.class);
    target.tv_order_pendpay_xianjin = Utils.findRequiredViewAsType(source, R.id.tv_order_pendpay_xianjin, "field 'tv_order_pendpay_xianjin'", TextView.class);
    target.tv_order_pendpay_coupon = Utils.findRequiredViewAsType(source, R.id.tv_order_pendpay_coupon, "field 'tv_order_pendpay_coupon'", TextView.class);
    target.tv_order_pendpay_couponhao = Utils.findRequiredViewAsType(source, R.id.tv_order_pendpay_couponhao, "field 'tv_order_pendpay_couponhao'", TextView.class);
    target.order_tv_pendpay_heji = Utils.findRequiredViewAsType(source, R.id.order_tv_pendpay_heji, "field 'order_tv_pendpay_heji'", TextView.class);
    target.order_tv_pendpay_price = Utils.findRequiredViewAsType(source, R.id.order_tv_pendpay_price, "field 'order_tv_pendpay_price'", TextView.class);
    // The field name and the view id differ here: order_delete is bound to the view with id
    // order_btn_deletepay. Renaming either side requires keeping the other in step with the
    // @BindView annotation.
    target.order_delete = Utils.findRequiredViewAsType(source, R.id.order_btn_deletepay, "field 'order_delete'", TextView.class);
    target.order_btn_pay = Utils.findRequiredViewAsType(source, R.id.order_btn_pay, "field 'order_btn_pay'", TextView.class);
    target.order_rl_pendpay_layout = Utils.findRequiredViewAsType(source, R.id.order_rl_pendpay_layout, "field 'order_rl_pendpay_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPayFragmentAdapter.ChildViewHolder target = this.target;
    // A second call finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_iv_pendpay_image = null;
    target.iv_order_pendpay_image = null;
    target.order_tv_pendpay_name = null;
    target.order_tv_pendpay_subname = null;
    target.order_tv_pendpay_number = null;
    target.tv_order_pendpay_xianjin = null;
    target.tv_order_pendpay_coupon = null;
    target.tv_order_pendpay_couponhao = null;
    target.order_tv_pendpay_heji = null;
    target.order_tv_pendpay_price = null;
    target.order_delete = null;
    target.order_btn_pay = null;
    target.order_rl_pendpay_layout = null;
  }
}
