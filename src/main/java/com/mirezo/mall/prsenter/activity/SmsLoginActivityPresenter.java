/*
 * Handles SMS login: requesting a verification code for a phone number, then logging in with that
 * code and an optional referrer number. Both requests use the shared scheduler and view-lifecycle
 * transformers and show the networkerror text on a thrown error. Their replies are routed by code
 * to different view callbacks.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.SmsLoginActivityContract;
import com.mirezo.mall.javabean.SmsLoginBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;

import io.reactivex.functions.Consumer;

/**
 * 短信登录的
 */
public class SmsLoginActivityPresenter extends BasePresenter<SmsLoginActivityContract.View> implements SmsLoginActivityContract.Presenter{

    @Override
    public void getSms(String phone) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Only the phone number is sent, under the key "mb", which goSmsLogin also uses.
        map.put("mb", phone);
        RetrofitManager.createApi().getSms(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            // A 200 reply to the code request goes to getCodeonSuccess, which is
                            // separate from the login success callback.
                            mView.getCodeonSuccess(bean);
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
    public void goSmsLogin(String phone, String code, String referrerMobile) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mb", phone);
        map.put("vd", code);
        // The referrer number is put as given, so a null or empty referrer is still sent under
        // tjMobile.
        map.put("tjMobile",referrerMobile);
        RetrofitManager.createApi().goSmsLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<SmsLoginBean>() {
                    @Override
                    public void accept(SmsLoginBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            // Besides -2021 and 200, code -1013 gets its own view callback,
                            // onErrorCode, and every other code goes to onError. Each callback
                            // gets the server message.
                            mView.onSuccessCode(bean);
                        }else if (bean.getCode()==-1013){
                            mView.onErrorCode(bean.getMsg());
                        }else {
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
