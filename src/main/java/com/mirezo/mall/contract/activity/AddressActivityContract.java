/*
 * Pairs a presenter with one argument-free call, submitAddress, and a view that takes either an
 * AddressListBean or an error message string.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.AddressListBean;
import com.mirezo.mall.net.bean.BaseContract;

public class AddressActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitAddress();
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(AddressListBean addressListBean);
        void onError(String errorMsg);
    }
}
