/*
 * Binds EnterpriseActivity's web container and routes back-button clicks through a debouncing
 * listener to its onClick. unbind reverses both.
 */
package com.mirezo.mall.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class EnterpriseActivity_ViewBinding implements Unbinder {
  private EnterpriseActivity target;

  private View viewBack;

  public EnterpriseActivity_ViewBinding(EnterpriseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseActivity_ViewBinding(final EnterpriseActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife throws here if the layout lacks home_ctl_web or that view is not a
    // ConstraintLayout.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.home_ctl_web, "field 'constraintLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseActivity target = this.target;
    // A second unbind call throws because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
