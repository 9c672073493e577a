/*
 * Loads the address list and routes the reply: code -2021 opens the login screen, 200 goes to
 * onSuccess, other codes to onError, and a stream failure shows the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.AddressActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

public class AddressActivityPresenter
        extends BasePresenter<AddressActivityContract.View>
                              implements AddressActivityContract.Presenter {

    @Override
    public void submitAddress() {

        // No parameters are sent; the user is identified only through the sessionId and userId
        // headers the client adds.
        RetrofitManager.createApi()
                .showAddressList()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    // -2021 is checked before 200, so it never reaches onError.
                    if (bean.getCode()==-2021) {
                        mView.startLoginActivity();
                    }else if (bean.getCode() == 200) {
                        mView.onSuccess(bean);
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }
}
