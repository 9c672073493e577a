/*
 * Assigns CollectionHolder.item_tv_name from the row view and clears it again on unbind.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class CollectionHolder_ViewBinding implements Unbinder {
  private CollectionHolder target;

  public CollectionHolder_ViewBinding(CollectionHolder target, View source) {
    this.target = target;

    target.item_tv_name = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'item_tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectionHolder target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so any second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_name = null;
  }
}
