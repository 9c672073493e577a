package com.mirezo.mall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseFragment;
import com.mirezo.mall.utils.KeyBoardListener;

/**
 * 连锁
 */
public class FragrantStoreFragment extends BaseFragment {

    LinearLayout mBackLayout;
    TextView mWebviewTitle;
    /**
     * Parent container that AgentWeb fills with its web view.
     */
    LinearLayout mWebLayout;
    private AgentWeb mAgentWeb;
    private String mUrl;

    @Override
    protected void initPresenter() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragrant_store;
    }

    @Override
    protected void initView(View root) {

        mBackLayout.setVisibility(View.GONE);
        // Sets up the activity-level keyboard listener on each view initialisation.
        KeyBoardListener.getInstance(getActivity()).init();
        mWebviewTitle.setText("连锁");

        mUrl = "http://api.mall.example/view/franchiseChain/toFranchiseChain";

        // The layout params must match the parent's type; the parent here is a LinearLayout, and
        // MATCH_PARENT fills it in both directions.
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(mUrl);

    }

    @Override
    public void onDestroyView() {
        // The web view made in initView is released with this view, as in HomeFragment.
        mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
    }

}
