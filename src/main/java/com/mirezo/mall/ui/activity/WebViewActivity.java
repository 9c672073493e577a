/*
 * Shows a web page in an AgentWeb view and turns certain in-app link forms into native actions.
 * initInject reads the url and title extras, initData rewrites the url through getUrlIndodata, and
 * every later navigation passes through the same rewrite in the WebViewClient before loading.
 * Depending on its markers, a link may lose a prefix, hide the title bar, open
 * ShopDetailsActivity, or post an EventBus event and close the screen. Back from the title bar or
 * the back key steps back in web history, and the activity closes only when no history is left.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.ly_webview_layout)
    LinearLayout mWebviewLayout;

    private String mUrl;
    private String mTitle;
    @BindView(R.id.tv_title_name)
    TextView mWebviewTitle;
    private AgentWeb mAgentWeb;


    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initInject() {
        // Either extra may be absent, giving null; getUrlIndodata turns a null url into an empty
        // string.
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
    }

    @Override
    protected void initData() {
        // The starting url goes through the same rewrite as clicked links, so an initial commodity
        // or list link triggers its native action here too.
        mUrl = getUrlIndodata(mUrl);
        // The caller's title is shown only until the first page finishes, when onPageFinished
        // replaces it with the page's own title.
        mWebviewTitle.setText(mTitle);
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mWebviewLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(mUrl);
    }


    @OnClick(R.id.ly_title_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                // back() already navigates back when possible
                if (!mAgentWeb.back()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Assigned at construction, so it already exists when initData hands it to AgentWeb.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i("shouldOver", "@@@ " + request.getUrl().toString());
            // Every navigation is rewritten and reloaded by this activity; returning true stops
            // the WebView from loading the original URL on its own. An xqg: link handled in the
            // app rewrites to "" and loads nothing.
            String url = getUrlIndodata(request.getUrl().toString());
            if (!url.isEmpty()) view.loadUrl(url);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            url = getUrlIndodata(url);
            if (!url.isEmpty()) view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page's title replaces the title passed in by the caller.
            mWebviewTitle.setText(view.getTitle());
        }
    };

    /**
     * Returns the url to load, or an empty string when the link was handled natively or no url was
     * given. Marked prefixes are removed by cutting at the first slash: for xqg:URL/abc,
     * indexOf("/") is 7, tName is xqg:URL and the result is abc. The checks run in this order, so
     * a url that matches an earlier marker never reaches the later ones.
     */
    private String getUrlIndodata(String url) {
        if (TextUtils.isEmpty(url)) return "";
        if (url.contains("xqg:URL/") || url.contains("miandetail") || url.contains("chadetail") || url.contains("appdetail")) {
            String tName = url.substring(0, url.indexOf("/"));
            url = url.substring(tName.length() + 1);
        } else if (url.contains("xqg:Video/")) {
            String tName = url.substring(0, url.indexOf("/"));
            url = url.substring(tName.length() + 1);
            // 去除标题
            mWebviewTitle.setVisibility(View.GONE);
        } else if (url.contains(".mp4")) {
            mWebviewTitle.setVisibility(View.GONE);
        } else if (url.contains("xqg:CommodityDetails")) {
            // 跳转商品详情页
            String tName = url.substring(0, url.indexOf("/"));
            Intent intents = new Intent(mContext, ShopDetailsActivity.class);
            // The product id is everything after the first slash, and the WebView itself loads
            // nothing for this link.
            intents.putExtra("pid", url.substring(tName.length() + 1));
            startActivity(intents);
            return "";
        } else if (url.contains("xqg:ListOfCommodities")) {
            // 跳转产品列表
            EventBus.getDefault().post(2);
            finish();
            return "";
        }
        return url;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Follows the same rule as the title back button. false is returned in every case, so
            // the key event is not reported as consumed.
            if (!mAgentWeb.back()) {
                finish();
            }
        }
        return false;
    }
}
