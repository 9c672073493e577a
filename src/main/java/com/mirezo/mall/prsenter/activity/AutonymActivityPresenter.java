/*
 * Submits real-name data, requests an SMS code for a phone number, and fetches the saved real-name
 * record. Each call goes through RetrofitManager.createApi with the shared scheduler and lifecycle
 * transformers. A 200 reply goes to a success callback specific to the method and any other code
 * to onError; a stream failure shows the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.AutonymActivityContract;
import com.mirezo.mall.javabean.UpDataAutonymBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

public class AutonymActivityPresenter
        extends BasePresenter<AutonymActivityContract.View>
                              implements AutonymActivityContract.Presenter {

    @Override
    public void setAutonym(UpDataAutonymBean bean) {

        // The bean is passed to setRealData whole; this is the only method here that sends code
        // -2021 to the login screen.
        RetrofitManager.createApi()
                .setRealData(bean)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(result -> {
                    if ( result.getCode()==-2021) {
                        mView.startLoginActivity();
                    }else if ( result.getCode() == 200) {
                        mView.onSuccessAutonym(result);
                    }else {
                        mView.onError(result.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));


    }

    @Override
    public void setAutonymCode(String mb) {
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("mb",mb);
        // Only mb is sent; -2021 is handled like any other non-200 code and reaches onError.
        RetrofitManager.createApi()
                .getSms(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        mView.onSuccess(bean);
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }

    @Override
    public void getAutonym() {

        // The stored sessionid is sent in the request map as sessionId, in addition to the
        // sessionId header the client already adds.
        String sessionid = SharePreferencesUtil.getData("sessionid", "").toString();
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("sessionId",sessionid);
        RetrofitManager.createApi()
                .getRealData(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Success calls onSuccessAutonymRenZheng, separate from the onSuccess used
                        // for the SMS reply.
                        mView.onSuccessAutonymRenZheng(bean);
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }
}
