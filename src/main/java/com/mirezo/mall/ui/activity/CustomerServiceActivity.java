/*
 * Shows a contact screen filled from the launching Intent, with a back button and an email
 * shortcut. The view fields are assigned by CustomerServiceActivity_ViewBinding, which also routes
 * both clicks to OnClick, so initData needs that binding in place before it runs.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

public class CustomerServiceActivity extends BaseActivity {


    TextView mTextTitle;
    RelativeLayout mRelatLayout;
    TextView mTextKeFuName;
    TextView mTextKeFuIphone;


    @Override
    protected int getLayout() {
        return R.layout.activity_customer_service;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        mTextTitle.setText("联系客服");

        // The extra key "moble" must match the sender's key exactly, or the contact row stays
        // hidden.
        String mobile = getIntent().getStringExtra("moble");
        String name = getIntent().getStringExtra("name");

        // TextUtils.isEmpty treats null and "" alike, so a missing or blank mobile hides the whole
        // contact row rather than showing an empty number.
        if (TextUtils.isEmpty(mobile)){
            mRelatLayout.setVisibility(View.GONE);
        }else {
            mRelatLayout.setVisibility(View.VISIBLE);
            mTextKeFuIphone.setText(mobile);

        }
        // A missing or blank name falls back to a fixed label instead of leaving the field empty.
        if (TextUtils.isEmpty(name)){
            mTextKeFuName.setText("上级");
        }else {
            mTextKeFuName.setText(name);
        }
    }


    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.rl_emall_layout:
                // The message/rfc822 type limits the chooser to apps that handle email, and
                // createChooser shows the picker even when only one app matches.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("message/rfc822"); // 设置邮件格式

                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@shop.example"}); // 接收人
                intent.putExtra(Intent.EXTRA_SUBJECT, "您的建议"); // 主题
                intent.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！"); // 正文

                startActivity(Intent.createChooser(intent, "Select email application."));
                break;
        }
    }

}
