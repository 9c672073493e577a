package com.mirezo.mall.wxapi;

import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.utils.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器返回的支付参数交给微信 SDK。支付结果只由微信回调告知。
 */
public class WxUtils {

    /**
     * @return 微信 SDK 是否接受了请求（不代表已支付）
     */
    public static boolean wxpay(ConfirmOrderSetWeiXinBean result) {
        ConfirmOrderSetWeiXinBean.SetPayData.RequestParams params = result.getData().getRequestParams();
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), params.getAppid());
        api.registerApp(params.getAppid());
        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getImestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = params.getSign();
        boolean sent = api.sendReq(req);
        LogUtil.i("WxUtils", "wxpay " + req.prepayId + " handed to WeChat: " + sent);
        return sent;
    }
}
