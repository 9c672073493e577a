/*
 * Binds the group-row holder's store-name text and its LinearLayout to views found by id, and
 * nulls both on unbind. A second unbind throws because target is already null by then.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderReceiveFragmentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private OrderReceiveFragmentAdapter.GroupViewHolder target;

  public OrderReceiveFragmentAdapter$GroupViewHolder_ViewBinding(
      OrderReceiveFragmentAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // The layout id tv_store_name is tied to the camel-case field tvStoreName only through this
    // line. Renaming either side needs this lookup kept in step.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderReceiveFragmentAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ll = null;
  }
}
