/*
 * Binds InformationActivity's three text view fields from a root view and sends clicks on its back
 * and personal views to its onClick. The one-argument constructor uses the activity window's decor
 * view as the root. The two clicked views are kept in fields so that unbind can remove their
 * listeners. unbind clears the target and every field, and throws if it is called a second time.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  /**
   * These two fields keep the clickable views so unbind can detach their listeners;
   * information_tv_phone is bound but gets no listener.
   */
  private View view2131362100;

  private View view2131362117;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the id is absent or the view is not a TextView, so the activity's
    // fields are set before it uses them.
    target.information_tv_user = Utils.findRequiredViewAsType(source, R.id.information_tv_user, "field 'information_tv_user'", TextView.class);
    target.information_tv_gendel = Utils.findRequiredViewAsType(source, R.id.information_tv_gendel, "field 'information_tv_gendel'", TextView.class);
    target.information_tv_phone = Utils.findRequiredViewAsType(source, R.id.information_tv_phone, "field 'information_tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362117 = view;
    // Debouncing listener that forwards the click to target.onClick, which finishes the screen for
    // this view and opens PersonalActivity for the next one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.information_tv_personal, "method 'onClick'");
    view2131362100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // Clearing target first makes any later call fail here rather than touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.information_tv_user = null;
    target.information_tv_gendel = null;
    target.information_tv_phone = null;

    // The listener is detached before the reference is dropped, so the view no longer calls back
    // into the activity.
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362100.setOnClickListener(null);
    view2131362100 = null;
  }
}
