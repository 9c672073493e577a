/*
 * Runs a two-step password reset. findCode posts a phone number to the findPwdSms endpoint, and
 * resetPwd then submits the phone, the code and a new password. The password is AES-encrypted
 * through AESUtil and then URL-encoded before sending, while phone and code go as given. Both
 * calls share the -2021 login check and report through their own success callbacks.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.ForgetPwdActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.AESUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class ForgetPwdActivityPresenter extends BasePresenter<ForgetPwdActivityContract.View> implements ForgetPwdActivityContract.Presenter {

    @Override
    public void findCode(String phone) {
        Map<String, Object> map = new ArrayMap<>();
        // The phone goes under the short key mb, the same key resetPwd uses, so both steps send
        // the number under one name.
        map.put("mb", phone);
        RetrofitManager.createApi().findPwdSms(map).compose(RxSchedulers.<BaseBean>applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                if (bean.getCode() == -2021){
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200) {
                    mView.onSuccessFindCode(bean);
                } else {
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
    public void resetPwd(String phone, String code, String pwd) {
        Map<String, Object> map = new ArrayMap<>();
        try {
            String encryptedPwd = AESUtil.encrypt(pwd);
            String encodedPwd=null;
            // URLEncoder with UTF-8 turns characters such as '+', '/' and '=' in the encrypted
            // text into %2B, %2F and %3D, and turns a space into '+'.
            encodedPwd= URLEncoder.encode(encryptedPwd,"UTF-8");
            map.put("mb", phone);
            map.put("vd", code);
            map.put("pwd", encodedPwd);

        } catch (UnsupportedEncodingException e) {
            // The puts come after the encoding step, so if encoding throws, the stack trace is
            // printed, none of mb, vd or pwd is put, and the request below is still sent with an
            // empty map.
            e.printStackTrace();
        }
        RetrofitManager.createApi().showResetPwd(map)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .compose(mView.bindToLife()).subscribe(new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean bean) throws Exception {
                if (bean.getCode() == -2021){
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200){
                    mView.onSuccessResetPwd(bean);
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
