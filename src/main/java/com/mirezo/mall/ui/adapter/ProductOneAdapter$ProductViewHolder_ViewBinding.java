/*
 * Looks up the attribute-name text and the nested RecyclerView in one ProductOneAdapter row and
 * stores them in a ProductViewHolder. unbind clears both fields again and may be called only once.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ProductOneAdapter$ProductViewHolder_ViewBinding implements Unbinder {
  private ProductOneAdapter.ProductViewHolder target;

  @UiThread
  public ProductOneAdapter$ProductViewHolder_ViewBinding(ProductOneAdapter.ProductViewHolder target, View source) {
    this.target = target;

    // Both lookups throw IllegalStateException if an id is missing or its view has another class,
    // so the row layout must hold both views.
    target.sShopProductClass = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_product_class, "field 'sShopProductClass'", TextView.class);
    target.sShopProductRecy = Utils.findRequiredViewAsType(source, R.id.rl_shopdetails_product_two, "field 'sShopProductRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductOneAdapter.ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sShopProductClass = null;
    target.sShopProductRecy = null;
  }
}
