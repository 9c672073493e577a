/*
 * Shows the guide layout, and its enter button starts HomeActivity as the new root of the task.
 * The screen has no presenter, because initInject is empty.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.view.View;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

/**
 * 首次启动的引导页，进入后打开首页，并关闭启动页
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        findViewById(R.id.guide_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, HomeActivity.class);
                // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so
                // pressing back on the home screen does not return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        });
    }
}
