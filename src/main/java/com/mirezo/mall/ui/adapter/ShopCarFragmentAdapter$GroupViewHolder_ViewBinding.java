/*
 * Looks up the three group-row views of a ShopCarFragmentAdapter.GroupViewHolder by layout id when
 * constructed, and nulls them in unbind, which throws if called a second time.
 */
package com.mirezo.mall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShopCarFragmentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopCarFragmentAdapter.GroupViewHolder target;

  public ShopCarFragmentAdapter$GroupViewHolder_ViewBinding(
      ShopCarFragmentAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'",
        ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // This is the container whose click toggles a whole group's selection in the adapter.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarFragmentAdapter.GroupViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvStoreName = null;
    target.ll = null;
  }
}
