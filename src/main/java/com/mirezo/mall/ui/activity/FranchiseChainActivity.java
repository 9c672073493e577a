/*
 * Static page that sets a fixed title on the activity_franchise_chain layout and closes when the
 * back area is tapped.
 */
package com.mirezo.mall.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

/**
 * Describe: 连锁加盟
 */

public class FranchiseChainActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView mTextTitle;

    @Override
    protected int getLayout() {
        return R.layout.activity_franchise_chain;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mTextTitle.setText("连锁加盟");
    }

    @OnClick({R.id.ly_title_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            default:
                break;
        }
    }
}
