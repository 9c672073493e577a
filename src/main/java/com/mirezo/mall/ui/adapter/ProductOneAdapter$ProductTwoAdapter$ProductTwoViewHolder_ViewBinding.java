/*
 * Fills a ProductTwoViewHolder's single radio button from the value row's view when the holder is
 * built, and clears that field again in unbind.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ProductOneAdapter$ProductTwoAdapter$ProductTwoViewHolder_ViewBinding implements Unbinder {
  private ProductOneAdapter.ProductTwoAdapter.ProductTwoViewHolder target;

  @UiThread
  public ProductOneAdapter$ProductTwoAdapter$ProductTwoViewHolder_ViewBinding(ProductOneAdapter.ProductTwoAdapter.ProductTwoViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with this id or that view is not a
    // RadioButton.
    target.sShopRadioButton = Utils.findRequiredViewAsType(source, R.id.rg_shopdetails_product_radiobuton, "field 'sShopRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOneAdapter.ProductTwoAdapter.ProductTwoViewHolder target = this.target;
    // A repeated unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sShopRadioButton = null;
  }
}
