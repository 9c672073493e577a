/*
 * Sends a transfer of an amount to an account and reports the result to the view. The form carries
 * the caller's account, amount, real name and remark along with fixed pwd and type values. It goes
 * through the shared transformers, and a thrown error shows the networkerror text.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.RotateHorseradishActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;

import io.reactivex.functions.Consumer;

/**
 * 转钱
 */
public class RotateHorseradishActivityPresenter extends BasePresenter<RotateHorseradishActivityContract.View> implements RotateHorseradishActivityContract.Presenter {
    /**
     * 转钱的网络请求
     */
    @Override
    public void setRotateHorseradish(String phoneNumber, String amount,
                                     String realName, String remark) {
        // The map is String-to-Object because type is put as the Integer 0, while the other values
        // are strings passed through as given.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("account", phoneNumber);
        map.put("pwd", "");
        map.put("amount", amount);
        map.put("type", 0);
        map.put("realName", realName);
        map.put("remark", remark);

        // The request goes to showDiscountTransfer.
        RetrofitManager.createApi().showDiscountTransfer(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        // Only 200 counts as success. There is no -2021 branch here, so that code
                        // is shown through onError like any other failure.
                        if (bean.getCode() == 200) {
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
}
