/*
 * Binds ForgetPwdActivity's three input fields, its title and its code button. It routes taps on
 * four views (code button, submit, back and show-password toggle) to the single onClick, which
 * tells them apart by view id. Each clickable view is kept in its own field so unbind can detach
 * its listener. unbind also nulls every bound field and throws if called a second time. All
 * lookups are required, so a missing id or a wrong view class fails while binding, with the quoted
 * field or method name in the message.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View forgetTvGetCodeView;

  private View forgetTvCommitView;

  private View ivBackView;

  private View passwordChShowCodeView;

  /**
   * The one-argument form searches the activity's whole window, starting from its decor view.
   */
  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mForgetIphone = Utils.findRequiredViewAsType(source, R.id.forget_et_phone, "field 'mForgetIphone'", EditText.class);
    target.mForgetCode = Utils.findRequiredViewAsType(source, R.id.forget_et_code, "field 'mForgetCode'", EditText.class);
    target.mForgetNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_et_newpassword, "field 'mForgetNewPassword'", EditText.class);
    target.mForgetTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mForgetTitleName'", TextView.class);
    // This view is both the mGetCode field and a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.forget_tv_getcode, "field 'mGetCode' and method 'onClick'");
    target.mGetCode = Utils.castView(view, R.id.forget_tv_getcode, "field 'mGetCode'", TextView.class);
    forgetTvGetCodeView = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling onClick, so a quick
    // double tap on this button does not fire findCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The other three views are only click targets, so they are looked up as plain views without a
    // class check.
    view = Utils.findRequiredView(source, R.id.forget_tv_commit, "method 'onClick'");
    forgetTvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_ch_showcode, "method 'onClick'");
    passwordChShowCodeView = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a second unbind throw instead of running
    // again.
    this.target = null;

    target.mForgetIphone = null;
    target.mForgetCode = null;
    target.mForgetNewPassword = null;
    target.mForgetTitleName = null;
    target.mGetCode = null;

    // Detaching each listener drops that view's reference, through the anonymous listener, to the
    // activity.
    forgetTvGetCodeView.setOnClickListener(null);
    forgetTvGetCodeView = null;
    forgetTvCommitView.setOnClickListener(null);
    forgetTvCommitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    passwordChShowCodeView.setOnClickListener(null);
    passwordChShowCodeView = null;
  }
}
