/*
 * Binds FarmingFragment's views for ButterKnife. The constructor finds the five view fields by id
 * and type in the fragment's root view. unbind nulls them so the fragment stops referencing views
 * it no longer shows.
 */
package com.mirezo.mall.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class FarmingFragment_ViewBinding implements Unbinder {
  private FarmingFragment target;

  public FarmingFragment_ViewBinding(FarmingFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the layout lacks this id or the view found
    // has another type.
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.ly_title_back, "field 'mBackLayout'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTextTitle'", TextView.class);
    target.mImageViewNo = Utils.findRequiredViewAsType(source, R.id.shopcar_nodata, "field 'mImageViewNo'", ImageView.class);
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rl_farm_rectview, "field 'mRecyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sl_farm_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FarmingFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackLayout = null;
    target.mTextTitle = null;
    target.mImageViewNo = null;
    target.mRecyView = null;
    target.mRefreshLayout = null;
  }
}
