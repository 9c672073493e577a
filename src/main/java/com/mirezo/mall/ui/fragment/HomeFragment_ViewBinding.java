/*
 * Looks up four required views in the given root by id, checks each against its declared type, and
 * assigns them to HomeFragment's fields, including the web container and the text switcher that
 * initView and onSuccess use. unbind nulls all four fields and the target reference.
 */
package com.mirezo.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirezo.mall.R;
import com.mirezo.mall.utils.CustomTextSwitcher;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.home_ctl_web, "field 'mWebLayout'", LinearLayout.class);
    target.mBackLayout = Utils.findRequiredViewAsType(source, R.id.ly_title_back, "field 'mBackLayout'", LinearLayout.class);
    target.mWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mWebviewTitle'", TextView.class);
    target.mTvDownUpTextSwitcher = Utils.findRequiredViewAsType(source, R.id.sdsdsdsdsdsd, "field 'mTvDownUpTextSwitcher'", CustomTextSwitcher.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Guards against a second unbind; after the first call target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebLayout = null;
    target.mBackLayout = null;
    target.mWebviewTitle = null;
    target.mTvDownUpTextSwitcher = null;
  }
}
