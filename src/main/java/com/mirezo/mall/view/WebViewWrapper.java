/*
 * A WebView with a helper that renders an HTML string directly.
 */
package com.mirezo.mall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 显示 HTML 文本的 WebView
 */
public class WebViewWrapper extends WebView {

    public WebViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadDataUrl(String html) {
        // With a null base URL, relative links in the HTML have no site to resolve against.
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
