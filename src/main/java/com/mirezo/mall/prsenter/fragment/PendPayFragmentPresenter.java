/*
 * Queries the stored user's orders filtered by groups of status codes, and deletes or cancels
 * single orders, reporting results to the bound view. The five list methods differ only in the
 * codes they send. Each builds a String array, serializes it to a JSON array string with Gson, and
 * posts it with the stored userId and page 1 to the same pendPayment endpoint. deleteOrder and
 * cancleOrder send userId and orderId to their own endpoints and share onDeleteSuccess. Every
 * reply is checked in the same order: -2021 opens login and stops, 200 goes to a success callback,
 * other codes go to onError, and stream errors go to showFail with the networkerror string.
 */
package com.mirezo.mall.prsenter.fragment;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.fragment.PendPayFragmentContract;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

public class PendPayFragmentPresenter extends BasePresenter<PendPayFragmentContract.View> implements PendPayFragmentContract.Presenter {

    @Override
    public void pendingPayment() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Gson turns {"1"} into the text ["1"], which is sent as a single string value under
        // "status".
        String[] statuses = {"1"};
        String status = new Gson().toJson(statuses);
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("status", status);
        // Page is fixed at 1 in every list method, and no paging argument exists, so only the
        // first page is fetched.
        map.put("page", 1);
        RetrofitManager.createApi().pendPayment(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    // The login check runs before the 200 check and returns, so a -2021 reply
                    // never reaches onError.
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        // All five list methods call this same onSuccess, so the callback alone
                        // does not say which status group a reply came from.
                        mView.onSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void pendingFaHuo() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Two codes give the JSON text ["21","41"], and the server receives both in one status
        // value.
        String[] statuses = {"21", "41"};
        String status = new Gson().toJson(statuses);
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("status", status);
        map.put("page", 1);
        RetrofitManager.createApi().pendPayment(map)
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

    @Override
    public void pendingShouHuo() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Same request shape as pendingPayment, with the single code 81.
        String[] statuses = {"81"};
        String status = new Gson().toJson(statuses);
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("status", status);
        map.put("page", 1);
        RetrofitManager.createApi().pendPayment(map)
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

    @Override
    public void pendingWanCheng() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Serialized as ["91","101"].
        String[] statuses = {"91", "101"};
        String status = new Gson().toJson(statuses);
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("status", status);
        map.put("page", 1);
        RetrofitManager.createApi().pendPayment(map)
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

    @Override
    public void pendingQvXiao() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Serialized as ["99","100"].
        String[] statuses = {"99", "100"};
        String status = new Gson().toJson(statuses);
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("status", status);
        map.put("page", 1);
        RetrofitManager.createApi().pendPayment(map)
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

    @Override
    public void deleteOrder(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        // orderId is passed through unchecked, and no status field is sent for single-order
        // actions.
        map.put("orderId", orderId);
        RetrofitManager.createApi().deleteOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        // Deletion has its own callback, separate from the list onSuccess, so a
                        // delete reply is not handled as a page of orders.
                        mView.onDeleteSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }

    @Override
    public void cancleOrder(String orderId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        map.put("orderId", orderId);
        // Cancelling calls cancelOrder but reports to onDeleteSuccess like deleteOrder, so the
        // view handles both outcomes in one callback.
        RetrofitManager.createApi().cancelOrder(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(rep -> {
                    if (rep.getCode() == -2021) {
                        mView.startLoginActivity();
                        return;
                    }
                    if (rep.getCode() == 200) {
                        mView.onDeleteSuccess(rep);
                    } else {
                        mView.onError(rep.getMsg());
                    }
                }, e -> {
                    mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                });
    }
}
