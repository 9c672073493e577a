/*
 * Binds the store-group row's views for ButterKnife. The constructor finds the store-name text and
 * the nested product list in the inflated row and stores them in the holder. unbind nulls both
 * fields so the holder no longer references those views. Each lookup throws if the id is missing,
 * and the quoted field name goes into that error.
 */
package com.mirezo.mall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShopConfirmActivityAdapter$AddressViewHolder_ViewBinding implements Unbinder {
  private ShopConfirmActivityAdapter.AddressViewHolder target;

  public ShopConfirmActivityAdapter$AddressViewHolder_ViewBinding(
      ShopConfirmActivityAdapter.AddressViewHolder target, View source) {
    this.target = target;

    target.sTextName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'sTextName'", TextView.class);
    target.sRecyView = Utils.findRequiredViewAsType(source, R.id.rv_shoping_confirm, "field 'sRecyView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopConfirmActivityAdapter.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTextName = null;
    target.sRecyView = null;
  }
}
