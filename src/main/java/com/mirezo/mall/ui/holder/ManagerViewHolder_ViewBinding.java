/*
 * Assigns ManagerViewHolder.item_tv_name from the row view on construction and drops it on unbind.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ManagerViewHolder_ViewBinding implements Unbinder {
  private ManagerViewHolder target;

  public ManagerViewHolder_ViewBinding(ManagerViewHolder target, View source) {
    this.target = target;

    // Throws at bind time when R.id.item_tv_name is absent from the layout or is not a TextView.
    target.item_tv_name = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'item_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ManagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_name = null;
  }
}
