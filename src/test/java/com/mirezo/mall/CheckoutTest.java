/*
 * Drives the order-confirmation screen against the shared test server through both ways in: the
 * buy popup of product details, and a cart bundle built by hand. It then checks what the server
 * stored: the order row, the stock left, the removed cart line and the logged pay request. The
 * helpers seed a default address, read back a user's orders and read one SKU's stock. Each helper
 * holds the server's lock, because the app's requests work on the same tables from another thread.
 * signIn must run before address, since address copies the user's userId.
 */
package com.mirezo.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.mirezo.mall.javabean.ShopCarFragmentBean;
import com.mirezo.mall.ui.activity.ConfirmOrderActivity;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.mirezo.mall.ShopTest.click;
import static com.mirezo.mall.ShopTest.open;
import static com.mirezo.mall.ShopTest.popup;
import static com.mirezo.mall.ShopTest.record;
import static com.mirezo.mall.ShopTest.signIn;
import static com.mirezo.mall.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Checkout: both ways in (buy now and the cart), placing the order, the pay request; nothing is paid. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends MallTest {

    /**
     * Hides the inherited hook of the same name, so JUnit runs only this one before each test; it
     * passes the work to a fresh ShopTest instance's enableClicks.
     */
    @Before
    public void enableClicks() throws Exception {
        new ShopTest().enableClicks();
    }

    /**
     * Adds one row marked default (isDefault 1) under a fresh server id; the confirm screen shows
     * its contact and, as the tests check, the province text joined directly to the street line.
     */
    private static void address(Map<String, Object> user) {
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", server.nextId());
        address.put("userId", user.get("userId"));
        address.put("contactor", "王芳");
        address.put("mobile", "13900001111");
        address.put("provinceCityCountyName", "云南省昆明市五华区");
        address.put("address", "青年路 8 号");
        address.put("isDefault", 1);
        synchronized (server) {
            server.table("addresses").add(address);
        }
    }

    /**
     * Gathers the user's rows into a new list under the lock, so callers can count and index it
     * while the app keeps writing to the table.
     */
    private static List<Map<String, Object>> orders(Map<String, Object> user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (server) {
            for (Map<String, Object> order : server.table("orders")) {
                if (user.get("userId").equals(order.get("userId"))) {
                    mine.add(order);
                }
            }
        }
        return mine;
    }

    /**
     * Reads skuQty of the product's SKU at index sku; String.valueOf lets the tests compare text
     * whether the row holds a number or a string.
     */
    private static String stock(String productId, int sku) {
        synchronized (server) {
            return String.valueOf(((List<Map<String, Object>>) server.find("products", "productId", productId).get("skus")).get(sku).get("skuQty"));
        }
    }

    @Test
    public void buyNowPlacesTheOrderAndHandsThePayRequestToWeChat() {
        Map<String, Object> user = signIn();
        address(user);
        ShopDetailsActivity details = ShopTest.details("102");
        click(details, R.id.ly_shopdetails_buy_layout);
        View popup = popup();
        popup.findViewById(R.id.btn_amount_increase).performClick();
        popup.findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        // Confirming in the popup starts the confirm screen; its intent is taken from the details
        // activity and replayed through open.
        Intent intent = shadowOf(details).getNextStartedActivity();

        ConfirmOrderActivity checkout = open(ConfirmOrderActivity.class, intent);
        // The address comes from a request, so the test idles until the contact name shows before
        // it reads the other fields.
        waitFor(() -> text(checkout, R.id.tv_confirm_address_name).equals("王芳"));
        assertEquals("云南省昆明市五华区青年路 8 号", text(checkout, R.id.tv_confirm_address_detail));
        assertEquals("合计：￥39.80 + 12.00辣木叶", text(checkout, R.id.tv_confirm_total));
        RecyclerView list = checkout.findViewById(R.id.rv_confirm_order);
        // Buy now sends only the product picked in the popup, so the list holds one line.
        assertEquals(1, list.getAdapter().getItemCount());

        click(checkout, R.id.tv_confirm_submit);
        // Checking prepayId as well keeps the wait going until the pay step has filled it in, not
        // just until the row exists.
        waitFor(() -> orders(user).size() == 1 && orders(user).get(0).get("prepayId") != null);
        Map<String, Object> order = orders(user).get(0);
        assertEquals("1", order.get("status"));
        assertEquals("39.80", order.get("price"));
        assertEquals("12.00", order.get("hqjPrice"));
        assertEquals("50粒", ((List<Map<String, Object>>) order.get("productList")).get(0).get("pName"));
        assertEquals("28", stock("102", 0));
        // WeChat is not installed: the SDK takes the request and sends it nowhere.
        waitFor(() -> !ShadowLog.getLogsForTag("WxUtils").isEmpty());
        // The log line carries the stored prepayId, which ties the pay request to this order.
        assertEquals("wxpay " + order.get("prepayId") + " handed to WeChat: false", ShadowLog.getLogsForTag("WxUtils").get(0).msg);

        click(checkout, R.id.tv_confirm_submit);
        // Trace: with goConfirmOrder at index i and the first goConfirmPay at i+1, the test is
        // false; a later goConfirmPay with no new goConfirmOrder makes it true.
        waitFor(() -> server.calls.lastIndexOf("goConfirmPay") > server.calls.lastIndexOf("goConfirmOrder") + 1);
        assertEquals(1, orders(user).size());
        // Still one order with status 1, so the repeat tap paid again and did not place a second
        // order.
        assertEquals("1", orders(user).get(0).get("status"));
    }

    @Test
    public void cartCheckoutTakesTheSelectedLinesAndEmptiesThem() {
        Map<String, Object> user = signIn();
        address(user);
        // A server cart row matching the selected line, so the test can see checkout delete it.
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("userId", user.get("userId"));
        line.put("skuId", "2011");
        line.put("qty", "2");
        synchronized (server) {
            server.table("cart").add(line);
        }
        // Gson reads this lenient JSON as one shop with two lines, of which only the first is
        // selected.
        ShopCarFragmentBean.CartShop cart = new Gson().fromJson("{cartGroupVOList:[{title:'南山茶舍',activityGroupList:[{skuList:["
                + "{sonSelect:true,skuId:'2011',qty:'2',pName:'古树普洱',skuName:'2019 357g',cashHqj:'168.00',domesticPrice:'198.00'},"
                + "{sonSelect:false,skuId:'2012',qty:'1',pName:'古树普洱',skuName:'2015 357g',cashHqj:'368.00'}]}]}]}",
                ShopCarFragmentBean.CartShop.class);
        ArrayList<ShopCarFragmentBean.CartShop.CartGroupVOListBean.ActivityGroupListBean.SkuListBean> chosen = new ArrayList<>();
        chosen.add(cart.getCartGroupVOList().get(0).getActivityGroupList().get(0).getSkuList().get(0));
        // These extras use the keys the cart screen sends. Order holds the shop groups and
        // orderShop only the chosen line. total_price 336.0 is 2 × 168.00.
        Bundle bundle = new Bundle();
        bundle.putSerializable("Order", cart.getCartGroupVOList());
        bundle.putSerializable("total_price", 336.0);
        bundle.putSerializable("total_coupon", 60.0);
        bundle.putSerializable("orderShop", chosen);
        bundle.putSerializable("payType", "80");

        ConfirmOrderActivity checkout = open(ConfirmOrderActivity.class, new Intent().putExtras(bundle));
        waitFor(() -> text(checkout, R.id.tv_confirm_address_name).equals("王芳"));
        // Both doubles show with two decimals: 336.0 as 336.00 and total_coupon 60.0 as 60.00.
        assertEquals("合计：￥336.00 + 60.00辣木叶", text(checkout, R.id.tv_confirm_total));
        // Listens on the default EventBus only around the submit and is unregistered right after
        // the wait, so later posts don't reach it.
        AccountTest.MineTab cartTab = new AccountTest.MineTab();
        EventBus.getDefault().register(cartTab);
        click(checkout, R.id.tv_confirm_submit);
        waitFor(() -> orders(user).size() == 1 && orders(user).get(0).get("prepayId") != null);
        EventBus.getDefault().unregister(cartTab);
        // Placing the order posted exactly one event, shopCar.
        assertEquals(Collections.singletonList("shopCar"), cartTab.heard);
        assertEquals("336.00", orders(user).get(0).get("price"));
        assertNull(record("cart", "skuId", "2011", user));
        assertEquals("8", stock("201", 0));
    }

    @Test
    public void checkoutIsRefusedWithoutAddressOrStock() {
        Map<String, Object> user = signIn();
        ShopDetailsActivity details = ShopTest.details("201");
        click(details, R.id.ly_shopdetails_buy_layout);
        View popup = popup();
        // The amount is raised after choosing; the stock edit below cuts the second SKU of product
        // 201 to 1.
        ShopTest.choose(popup, 0, 1);
        popup.findViewById(R.id.btn_amount_increase).performClick();
        popup.findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();

        // This user has no address yet. The name field shows the prompt, and submit is refused
        // with the same text as a toast. The toast is read at once because click idles the looper.
        ConfirmOrderActivity noAddress = open(ConfirmOrderActivity.class, intent);
        waitFor(() -> text(noAddress, R.id.tv_confirm_address_name).equals("请添加收货地址"));
        click(noAddress, R.id.tv_confirm_submit);
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());

        // The address is added and the stock cut under the lock; then the same intent opens a new
        // screen that loads both again.
        address(user);
        synchronized (server) {
            ((List<Map<String, Object>>) server.find("products", "productId", "201").get("skus")).get(1).put("skuQty", "1");
        }
        ConfirmOrderActivity checkout = open(ConfirmOrderActivity.class, intent);
        waitFor(() -> text(checkout, R.id.tv_confirm_address_name).equals("王芳"));
        click(checkout, R.id.tv_confirm_submit);
        // The stock refusal depends on a server reply, so the toast is waited for rather than read
        // at once.
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal left an order row for this user.
        assertEquals(0, orders(user).size());
        assertNotNull(checkout);
    }
}
