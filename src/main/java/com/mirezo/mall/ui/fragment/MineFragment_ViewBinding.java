/*
 * Binds ten of MineFragment's fields by id under the given root and attaches a click listener to
 * each of the 19 ids in CLICKS, forwarding taps to the fragment's onClick. Any missing id, or a
 * view of the wrong type, makes the constructor throw. unbind nulls the fields and detaches every
 * listener. It works once; a second call throws.
 */
package com.mirezo.mall.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.SlidingScrollView;

/**
 * ButterKnife view binding, written by hand: the fragment's views, and every entry wired to
 * onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Each index here matches an index in clickViews, so adding an id wires it in the constructor
   * and clears it in unbind.
   */
  private static final int[] CLICKS = {R.id.rl_header_top_layout, R.id.mine_iv_setting, R.id.mine_iv_setting2,
      R.id.mine_ll_collection, R.id.mine_ll_follow, R.id.mine_all_order, R.id.mine_ll_topay,
      R.id.mine_ll_todeliver, R.id.mine_ll_toreceiving, R.id.mine_tv_discount, R.id.mine_ll_balance,
      R.id.mine_ll_jiamegn, R.id.mine_ll_team, R.id.mine_share_recome, R.id.mine_ll_kefu,
      R.id.mine_ll_question, R.id.mine_ll_enterprise, R.id.mine_tv_health, R.id.iv_mine_quanyi};

  private MineFragment target;

  /**
   * Sized from CLICKS and filled by the constructor; unbind nulls its slots.
   */
  private final View[] clickViews = new View[CLICKS.length];

  /**
   * The fragment supplies the root, typically its inflated view.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.mMineFragmentNickName = Utils.findRequiredViewAsType(source, R.id.mine_tv_nickname, "field 'mMineFragmentNickName'", TextView.class);
    target.mMineHeaderImage = Utils.findRequiredViewAsType(source, R.id.mine_iv_header, "field 'mMineHeaderImage'", ImageView.class);
    target.mTextShouCang = Utils.findRequiredViewAsType(source, R.id.mine_tv_collection, "field 'mTextShouCang'", TextView.class);
    target.mTextGuanZhu = Utils.findRequiredViewAsType(source, R.id.mine_tv_follow, "field 'mTextGuanZhu'", TextView.class);
    target.mTextXiaoXi = Utils.findRequiredViewAsType(source, R.id.mine_tv_message, "field 'mTextXiaoXi'", TextView.class);
    target.mTextNoJiHup = Utils.findRequiredViewAsType(source, R.id.mine_tv_no_activation, "field 'mTextNoJiHup'", TextView.class);
    target.mImageVipImage = Utils.findRequiredViewAsType(source, R.id.mine_iv_vip, "field 'mImageVipImage'", ImageView.class);
    target.mTextVipName = Utils.findRequiredViewAsType(source, R.id.mine_tv_vip, "field 'mTextVipName'", TextView.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mine_rl_top_bar, "field 'mTopBar'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mine_scroll, "field 'mScrollView'", SlidingScrollView.class);
    for (int i = 0; i < CLICKS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      // Each view gets its own debouncing listener, which drops taps that follow too quickly and
      // passes the view to onClick.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // target is cleared first, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMineFragmentNickName = null;
    target.mMineHeaderImage = null;
    target.mTextShouCang = null;
    target.mTextGuanZhu = null;
    target.mTextXiaoXi = null;
    target.mTextNoJiHup = null;
    target.mImageVipImage = null;
    target.mTextVipName = null;
    target.mTopBar = null;
    target.mScrollView = null;

    // Detaches and drops each click view; the array itself stays allocated.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
