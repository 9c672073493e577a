/*
 * Looks up each of the thirteen view fields of an order-receive child row holder by id in the
 * row's root view, and sets them all back to null on unbind. The constructor fills every field in
 * one pass. unbind may run only once: it clears target first, so a second call finds null and
 * throws.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderReceiveFragmentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private OrderReceiveFragmentAdapter.ChildViewHolder target;

  public OrderReceiveFragmentAdapter$ChildViewHolder_ViewBinding(
      OrderReceiveFragmentAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent from source or the view
    // is not of the given class. The quoted field description goes into that failure's message, so
    // it should keep matching the field name.
    target.order_iv_receive_image = Utils.findRequiredViewAsType(source, R.id.order_iv_receive_image, "field 'order_iv_receive_image'", ImageView.class);
    target.iv_order_receive_image = Utils.findRequiredViewAsType(source, R.id.iv_order_receive_image, "field 'iv_order_receive_image'", ImageView.class);
    target.order_tv_receive_name = Utils.findRequiredViewAsType(source, R.id.order_tv_receive_name, "field 'order_tv_receive_name'", TextView.class);
    target.order_tv_receive_subname = Utils.findRequiredViewAsType(source, R.id.order_tv_receive_subname, "field 'order_tv_receive_subname'", TextView.class);
    target.order_tv_receive_number = Utils.findRequiredViewAsType(source, R.id.order_tv_receive_number, "field 'order_tv_receive_number'", TextView.class);
    target.tv_order_receive_xianjin = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_xianjin, "field 'tv_order_receive_xianjin'", TextView.class);
    target.tv_order_receive_coupon = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_coupon, "field 'tv_order_receive_coupon'", TextView.class);
    target.tv_order_receive_couponhao = Utils.findRequiredViewAsType(source, R.id.tv_order_receive_couponhao, "field 'tv_order_receive_couponhao'", TextView.class);
    target.order_tv_receive_heji = Utils.findRequiredViewAsType(source, R.id.order_tv_receive_heji, "field 'order_tv_receive_heji'", TextView.class);
    target.order_tv_receive_price = Utils.findRequiredViewAsType(source, R.id.order_tv_receive_price, "field 'order_tv_receive_price'", TextView.class);
    target.order_btn_lookwuliu = Utils.findRequiredViewAsType(source, R.id.order_btn_lookwuliu, "field 'order_btn_lookwuliu'", TextView.class);
    target.order_btn_shouhuo = Utils.findRequiredViewAsType(source, R.id.order_btn_shouhuo, "field 'order_btn_shouhuo'", TextView.class);
    // Unlike the image and text fields above, the row's clickable container is bound as a
    // RelativeLayout. A layout change to another view type would make this lookup fail.
    target.order_rl_receive_layout = Utils.findRequiredViewAsType(source, R.id.order_rl_receive_layout, "field 'order_rl_receive_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the holder's references
    // are released. That order is what makes a second call throw.
    OrderReceiveFragmentAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so nothing here keeps
    // that row alive.
    target.order_iv_receive_image = null;
    target.iv_order_receive_image = null;
    target.order_tv_receive_name = null;
    target.order_tv_receive_subname = null;
    target.order_tv_receive_number = null;
    target.tv_order_receive_xianjin = null;
    target.tv_order_receive_coupon = null;
    target.tv_order_receive_couponhao = null;
    target.order_tv_receive_heji = null;
    target.order_tv_receive_price = null;
    target.order_btn_lookwuliu = null;
    target.order_btn_shouhuo = null;
    target.order_rl_receive_layout = null;
  }
}
