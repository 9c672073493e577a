/*
 * Builds the order confirmation screen from intent extras, loads the default address, then submits
 * the order and starts payment. Buy-now data arrives already grouped, while cart data is regrouped
 * by fromCart. mIsCart records which path was taken, for the submit body and for the cart refresh.
 * submit sends goConfirmOrder; onSuccess(orderId, price) saves the order and calls pay, which
 * sends goConfirmPay; onSuccessSetWeiXin then hands the returned data to WxUtils.wxpay. mAddressId
 * comes only from onSuccessAddress, and submit refuses to place an order without it.
 */
package com.mirezo.mall.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirezo.mall.R;
import com.mirezo.mall.base.BaseActivity;
import com.mirezo.mall.contract.activity.ConfirmOrderActivityContract;
import com.mirezo.mall.javabean.AddressDefaultBean;
import com.mirezo.mall.javabean.ConfirmOrderBean;
import com.mirezo.mall.javabean.ConfirmOrderPayBean;
import com.mirezo.mall.javabean.ConfirmOrderSetWeiXinBean;
import com.mirezo.mall.javabean.OrderDetailsBean;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.prsenter.activity.ConfirmOrderActivityPresenter;
import com.mirezo.mall.ui.adapter.ShopConfirmActivityAdapter;
import com.mirezo.mall.utils.SharePreferencesUtil;
import com.mirezo.mall.utils.ToastUtil;
import com.mirezo.mall.utils.Utils;
import com.mirezo.mall.wxapi.WxUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认订单：收货地址、商品与合计；提交订单后用微信支付。
 * 来自商品详情"立即购买"（Order_finish, total_price_String）或购物车（Order, total_price），
 * 两者都带 total_coupon、orderShop、payType。
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderActivityPresenter> implements ConfirmOrderActivityContract.View {
    /** WeiXinPaySuccessActivity 支付成功后关闭本页 */
    public static ConfirmOrderActivity mConfirmOrderActivity;

    private TextView mAddressName, mAddressMobile, mAddressDetail, mTotal;
    private ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> mOrderShop;
    private String mPayType;
    /**
     * True when the intent had no "Order_finish" list, meaning the data came from the cart. It is
     * sent as the cart flag and decides whether the cart refresh event is posted.
     */
    private boolean mIsCart;
    /**
     * Null until a default address arrives; submit will not place an order while it is null.
     */
    private String mAddressId;
    /**
     * Set once the order exists. From then on submit only repeats pay(), so a retried payment does
     * not create a second order.
     */
    private String mOrderId;
    /**
     * The price returned with the order. It goes into the pay bean instead of the total computed
     * on this screen.
     */
    private String mOrderPrice;

    @Override
    protected int getLayout() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initInject() {
        mPresenter = new ConfirmOrderActivityPresenter();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        mConfirmOrderActivity = this;
        ((TextView) findViewById(R.id.tv_title_name)).setText(R.string.confirm_order_title);
        mAddressName = findViewById(R.id.tv_confirm_address_name);
        mAddressMobile = findViewById(R.id.tv_confirm_address_mobile);
        mAddressDetail = findViewById(R.id.tv_confirm_address_detail);
        mTotal = findViewById(R.id.tv_confirm_total);
        Bundle extras = getIntent().getExtras();
        // submit iterates mOrderShop, so the "orderShop" extra must be present for an order to be
        // submitted.
        mOrderShop = (ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean>) extras.getSerializable("orderShop");
        mPayType = extras.getString("payType");
        Double coupon = (Double) extras.getSerializable("total_coupon");
        ArrayList<ConfirmOrderBean> groups = (ArrayList<ConfirmOrderBean>) extras.getSerializable("Order_finish");
        String price = extras.getString("total_price_String");
        // The buy-now path is recognised by "Order_finish". When that extra is absent, the cart
        // path is used, which reads "Order" and a Double "total_price" in place of the string
        // price.
        mIsCart = groups == null;
        if (mIsCart) {
            groups = fromCart((ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean>) extras.getSerializable("Order"));
            price = Utils.getDoubleString((Double) extras.getSerializable("total_price"));
        }
        mTotal.setText(getString(R.string.confirm_order_total, Utils.DecimaFormatTwo(price),
                Utils.getDoubleString(coupon == null ? 0 : coupon)));
        RecyclerView recyclerView = findViewById(R.id.rv_confirm_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ShopConfirmActivityAdapter(this, groups));
        findViewById(R.id.ly_title_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm_submit).setOnClickListener(this::submit);
        showLoading();
        mPresenter.getDefaultAddress();
    }

    /** 购物车分组中选中的商品，按店铺成组 */
    private ArrayList<ConfirmOrderBean> fromCart(ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean> cart) {
        ArrayList<ConfirmOrderBean> groups = new ArrayList<>();
        for (ShopCarFragmentBean.CartShop.CartGroupVOListBean group : cart) {
            ArrayList<ConfirmOrderBean.ChildData> children = new ArrayList<>();
            // Only the first activity group of each cart group is read, so each cart group needs
            // at least one activity group. Unselected SKUs are skipped.
            for (ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean sku : group.getActivityGroupList().get(0).getSkuList()) {
                if (sku.isSonSelect()) {
                    ConfirmOrderBean.ChildData child = new ConfirmOrderBean.ChildData();
                    child.setTitle(sku.getpName());
                    child.setSubTitle(sku.getSkuName());
                    child.setNumber(sku.getQty());
                    child.setPrice(Utils.DecimaFormatTwo(sku.getCashHqj()));
                    child.setUrl(sku.getImgUrl());
                    children.add(child);
                }
            }
            // A shop whose SKUs are all unselected gets no entry. For example, two cart groups
            // with 1 and 0 selected SKUs give one ConfirmOrderBean holding one child.
            if (!children.isEmpty()) {
                ConfirmOrderBean bean = new ConfirmOrderBean();
                bean.setComany(group.getTitle());
                bean.setChildData(children);
                groups.add(bean);
            }
        }
        return groups;
    }

    /** 提交订单（已下单则直接再次支付） */
    private void submit(View view) {
        // Once the order exists, a tap only retries payment and no new order is submitted.
        if (mOrderId != null) {
            pay();
            return;
        }
        if (mAddressId == null) {
            ToastUtil.makeText(mContext, getString(R.string.confirm_order_no_address));
            return;
        }
        List<Map<String, String>> skus = new ArrayList<>();
        // LinkedHashMap keeps insertion order, so one SKU with id "s1" and quantity "2" serialises
        // as [{"skuId":"s1","qty":"2"}].
        for (ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean sku : mOrderShop) {
            Map<String, String> line = new LinkedHashMap<>();
            line.put("skuId", sku.getSkuId());
            line.put("qty", sku.getQty());
            skus.add(line);
        }
        Map<String, String> order = new LinkedHashMap<>();
        order.put("addressId", mAddressId);
        order.put("payType", mPayType);
        OrderDetailsBean bean = new OrderDetailsBean();
        bean.setCartSkus(new Gson().toJson(skus));
        bean.setOrder(new Gson().toJson(order));
        // Apart from the cart flag and the user id, these values are the same for every submit.
        bean.setPromoteRelationDTOs("[]");
        bean.setCheck(false);
        bean.setSince("0");
        bean.setSaleType("1");
        bean.setOrderChannel("3");
        bean.setCart(mIsCart);
        // A missing stored userId becomes an empty string.
        bean.setUserID(SharePreferencesUtil.getData("userId", "").toString());
        showLoading();
        mPresenter.goConfirmOrder(bean);
    }

    /** 与订单详情页相同的支付请求 */
    private void pay() {
        ConfirmOrderPayBean bean = new ConfirmOrderPayBean();
        // Uses the order id and price saved by onSuccess(orderId, price), so it runs only after
        // that callback.
        bean.setPa(mOrderPrice);
        bean.setCid(SharePreferencesUtil.getData("userId", "").toString());
        bean.setBpm(mPayType);
        bean.setIp(Utils.getLocalIp());
        // The same "3" is sent through setOrderChannel in submit.
        bean.setCn("3");
        bean.setOid(mOrderId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(bean));
        showLoading();
        mPresenter.goConfirmPay(body);
    }

    @Override
    public void onSuccessAddress(AddressDefaultBean bean) {
        hideLoading();
        AddressDefaultBean.DataAddress address = bean.getData();
        // With no default address, the name field shows the no-address text and mAddressId stays
        // null, so submit keeps refusing.
        if (address == null) {
            mAddressName.setText(R.string.confirm_order_no_address);
            return;
        }
        mAddressId = address.getId();
        mAddressName.setText(address.getContactor());
        mAddressMobile.setText(address.getMobile());
        // The region names and the street address are joined with no separator between them.
        mAddressDetail.setText(address.getProvinceCityCountyName() + address.getAddress());
    }

    @Override
    public void onSuccess(String orderId, String price) {
        // Stored before pay() so that, if payment fails, the next submit tap pays this order
        // instead of placing another one.
        mOrderId = orderId;
        mOrderPrice = price;
        if (mIsCart) {
            // The server has emptied the ordered cart lines: the cart tab reloads.
            EventBus.getDefault().post("shopCar");
        }
        pay();
    }

    @Override
    public void onSuccessSetWeiXin(ConfirmOrderSetWeiXinBean bean) {
        WxUtils.wxpay(bean);
        hideLoading();
    }

    @Override
    public void onError(String errorMsg) {
        hideLoading();
        ToastUtil.makeText(mContext, errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static is cleared only while it still points at this instance, so destroying an
        // older instance does not wipe a newer one's reference.
        if (mConfirmOrderActivity == this) {
            mConfirmOrderActivity = null;
        }
    }
}
