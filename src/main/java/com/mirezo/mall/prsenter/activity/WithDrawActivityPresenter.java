/*
 * Sends withdrawal, withdrawal-record and bank-info requests for the bound view and routes each
 * reply to a view callback. Every method reads the stored "sessionid" value into its request map,
 * calls one API method, composes it with RxSchedulers.applySchedulers() and mView.bindToLife(),
 * and subscribes. A reply with code -2021 goes to startLoginActivity() and stops there. Code 200
 * goes to a success callback, and any other code passes the server message to onError. A stream
 * error shows the R.string.networkerror text through showFail. mView, inherited from
 * BasePresenter, is dereferenced at call time, so it must be set before any method runs.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.WithDrawActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

public class WithDrawActivityPresenter extends BasePresenter<WithDrawActivityContract.View> implements WithDrawActivityContract.Presenter {
    @Override
    public void setWithDraw(String money) {
        // The amount is sent unparsed, as the String given, under "money" beside "sessionId".
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("money", money);
        String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
        map.put("sessionId", sessionId);
        RetrofitManager.createApi().setWithDraw(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    // The -2021 check comes first and returns, so such a reply never reaches
                    // onSuccess or onError.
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
                    // The throwable is not inspected, so every stream failure shows the same text.
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });

    }

    @Override
    public void setWithRecord(int page) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("page", page);
        String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
        map.put("sessionId", sessionId);
        RetrofitManager.createApi().setWithRecord(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        // Record replies go to onSuccessRecord, which keeps them apart from
                        // withdrawal replies sent to onSuccess; both share onError.
                        mView.onSuccessRecord(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });

    }

    @Override
    public void getBankInfo() {
        String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
        // The map is typed String to String because its only value is the session id.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("sessionId", sessionId);
        RetrofitManager.createApi().getBankData(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        // Only rep.getData() is passed on here, not the whole reply as in the
                        // other two methods.
                        mView.onSuccessBankInfo(rep.getData());
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }
}
