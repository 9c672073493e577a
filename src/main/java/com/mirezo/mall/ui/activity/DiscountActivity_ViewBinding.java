/*
 * Assigns DiscountActivity's four view fields and routes clicks on the back image, the "zq" text
 * and the "sy" text to its single onClick, which tells them apart by view ID. The one-argument
 * constructor searches the window's decor view. Butterknife's findRequired* helpers throw when an
 * ID is missing or the view has the wrong type. unbind clears the fields and listeners.
 */
package com.mirezo.mall.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  private View viewImageBack;

  private View viewTvZq;

  private View viewTvSy;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The RecyclerView, refresh layout, count text and no-data image must all exist in the layout,
   * because DiscountActivity dereferences them without null checks.
   */
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    target.mDiscountRecyView = Utils.findRequiredViewAsType(source, R.id.discount_rcl, "field 'mDiscountRecyView'", RecyclerView.class);
    target.mDiscountSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.discount_swr, "field 'mDiscountSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.discount_tv_num = Utils.findRequiredViewAsType(source, R.id.discount_tv_num, "field 'discount_tv_num'", TextView.class);
    target.mImageNoData = Utils.findRequiredViewAsType(source, R.id.discount_iv_nodata, "field 'mImageNoData'", ImageView.class);
    // Each of the three clickable views gets its own debouncing listener, so fast taps on one do
    // not block the others.
    view = Utils.findRequiredView(source, R.id.iv_discount_imageback, "method 'onClick'");
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_tv_zq, "method 'onClick'");
    viewTvZq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_tv_sy, "method 'onClick'");
    viewTvSy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDiscountRecyView = null;
    target.mDiscountSwipeRefreshLayout = null;
    target.discount_tv_num = null;
    target.mImageNoData = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewTvZq.setOnClickListener(null);
    viewTvZq = null;
    viewTvSy.setOnClickListener(null);
    viewTvSy = null;
  }
}
