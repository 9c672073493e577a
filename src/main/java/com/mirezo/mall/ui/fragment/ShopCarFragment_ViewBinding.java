/*
 * Binds ShopCarFragment's view fields to views in its inflated layout and connects the title-bar
 * button to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. unbind later clears those fields and the click listener, and it may run only once
 * per binding.
 */
package com.mirezo.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View titlebarRightView;

  @UiThread
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent, and the description string names the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_right, "field 'mShopCarText' and method 'onViewClicked'");
    target.mShopCarText = Utils.castView(view, R.id.tv_titlebar_right, "field 'mShopCarText'", TextView.class);
    titlebarRightView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // forwards the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each remaining field is looked up and cast in one call, failing with the field name if the
    // view is missing or of another type.
    target.mExListView = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car_list, "field 'mExListView'", ExpandableListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_shopping_car_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'mSelectAll'", ImageView.class);
    target.mSelectAllLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_all, "field 'mSelectAllLayout'", LinearLayout.class);
    target.mShopOrder = Utils.findRequiredViewAsType(source, R.id.tv_shoping_car_order, "field 'mShopOrder'", TextView.class);
    target.mShopDelete = Utils.findRequiredViewAsType(source, R.id.tv_shoping_car_delete, "field 'mShopDelete'", TextView.class);
    target.mShopTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mShopTotalPrice'", TextView.class);
    target.mShopTotalCoupon = Utils.findRequiredViewAsType(source, R.id.tv_total_coupon, "field 'mShopTotalCoupon'", TextView.class);
    target.mShopTotalPriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_total_price, "field 'mShopTotalPriceLayout'", RelativeLayout.class);
    target.mShopingCarLayout = Utils.findRequiredViewAsType(source, R.id.rl_shoping_car_layout, "field 'mShopingCarLayout'", RelativeLayout.class);
    target.mNoShopImage = Utils.findRequiredViewAsType(source, R.id.shopcar_nodata, "field 'mNoShopImage'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.ly_title_back, "field 'mBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopCarText = null;
    target.mExListView = null;
    target.mRefreshLayout = null;
    target.mSelectAll = null;
    target.mSelectAllLayout = null;
    target.mShopOrder = null;
    target.mShopDelete = null;
    target.mShopTotalPrice = null;
    target.mShopTotalCoupon = null;
    target.mShopTotalPriceLayout = null;
    target.mShopingCarLayout = null;
    target.mNoShopImage = null;
    target.mTextTitle = null;
    target.mBack = null;

    // Detaching the listener drops the view's reference back to the fragment through the click
    // handler.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
  }
}
