/*
 * Backs the discount card screen with three server calls. showDiscountList fetches one page of
 * entries, showDiscountInfo loads info keyed by the stored userId, and showDiscountTransfer
 * fetches user info. The first two test code -2021 for login, 200 for success and treat anything
 * else as onError, each with its own success callback. The third reports only failures, because
 * its success consumer does nothing with the UserInfoBean.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.DiscountActivityContract;
import com.mirezo.mall.javabean.DiscountBean;
import com.mirezo.mall.javabean.LaMuYeInfoBean;
import com.mirezo.mall.javabean.UserInfoBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 *   折扣卡
 */

public class DiscountActivityPresenter extends BasePresenter<DiscountActivityContract.View> implements DiscountActivityContract.Presenter {

    @Override
    public void showDiscountList(int page) {
        Map<String,Object> map = new ArrayMap<>();
        // page comes straight from the caller with no bounds check, so 0 or a negative value is
        // sent unchanged.
        map.put("page",page);//页数
        // type is fixed at 4 for every request from this screen, while the health presenter calls
        // a different endpoint and sends no type.
        map.put("type",4);

        RetrofitManager.createApi().showDiscountList(map).
                compose(RxSchedulers.<DiscountBean>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<DiscountBean>() {
                    @Override
                    public void accept(DiscountBean bean) throws Exception {
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200){
                            mView.onSuccessshowDiscountList(bean);
                        }else {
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
    public void showDiscountInfo() {

        Map<String,Object> map = new ArrayMap<>();
        // userId is read from SharePreferencesUtil on each call and sent in its toString form, so
        // the request uses whatever id is stored at that moment.
        map.put("userId",SharePreferencesUtil.getData("userId","").toString());

        RetrofitManager.createApi().showDiscountInfo(map).
                compose(RxSchedulers.<LaMuYeInfoBean>applySchedulers()).
                compose(mView.bindToLife()).subscribe(new Consumer<LaMuYeInfoBean>() {
            @Override
            public void accept(LaMuYeInfoBean bean) throws Exception {
                if (bean.getCode() == -2021){
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200){
                    // The whole LaMuYeInfoBean goes to onSuccessshowDiscountInfo, which is
                    // separate from the list callback, so the view can tell the two replies apart.
                    mView.onSuccessshowDiscountInfo(bean);
                }else {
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
        RetrofitManager.createApi().showUserInfo().
                compose(RxSchedulers.<UserInfoBean>applySchedulers()).
                compose(mView.bindToLife()).subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Shown for transport failures on the user-info call, which is the only outcome of
                // showDiscountTransfer the view ever sees.
                mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
            }
        });

    }
}
