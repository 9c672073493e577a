/*
 * Binds the group-row holder's store-name text and ll layout to their views in the inflated row,
 * and clears them once on unbind.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class OrderFinishFragmentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private OrderFinishFragmentAdapter.GroupViewHolder target;

  public OrderFinishFragmentAdapter$GroupViewHolder_ViewBinding(OrderFinishFragmentAdapter.GroupViewHolder target,
      View source) {
    this.target = target;

    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderFinishFragmentAdapter.GroupViewHolder target = this.target;
    // Throws on a second unbind because the stored holder was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ll = null;
  }
}
