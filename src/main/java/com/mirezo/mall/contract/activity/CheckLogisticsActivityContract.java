/*
 * Contract for looking up an order's logistics by its order number; the view takes the entries as
 * an ArrayList of CheckLogisticsInfo, or an error message string.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.CheckLogisticsBean;
import com.mirezo.mall.net.bean.BaseContract;

import java.util.ArrayList;

public class CheckLogisticsActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitLogistics(String orderNum);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(ArrayList<CheckLogisticsBean.CheckLogisticsInfo> list);
        void onError(String errorMsg);
    }
}
