/*
 * Fills the group holder's store-name TextView and its LinearLayout from a row view, and nulls
 * both on unbind. As with the child binding, a missing or mistyped view throws at construction,
 * and a second unbind throws IllegalStateException.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderCancelFragmentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private OrderCancelFragmentAdapter.GroupViewHolder target;

  public OrderCancelFragmentAdapter$GroupViewHolder_ViewBinding(
      OrderCancelFragmentAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderCancelFragmentAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ll = null;
  }
}
