/*
 * Builds its SDK handle once in onCreate and reuses it for later intents, and onResp closes the
 * activity whatever the outcome.
 */
package com.mirezo.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirezo.mall.ui.activity.WeiXinPaySuccessActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：微信 SDK 以支付结果调起本页，成功时打开支付成功页，失败或取消时不打开任何页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent relies on it, which works because onCreate always runs first.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes with each pay request (WxUtils); reading WeChat's reply needs none.
        api = WXAPIFactory.createWXAPI(this, null);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Needs both a pay-type response and ERR_OK; a cancelled or failed payment only closes
        // this screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, WeiXinPaySuccessActivity.class));
        }
        // Runs on every response, after any startActivity call.
        finish();
    }
}
