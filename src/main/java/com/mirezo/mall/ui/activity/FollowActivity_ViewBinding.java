/*
 * Binds FollowActivity's list, empty-state and title views, and routes taps on the back button to
 * its onClick; unbind reverses this. The one-argument constructor searches the activity's whole
 * window from its decor view. Taps go through DebouncingOnClickListener, which filters out rapid
 * repeat clicks before calling onClick.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back button.
   */
  private View lyTitleBackView;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(final FollowActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyList = Utils.findRequiredViewAsType(source, R.id.rv_ollection, "field 'mRecyList'", RecyclerView.class);
    target.mRecyNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRecyNoData'", RelativeLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'");
    lyTitleBackView = view;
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
    FollowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyList = null;
    target.mRecyNoData = null;
    target.mTextTitle = null;

    // Detaching the listener drops the button's reference to the anonymous listener, which holds
    // the activity.
    lyTitleBackView.setOnClickListener(null);
    lyTitleBackView = null;
  }
}
