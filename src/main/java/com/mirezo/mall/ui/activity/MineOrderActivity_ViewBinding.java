/*
 * Connects MineOrderActivity to its layout. The constructor looks up the tab bar, pager and title
 * text by id, and each must exist with the expected type. It also puts a click listener on the
 * back area that forwards to the activity's onClick. unbind reverses all of this and may run only
 * once.
 */
package com.mirezo.mall.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View lyTitleBackView;

  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    // With no view given, the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    target.mine_tl_order = Utils.findRequiredViewAsType(source, R.id.mine_tl_order, "field 'mine_tl_order'", TabLayout.class);
    target.mine_vp_order = Utils.findRequiredViewAsType(source, R.id.mine_vp_order, "field 'mine_vp_order'", ViewPager.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ly_title_back, "method 'onClick'");
    lyTitleBackView = view;
    // The debouncing listener ignores a tap that arrives while a previous one is still pending, so
    // repeated taps do not call finish() again and again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    // A second unbind throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mine_tl_order = null;
    target.mine_vp_order = null;
    target.mTextTitle = null;

    lyTitleBackView.setOnClickListener(null);
    lyTitleBackView = null;
  }
}
