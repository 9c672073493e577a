/*
 * Binds PwdLoginActivity's two EditText fields and five clickable views from a root view by id,
 * and routes every click to the activity's single onClick, which switches on the view id. Each
 * listener is debounced, so a rapid second tap is dropped. The one-argument constructor binds
 * against the activity's window decor view. unbind may run only once; it detaches every listener
 * and clears the fields so the activity's views are no longer held.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class PwdLoginActivity_ViewBinding implements Unbinder {
  private PwdLoginActivity target;

  private View view2131362414;

  private View view2131362415;

  private View view2131362421;

  private View view2131362117;

  private View view2131362418;

  public PwdLoginActivity_ViewBinding(PwdLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PwdLoginActivity_ViewBinding(final PwdLoginActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails at bind time, not at click time, if the id is missing from the layout or
    // belongs to another view type.
    target.mPasswordIphone = Utils.findRequiredViewAsType(source, R.id.password_et_phone, "field 'mPasswordIphone'", EditText.class);
    target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.password_et_password, "field 'mPasswordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_forget_password, "method 'onClick'");
    // Each clicked view is kept in its own field only so unbind can remove its listener later.
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login_btn, "method 'onClick'");
    view2131362415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_tv_showcode, "method 'onClick'");
    view2131362421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131362117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_title_name, "method 'onClick'");
    view2131362418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PwdLoginActivity target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordIphone = null;
    target.mPasswordEdit = null;

    // Removing the listeners stops later clicks from reaching a target whose fields are now null.
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131362415.setOnClickListener(null);
    view2131362415 = null;
    view2131362421.setOnClickListener(null);
    view2131362421 = null;
    view2131362117.setOnClickListener(null);
    view2131362117 = null;
    view2131362418.setOnClickListener(null);
    view2131362418 = null;
  }
}
