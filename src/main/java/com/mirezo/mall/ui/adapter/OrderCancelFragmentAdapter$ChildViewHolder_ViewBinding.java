/*
 * Binds each view field of the adapter's child-row holder to its view inside an inflated row, and
 * clears those fields again. The constructor looks up twelve views by id in the given source view
 * and casts each one to the field's type. unbind nulls the same fields and drops the holder
 * reference. Binding happens as soon as the object is constructed, and unbind may be called only
 * once after that.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderCancelFragmentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which marks the binding as cleared.
   */
  private OrderCancelFragmentAdapter.ChildViewHolder target;

  public OrderCancelFragmentAdapter$ChildViewHolder_ViewBinding(
      OrderCancelFragmentAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, when the id is
    // missing from the row or the view has another type, so a layout change fails here instead of
    // leaving a null field.
    target.order_iv_cancle_image = Utils.findRequiredViewAsType(source, R.id.order_iv_cancle_image, "field 'order_iv_cancle_image'", ImageView.class);
    target.iv_order_cancle_image = Utils.findRequiredViewAsType(source, R.id.iv_order_cancle_image, "field 'iv_order_cancle_image'", ImageView.class);
    target.order_tv_cancle_name = Utils.findRequiredViewAsType(source, R.id.order_tv_cancle_name, "field 'order_tv_cancle_name'", TextView.class);
    target.order_tv_cancle_subname = Utils.findRequiredViewAsType(source, R.id.order_tv_cancle_subname, "field 'order_tv_cancle_subname'", TextView.class);
    target.order_tv_cancle_number = Utils.findRequiredViewAsType(source, R.id.order_tv_cancle_number, "field 'order_tv_cancle_number'", TextView.class);
    target.tv_order_cancle_xianjin = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_xianjin, "field 'tv_order_cancle_xianjin'", TextView.class);
    target.tv_order_cancle_coupon = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_coupon, "field 'tv_order_cancle_coupon'", TextView.class);
    target.tv_order_cancle_couponhao = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle_couponhao, "field 'tv_order_cancle_couponhao'", TextView.class);
    target.order_tv_cancle_heji = Utils.findRequiredViewAsType(source, R.id.order_tv_cancle_heji, "field 'order_tv_cancle_heji'", TextView.class);
    target.order_tv_cancle_price = Utils.findRequiredViewAsType(source, R.id.order_tv_cancle_price, "field 'order_tv_cancle_price'", TextView.class);
    // Field name and id differ here: order_delete is filled from the order_btn_deletepay view.
    target.order_delete = Utils.findRequiredViewAsType(source, R.id.order_btn_deletepay, "field 'order_delete'", TextView.class);
    target.order_rl_cancle_layout = Utils.findRequiredViewAsType(source, R.id.order_rl_cancle_layout, "field 'order_rl_cancle_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelFragmentAdapter.ChildViewHolder target = this.target;
    // Clearing target first makes a second unbind fail at once instead of nulling an
    // already-cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the row's views from staying reachable through a holder that
    // outlives them.
    target.order_iv_cancle_image = null;
    target.iv_order_cancle_image = null;
    target.order_tv_cancle_name = null;
    target.order_tv_cancle_subname = null;
    target.order_tv_cancle_number = null;
    target.tv_order_cancle_xianjin = null;
    target.tv_order_cancle_coupon = null;
    target.tv_order_cancle_couponhao = null;
    target.order_tv_cancle_heji = null;
    target.order_tv_cancle_price = null;
    target.order_delete = null;
    target.order_rl_cancle_layout = null;
  }
}
