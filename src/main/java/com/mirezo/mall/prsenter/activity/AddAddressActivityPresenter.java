/*
 * Sends address add, update and delete requests and passes each reply to the view. Each method
 * fills an ArrayMap of form fields, appends the stored userId as uid and calls the API through
 * RetrofitManager.createApi. It then applies the shared scheduler transformer and the view's
 * lifecycle binding, which ends the stream when the bound lifecycle event arrives. Code 200 goes
 * to onSuccess, any other code to onError with the server message, and a stream error to showFail
 * with the networkerror string.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.AddAddressActivityContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

public class AddAddressActivityPresenter
        extends BasePresenter<AddAddressActivityContract.View>
                              implements AddAddressActivityContract.Presenter {

    @Override
    public void submitAddAddress(String pid, String cid, String aid, String arid, String dt,
                                 String ct, String mb, String isDef) {

        // isDef is sent under the key isDefault; every other parameter keeps its own name as its
        // key.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("pid",pid);
        map.put("cid",cid);
        map.put("aid",aid);
        map.put("arid",arid);
        map.put("dt",dt);
        map.put("ct",ct);
        map.put("mb",mb);
        map.put("isDefault",isDef);
        // uid is read from the stored userId with an empty-string default and is sent even when
        // empty.
        map.put("uid", SharePreferencesUtil.getData("userId", "").toString());

        RetrofitManager.createApi()
                .addAddress(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(bean -> {
                    // No code here leads to the login screen; every non-200 code, -2021 included,
                    // goes to onError, unlike the list presenter.
                    if (bean.getCode() == 200) {
                        mView.onSuccess(bean);
                    }else {
                        mView.onError(bean.getMsg());
                    }
                },
                        e -> mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror)));
    }

    @Override
    public void submitUpdataAddress(String pid, String cid, String aid, String arid, String dt,
                                    String ct, String mb, String isDef) {
        // Sends the same nine keys as submitAddAddress; only the API method called differs.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("pid",pid);
        map.put("cid",cid);
        map.put("aid",aid);
        map.put("arid",arid);
        map.put("dt",dt);
        map.put("ct",ct);
        map.put("mb",mb);
        map.put("isDefault",isDef);
        map.put("uid", SharePreferencesUtil.getData("userId", "").toString());

        RetrofitManager.createApi()
                .updataAddress(map)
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
    public void submitDeleteAddress(String arid) {
        // Only arid and uid are sent for a delete.
        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("arid",arid);
        map.put("uid", SharePreferencesUtil.getData("userId", "").toString());

        RetrofitManager.createApi()
                .deleteAddress(map)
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
}
