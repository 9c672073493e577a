/*
 * Binds FranchiseChainActivity's title view and routes back-button taps to its OnClick method.
 * Lookups happen in the constructor and are required. The clickable view is kept in a field, and
 * unbind nulls the title, detaches the listener and throws if run twice.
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

public class FranchiseChainActivity_ViewBinding implements Unbinder {
  private FranchiseChainActivity target;

  private View lyTitleBackView;

  @UiThread
  public FranchiseChainActivity_ViewBinding(FranchiseChainActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FranchiseChainActivity_ViewBinding(final FranchiseChainActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    // The description names OnClick, so a missing ly_title_back view fails with a message that
    // points at that method.
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'OnClick'");
    lyTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FranchiseChainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    // Removing the listener drops the button's reference to the activity held by the anonymous
    // listener.
    lyTitleBackView.setOnClickListener(null);
    lyTitleBackView = null;
  }
}
