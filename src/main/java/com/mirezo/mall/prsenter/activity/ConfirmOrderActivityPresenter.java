/*
 * Handles the confirm-order flow: placing the order, requesting payment data and loading the
 * default address. goConfirmOrder sends the OrderDetailsBean as the request and hands the first
 * created order's id and price to the view. goConfirmPay posts a RequestBody the caller has
 * already built through the API from createApi2, and getDefaultAddress fetches the address with no
 * parameters. Nothing in this class carries the order id from onSuccess into the pay body; the
 * view has to do that between the calls.
 */
package com.mirezo.mall.prsenter.activity;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.ConfirmOrderActivityContract;
import com.mirezo.mall.javabean.AddressDefaultBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderBeanID;
import com.mirezo.mall.javabean.OrderDetailsBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;

import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

/**
 *  确认订单
 */
public class ConfirmOrderActivityPresenter extends BasePresenter<ConfirmOrderActivityContract.View> implements ConfirmOrderActivityContract.Presenter {
    @Override
    public void goConfirmOrder(OrderDetailsBean orderDetailsBean) {

        RetrofitManager.createApi().goConfirmOrder(orderDetailsBean).
                compose(RxSchedulers.<BaseBean<OrderBeanID.StingDataID>>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<BaseBean<OrderBeanID.StingDataID>>() {
                    @Override
                    public void accept(BaseBean<OrderBeanID.StingDataID> bean) throws Exception {
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200){
                            // Only element 0 of orderDTOs is read, so any further orders in the
                            // reply are ignored. An empty or null list throws inside this
                            // consumer, RxJava reroutes the exception to the error consumer, and
                            // the view shows the network-error text.
                            mView.onSuccess(bean.getData().orderDTOs.get(0).getId(),bean.getData().orderDTOs.get(0).getPrice());
                        }else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Fires for transport failures and also for exceptions thrown by the
                        // success consumer, such as the list access above.
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });

    }

    @Override
    public void goConfirmPay(RequestBody body) {

        // Uses createApi2 rather than createApi and sends the caller's RequestBody as is.
        RetrofitManager.createApi2().goConfirmPay(body)
                .compose(RxSchedulers.<ConfirmOrderSetWeiXinBean>applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<ConfirmOrderSetWeiXinBean>() {
                    @Override
                    public void accept(ConfirmOrderSetWeiXinBean bean) throws Exception {
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200){
                            // The full ConfirmOrderSetWeiXinBean goes to its own callback,
                            // onSuccessSetWeiXin, not to the generic onSuccess.
                            mView.onSuccessSetWeiXin(bean);
                        }else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });


    }

    @Override
    public void getDefaultAddress() {
        RetrofitManager.createApi().defaultAddress()
                 .compose(RxSchedulers.<AddressDefaultBean>applySchedulers())
                 .compose(mView.bindToLife())
                 .subscribe(new Consumer<AddressDefaultBean>() {
                    @Override
                    public void accept(AddressDefaultBean bean) throws Exception {
                        // This consumer has no -2021 branch, so that code falls into onError with
                        // the server's message instead of opening login.
                        if (bean.getCode() == 200){
                            mView.onSuccessAddress(bean);
                        }else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });

    }


}
