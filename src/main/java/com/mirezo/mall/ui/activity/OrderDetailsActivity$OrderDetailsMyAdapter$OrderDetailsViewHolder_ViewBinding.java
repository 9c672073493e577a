/*
 * Attaches one order-item row's views to an OrderDetailsViewHolder. The constructor finds six
 * views by id inside the row (supplier name, product image, product name, subtitle, quantity and
 * price) and stores them in the holder's fields; unbind sets those fields back to null. Each
 * lookup throws an exception naming the field if the row's layout lacks that id or holds a view of
 * another type. The holder's own constructor triggers this through ButterKnife.bind.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderDetailsActivity$OrderDetailsMyAdapter$OrderDetailsViewHolder_ViewBinding implements Unbinder {
  private OrderDetailsActivity.OrderDetailsMyAdapter.OrderDetailsViewHolder target;

  public OrderDetailsActivity$OrderDetailsMyAdapter$OrderDetailsViewHolder_ViewBinding(OrderDetailsActivity.OrderDetailsMyAdapter.OrderDetailsViewHolder target,
      View source) {
    // Kept so that unbind knows which holder to clear; setting it to null afterwards marks the
    // binding as spent.
    this.target = target;

    target.tv_order_details_name = Utils.findRequiredViewAsType(source, R.id.tv_order_details_name, "field 'tv_order_details_name'", TextView.class);
    target.iv_item_order_details_image = Utils.findRequiredViewAsType(source, R.id.iv_item_order_details_image, "field 'iv_item_order_details_image'", ImageView.class);
    // Despite their prefix, this field and the next three are text views.
    target.iv_item_order_details_name = Utils.findRequiredViewAsType(source, R.id.iv_item_order_details_name, "field 'iv_item_order_details_name'", TextView.class);
    target.iv_item_order_details_subname = Utils.findRequiredViewAsType(source, R.id.iv_item_order_details_subname, "field 'iv_item_order_details_subname'", TextView.class);
    target.iv_item_order_details_number = Utils.findRequiredViewAsType(source, R.id.iv_item_order_details_number, "field 'iv_item_order_details_number'", TextView.class);
    target.iv_item_order_details_price = Utils.findRequiredViewAsType(source, R.id.iv_item_order_details_price, "field 'iv_item_order_details_price'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity.OrderDetailsMyAdapter.OrderDetailsViewHolder target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_details_name = null;
    target.iv_item_order_details_image = null;
    target.iv_item_order_details_name = null;
    target.iv_item_order_details_subname = null;
    target.iv_item_order_details_number = null;
    target.iv_item_order_details_price = null;
  }
}
