/*
 * Contract for the bank card screen: the presenter binds a card from a BindBankBean, fetches the
 * bound card's info and asks for a code by mobile, and the view has a separate callback for each
 * of these plus a shared onError.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.BindBankBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class BankActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void setBank(BindBankBean bindBankBean);
        void getBankInfo();
        /**
         * The view keeps onSuccessCode apart from onSuccessBank, so two BaseBean replies can reach
         * it without being confused.
         */
        void setAutonymCode(String mobile);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccessBank(BaseBean baseBean);
        void onSuccessCode(BaseBean baseBean);
        void onSuccessBankInfo(BankInfoBean.BankInfo bankInfo);
        void onError(String errorMsg);
    }
}
