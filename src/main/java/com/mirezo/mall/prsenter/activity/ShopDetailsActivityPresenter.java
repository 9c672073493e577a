/*
 * Drives the product-details screen: fetching a product, toggling store follow and product
 * favourite, and adding a SKU to the cart. Each method fills a small form map and sends it through
 * RetrofitManager.createApi() with the shared scheduler and lifecycle transformers. Results go to
 * a separate view callback for each action. The cart request reads the login state and stored
 * login info from SharePreferencesUtil, whereas the detail request takes the user id from its
 * argument bean.
 */
package com.mirezo.mall.prsenter.activity;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.contract.activity.ShopDetailsActivityContract;
import com.mirezo.mall.javabean.AddCartBean;
import com.mirezo.mall.javabean.GetShopDetailsBean;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.javabean.ShopDetailsBean;
import com.mirezo.mall.net.Retfit.RetrofitManager;
import com.mirezo.mall.net.Retfit.RxSchedulers;
import com.mirezo.mall.net.bean.BaseBean;
import com.mirezo.mall.net.bean.BasePresenter;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.functions.Consumer;

/**
 * 商品详情的Activity
 */
public class ShopDetailsActivityPresenter extends BasePresenter<ShopDetailsActivityContract.View> implements ShopDetailsActivityContract.Presenter {

    @Override
    public void submitShopDetails(GetShopDetailsBean bean) {
        // The product id and user id come from the caller's GetShopDetailsBean, not from shared
        // preferences, and reqKey is always the literal "android".
        ArrayMap<String,String> map=new ArrayMap<>();
        map.put("pid",bean.getPid());
        map.put("reqKey","android");
        map.put("userId",bean.getUserId());
        RetrofitManager.createApi().shopDetails(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<ShopDetailsBean>() {
                    @Override
                    public void accept(ShopDetailsBean bean) throws Exception {
                        // -2021 opens login, 200 hands the ShopDetailsBean to onSuccess, and other
                        // codes show the message.
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccess(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void shopDianPu(String supplierId, int type) {
        // The int type is autoboxed into the Object map next to the supplier id and sent as given.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("supplierId", supplierId);
        map.put("type", type);
        RetrofitManager.createApi().shopDetailsDianpu(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            // Success goes to onSuccessGuanzhu, kept apart from the product and
                            // favourite callbacks so the view can tell the replies apart.
                            mView.onSuccessGuanzhu(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void shopShouCang(String productId, int type) {
        // Same shape as shopDianPu, but keyed by productId and sent to shopDetailsShouCang, with
        // success going to onSuccessShouCang.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("productId", productId);
        map.put("type", type);
        RetrofitManager.createApi().shopDetailsShouCang(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        if (bean.getCode()==-2021){
                            mView.startLoginActivity();
                        }else if (bean.getCode() == 200) {
                            mView.onSuccessShouCang(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }

    @Override
    public void addshopCard(String skuId,int qty) {

        // When SharePreferencesUtil.isLogin() is false, nothing is put here and addCart is still
        // called with an empty map.
        ArrayMap<String,Object> map=new ArrayMap<>();
        Map<String,String> skuMap=new HashMap<>();
        if (SharePreferencesUtil.isLogin()) {
            String loginInfo = SharePreferencesUtil.getData("loginInfo", "").toString();
            if (loginInfo!=null){
                // The stored loginInfo text is turned into a LocationUserInfoBean by
                // SharePreferencesUtil.fromData, and only its user id is used.
                LocationUserInfoBean locationUserInfoBean = SharePreferencesUtil.fromData(loginInfo, LocationUserInfoBean.class);
                // The SKU and quantity become a one-entry map serialized by Gson. For example,
                // skuId "A1" with qty 2 gives skuIdAndQtyMapStr {"A1":"2"} and addQty "2".
                skuMap.put(skuId,qty+"");
                map.put("skuIdAndQtyMapStr",new Gson().toJson(skuMap));
                map.put("userId",locationUserInfoBean.getUserId());
                map.put("addQty",qty+"");
                // The stored session id is sent as the key.
                map.put("key", SharePreferencesUtil.getData("sessionid",""));
            }
        }

        RetrofitManager.createApi().addCart(map)
                .compose(RxSchedulers.applySchedulers())
                .compose(mView.bindToLife())
                .subscribe(new Consumer<AddCartBean>() {
                    @Override
                    public void accept(AddCartBean bean) throws Exception {
                        // No -2021 branch here: any code other than 200 goes to onError, and a
                        // successful AddCartBean reaches OnSuccessaddCart.
                        if (bean.getCode() == 200) {
                            mView.OnSuccessaddCart(bean);
                        } else {
                            mView.onError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showFail(BaseApplication.getInstance().getResources().getString(R.string.networkerror));
                    }
                });
    }
}
