/*
 * Binds HorseradishHealthActivity's view fields from a root view and routes clicks on four views
 * to its onClick. The one-argument constructor uses the activity window's decor view as the root.
 * Each clicked view is kept in its own field so unbind can remove its listener later. unbind nulls
 * every bound field and may be called only once.
 */
package com.mirezo.mall.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.AnimationTextView;

public class HorseradishHealthActivity_ViewBinding implements Unbinder {
  private HorseradishHealthActivity target;

  /**
   * The four view fields below keep the views that were given listeners, so unbind can detach
   * them; unbind is their only other reader.
   */
  private View view2131362260;

  private View view2131362700;

  private View view2131362467;

  private View view2131362705;

  @UiThread
  public HorseradishHealthActivity_ViewBinding(HorseradishHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HorseradishHealthActivity_ViewBinding(final HorseradishHealthActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from source or the view
    // has another type; the string names the field in that message.
    target.mDiscountRecyView = Utils.findRequiredViewAsType(source, R.id.rl_health_rcl, "field 'mDiscountRecyView'", RecyclerView.class);
    target.mHealthSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swr_health_layout, "field 'mHealthSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mImageNoData = Utils.findRequiredViewAsType(source, R.id.iv_health_nodata, "field 'mImageNoData'", ImageView.class);
    target.mTextMove = Utils.findRequiredViewAsType(source, R.id.av_text_move, "field 'mTextMove'", AnimationTextView.class);
    target.mTextHealthKeYong = Utils.findRequiredViewAsType(source, R.id.discount_tv_num, "field 'mTextHealthKeYong'", TextView.class);
    target.mTextHealthTime = Utils.findRequiredViewAsType(source, R.id.tv_health_time, "field 'mTextHealthTime'", TextView.class);
    target.mTextHealthDaoZhang = Utils.findRequiredViewAsType(source, R.id.tv_hours_dz, "field 'mTextHealthDaoZhang'", TextView.class);
    // This one view is both the mRenZhengLayout field and an onClick target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_go_attestation_layout, "field 'mRenZhengLayout' and method 'onClick'");
    target.mRenZhengLayout = Utils.castView(view, R.id.rl_go_attestation_layout, "field 'mRenZhengLayout'", RelativeLayout.class);
    view2131362467 = view;
    // The listener is debouncing and hands the click to target.onClick, which switches on the view
    // id; the other three clickable views are wired the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_health_imageback, "method 'onClick'");
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_withdraw, "method 'onClick'");
    view2131362705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_health_record, "method 'onClick'");
    view2131362700 = view;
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
    HorseradishHealthActivity target = this.target;
    // A second unbind throws, because the first has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
    target.mDiscountRecyView = null;
    target.mHealthSwipeRefreshLayout = null;
    target.mImageNoData = null;
    target.mTextMove = null;
    target.mTextHealthKeYong = null;
    target.mTextHealthTime = null;
    target.mTextHealthDaoZhang = null;
    target.mRenZhengLayout = null;

    // Listeners are removed before the references are dropped, so taps after unbind no longer
    // reach the activity.
    view2131362467.setOnClickListener(null);
    view2131362467 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
    view2131362705.setOnClickListener(null);
    view2131362705 = null;
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
  }
}
