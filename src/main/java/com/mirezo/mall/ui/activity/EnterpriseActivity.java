/*
 * initData opens a fixed web address in an external app through ACTION_VIEW, and this activity
 * stays open behind it. The WebViewClient handles one custom link form by reloading its embedded
 * address into mAgentWeb. The back button finishes the activity.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.PermissionInterceptor;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.utils.ToastKit;

public class EnterpriseActivity extends BaseActivity {


    ConstraintLayout constraintLayout;


    private AgentWeb mAgentWeb;


    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_enterprise;
    }


    @Override
    protected void initData() {
        Uri uri = Uri.parse("https://www.baidu.com");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * onPageStarted shows every page URL as a toast.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            ToastKit.showToast(mContext, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i("shouldOver", "@@@ " + request.getUrl().toString());
            String url_original = request.getUrl().toString();
            if (url_original.contains("xqg:URL/")) {
                // everything after the first '/' is the target url
                String url_first = url_original.substring(0, url_original.indexOf("/"));
                url_original = url_original.substring((url_first.length() + 1));
                mAgentWeb.getUrlLoader().loadUrl(url_original);
            }

            return true;
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

    };

    private IAgentWebSettings getSettings() {
        return null;
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    protected PermissionInterceptor mPermissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            // The request is logged and false is returned, so no permission request is ever
            // intercepted.
            Log.e("intercept", "url:" + url + "  permission:" + permissions + " action:" + action);
            return false;
        }
    };

    private String getUrl() {
        return "http://pop.mall.example/supplier/registUI";
    }

}
