package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.CollectionListBean;
import com.mirezo.mall.javabean.FollowListBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class CollectionActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitCollection();
        /**
         * The position is passed along so the view can drop that row once the cancel succeeds.
         */
        void submitCancleCollection(String goodsId, int position);
        void submitShopList();

        void submitCancleShopList(String goodsId, int position);
    }

    /**
     * The three onSuccess overloads are told apart by bean type, so every response class must stay
     * distinct.
     */
    public interface View extends BaseContract.BaseView {
        void onSuccess(CollectionListBean collectionListBean);
        void onSuccess(BaseBean baseBean);
        void onSuccess(FollowListBean followListBean);
        void onError(String errorMsg);
    }
}
