/*
 * Loads paged product lists by isSelfRun flag and by supplier, fetches a supplier's shop info, and
 * submits a type value for a supplier, passing each reply to the bound view. Each method builds an
 * ArrayMap of request fields, calls one API method, applies RxSchedulers.applySchedulers() and
 * mView.bindToLife(), and subscribes. Code 200 goes to a success callback, and any other code goes
 * to onError with the server message. A stream error shows the networkerror string. None of these
 * methods sends a session id or checks for the -2021 login code.
 */
package com.mirezo.mall.prsenter.fragment;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.fragment.FarmingFragmentContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;

public class FarmingFragmentPresenter extends BasePresenter<FarmingFragmentContract.View> implements FarmingFragmentContract.Presenter {
    @Override
    public void submitFarming(int isSelfRun, int page) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("isSelfRun", isSelfRun);
        map.put("page", page);
        // pageSize is fixed at 10 here, while submitCommanyShop asks for 20, so the same page
        // number covers a different span of items in each list.
        map.put("pageSize", 10);
        RetrofitManager.createApi().farmingList(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == 200) {
                        // Both list methods and submitShopGuanZhu report to this same onSuccess,
                        // so the view receives all three replies through one callback.
                        mView.onSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void submitCommanyShop(String supplierId, int page) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        map.put("page", page);
        map.put("pageSize", 20);
        RetrofitManager.createApi().commanyShop(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == 200) {
                        mView.onSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void submitShopInfo(String supplierId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        RetrofitManager.createApi().shopInfo(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == 200) {
                        // Only the shop-info reply uses onSuccessShopInfo.
                        mView.onSuccessShopInfo(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void submitShopGuanZhu(String supplierId, int type) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        // type is passed through as given; the presenter does not check its range.
        map.put("type", type);
        RetrofitManager.createApi().shopDetailsDianpu(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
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
