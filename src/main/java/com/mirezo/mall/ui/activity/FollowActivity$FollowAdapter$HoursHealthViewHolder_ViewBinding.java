/*
 * Wires the six child views of one followed-shop row into a view holder's fields, and clears them
 * again. The constructor looks up each view by id under the row root passed as source, checks its
 * class, and stores it on the holder. unbind nulls the same fields. A binding can be unbound only
 * once; a second call finds target null and throws.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class FollowActivity$FollowAdapter$HoursHealthViewHolder_ViewBinding implements Unbinder {
  private FollowActivity.FollowAdapter.HoursHealthViewHolder target;

  /**
   * Each lookup is required: if the id is missing under source, or the view has another class,
   * findRequiredViewAsType throws, and the quoted field name appears in the message.
   */
  public FollowActivity$FollowAdapter$HoursHealthViewHolder_ViewBinding(FollowActivity.FollowAdapter.HoursHealthViewHolder target,
      View source) {
    this.target = target;

    target.iv_item_collection_image = Utils.findRequiredViewAsType(source, R.id.iv_item_collection_image, "field 'iv_item_collection_image'", ImageView.class);
    target.tv_item_collection_name = Utils.findRequiredViewAsType(source, R.id.tv_item_collection_name, "field 'tv_item_collection_name'", TextView.class);
    target.tv_item_collection_subname = Utils.findRequiredViewAsType(source, R.id.tv_item_collection_subname, "field 'tv_item_collection_subname'", TextView.class);
    target.tv_item_collection_time = Utils.findRequiredViewAsType(source, R.id.tv_item_collection_time, "field 'tv_item_collection_time'", TextView.class);
    target.tv_item_collection_cancle = Utils.findRequiredViewAsType(source, R.id.tv_item_collection_cancle, "field 'tv_item_collection_cancle'", TextView.class);
    target.rl_item_collection_layout = Utils.findRequiredViewAsType(source, R.id.rl_item_collection_layout, "field 'rl_item_collection_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before touching the holder makes any later
    // unbind hit the null check and fail fast.
    FollowActivity.FollowAdapter.HoursHealthViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_item_collection_image = null;
    target.tv_item_collection_name = null;
    target.tv_item_collection_subname = null;
    target.tv_item_collection_time = null;
    target.tv_item_collection_cancle = null;
    target.rl_item_collection_layout = null;
  }
}
