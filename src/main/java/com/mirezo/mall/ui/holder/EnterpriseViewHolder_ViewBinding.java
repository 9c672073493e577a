/*
 * Sets EnterpriseViewHolder.item_tv_name from R.id.item_tv_name when bound and nulls it in unbind.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class EnterpriseViewHolder_ViewBinding implements Unbinder {
  private EnterpriseViewHolder target;

  public EnterpriseViewHolder_ViewBinding(EnterpriseViewHolder target, View source) {
    this.target = target;

    target.item_tv_name = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'item_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied before the field is nulled so the holder's view can still be cleared; a
    // repeated unbind sees null and throws.
    EnterpriseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_name = null;
  }
}
