/*
 * Binds DiscountHolder.discount_tv_consume to R.id.discount_tv_consume in the row view; unbind
 * reverses that by nulling the field.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class DiscountHolder_ViewBinding implements Unbinder {
  private DiscountHolder target;

  public DiscountHolder_ViewBinding(DiscountHolder target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id, or with a non-TextView under it, throws
    // here.
    target.discount_tv_consume = Utils.findRequiredViewAsType(source, R.id.discount_tv_consume, "field 'discount_tv_consume'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount_tv_consume = null;
  }
}
