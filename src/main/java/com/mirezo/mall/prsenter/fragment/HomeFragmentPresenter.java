/*
 * Fetches the home text list with no parameters and gives its data to the view on code 200, the
 * server message to onError on other codes, and the networkerror string to showFail on a stream
 * error.
 */
package com.mirezo.mall.prsenter.fragment;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.fragment.HomeFragmentContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

public class HomeFragmentPresenter extends BasePresenter<HomeFragmentContract.View> implements HomeFragmentContract.Presenter {

    @Override
    public void submitHomeUpText() {
        RetrofitManager.createApi().upTextList()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == 200) {
                        // Only the payload from getData() reaches the view, and no -2021 login
                        // check is made here.
                        mView.onSuccess(rep.getData());
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }
}
