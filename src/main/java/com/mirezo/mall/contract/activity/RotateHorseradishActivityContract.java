package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

/**
 * Contract for one transfer request; all four values go as strings.
 */
public class RotateHorseradishActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void setRotateHorseradish(String phoneNumber, String amount, String realName, String remark);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onError(String errorMsg);
    }
}
