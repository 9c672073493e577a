/*
 * Butter Knife binding for OrderReceiveFragment. On bind it looks up the list and the empty-state
 * layout by id and assigns them to the fragment's fields; unbind sets both fields to null.
 */
package com.mirezo.mall.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderReceiveFragment_ViewBinding implements Unbinder {
  private OrderReceiveFragment target;

  public OrderReceiveFragment_ViewBinding(OrderReceiveFragment target, View source) {
    this.target = target;

    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.rlNoContant = Utils.findRequiredViewAsType(source, R.id.rl_no_contant, "field 'rlNoContant'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderReceiveFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvShoppingCar = null;
    target.rlNoContant = null;
  }
}
