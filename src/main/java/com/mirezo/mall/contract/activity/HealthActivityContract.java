package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.net.bean.BaseContract;

/**
 * Same calls as the discount contract, but the list also takes a page size.
 */
public class HealthActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        /**
         * Has no callback in View, so the screen only hears about failure through onError.
         */
        void showDiscountTransfer();
        void showDiscountInfo();
        void showDiscountList(int page , int pageSize);

    }

    public interface View extends BaseContract.BaseView {
        void onSuccessshowDiscountInfo(LaMuYeInfoBean laMuYeInfoBean);
        void onSuccessshowDiscountList(DiscountBean discountBean);
        void onError(String errorMsg);
    }
}
