/*
 * Pairs a view that receives a UserInfoBean or an error message with a presenter exposing one
 * no-argument request, showUserInfo.
 */
package com.mirezo.mall.contract.fragment;

import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.net.bean.BaseContract;

public class MineFragmentContract {
    public interface View extends BaseContract.BaseView{
        void onSuccess(UserInfoBean bean);
        void onError(String msg);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void showUserInfo();
    }
}
