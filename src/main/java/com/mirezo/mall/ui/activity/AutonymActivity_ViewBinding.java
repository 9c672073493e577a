/*
 * Binds AutonymActivity to its layout. The constructor looks up each required view by id, casts it
 * to the field's type and assigns it into the activity. It also wires five clickable views to
 * debouncing listeners that all forward to target.OnClick. Those views are kept so unbind can
 * detach the listeners and null every bound field, releasing the activity.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.RongDivisionEditText;

public class AutonymActivity_ViewBinding implements Unbinder {
  private AutonymActivity target;

  /**
   * Each clickable view is held in its own field so unbind can remove its listener later.
   */
  private View view2131362668;

  private View view2131362571;

  private View view2131362275;

  private View view2131362666;

  private View view2131362665;

  /**
   * Convenience constructor that searches the activity's whole window through its decor view.
   */
  public AutonymActivity_ViewBinding(AutonymActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutonymActivity_ViewBinding(final AutonymActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description when the id is absent from the
    // layout, so a renamed id breaks binding at startup.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.et_autonym_cardnamber, "field 'mCardNumber'", EditText.class);
    target.mSurfaceContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_surfaceview_container, "field 'mSurfaceContainerFl'", FrameLayout.class);
    target.mScanV = Utils.findRequiredView(source, R.id.v_scan, "field 'mScanV'");
    // tv_autonym_getcode and sms_login_btn are both stored in fields and wired to OnClick; the
    // back, card-scan and camera buttons are only wired.
    view = Utils.findRequiredView(source, R.id.tv_autonym_getcode, "field 'mGetCode' and method 'OnClick'");
    target.mGetCode = Utils.castView(view, R.id.tv_autonym_getcode, "field 'mGetCode'", TextView.class);
    view2131362668 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks until the current one has been
    // handled, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mAutonymName = Utils.findRequiredViewAsType(source, R.id.et_autonym_name, "field 'mAutonymName'", EditText.class);
    target.mAutonymIphone = Utils.findRequiredViewAsType(source, R.id.et_autonym_iphone, "field 'mAutonymIphone'", RongDivisionEditText.class);
    target.mAutonymIphoneNumber = Utils.findRequiredViewAsType(source, R.id.et_autonym_iphonenumber, "field 'mAutonymIphoneNumber'", EditText.class);
    target.mAutonymContent = Utils.findRequiredViewAsType(source, R.id.tv_autonym_content, "field 'mAutonymContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_login_btn, "field 'mAutonymSmsLoginBtn' and method 'OnClick'");
    target.mAutonymSmsLoginBtn = Utils.castView(view, R.id.sms_login_btn, "field 'mAutonymSmsLoginBtn'", TextView.class);
    view2131362571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
    view2131362275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_autonym_card, "method 'OnClick'");
    view2131362666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_autonym_camera, "method 'OnClick'");
    view2131362665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the target reference first, so a second call throws. It then nulls every view field and
   * detaches each stored listener so the activity and its views can be released.
   */
  @Override
  public void unbind() {
    AutonymActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mCardNumber = null;
    target.mSurfaceContainerFl = null;
    target.mScanV = null;
    target.mGetCode = null;
    target.mAutonymName = null;
    target.mAutonymIphone = null;
    target.mAutonymIphoneNumber = null;
    target.mAutonymContent = null;
    target.mAutonymSmsLoginBtn = null;

    view2131362668.setOnClickListener(null);
    view2131362668 = null;
    view2131362571.setOnClickListener(null);
    view2131362571 = null;
    view2131362275.setOnClickListener(null);
    view2131362275 = null;
    view2131362666.setOnClickListener(null);
    view2131362666 = null;
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
  }
}
