/*
 * Contract for withdrawals: fetching bank info, asking to withdraw an amount, and loading records
 * by an int page, with a separate view callback for each and a shared onError.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.BankInfoBean;
import com.mirezo.mall.javabean.WithRecordBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class WithDrawActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void getBankInfo();
        /**
         * The amount is passed as a String, so the caller does any parsing or formatting of the
         * number.
         */
        void setWithDraw(String amount);
        void setWithRecord(int page);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccessBankInfo(BankInfoBean.BankInfo bankInfo);
        void onSuccess(BaseBean baseBean);
        void onSuccessRecord(WithRecordBean withRecordBean);//提现记录
        void onError(String errorMsg);
    }
}
