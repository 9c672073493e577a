/*
 * Wires ShopDetailsActivity's views into its fields, sends taps on nine views to its onClick, and
 * undoes this in unbind. The constructor looks up each view once under the given root. A lookup
 * throws if the id is absent or the view has another type, and the message names the field or
 * method involved. All click views share one debouncing listener. They are also kept in fields of
 * this class, so unbind can detach the listener from each and drop the reference. unbind works
 * once; a second call throws.
 */
package com.mirezo.mall.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.indicator.NumberIndicater;
import com.mirezo.mall.utils.pagescrool.PageContainer;
import com.mirezo.mall.view.WebViewWrapper;

/**
 * Binds ShopDetailsActivity's views to its @BindView fields and routes its @OnClick ids to onClick
 * through one debouncing listener (written by hand; the annotation processor is off).
 */
public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ShopDetailsActivity target;

  /**
   * These nine fields hold the click views only so unbind can remove their listeners; seven of
   * them have no matching field on the activity.
   */
  private View ivShopdetailsBackView;
  private View tvShopdetailsShoucangView;
  private View lyShopdetailsAddcarLayoutView;
  private View lyShopdetailsBuyLayoutView;
  private View lyShopdetailsCarLayoutView;
  private View ivShopdetailsCommanyguanzhuView;
  private View lyShopdetailsGuigelayView;
  private View lyShopdetailsDianpuLayoutView;
  private View rlShopdetailsCommanyguanzhuLayoutView;

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // Reused for each click view between lookup, cast and listener registration.
    View view;
    // One listener for all nine click views; DebouncingOnClickListener drops taps that follow too
    // quickly, and doClick hands the view to onClick, which dispatches on its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    target.mPageContainer = Utils.findRequiredViewAsType(source, R.id.page, "field 'mPageContainer'", PageContainer.class);
    target.mNumberIndicater = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'mNumberIndicater'", NumberIndicater.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_shopdtails_picture, "field 'mViewPager'", ViewPager.class);
    target.mShopDetailsXianJia = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_guigepice, "field 'mShopDetailsXianJia'", TextView.class);
    target.mShopDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_guigename, "field 'mShopDetailsName'", TextView.class);
    // For a view that is both a field and a click target, findRequiredView fetches it untyped and
    // castView then checks its type. The description names both uses, so a failure reports the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_shopdetails_shoucang, "field 'mShopDetailsShouCang' and method 'onClick'");
    target.mShopDetailsShouCang = Utils.castView(view, R.id.tv_shopdetails_shoucang, "field 'mShopDetailsShouCang'", TextView.class);
    tvShopdetailsShoucangView = view;
    view.setOnClickListener(click);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.wb_shopdetails_view, "field 'mWebview'", WebViewWrapper.class);
    target.mShopDetailsKuCun = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_kucun, "field 'mShopDetailsKuCun'", TextView.class);
    target.mShopDetailsCommanyName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_commanyname, "field 'mShopDetailsCommanyName'", TextView.class);
    // This layout is also both a field and clickable; the follow icon with the similar id further
    // down is clickable only.
    view = Utils.findRequiredView(source, R.id.rl_shopdetails_commanyguanzhu_layout, "field 'mShopDetailsCommanyGuanZhu' and method 'onClick'");
    target.mShopDetailsCommanyGuanZhu = Utils.castView(view, R.id.rl_shopdetails_commanyguanzhu_layout, "field 'mShopDetailsCommanyGuanZhu'", RelativeLayout.class);
    rlShopdetailsCommanyguanzhuLayoutView = view;
    view.setOnClickListener(click);
    target.mShopDetailsCommanyIcon = Utils.findRequiredViewAsType(source, R.id.iv_shopedtails_icon, "field 'mShopDetailsCommanyIcon'", ImageView.class);
    target.mShopDetailsGuanzhu = Utils.findRequiredViewAsType(source, R.id.iv_shopdetails_guanzhu, "field 'mShopDetailsGuanzhu'", ImageView.class);
    target.mShopDetailsGuige = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_guige, "field 'mShopDetailsGuige'", TextView.class);
    target.mShopDetailsYuanJia = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_yuanjia, "field 'mShopDetailsYuanJia'", TextView.class);
    target.mShopDetailsLeaf = Utils.findRequiredViewAsType(source, R.id.iv_shopdetails_leaf, "field 'mShopDetailsLeaf'", ImageView.class);
    target.mShopDetailsZongJia = Utils.findRequiredViewAsType(source, R.id.tv_shopdetails_yenumber, "field 'mShopDetailsZongJia'", TextView.class);
    target.mfuWuLayout = Utils.findRequiredViewAsType(source, R.id.ll_shopdetails_fuwu, "field 'mfuWuLayout'", LinearLayout.class);
    // From here on the views are click targets only, so the reference is kept here and not on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_shopdetails_back, "method 'onClick'");
    ivShopdetailsBackView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ly_shopdetails_addcar_layout, "method 'onClick'");
    lyShopdetailsAddcarLayoutView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ly_shopdetails_buy_layout, "method 'onClick'");
    lyShopdetailsBuyLayoutView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ly_shopdetails_car_layout, "method 'onClick'");
    lyShopdetailsCarLayoutView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_shopdetails_commanyguanzhu, "method 'onClick'");
    ivShopdetailsCommanyguanzhuView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ly_shopdetails_guigelay, "method 'onClick'");
    lyShopdetailsGuigelayView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ly_shopdetails_dianpu_layout, "method 'onClick'");
    lyShopdetailsDianpuLayoutView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // target is cleared first, so a repeated call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageContainer = null;
    target.mNumberIndicater = null;
    target.mViewPager = null;
    target.mShopDetailsXianJia = null;
    target.mShopDetailsName = null;
    target.mShopDetailsShouCang = null;
    target.mWebview = null;
    target.mShopDetailsKuCun = null;
    target.mShopDetailsCommanyName = null;
    target.mShopDetailsCommanyGuanZhu = null;
    target.mShopDetailsCommanyIcon = null;
    target.mShopDetailsGuanzhu = null;
    target.mShopDetailsGuige = null;
    target.mShopDetailsYuanJia = null;
    target.mShopDetailsLeaf = null;
    target.mShopDetailsZongJia = null;
    target.mfuWuLayout = null;
    // Each click view loses its listener and its stored reference, so taps no longer reach the
    // cleared activity.
    ivShopdetailsBackView.setOnClickListener(null);
    ivShopdetailsBackView = null;
    tvShopdetailsShoucangView.setOnClickListener(null);
    tvShopdetailsShoucangView = null;
    lyShopdetailsAddcarLayoutView.setOnClickListener(null);
    lyShopdetailsAddcarLayoutView = null;
    lyShopdetailsBuyLayoutView.setOnClickListener(null);
    lyShopdetailsBuyLayoutView = null;
    lyShopdetailsCarLayoutView.setOnClickListener(null);
    lyShopdetailsCarLayoutView = null;
    ivShopdetailsCommanyguanzhuView.setOnClickListener(null);
    ivShopdetailsCommanyguanzhuView = null;
    lyShopdetailsGuigelayView.setOnClickListener(null);
    lyShopdetailsGuigelayView = null;
    lyShopdetailsDianpuLayoutView.setOnClickListener(null);
    lyShopdetailsDianpuLayoutView = null;
    rlShopdetailsCommanyguanzhuLayoutView.setOnClickListener(null);
    rlShopdetailsCommanyguanzhuLayoutView = null;
  }
}
