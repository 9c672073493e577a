/*
 * Loads, deletes, cancels and confirms orders for the order-details screen and reports each
 * outcome to the view held in mView. The order-id requests pair the id with the userId saved in
 * SharePreferencesUtil and go out through RetrofitManager.createApi(). goConfirmPay forwards a
 * prepared body through createApi2() instead. Each sent request passes through
 * RxSchedulers.applySchedulers() and mView.bindToLife() before subscribing, and the reply is
 * routed by its code: -2021 opens login, 200 reaches a success callback, any other code shows the
 * server message, and a thrown error shows the networkerror string. mView must be set before a
 * call, because the chain itself calls mView.bindToLife().
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.OrderDetailsActivityContract;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsStatBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

/**
 * 订单详情的Activity
 */
public class OrderDetailsActivityPresenter extends BasePresenter<OrderDetailsActivityContract.View> implements OrderDetailsActivityContract.Presenter {
    /**
     * 请求详情
     */
    @Override
    public void OrderDetails(String orderId) {
        // Form fields for the detail query; both values are strings, so the map is typed
        // String-to-String here, unlike the Object maps used by delete and cancel.
        ArrayMap<String, String> map = new ArrayMap<>();
        // The stored userId is read with "" as the default and turned into text with toString().
        // Every request method here that takes an order or shipment id sends it this way.
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("orderId", orderId);
        // The two transformers are composed before subscribe, so they wrap the whole request, and
        // mView must be non-null at this point.
        RetrofitManager.createApi().getOrderDetails(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<OrderDetailsStatBean>() {
                    @Override
                    public void accept(OrderDetailsStatBean bean) throws Exception {
                        // Routing by code: -2021 calls startLoginActivity, 200 passes the whole
                        // bean to onDetailsOrderSuccess, and any other value, for example 500,
                        // shows bean.getMsg() through onError.
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onDetailsOrderSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Any throwable that reaches the subscriber ends here. The view gets the
                        // localized networkerror text from the application's resources, and the
                        // exception itself is not passed on.
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    /**
     * 删除订单
     */
    @Override
    public void deleteOrder(String orderId) {
        // Same two keys as the detail query, but in a String-to-Object map passed to deleteOrder.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("orderId", orderId);
        RetrofitManager.createApi().deleteOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            // A successful delete reaches the generic onSuccess, which cancleOrder
                            // and shouhuoOrder also call, so the view cannot tell these actions
                            // apart by callback alone.
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    /**
     * 取消订单
     */
    @Override
    public void cancleOrder(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("orderId", orderId);
        // Same request shape and routing as deleteOrder, sent to cancelOrder instead.
        RetrofitManager.createApi().cancelOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void pendPayOrder(String orderId) {

    }

    @Override
    public void shouhuoOrder(String shipId) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        // This request is keyed by the caller's shipId, not an order id, along with the stored
        // userId.
        map.put("shipId", shipId);
        RetrofitManager.createApi().ShouHuoOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void goConfirmPay(RequestBody body) {
        // Goes through createApi2() rather than createApi() and sends the caller's RequestBody
        // unchanged. No userId is added, so the body must already hold every field the call needs.
        RetrofitManager.createApi2().goConfirmPay(body)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<ConfirmOrderSetWeiXinBean>() {
                    @Override
                    public void accept(ConfirmOrderSetWeiXinBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            // A code-200 reply goes to its own callback with the
                            // ConfirmOrderSetWeiXinBean, not to the shared onSuccess.
                            mView.onSuccessSetWeiXin(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }


}
