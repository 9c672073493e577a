/*
 * Connects SmsLoginActivity's annotated fields to views in its layout and routes clicks on five
 * views to its single onClick method. The constructor looks up each id under the given root,
 * assigns the fields and installs debouncing listeners that pass the clicked view on, so onClick
 * can switch on its id. unbind reverses this by nulling the activity's fields and detaching each
 * listener, and it may be called only once.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class SmsLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already released.
   */
  private SmsLoginActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View smsLoginBtnView;
  private View smsGetCodeView;
  private View tvTitleNameView;
  private View ivBackView;
  private View smsRecommendView;

  public SmsLoginActivity_ViewBinding(SmsLoginActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public SmsLoginActivity_ViewBinding(final SmsLoginActivity target, View source) {
    this.target = target;

    View view;
    // The third argument names the field and method in the exception thrown when the view is
    // missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.sms_login_btn, "field 'mSmsSubmit' and method 'onClick'");
    target.mSmsSubmit = Utils.castView(view, R.id.sms_login_btn, "field 'mSmsSubmit'", TextView.class);
    smsLoginBtnView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one call, so a quick double tap
    // on submit does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmsIphone = Utils.findRequiredViewAsType(source, R.id.sms_et_phone, "field 'mSmsIphone'", EditText.class);
    target.mSmsCodeEdit = Utils.findRequiredViewAsType(source, R.id.sms_et_againpassword, "field 'mSmsCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sms_tv_getcode, "field 'mSmsGetCode' and method 'onClick'");
    target.mSmsGetCode = Utils.castView(view, R.id.sms_tv_getcode, "field 'mSmsGetCode'", TextView.class);
    smsGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSmsRecommend = Utils.findRequiredViewAsType(source, R.id.sms_et_recommend, "field 'mSmsRecommend'", EditText.class);
    target.mSmsRecommendLayout = Utils.findRequiredViewAsType(source, R.id.sms_recommend_layout, "field 'mSmsRecommendLayout'", LinearLayout.class);
    target.mSmsState = Utils.findRequiredViewAsType(source, R.id.sms_tv_state, "field 'mSmsState'", TextView.class);
    // The title and back views get no activity field; only their clicks are wired.
    view = Utils.findRequiredView(source, R.id.tv_title_name, "method 'onClick'");
    tvTitleNameView = view;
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
    view = Utils.findRequiredView(source, R.id.sms_tv_recommend, "method 'onClick'");
    smsRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmsLoginActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the references, so the activity no longer holds its views.
    target.mSmsSubmit = null;
    target.mSmsIphone = null;
    target.mSmsCodeEdit = null;
    target.mSmsGetCode = null;
    target.mSmsRecommend = null;
    target.mSmsRecommendLayout = null;
    target.mSmsState = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners created.
    smsLoginBtnView.setOnClickListener(null);
    smsLoginBtnView = null;
    smsGetCodeView.setOnClickListener(null);
    smsGetCodeView = null;
    tvTitleNameView.setOnClickListener(null);
    tvTitleNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    smsRecommendView.setOnClickListener(null);
    smsRecommendView = null;
  }
}
