/*
 * Fills the ExpandableListView and empty-state RelativeLayout fields of an OrderCancelFragment
 * from its inflated layout. unbind later sets both fields back to null and can run only once for
 * each binding.
 */
package com.mirezo.mall.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

/**
 * 绑定列表与空视图
 */
public class OrderCancelFragment_ViewBinding implements Unbinder {
  private OrderCancelFragment target;

  public OrderCancelFragment_ViewBinding(OrderCancelFragment target, View source) {
    this.target = target;

    // Both lookups throw when the id is absent from the layout or names a view of another type, so
    // fragment_order_cancel must contain both ids.
    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelFragment target = this.target;
    // A second unbind call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvShoppingCar = null;
    target.rlNoContant = null;
  }
}
