/*
 * Holds only the WebView; the Builder gathers parent, layout params, indicator flag and client,
 * and go() must come after setAgentWebParent, since it adds the frame to that parent.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * STAND-IN for AgentWeb (not served here): the members the app calls, over Android's own WebView.
 * The builder puts a WebView (JavaScript and DOM storage on) with a thin progress bar into the given
 * parent, sets the client, and loads the url; back() walks the WebView's history; the life cycle's
 * onDestroy() destroys the WebView.
 */
public class AgentWeb {

    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder with(android.support.v4.app.Fragment fragment) {
        return new Builder(fragment.getActivity());
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public class WebLifeCycle {
        public void onDestroy() {
            mWebView.destroy();
        }
    }

    public WebView getWebView() {
        return mWebView;
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                mWebView.loadUrl(url);
            }
        };
    }

    /** Goes one page back; false when there is no history. */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public static class Builder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mParams;
        private boolean mIndicator;
        private android.webkit.WebViewClient mClient;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            mParent = parent;
            mParams = params;
            return this;
        }

        public Builder useDefaultIndicator() {
            mIndicator = true;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            mClient = client;
            return this;
        }

        /**
         * The type is ignored in this stub, while the library applies its JavaScript interface
         * checks according to it.
         */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        public Builder createAgentWeb() {
            return this;
        }

        public Builder ready() {
            return this;
        }

        /** Builds the view into the parent and loads the url. */
        public AgentWeb go(String url) {
            FrameLayout frame = new FrameLayout(mActivity);
            final WebView webView = new WebView(mActivity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(mClient != null ? mClient : new android.webkit.WebViewClient());
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (mIndicator) {
                final ProgressBar bar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
                frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 6));
                webView.setWebChromeClient(new android.webkit.WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            mParent.addView(frame, mParams);
            webView.loadUrl(url);
            return new AgentWeb(webView);
        }
    }
}
