/*
 * Connects AddressHolder to its row view: the constructor assigns address_tv_name, and unbind
 * releases it.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class AddressHolder_ViewBinding implements Unbinder {
  private AddressHolder target;

  public AddressHolder_ViewBinding(AddressHolder target, View source) {
    this.target = target;

    // Fails with an exception if the row has no R.id.address_tv_name view or that view is not a
    // TextView.
    target.address_tv_name = Utils.findRequiredViewAsType(source, R.id.address_tv_name, "field 'address_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    AddressHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address_tv_name = null;
  }
}
