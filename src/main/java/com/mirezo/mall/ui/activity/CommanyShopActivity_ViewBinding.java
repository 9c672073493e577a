/*
 * Binds CommanyShopActivity's views and clicks. The constructor finds four views in the given root
 * and assigns them to the activity's fields. It gives the follow label and the back image
 * debounced listeners that both call the activity's onClick, which tells them apart by view id.
 * unbind reverses this, clearing the fields and listeners, and works only once.
 */
package com.mirezo.mall.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class CommanyShopActivity_ViewBinding implements Unbinder {
  private CommanyShopActivity target;

  private View guanZhuView;
  private View imageBackView;

  public CommanyShopActivity_ViewBinding(CommanyShopActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommanyShopActivity_ViewBinding(final CommanyShopActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyView = Utils.findRequiredViewAsType(source, R.id.rl_commanyshop_rectview, "field 'mRecyView'", RecyclerView.class);
    target.mShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_commanyshop_icon, "field 'mShopIcon'", ImageView.class);
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.tv_commanyshop_name, "field 'mShopName'", TextView.class);
    // The follow view is both a field and a click target, so it is found once and then cast to
    // TextView separately.
    view = Utils.findRequiredView(source, R.id.tv_commanyshop_guanzhu, "field 'mShopGuanZhu' and method 'onClick'");
    target.mShopGuanZhu = Utils.castView(view, R.id.tv_commanyshop_guanzhu, "field 'mShopGuanZhu'", TextView.class);
    guanZhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_commanyshop_imageback, "method 'onClick'");
    // The back image is never stored on the activity; this reference only lets unbind detach its
    // listener.
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommanyShopActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyView = null;
    target.mShopIcon = null;
    target.mShopName = null;
    target.mShopGuanZhu = null;

    guanZhuView.setOnClickListener(null);
    guanZhuView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
