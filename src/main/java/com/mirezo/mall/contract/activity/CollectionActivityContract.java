/*
 * Covers two lists, favourite products and followed shops, and each has a fetch call and a cancel
 * call that carries an id and an int type. The view overloads onSuccess by bean type, so list
 * replies and the plain BaseBean reply arrive in different methods.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class CollectionActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitCollection();
        /**
         * type goes out as given: 0 cancels the favourite, 1 sets it again.
         */
        void submitCancleCollection(String productId, int type);
        void submitShopList();

        /**
         * Takes the same int type as submitCancleCollection but is keyed by supplier id instead of
         * product id.
         */
        void submitCancleShopList(String supplierId, int type);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(CollectionListBean collectionListBean);
        void onSuccess(BaseBean baseBean);
        void onSuccess(FollowListBean followListBean);
        void onError(String errorMsg);
    }
}
