/*
 * Contract for SMS login: getSms asks for a code for a phone string, and goSmsLogin sends the
 * phone, the code and the referrer's mobile.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.SmsLoginBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class SmsLoginActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getSms(String phoneStr);
        /**
         * The referrer's mobile goes along with the login.
         */
        void goSmsLogin(String phone, String code, String referrerMobile);
    }

    public interface View extends BaseContract.BaseView {
        /**
         * Failures in the code request have their own callback, separate from onError, so the view
         * can handle a failed code request apart from a failed login.
         */
        void onErrorCode(String errorMsg);
        void getCodeonSuccess(BaseBean baseBean);
        void onSuccessCode(SmsLoginBean smsLoginBean);
        void onError(String errorMsg);
    }
}
