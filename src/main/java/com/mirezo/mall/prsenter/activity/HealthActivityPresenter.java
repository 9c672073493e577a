/*
 * Feeds the health screen through the same view callbacks the discount presenter uses. It reuses
 * DiscountBean and LaMuYeInfoBean as reply types but calls the getHealthList and getHealthInfo
 * endpoints. showDiscountList sends a page and pageSize chosen by the caller, showDiscountInfo
 * sends the stored userId, and showDiscountTransfer fetches user info but reports only failures.
 * Code -2021 opens login, 200 goes to the matching success callback, and any other code sends the
 * server message to onError.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.HealthActivityContract;
import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class HealthActivityPresenter extends BasePresenter<HealthActivityContract.View> implements HealthActivityContract.Presenter {
    @Override
    public void showDiscountList(int page, int pageSize) {
        Map<String, Object> map = new ArrayMap<>();
        // Unlike the discount presenter, both page and pageSize come from the caller and no type
        // field is sent; neither value is range checked, so 0 or negative numbers pass through.
        map.put("page", page);
        map.put("pageSize", pageSize);
        RetrofitManager.createApi().getHealthList(map).
                compose(RxSchedulers.<DiscountBean>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<DiscountBean>() {
                    @Override
                    public void accept(DiscountBean bean) throws Exception {
                        if (bean.getCode() == -2021) {
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            mView.onSuccessshowDiscountList(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on transport failure and on any exception thrown by the success
                        // consumer.
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void showDiscountInfo() {
        Map<String, Object> map = new ArrayMap<>();
        // The userId is read again from SharePreferencesUtil on every call and sent as a string.
        map.put("userId", SharePreferencesUtil.getData("userId", "").toString());
        RetrofitManager.createApi().getHealthInfo(map).
                compose(RxSchedulers.<LaMuYeInfoBean>applySchedulers()).
                compose(mView.bindToLife()).subscribe(new Consumer<LaMuYeInfoBean>() {
            @Override
            public void accept(LaMuYeInfoBean bean) throws Exception {
                if (bean.getCode() == -2021) {
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200) {
                    // Although the endpoint is the health one, the reply still reaches
                    // onSuccessshowDiscountInfo, so the view handles both screens' info through
                    // one method name.
                    mView.onSuccessshowDiscountInfo(bean);
                } else {
                    mView.onError(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
            }
        });
    }

    @Override
    public void showDiscountTransfer() {
        // A reply of any code, -2021 included, triggers no view callback; only a failure reaches
        // showFail.
        RetrofitManager.createApi().showUserInfo().
                compose(RxSchedulers.<UserInfoBean>applySchedulers()).
                compose(mView.bindToLife()).subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
            }
        });

    }

}
