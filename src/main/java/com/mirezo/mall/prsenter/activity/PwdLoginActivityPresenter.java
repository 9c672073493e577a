/*
 * Performs a password login. The password is encrypted and URL-encoded, sent with the account, the
 * device serial and the local IP, and the reply is routed to the view by its code. The request
 * goes through the shared scheduler and view-lifecycle transformers, and a thrown error shows the
 * networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.PwdLoginActivityContract;
import com.mirezo.mall.javabean.PwdLoginBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.AESUtil;
import com.mirezo.mall.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import io.reactivex.functions.Consumer;

/**
 * 密码登录的Activity
 */
public class PwdLoginActivityPresenter extends BasePresenter<PwdLoginActivityContract.View> implements PwdLoginActivityContract.Presenter {

    @Override
    public void goPwdLogin(String phone, final String pwd) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The try covers only the map building, because URLEncoder.encode with a named charset
        // declares UnsupportedEncodingException.
        try {
            // The password is first encrypted with AESUtil, then percent-encoded as UTF-8, so a
            // reserved character such as '+' in the encrypted text becomes %2B in the form value.
            String encryptedPwd= URLEncoder.encode(AESUtil.encrypt(pwd),"UTF-8");
            String deviceSN= Utils.getDeviceSN();
            String localIp= Utils.getLocalIp();
            map.put("ac", phone);
            map.put("pwd", encryptedPwd);
            // A null device serial is replaced with "", so the regDeviceNumber key is always
            // present.
            if(deviceSN == null){
                map.put("regDeviceNumber", "");
            }else{
                map.put("regDeviceNumber", deviceSN);
            }
            map.put("regIp", localIp);
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }



        RetrofitManager.createApi().goPwdLogin(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<PwdLoginBean>() {
                    @Override
                    public void accept(PwdLoginBean bean) throws Exception {
                        // -2021 opens login, 200 passes the PwdLoginBean to onSuccessPwdLogin, and
                        // any other code shows the message through onError.
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccessPwdLogin(bean);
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
