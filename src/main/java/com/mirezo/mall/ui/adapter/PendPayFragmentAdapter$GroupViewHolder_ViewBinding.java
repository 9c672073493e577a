/*
 * Fills a PendPayFragmentAdapter.GroupViewHolder with the two views of an order header row when
 * the holder is constructed, and clears both fields again in unbind.
 */
package com.mirezo.mall.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class PendPayFragmentAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private PendPayFragmentAdapter.GroupViewHolder target;

  @UiThread
  public PendPayFragmentAdapter$GroupViewHolder_ViewBinding(PendPayFragmentAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // Either lookup throws IllegalStateException if its id is missing from the header layout or
    // its view has a different class.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendPayFragmentAdapter.GroupViewHolder target = this.target;
    // Calling unbind twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ll = null;
  }
}
