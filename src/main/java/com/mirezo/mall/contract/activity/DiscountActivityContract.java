/*
 * Contract for the discount screen: a transfer, an info fetch and a paged list. The view has one
 * callback named after each call, plus a shared onError.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class DiscountActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void showDiscountTransfer();
        void showDiscountInfo();
        /**
         * Only the page number is given here, while HealthActivityContract's version also takes a
         * page size.
         */
        void showDiscountList(int currentPage);

    }

    public interface View extends BaseContract.BaseView {
        void onSuccessshowDiscountTransfer(BaseBean baseBean);
        void onSuccessshowDiscountInfo(LaMuYeInfoBean laMuYeInfoBean);
        void onSuccessshowDiscountList(DiscountBean discountBean);
        void onError(String errorMsg);
    }
}
