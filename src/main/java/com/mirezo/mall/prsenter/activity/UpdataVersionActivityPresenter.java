/*
 * Asks the server about an app update by sending a fixed type and the installed version name, then
 * passes the VersionBean or the error message to the view. The request goes through the shared
 * scheduler and lifecycle transformers, and a thrown error shows the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.UpdataVersionActivityContract;
import com.mirezo.mall.javabean.VersionBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.CommonUtils;

import io.reactivex.functions.Consumer;

/**
 * 版本更新的Activity
 */
public class UpdataVersionActivityPresenter extends BasePresenter<UpdataVersionActivityContract.View> implements UpdataVersionActivityContract.Presenter{

    @Override
    public void upDataVersion() {
        ArrayMap<String,Object> map = new ArrayMap<>();
        // type is the Integer 1 on every call, so the map holds Object values.
        map.put("type", 1);
        // The version sent is the installed package's version name, which the server compares
        // with the latest one.
        map.put("version", CommonUtils.getAppVersionName(BaseApplication.getInstance()));
        RetrofitManager.createApi().checkVersion(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<VersionBean>() {
                    @Override
                    public void accept(VersionBean bean) throws Exception {
                        // Only 200 is success here, and there is no -2021 login redirect, so every
                        // other code goes to onError.
                        if (bean.getCode() == 200) {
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
