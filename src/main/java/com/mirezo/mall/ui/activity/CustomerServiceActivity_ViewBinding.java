/*
 * Looks up CustomerServiceActivity's four view fields by ID and sends clicks on the back button
 * and email row to its OnClick. unbind reverses all of it. The one-argument constructor searches
 * the window's decor view. Butterknife's findRequired* helpers throw if an ID is absent from the
 * layout, so a renamed layout ID fails at bind time rather than later. DebouncingOnClickListener
 * drops a click that arrives too soon after a previous one.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewTitleBack;

  private View viewEmailLayout;

  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.mRelatLayout = Utils.findRequiredViewAsType(source, R.id.rl_kefu_lianxiren_layout, "field 'mRelatLayout'", RelativeLayout.class);
    target.mTextKeFuName = Utils.findRequiredViewAsType(source, R.id.iv_kefu_lianxirenname, "field 'mTextKeFuName'", TextView.class);
    target.mTextKeFuIphone = Utils.findRequiredViewAsType(source, R.id.iv_kefu_lianxirennumber, "field 'mTextKeFuIphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_emall_layout, "method 'OnClick'");
    viewEmailLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // unbind may run only once, and a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRelatLayout = null;
    target.mTextKeFuName = null;
    target.mTextKeFuIphone = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewEmailLayout.setOnClickListener(null);
    viewEmailLayout = null;
  }
}
