package com.mirezo.mall.contract.activity;

import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

/**
 * Contract for one draw request; all four ids go as strings.
 */
public class RotateHorseradishActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void setRotateHorseradish(String userId, String activityId, String type, String prizeId);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(BaseBean baseBean);
        void onError(String errorMsg);
    }
}
