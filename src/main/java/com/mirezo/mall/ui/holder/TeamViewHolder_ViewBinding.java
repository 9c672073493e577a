/*
 * Binds TeamViewHolder's label item_tv_name and its nested RecyclerView team_rl_open to the row
 * view, and releases both in unbind.
 */
package com.mirezo.mall.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class TeamViewHolder_ViewBinding implements Unbinder {
  private TeamViewHolder target;

  public TeamViewHolder_ViewBinding(TeamViewHolder target, View source) {
    this.target = target;

    target.item_tv_name = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'item_tv_name'", TextView.class);
    // Lookups run in field order; if team_rl_open is missing, item_tv_name is already set when the
    // exception is thrown.
    target.team_rl_open = Utils.findRequiredViewAsType(source, R.id.team_rl_open, "field 'team_rl_open'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_tv_name = null;
    target.team_rl_open = null;
  }
}
