package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.RenzhengBean;
import com.mirezo.mall.javabean.UpDataAutonymBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

/**
 * Contract for the real-name screen; saving, reading and sending a code each report back through
 * their own callback.
 */
public class AutonymActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void setAutonym(UpDataAutonymBean upDataAutonymBean);
        void getAutonym();
        /**
         * The result comes back through onSuccess, not onSuccessAutonym, so the view can tell it
         * apart from a save.
         */
        void setAutonymCode(String mobile);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onSuccessAutonym(BaseBean baseBean);
        /**
         * Carries a RenzhengBean rather than a BaseBean, so the result of getAutonym arrives here.
         */
        void onSuccessAutonymRenZheng(RenzhengBean renzhengBean);
        void onError(String errorMsg);
    }
}
