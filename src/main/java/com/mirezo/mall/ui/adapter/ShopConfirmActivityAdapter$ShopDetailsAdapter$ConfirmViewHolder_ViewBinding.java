/*
 * Binds one product row inside a store group for ButterKnife. The constructor fills the holder's
 * five view fields from the row by id and expected type, and unbind clears them again so the
 * holder drops its view references.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShopConfirmActivityAdapter$ShopDetailsAdapter$ConfirmViewHolder_ViewBinding implements Unbinder {
  private ShopConfirmActivityAdapter.ShopDetailsAdapter.ConfirmViewHolder target;

  public ShopConfirmActivityAdapter$ShopDetailsAdapter$ConfirmViewHolder_ViewBinding(
      ShopConfirmActivityAdapter.ShopDetailsAdapter.ConfirmViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails fast with an exception naming the quoted field if the row lacks
    // this id or the view found is not of the given class.
    target.sTextName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_name, "field 'sTextName'", TextView.class);
    target.sTextSubName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_subname, "field 'sTextSubName'", TextView.class);
    target.sImageUrl = Utils.findRequiredViewAsType(source, R.id.iv_confirm_photo, "field 'sImageUrl'", ImageView.class);
    target.sTextSubNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_number, "field 'sTextSubNumber'", TextView.class);
    target.sTextPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'sTextPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopConfirmActivityAdapter.ShopDetailsAdapter.ConfirmViewHolder target = this.target;
    // unbind may run only once per binder, because the first call sets target to null and a second
    // call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sTextName = null;
    target.sTextSubName = null;
    target.sImageUrl = null;
    target.sTextSubNumber = null;
    target.sTextPrice = null;
  }
}
