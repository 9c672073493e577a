/*
 * Assigns ShareHolder.share_tv_commodity from R.id.share_tv_commodity and clears it on unbind,
 * which may run only once.
 */
package com.mirezo.mall.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShareHolder_ViewBinding implements Unbinder {
  private ShareHolder target;

  public ShareHolder_ViewBinding(ShareHolder target, View source) {
    this.target = target;

    target.share_tv_commodity = Utils.findRequiredViewAsType(source, R.id.share_tv_commodity, "field 'share_tv_commodity'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.share_tv_commodity = null;
  }
}
