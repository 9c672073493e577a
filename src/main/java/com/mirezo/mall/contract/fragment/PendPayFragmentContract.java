/*
 * Pairs a view with its presenter: five no-argument methods and two calls keyed by an order-number
 * string are declared, while results arrive as a PendPayFragmentBean, as a BaseBean through
 * onDeleteSuccess, or as an error message.
 */
package com.mirezo.mall.contract.fragment;

import com.mirezo.mall.javabean.PendPayFragmentBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class PendPayFragmentContract {
    public interface View extends BaseContract.BaseView{
        void onSuccess(PendPayFragmentBean bean);
        void onError(String msg);
        void onDeleteSuccess(BaseBean bean);
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void pendingPayment();
        void deleteOrder(String orderNumber);
        void cancleOrder(String orderNumber);
        void pendingFaHuo();
        void pendingShouHuo();
        void pendingQvXiao();
        void pendingWanCheng();
    }
}
