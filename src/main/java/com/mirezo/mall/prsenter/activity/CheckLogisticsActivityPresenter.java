/*
 * Asks the server for the logistics of one order and passes the reply to the view. submitLogistics
 * builds a one-key form map and runs the checkWuLiu call through the shared applySchedulers
 * transformer and then the view's bindToLife transformer. It then sorts the response code into a
 * login, success or error callback, and any failed call shows the network-error text.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.CheckLogisticsActivityContract;
import com.mirezo.mall.javabean.CheckLogisticsBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 查看物流
 */

public class CheckLogisticsActivityPresenter extends BasePresenter<CheckLogisticsActivityContract.View> implements CheckLogisticsActivityContract.Presenter {

    @Override
    public void submitLogistics(String orderNo) {
        Map<String,Object> map = new ArrayMap<>();
        map.put("orderNo",orderNo);

        RetrofitManager.createApi().checkWuLiu(map).
                compose(RxSchedulers.<CheckLogisticsBean>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<CheckLogisticsBean>() {
                    @Override
                    public void accept(CheckLogisticsBean bean) throws Exception {
                        // Code -2021 is tested first and returns early, so for that reply the view
                        // opens login and neither onSuccess nor onError fires.
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200){
                            // Only getData() reaches the view, so the code and message of a
                            // successful reply are not passed on.
                            mView.onSuccess(bean.getData());
                        }else {
                            mView.onError(bean.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every throwable maps to the same networkerror string resource, whatever
                        // its kind.
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

}
