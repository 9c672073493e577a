/*
 * Fills each view field of a ShopCarFragmentAdapter.ChildViewHolder from the row view given to the
 * constructor, looking each one up by its layout id and checking its type, and clears those fields
 * again in unbind. All lookups happen at construction, so the row layout must contain every listed
 * id. unbind may run only once per binding.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShopCarFragmentAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ShopCarFragmentAdapter.ChildViewHolder target;

  public ShopCarFragmentAdapter$ChildViewHolder_ViewBinding(
      ShopCarFragmentAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has another type, rather than leaving the field null.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'",
        ImageView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'",
        ImageView.class);
    target.iv_photo_quantity = Utils.findRequiredViewAsType(source, R.id.iv_photo_quantity, "field 'iv_photo_quantity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPriceKey = Utils.findRequiredViewAsType(source, R.id.tv_price_key, "field 'tvPriceKey'", TextView.class);
    target.tvPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_price_value, "field 'tvPriceValue'", TextView.class);
    target.ivEditSubtract = Utils.findRequiredViewAsType(source, R.id.iv_edit_subtract, "field 'ivEditSubtract'", ImageView.class);
    target.tvEditBuyNumber = Utils.findRequiredViewAsType(source, R.id.tv_edit_buy_number, "field 'tvEditBuyNumber'", TextView.class);
    target.tvTextSubName = Utils.findRequiredViewAsType(source, R.id.tv_subname, "field 'tvTextSubName'", TextView.class);
    target.ivEditAdd = Utils.findRequiredViewAsType(source, R.id.iv_edit_add, "field 'ivEditAdd'", ImageView.class);
    // The divider is fetched without a type check because the holder declares it as a plain View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.detailsCheck = Utils.findRequiredViewAsType(source, R.id.ly_details_layout, "field 'detailsCheck'", LinearLayout.class);
    target.tv_price_coupon = Utils.findRequiredViewAsType(source, R.id.tv_price_coupon, "field 'tv_price_coupon'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local and the field nulled first, so a repeated call sees null and
    // throws, while this call still releases the views through the local copy.
    ShopCarFragmentAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.ivPhoto = null;
    target.iv_photo_quantity = null;
    target.tvName = null;
    target.tvPriceKey = null;
    target.tvPriceValue = null;
    target.ivEditSubtract = null;
    target.tvEditBuyNumber = null;
    target.tvTextSubName = null;
    target.ivEditAdd = null;
    target.view = null;
    target.detailsCheck = null;
    target.tv_price_coupon = null;
  }
}
