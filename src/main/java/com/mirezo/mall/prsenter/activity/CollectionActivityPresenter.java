/*
 * Drives the collection screen with two list fetches and two toggle requests, each posting a small
 * form map through RetrofitManager.createApi(). Every method uses the same chain: the shared
 * scheduler transformer, then the view's bindToLife, then a consumer that tests code -2021 before
 * 200. Each reply bean goes whole to an overloaded onSuccess, or its message goes to onError. Both
 * list calls always ask for page 1 with a size of 20, so later pages are never requested from this
 * class.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.CollectionActivityContract;
import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;

import java.util.Map;

import io.reactivex.functions.Consumer;

public class CollectionActivityPresenter extends BasePresenter<CollectionActivityContract.View> implements CollectionActivityContract.Presenter {
    @Override
    public void submitCollection() {
        // Page and size are fixed at 1 and 20 whatever the caller wants; no page number is passed
        // in.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", 1);
        map.put("pageSize", 20);
        RetrofitManager.createApi().collectionList(map).compose(RxSchedulers.<CollectionListBean>applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<CollectionListBean>() {
            @Override
            public void accept(CollectionListBean bean) throws Exception {
                // -2021 takes priority over every other code: the view is sent to login and the
                // method returns before the 200 test.
                if (bean.getCode() == -2021){
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200) {
                    // The whole CollectionListBean goes to onSuccess, not just its data, so the
                    // view also sees the code and message.
                    mView.onSuccess(bean);
                } else {
                    mView.onError(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Transport failures end here, and so does any exception thrown inside the success
                // consumer above, because RxJava routes consumer errors to the error callback.
                mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
            }
        });

    }

    @Override
    public void submitShopList() {
        // The size key is sent as lowercase pagesize, unlike the pageSize key in submitCollection.
        Map<String, Object> map = new ArrayMap<>();
        map.put("page", 1);
        map.put("pagesize", 20);
        RetrofitManager.createApi().shopList(map).compose(RxSchedulers.<FollowListBean>applySchedulers()).compose(mView.bindToLife()).subscribe(new Consumer<FollowListBean>() {
            @Override
            public void accept(FollowListBean bean) throws Exception {
                if (bean.getCode() == -2021){
                    mView.startLoginActivity();
                    return;
                }
                if (bean.getCode() == 200) {
                    // A FollowListBean reaches the view through its own onSuccess overload, which
                    // the compiler picks from the bean type.
                    mView.onSuccess(bean);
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


    /**
     * 收藏操作
     * @param productId
     * @param type
     */
    @Override
    public void submitCancleCollection(String productId, int type) {

        // productId and type are the only two fields; type is passed through unchanged, so the
        // caller decides which action the server applies.
        Map<String, Object> map = new ArrayMap<>();
        map.put("productId", productId);
        map.put("type", type);
        RetrofitManager.createApi().shopDetailsShouCang(map).compose(
                        RxSchedulers.<BaseBean>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200) {
                        // A plain BaseBean reply reaches the BaseBean overload of onSuccess, the
                        // same one the shop toggle below uses, so the callback alone cannot tell
                        // the two toggles apart.
                        mView.onSuccess(bean);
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


    /**
     * 关注操作
     * @param supplierId
     * @param type
     */
    @Override
    public void submitCancleShopList(String supplierId, int type) {
        // Same shape as submitCancleCollection, but keyed by supplierId and sent to
        // shopDetailsDianpu instead.
        Map<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        map.put("type", type);
        RetrofitManager.createApi().shopDetailsDianpu(map).compose(
                        RxSchedulers.<BaseBean>applySchedulers()).
                compose(mView.bindToLife()).
                subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode() == -2021){
                            mView.startLoginActivity();
                            return;
                        }
                        if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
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
}
