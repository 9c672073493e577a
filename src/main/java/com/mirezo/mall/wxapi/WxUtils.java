/*
 * Builds WeChat SDK requests for text sharing and app payment, and parses WeChat callback intents.
 * Each method makes its own IWXAPI: share and handleIntent use APP_ID, while wxpay uses the app id
 * from the server's pay parameters. The share listener lives in a static field that
 * WXEntryActivity reads when a result comes back, so it must be set before share is called.
 */
package com.mirezo.mall.wxapi;

import android.content.Intent;

import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.utils.LogUtil;
import com.mirezo.mall.wxapi.listener.WxShareResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付与分享：把请求交给微信 SDK。支付结果只由微信回调告知。
 */
public class WxUtils {

    /**
     * 应用在微信开放平台的 AppID，与服务器下发的支付参数中的相同
     */
    public static final String APP_ID = "wx5a1d0c3e9b7f2a64";

    /**
     * Being static, the listener stays held until it is replaced or set to null.
     */
    private static WxShareResultListener shareListener;

    public static void setShareListener(WxShareResultListener listener) {
        shareListener = listener;
    }

    public static WxShareResultListener getShareListener() {
        return shareListener;
    }

    /**
     * 文字分享给微信好友（WXSceneSession）或朋友圈（WXSceneTimeline）；结果由 WXEntryActivity 告知 shareListener
     *
     * @return 微信 SDK 是否接受了请求
     */
    public static boolean share(String text, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APP_ID);
        api.registerApp(APP_ID);
        WXMediaMessage message = new WXMediaMessage(new WXTextObject(text));
        message.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes the transaction tag differ between shares made in
        // different milliseconds.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        return api.sendReq(req);
    }

    /**
     * 微信回调的 Intent 交给 SDK 解析，结果回到 handler
     */
    public static boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        return WXAPIFactory.createWXAPI(BaseApplication.getInstance(), APP_ID).handleIntent(intent, handler);
    }

    /**
     * @return 微信 SDK 是否接受了请求（不代表已支付）
     */
    public static boolean wxpay(ConfirmOrderSetWeiXinBean result) {
        ConfirmOrderSetWeiXinBean.SetPayData.RequestParams params = result.getData().getRequestParams();
        // Both the handle and the request use the app id from the params, not APP_ID.
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), params.getAppid());
        api.registerApp(params.getAppid());
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getImestamp();
        // The package value is the fixed "Sign=WXPay" rather than a value from the server.
        req.packageValue = "Sign=WXPay";
        req.sign = params.getSign();
        boolean sent = api.sendReq(req);
        // Logs the prepay id together with whether WeChat took the request.
        LogUtil.i("WxUtils", "wxpay " + req.prepayId + " handed to WeChat: " + sent);
        return sent;
    }
}
