/*
 * Loads one page of the user's team list and passes the reply to the view. The request sends the
 * caller's page with a fixed page size through the shared scheduler and lifecycle transformers.
 * The reply is routed by code, and a thrown error shows the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.TeamManagerActivityContract;
import com.mirezo.mall.javabean.TeamManagerBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

import io.reactivex.functions.Consumer;

/**
 *
 * 团队管理的Activity
 */
public class TeamManagerActivityPresenter extends BasePresenter<TeamManagerActivityContract.View> implements TeamManagerActivityContract.Presenter{

    /**
     * 我的团队的网络请求
     */
    @Override
    public void myTeam(String page) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        // page is sent as the caller's string, while pageSize is the Integer 20 on every call, so
        // the map is String-to-Object.
        map.put("page", page);
        map.put("pageSize", 20);
        RetrofitManager.createApi().myTeam(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<TeamManagerBean>() {
                    @Override
                    public void accept(TeamManagerBean bean) throws Exception {
                        // -2021 opens login, 200 passes the TeamManagerBean to onSuccess, and
                        // other codes show bean.getMsg().
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }
}
