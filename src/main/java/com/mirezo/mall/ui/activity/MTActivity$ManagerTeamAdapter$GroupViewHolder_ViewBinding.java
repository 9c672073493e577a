/*
 * Fills the six view fields of a group-row holder in the team list from a row view, and clears
 * them on unbind. Each lookup is by resource ID under the given root, cast to the field's type,
 * and throws if the view is missing. unbind drops its target before clearing the fields, so
 * calling it twice throws.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class MTActivity$ManagerTeamAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private MTActivity.ManagerTeamAdapter.GroupViewHolder target;

  public MTActivity$ManagerTeamAdapter$GroupViewHolder_ViewBinding(
      MTActivity.ManagerTeamAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.group_iv_icon = Utils.findRequiredViewAsType(source, R.id.group_iv_icon, "field 'group_iv_icon'", ImageView.class);
    target.group_tv_name = Utils.findRequiredViewAsType(source, R.id.group_tv_name, "field 'group_tv_name'", TextView.class);
    target.group_tv_time = Utils.findRequiredViewAsType(source, R.id.group_tv_time, "field 'group_tv_time'", TextView.class);
    target.group_tv_phone = Utils.findRequiredViewAsType(source, R.id.group_tv_phone, "field 'group_tv_phone'", TextView.class);
    target.group_tv_vip = Utils.findRequiredViewAsType(source, R.id.group_tv_vip, "field 'group_tv_vip'", TextView.class);
    // This arrow image is the one getGroupView shows or hides by child count and swaps between the
    // expanded and collapsed icons.
    target.group_iv_next = Utils.findRequiredViewAsType(source, R.id.group_iv_next, "field 'group_iv_next'", ImageView.class);
  }

  @Override
  public void unbind() {
    MTActivity.ManagerTeamAdapter.GroupViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_iv_icon = null;
    target.group_tv_name = null;
    target.group_tv_time = null;
    target.group_tv_phone = null;
    target.group_tv_vip = null;
    target.group_iv_next = null;
  }
}
