/*
 * Receives WeChat callback intents, passes each one to WxUtils.handleIntent with itself as the
 * handler, and closes at once. onResp turns the response code into a single call on the share
 * listener held by WxUtils, so that listener must be set before sharing.
 */
package com.mirezo.mall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirezo.mall.wxapi.listener.WxShareResultListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调入口：分享的结果交给 WxUtils 登记的 WxShareResultListener
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxUtils.handleIntent(getIntent(), this);
        // Finishes in the same call that hands over the intent, so the activity never stays on
        // screen.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        WxUtils.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        WxShareResultListener listener = WxUtils.getShareListener();
        // With no listener registered, the result is dropped.
        if (listener == null) {
            return;
        }
        // Only errCode picks the callback, and the response type is not checked; any code not
        // listed goes to OnShareErrorUnknown.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                listener.OnShareSuccess();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                listener.OnShareAuthDenied();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                listener.OnShareUserCancel();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                listener.OnShareUnSupport();
                break;
            default:
                listener.OnShareErrorUnknown();
                break;
        }
    }
}
