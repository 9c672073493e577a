/*
 * Shows the splash layout for two seconds, then opens HomeActivity and closes itself. initData
 * queues one empty message with a 2000 ms delay, and the handler's handleMessage performs the
 * switch. onDestroy drops the message if the screen goes away first.
 */
package com.mirezo.mall.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;

/**
 * app 启动页
 */
public class SplashActivity extends BaseActivity {
    /**
     * Created on the thread that constructs the activity, so the delayed message is handled on
     * that thread's looper.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            goHomeFinish();
            super.handleMessage(msg);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * 跳转首页并关闭当前界面
     */
    private void goHomeFinish() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the delay ends opens no home screen.
        handler.removeCallbacksAndMessages(null);
    }
}
