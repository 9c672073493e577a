/*
 * Contract for logging in with a phone number and a password; the view takes a PwdLoginBean on
 * success or an error message string.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.PwdLoginBean;
import com.mirezo.mall.net.bean.BaseContract;

public class PwdLoginActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void goPwdLogin(String phone, String pwd);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccessPwdLogin(PwdLoginBean pwdLoginBean);
        void onError(String errorMsg);
    }
}
