/*
 * Contract for a version check with no arguments; the view takes a VersionBean or an error message
 * string.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.net.bean.BaseContract;

public class UpdataVersionActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void upDataVersion();
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(VersionBean versionBean);
        void onError(String errorMsg);
    }
}
