/*
 * Loads, updates, removes from and adds to the user's shopping cart, and passes each reply to the
 * bound view. goShop and DeleteShopCar send the stored userId directly. UpdateQty and addshopCard
 * instead read the stored loginInfo text, parse it into LocationUserInfoBean to get the user id,
 * and also send a sku-to-quantity map as JSON and the stored session id under "key". Every call
 * goes through RxSchedulers.applySchedulers() and mView.bindToLife(). Code 200 goes to a
 * method-specific callback, other codes go to onError, and stream errors go to showFail with the
 * networkerror string. Only addshopCard skips the -2021 login check.
 */
package com.mirezo.mall.prsenter.fragment;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.fragment.ShopFragmentContract;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class ShopCarFragmentPresenter extends BasePresenter<ShopFragmentContract.View> implements ShopFragmentContract.Presenter {
    @Override
    public void goShop() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        RetrofitManager.createApi().goShop(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        mView.onSuccessGouwuche(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void UpdateQty(String skuId, int qty) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        Map<String, String> skuMap = new HashMap<>();
        // The fields are filled only when isLogin() is true; otherwise the map stays empty and the
        // request is still sent with no fields.
        if (SharePreferencesUtil.isLogin()) {
            String loginInfo = SharePreferencesUtil.getData("loginInfo", "").toString();
            if (loginInfo != null) {
                // The user id comes from the parsed login info rather than from the separate
                // userId entry that goShop reads.
                LocationUserInfoBean locationUserInfoBean = SharePreferencesUtil.fromData(loginInfo, LocationUserInfoBean.class);
                skuMap.put(skuId, "" + qty);
                // With skuId "A1" and qty 3, skuMap becomes {"A1":"3"} and this field holds that
                // JSON text; qty is also sent on its own as "3" beside skuId.
                map.put("skuIdAndQtyMapStr", new Gson().toJson(skuMap));
                map.put("userId", locationUserInfoBean.getUserId());
                map.put("qty", "" + qty);
                map.put("skuId", skuId);
                // The session id goes under "key" and is put as the Object returned by getData,
                // without toString().
                map.put("key", SharePreferencesUtil.getData("sessionid", ""));
            }
        }

        RetrofitManager.createApi().updateQty(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        mView.onSuccessUpdateQty(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void DeleteShopCar(String skuId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        // The skuId string is sent exactly as passed in; nothing here splits or wraps it.
        map.put("skuIdListStr", skuId);


        RetrofitManager.createApi().detalQty(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        // Removal success goes to onSuccess, which goShop does not use, because
                        // the cart load reports to onSuccessGouwuche.
                        mView.onSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void addshopCard(String skuId, int qty) {
        Map<String, String> skuMap = new HashMap<>();
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (SharePreferencesUtil.isLogin()) {
            String loginInfo = SharePreferencesUtil.getData("loginInfo", "").toString();
            if (loginInfo != null) {
                LocationUserInfoBean locationUserInfoBean = SharePreferencesUtil.fromData(loginInfo, LocationUserInfoBean.class);
                skuMap.put(skuId, "" + qty);
                map.put("skuIdAndQtyMapStr", new Gson().toJson(skuMap));
                map.put("userId", locationUserInfoBean.getUserId());
                // The added amount goes under "addQty" as a string, and the JSON map carries the
                // same qty for the same sku.
                map.put("addQty", "" + qty);
                map.put("key", SharePreferencesUtil.getData("sessionid", ""));
            }
        }

        RetrofitManager.createApi().addCart(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    // There is no -2021 check here, so a reply with that code reaches onError with
                    // the server message.
                    if (rep.getCode() == 200) {
                        mView.OnSuccessaddCart(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

}
