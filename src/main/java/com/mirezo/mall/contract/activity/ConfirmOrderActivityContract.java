/*
 * Contract for order confirmation with three calls: fetching the default address, placing an order
 * from an OrderDetailsBean, and paying with a ready okhttp3 RequestBody. Each call has its own
 * view callback, and onError is shared by all of them.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.AddressDefaultBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsBean;
import com.mirezo.mall.net.bean.BaseContract;

import okhttp3.RequestBody;

public class ConfirmOrderActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getDefaultAddress();
        void goConfirmOrder(OrderDetailsBean orderDetailsBean);
        /**
         * The caller builds the RequestBody, so encoding the payment fields is up to the caller,
         * and the view takes a ConfirmOrderSetWeiXinBean through onSuccessSetWeiXin.
         */
        void goConfirmPay(RequestBody params);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccessAddress(AddressDefaultBean addressDefaultBean);
        void onSuccessSetWeiXin(ConfirmOrderSetWeiXinBean confirmOrderSetWeixinBean);
        /**
         * Reports the order id and its price as plain strings.
         */
        void onSuccess(String orderId , String price);
        void onError(String errorMsg);
    }
}
