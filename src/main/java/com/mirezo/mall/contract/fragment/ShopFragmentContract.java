package com.mirezo.mall.contract.fragment;

import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.javabean.UpdateQtyBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class ShopFragmentContract {
    public interface View extends BaseContract.BaseView{
        /**
         * Results come back on separate callbacks per operation: onSuccessGouwuche,
         * OnSuccessaddCart, onSuccessUpdateQty, and onSuccess for BaseBean.
         */
        void onSuccessGouwuche(ShopCarFragmentBean bean);//购物车
        void onError(String msg);
        void onSuccess(BaseBean bean);
        void OnSuccessaddCart(AddCartBean bean); //添加到购物车
        void onSuccessUpdateQty(UpdateQtyBean bean); //更新购物车
    }
    public interface Presenter extends BaseContract.BasePresenter<View>{
        void goShop();
        /**
         * Cart entries are identified by their skuId String.
         */
        void DeleteShopCar(String skuId);
        //添加到购物车
        void addshopCard(String id, int count);
        //更新购物车
        void UpdateQty(String skuId,int qty);
    }
}
