/*
 * Fills the five view fields of a child-row holder in the team list from a row view, and clears
 * them again on unbind. The constructor finds each view by resource ID under the given root and
 * casts it to the field's type. ButterKnife's findRequiredViewAsType throws when a view is absent,
 * naming the field in its message. unbind nulls the stored target first, so a second call throws
 * instead of clearing twice.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class MTActivity$ManagerTeamAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private MTActivity.ManagerTeamAdapter.ChildViewHolder target;

  public MTActivity$ManagerTeamAdapter$ChildViewHolder_ViewBinding(
      MTActivity.ManagerTeamAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.child_iv_icon = Utils.findRequiredViewAsType(source, R.id.child_iv_icon, "field 'child_iv_icon'", ImageView.class);
    target.child_tv_name = Utils.findRequiredViewAsType(source, R.id.child_tv_name, "field 'child_tv_name'", TextView.class);
    target.child_tv_time = Utils.findRequiredViewAsType(source, R.id.child_tv_time, "field 'child_tv_time'", TextView.class);
    target.child_tv_phone = Utils.findRequiredViewAsType(source, R.id.child_tv_phone, "field 'child_tv_phone'", TextView.class);
    target.child_tv_vip = Utils.findRequiredViewAsType(source, R.id.child_tv_vip, "field 'child_tv_vip'", TextView.class);
  }

  @Override
  public void unbind() {
    MTActivity.ManagerTeamAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.child_iv_icon = null;
    target.child_tv_name = null;
    target.child_tv_time = null;
    target.child_tv_phone = null;
    target.child_tv_vip = null;
  }
}
