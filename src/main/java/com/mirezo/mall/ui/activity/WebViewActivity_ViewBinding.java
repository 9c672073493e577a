/*
 * Connects WebViewActivity's container and title fields to its layout and routes clicks on the
 * title-bar back area to its onClick. unbind clears both fields, detaches the listener and throws
 * if the binding was already released.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirezo.mall.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View lyTitleBackView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    // This container is the parent that AgentWeb attaches its WebView to in initData, so it must
    // be bound before initData runs.
    target.mWebviewLayout = Utils.findRequiredViewAsType(source, R.id.ly_webview_layout, "field 'mWebviewLayout'", LinearLayout.class);
    target.mWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mWebviewTitle'", TextView.class);
    // The back area gets no field; only the view is kept, so unbind can remove its listener.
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
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebviewLayout = null;
    target.mWebviewTitle = null;

    lyTitleBackView.setOnClickListener(null);
    lyTitleBackView = null;
  }
}
