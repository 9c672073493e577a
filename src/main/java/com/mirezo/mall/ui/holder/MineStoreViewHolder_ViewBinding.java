package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

/**
 * Binds both MineStoreViewHolder views, the ImageView iv_mine_store and the TextView
 * tv_mine_store, and unbind nulls both after checking it has not already run.
 */
public class MineStoreViewHolder_ViewBinding implements Unbinder {
  private MineStoreViewHolder target;

  public MineStoreViewHolder_ViewBinding(MineStoreViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds the wrong view type; since they run in
    // order, a failure on the second leaves iv_mine_store already set.
    target.iv_mine_store = Utils.findRequiredViewAsType(source, R.id.iv_mine_store, "field 'iv_mine_store'", ImageView.class);
    target.tv_mine_store = Utils.findRequiredViewAsType(source, R.id.tv_mine_store, "field 'tv_mine_store'", TextView.class);
  }

  @Override
  public void unbind() {
    MineStoreViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_mine_store = null;
    target.tv_mine_store = null;
  }
}
