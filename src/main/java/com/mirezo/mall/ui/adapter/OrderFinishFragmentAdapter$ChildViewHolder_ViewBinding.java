/*
 * Binds every view field of a child-row holder in the completed-order list to its view inside an
 * inflated row, and clears those fields again. The constructor stores the holder and then looks up
 * each field by resource id in the source view. unbind reads the stored holder, nulls it and nulls
 * the same twelve fields. Because the stored holder is nulled, each binding can be cleared only
 * once.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderFinishFragmentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields were filled; null after unbind, which is how a second unbind is
   * detected.
   */
  private OrderFinishFragmentAdapter.ChildViewHolder target;

  public OrderFinishFragmentAdapter$ChildViewHolder_ViewBinding(OrderFinishFragmentAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from the row, and
    // the quoted description names the field. A layout that drops one of these ids therefore fails
    // when the holder is created, not later when the field is used.
    target.order_iv_finish_image = Utils.findRequiredViewAsType(source, R.id.order_iv_finish_image, "field 'order_iv_finish_image'", ImageView.class);
    target.iv_order_finish_image = Utils.findRequiredViewAsType(source, R.id.iv_order_finish_image, "field 'iv_order_finish_image'", ImageView.class);
    target.order_tv_finish_name = Utils.findRequiredViewAsType(source, R.id.order_tv_finish_name, "field 'order_tv_finish_name'", TextView.class);
    target.order_tv_finish_subname = Utils.findRequiredViewAsType(source, R.id.order_tv_finish_subname, "field 'order_tv_finish_subname'", TextView.class);
    target.order_tv_finish_number = Utils.findRequiredViewAsType(source, R.id.order_tv_finish_number, "field 'order_tv_finish_number'", TextView.class);
    target.tv_order_finish_xianjin = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_xianjin, "field 'tv_order_finish_xianjin'", TextView.class);
    target.tv_order_finish_coupon = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_coupon, "field 'tv_order_finish_coupon'", TextView.class);
    target.tv_order_finish_couponhao = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_couponhao, "field 'tv_order_finish_couponhao'", TextView.class);
    target.order_tv_finish_heji = Utils.findRequiredViewAsType(source, R.id.order_tv_finish_heji, "field 'order_tv_finish_heji'", TextView.class);
    target.order_tv_finish_price = Utils.findRequiredViewAsType(source, R.id.order_tv_finish_price, "field 'order_tv_finish_price'", TextView.class);
    // The field name order_delete differs from its id order_btn_deletepay, so renaming either one
    // means updating this lookup and the holder's annotation.
    target.order_delete = Utils.findRequiredViewAsType(source, R.id.order_btn_deletepay, "field 'order_delete'", TextView.class);
    target.order_rl_finish_layout = Utils.findRequiredViewAsType(source, R.id.order_rl_finish_layout, "field 'order_rl_finish_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderFinishFragmentAdapter.ChildViewHolder target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view reference lets the row's views be released even while the holder object is
    // still reachable.
    target.order_iv_finish_image = null;
    target.iv_order_finish_image = null;
    target.order_tv_finish_name = null;
    target.order_tv_finish_subname = null;
    target.order_tv_finish_number = null;
    target.tv_order_finish_xianjin = null;
    target.tv_order_finish_coupon = null;
    target.tv_order_finish_couponhao = null;
    target.order_tv_finish_heji = null;
    target.order_tv_finish_price = null;
    target.order_delete = null;
    target.order_rl_finish_layout = null;
  }
}
