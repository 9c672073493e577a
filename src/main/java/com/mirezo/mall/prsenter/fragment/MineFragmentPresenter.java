/*
 * Requests the current user's info with no parameters and routes the reply to the bound view: code
 * -2021 opens login, 200 passes the whole reply to onSuccess, other codes go to onError, and
 * stream errors show the networkerror string.
 */
package com.mirezo.mall.prsenter.fragment;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.fragment.MineFragmentContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Override
    public void showUserInfo() {
        // No session id is put into this request; the API call takes no arguments.
        RetrofitManager.createApi().showUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        mView.onSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }
}
