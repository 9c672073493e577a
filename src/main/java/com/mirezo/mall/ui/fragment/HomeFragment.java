/*
 * Shows a home page in an AgentWeb web view placed inside mWebLayout, plus a text switcher fed by
 * the presenter. initView hides the back button, sets the title, asks the presenter for the
 * switcher text, which comes back through onSuccess, and loads the start URL. Links clicked in the
 * page never load in place: mWebViewClient sends product links to ShopDetailsActivity with a pid,
 * posts the Integer 2 on EventBus for list links, and opens every other link in WebViewActivity.
 * onDestroyView destroys the web view's lifecycle and clears AgentWeb's disk cache.
 */
package com.mirezo.mall.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.contract.fragment.HomeFragmentContract;
import com.mirezo.mall.javabean.TextUpListBean;
import com.mirezo.mall.prsenter.fragment.HomeFragmentPresenter;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.utils.CustomTextSwitcher;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {
    LinearLayout mWebLayout;
    LinearLayout mBackLayout;
    TextView mWebviewTitle;
    CustomTextSwitcher mTvDownUpTextSwitcher;
    private String mUrl;
    private AgentWeb mAgentWeb;
    /**
     * Holds the last list passed to onSuccess.
     */
    private ArrayList<TextUpListBean.TextUpListInfo> mTextUp;

    @Override
    protected void initPresenter() {
        mPresenter = new HomeFragmentPresenter();
    }

    @Override
    protected void initView(View view) {
        mBackLayout.setVisibility(View.GONE);
        mWebviewTitle.setText("首页");
        mUrl = "https://api.shop.example/index.html";
        // The reply arrives in onSuccess, which starts the switcher, or in onError, which does
        // nothing.
        mPresenter.submitHomeUpText();

        // Must run after the view fields are bound, since the web view is added into
        // mWebLayout at full width and height.
        mAgentWeb = AgentWeb.with(HomeFragment.this)//传入Activity or Fragment
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .useDefaultIndicator()//使用默认进度条
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings
                .go(mUrl);
    }


    /**
     * Both overloads route links the same way and always return true, so the web view itself never
     * follows a clicked link. The String overload is the older, deprecated callback that platforms
     * before WebResourceRequest support still call.
     */
    private WebViewClient mWebViewClient = new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Order matters: a link containing both "xqg:URL/" and "xqg:CommodityDetails" takes
            // this branch, not the product branch. WebViewActivity strips the "xqg:URL/" part itself.
            if (url.contains("xqg:URL/") || url.contains("miandetail") ||
                    url.contains("chadetail") || url.contains("appdetail") || url.contains("xqg:Video/")) {
                // opened below with the link as it is
            } else if (url.contains("xqg:CommodityDetails")) {
                Intent intent = new Intent(HomeFragment.this.mContext, ShopDetailsActivity.class);
                // The product id is the text after the first slash.
                String pid = url.substring(url.substring(0, url.indexOf("/")).length() + 1);
                intent.putExtra("pid", pid);
                startActivity(intent);
                return true;
            } else if (url.contains("xqg:ListOfCommodities")) {
                // Opens nothing: it only posts the Integer 2 on the default EventBus, and the
                // effect depends on whichever subscriber takes Integer events.
                EventBus.getDefault().post(2);
                return true;
            }
            // Reached from the first branch and by any link matching none of the markers, so
            // ordinary web links also open in WebViewActivity instead of in this page.
            Intent intent = new Intent(HomeFragment.this.mContext, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("xqg:URL/") || url.contains("miandetail") ||
                    url.contains("chadetail") || url.contains("appdetail") || url.contains("xqg:Video/")) {
                // opened below with the link as it is
            } else if (url.contains("xqg:CommodityDetails")) {
                Intent intent = new Intent(HomeFragment.this.mContext, ShopDetailsActivity.class);
                // Same id extraction as the request-based overload: for "xqg:CommodityDetails/88"
                // the pid is "88".
                String pid = url.substring(url.substring(0, url.indexOf("/")).length() + 1);
                intent.putExtra("pid", pid);
                startActivity(intent);
                return true;
            } else if (url.contains("xqg:ListOfCommodities")) {
                EventBus.getDefault().post(2);
                return true;
            }
            Intent intent = new Intent(HomeFragment.this.mContext, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            return true;
        }
    };

    @Override
    public void onDestroyView() {
        // mAgentWeb is set only in initView, so this relies on initView having run for this view.
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Runs on every view destruction, so AgentWeb's cached disk data is not kept from one home
        // view to the next.
        AgentWebConfig.clearDiskCache(getContext());
        super.onDestroyView();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSuccess(ArrayList<TextUpListBean.TextUpListInfo> arrayList) {
        mTextUp = arrayList;
        // Sets the in and out animations, binds the stored list, then starts cycling with an
        // interval argument of 2000.
        mTvDownUpTextSwitcher.setInAnimation(R.anim.animation_down_up_in_animation)
                .setOutAnimation(R.anim.animation_down_up_out_animation)
                .bindData(mTextUp)
                .startSwitch(2000);
    }

    /**
     * A failed request shows no message and leaves the switcher with no bound data.
     */
    @Override
    public void onError(String msg) {
    }
}
