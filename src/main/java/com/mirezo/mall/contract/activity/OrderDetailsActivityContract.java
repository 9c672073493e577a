/*
 * Contract for the detail screen of one order, keyed by order number: loading details, cancelling,
 * deleting, confirming receipt, pending payment, and paying with a prebuilt RequestBody. The view
 * has one BaseBean callback, onSuccess, beside onDetailsOrderSuccess and onSuccessSetWeiXin, so a
 * view that starts several order actions must track which one the reply belongs to.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsStatBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

import okhttp3.RequestBody;

public class OrderDetailsActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void OrderDetails(String orderNo);
        //取消支付
        void cancleOrder(String orderNo);
        void goConfirmPay(RequestBody params);
        void deleteOrder(String orderNo);
        //确认收货
        void shouhuoOrder(String orderNo);
        //待付款
        void pendPayOrder(String orderNo);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onError(String errorMsg);
        void onSuccessSetWeiXin(ConfirmOrderSetWeiXinBean confirmOrderSetWeixinBean);
        void onDetailsOrderSuccess(OrderDetailsStatBean orderDetailsStatBean);
    }
}
