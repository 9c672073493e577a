/*
 * Two-step password reset: findCode asks for a code for a phone number, then resetPwd sends the
 * phone, that code and the new password, and each step has its own BaseBean callback.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class ForgetPwdActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void findCode( String phone);
        void resetPwd(String phone, String code, String pwd);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccessFindCode(BaseBean baseBean);
        void onSuccessResetPwd(BaseBean baseBean);
        void onError(String errorMsg);
    }
}
