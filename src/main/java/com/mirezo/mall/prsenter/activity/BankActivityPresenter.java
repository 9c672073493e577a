/*
 * Binds a bank card, requests an SMS code and loads the bank details. All three calls go through
 * RetrofitManager.createApi and handle replies the same way: code -2021 opens login and 200 calls
 * a success callback specific to the method. Other codes call onError with the server message, and
 * any stream error shows the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.BankActivityContract;
import com.mirezo.mall.javabean.BindBankBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

public class BankActivityPresenter extends BasePresenter<BankActivityContract.View>
        implements BankActivityContract.Presenter{
    @Override
    public void setBank(BindBankBean bean) {
        // The BindBankBean goes to setBankData unchanged, and the whole result object reaches
        // onSuccessBank.
        RetrofitManager.createApi()
                .setBankData(bean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(result -> {
                            if (result.getCode()==-2021) {
                                mView.startLoginActivity();
                            }else if (result.getCode() == 200) {
                                mView.onSuccessBank(result);
                            }else {
                                mView.onError(result.getMsg());
                            }
                        },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }

    @Override
    public void setAutonymCode(String mb) {

        // The same SMS request as AutonymActivityPresenter.setAutonymCode, except that here -2021
        // opens login and success calls onSuccessCode.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("mb",mb);
        RetrofitManager.createApi()
                .getSms(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (bean.getCode()==-2021) {
                        mView.startLoginActivity();
                    }else if (bean.getCode() == 200) {
                        mView.onSuccessCode(bean);
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }

    @Override
    public void getBankInfo() {
        // The stored sessionid is also sent in the body map as sessionId, besides the header the
        // client adds.
        String sessionid = SharePreferencesUtil.getData("sessionid", "").toString();
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("sessionId",sessionid);
        RetrofitManager.createApi()
                .getBankData(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (bean.getCode()==-2021) {
                        mView.startLoginActivity();
                    }else if (bean.getCode() == 200) {
                        // Only the data payload is handed on, so on success the view never sees
                        // the reply's code or msg.
                        mView.onSuccessBankInfo(bean.getData());
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }
}
