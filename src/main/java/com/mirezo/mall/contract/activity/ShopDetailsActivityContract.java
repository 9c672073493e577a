/*
 * Contract for the product details screen: loading details from a GetShopDetailsBean, shopShouCang
 * for a product, shopDianPu for a shop, and adding a SKU to the cart. The view has a separate
 * callback for details, for shopShouCang, for onSuccessGuanzhu and for the cart's AddCartBean,
 * with onError shared.
 */
package com.mirezo.mall.contract.activity;

import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.GetShopDetailsBean;
import com.mirezo.mall.javabean.ShopDetailsBean;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BaseContract;

public class ShopDetailsActivityContract {
    public interface Presenter extends BaseContract.BasePresenter<View> {
        void submitShopDetails(GetShopDetailsBean getShopDetailsBean);
        /**
         * type is passed through as it stands; favouriting answers through
         * onSuccessShouCang.
         */
        void shopShouCang(String productId , int type);
        /**
         * Takes a shop id and an int type, in the same way that shopShouCang takes a product id.
         */
        void shopDianPu(String shopId , int type);
        /**
         * buyCount is the quantity for the one skuId, and the view takes the result as an
         * AddCartBean through OnSuccessaddCart.
         */
        void addshopCard(String skuId,int buyCount);
    }

    public interface View extends BaseContract.BaseView {
        void onSuccess(ShopDetailsBean shopDetailsBean);
        void onSuccessShouCang( BaseBean baseBean);
        void onSuccessGuanzhu( BaseBean baseBean);
        void OnSuccessaddCart(AddCartBean addCartBean);
        void onError(String errorMsg);
    }
}
