package com.mirezo.mall;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.ConfirmOrderActivity;
import com.mirezo.mall.ui.activity.HomeActivity;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.ui.fragment.FarmingFragment;
import com.mirezo.mall.ui.fragment.FragrantStoreFragment;
import com.mirezo.mall.ui.fragment.HomeFragment;
import com.mirezo.mall.ui.fragment.ShopCarFragment;
import com.mirezo.mall.utils.CustomTextSwitcher;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTabsTest extends MallTest {

    // A signed-in buyer, and catalogue SKUs: two of one shop, one of another (ids as in seed.json).
    private static final String USER = "U5", SKU_A = "TODO", SKU_B = "TODO", SKU_OTHER_SHOP = "TODO", SUPPLIER_OTHER = "TODO";

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        server.offline = false;
        server.table("cart").clear();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private HomeActivity open() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        waitFor(() -> grid().getAdapter().getItemCount() > 1);
        return home;
    }

    private void show(int index) {
        EventBus.getDefault().post(index);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private RecyclerView grid() {
        return tab(FarmingFragment.class).getView().findViewById(R.id.rl_farm_rectview);
    }

    private ExpandableListView cartList() {
        return tab(ShopCarFragment.class).getView().findViewById(R.id.elv_shopping_car_list);
    }

    /** The on-screen row of the cart at the flat position (a shop, then its lines). */
    private View row(int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return cartList().getChildAt(position - cartList().getFirstVisiblePosition());
    }

    private View cartView(int id) {
        return tab(ShopCarFragment.class).getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void signIn() {
        if (server.find("users", "userId", USER) == null) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", USER);
            user.put("mobile", "13800000005");
            server.table("users").add(user);
        }
        server.sessions.put("S5", USER);
        SharePreferencesUtil.putData("sessionid", "S5");
        SharePreferencesUtil.putData("userId", USER);
        SharePreferencesUtil.putData("loginInfo", server.gson.fromJson(
                server.gson.toJson(server.find("users", "userId", USER)), com.mirezo.mall.javabean.LocationUserInfoBean.class));
    }

    /** The cash total of the signed-in buyer's cart, as the cart shows it. */
    private static String total() {
        double sum = 0;
        for (Map<String, Object> line : server.table("cart")) {
            Map<String, Object> sku = server.find("skus", "skuId", line.get("skuId"));
            sum += Double.parseDouble(String.valueOf(sku.get("cashPrice"))) * Double.parseDouble(String.valueOf(line.get("qty")));
        }
        return com.mirezo.mall.utils.Utils.getDoubleString(sum);
    }

    private static Map<String, Object> cartLine(String userId, String skuId, String qty) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("userId", userId);
        line.put("skuId", skuId);
        line.put("qty", qty);
        server.table("cart").add(line);
        return line;
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(Class<F> cls) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        return null;
    }

    private int calls(String path) {
        int n = 0;
        for (String call : new ArrayList<>(server.calls)) {
            n += call.equals(path) ? 1 : 0;
        }
        return n;
    }

    private Intent next() {
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    private static WebView webIn(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = webIn(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }

    @Test
    public void tabsSwitchAndEachRefreshesWhenShownAgain() {
        open();
        assertFalse(tab(HomeFragment.class).isHidden());
        home.findViewById(R.id.home_tab_chain).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(tab(HomeFragment.class).isHidden());
        assertFalse(tab(FragrantStoreFragment.class).isHidden());

        int loads = calls("farmingList");
        show(2);
        assertTrue(home.findViewById(R.id.home_tab_products).isSelected());
        assertFalse(tab(FarmingFragment.class).isHidden());
        waitFor(() -> calls("farmingList") == loads + 1);
        show(0);
        assertTrue(tab(FarmingFragment.class).isHidden());
        show(2);
        waitFor(() -> calls("farmingList") == loads + 2);

        signIn();
        int carts = calls("goShop");
        show(4);
        assertFalse(tab(ShopCarFragment.class).isHidden());
        waitFor(() -> calls("goShop") == carts + 1);
    }

    @Test
    public void homePageTickerAndLinks() {
        open();
        View page = tab(HomeFragment.class).getView();
        WebView web = webIn(page.findViewById(R.id.home_ctl_web));
        assertEquals("https://api.shop.example/index.html", shadowOf(web).getLastLoadedUrl());
        CustomTextSwitcher ticker = page.findViewById(R.id.sdsdsdsdsdsd);
        waitFor(() -> ticker.getCurrentView() != null && "新人专享：首单满99元立减10元".equals(text(ticker.getCurrentView())));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("本周连锁门店开业，到店有礼", text(ticker.getCurrentView()));

        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "xqg:CommodityDetails/P1");
        Intent details = next();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("P1", details.getStringExtra("pid"));

        client.shouldOverrideUrlLoading(web, "xqg:URL/https://shop.example/news.html");
        Intent link = next();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, link).setup().get();
        assertEquals("https://shop.example/news.html", shadowOf(webIn(opened.getWindow().getDecorView())).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, "https://shop.example/hot.html");
        assertEquals("https://shop.example/hot.html", next().getStringExtra("url"));

        client.shouldOverrideUrlLoading(web, "xqg:ListOfCommodities");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.findViewById(R.id.home_tab_products).isSelected());
    }

    @Test
    public void chainPageLoadsInTheWebView() {
        open();
        home.findViewById(R.id.home_tab_chain).performClick();
        WebView web = webIn(tab(FragrantStoreFragment.class).getView().findViewById(R.id.home_ctl_store));
        assertEquals("http://api.mall.example/view/franchiseChain/toFranchiseChain", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void productsGridRefreshesLoadsMoreToTheEndAndOpensDetails() throws Exception {
        open();
        show(2);
        RecyclerView grid = grid();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        int total = server.table("products").size();
        waitFor(() -> grid.getAdapter().getItemCount() == Math.min(10, total) + 1);
        while (!"没有更多了".equals(footer(grid))) {
            int before = calls("farmingList");
            grid.smoothScrollBy(0, 100000);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            waitFor(() -> calls("farmingList") > before);
            waitFor(() -> !"正在加载…".equals(footer(grid)));
        }
        assertEquals(total + 1, grid.getAdapter().getItemCount());

        pullToRefresh(tab(FarmingFragment.class).getView().findViewById(R.id.sl_farm_layout));
        waitFor(() -> grid.getAdapter().getItemCount() == Math.min(10, total) + 1);

        grid.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        grid.getChildAt(0).performClick();
        Intent details = next();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        Map<String, Object> first = server.table("products").get(0);
        assertEquals(first.get("productId"), details.getStringExtra("pid"));
        double price = Double.parseDouble(String.valueOf(first.get("price")));
        double coupon = Double.parseDouble(String.valueOf(first.get("coupon")));
        assertEquals(price - coupon, details.getDoubleExtra("xianjia", 0), 0.001);
        assertEquals(price, details.getDoubleExtra("zongjia", 0), 0.001);
    }

    private static String footer(RecyclerView grid) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View last = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
        return last == null ? null : text(last.findViewById(R.id.tv_load_more));
    }

    @Test
    public void cartGroupsByShopChangesQuantitiesAndChecksOut() {
        signIn();
        cartLine(USER, SKU_A, "2");
        cartLine(USER, SKU_B, "1");
        cartLine(USER, SKU_OTHER_SHOP, "1");
        open();
        home.findViewById(R.id.home_tab_cart).performClick();
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(2, cartList().getExpandableListAdapter().getChildrenCount(0));

        row(1).findViewById(R.id.iv_edit_add).performClick();
        waitFor(() -> "3".equals(server.table("cart").get(0).get("qty")));
        row(1).findViewById(R.id.iv_edit_subtract).performClick();
        waitFor(() -> "2".equals(server.table("cart").get(0).get("qty")));

        cartView(R.id.ll_select_all).performClick();
        row(0);
        assertEquals("¥" + total(), text(cartView(R.id.tv_total_price)));

        row(3).findViewById(R.id.tv_store_name).performClick();
        Intent shop = next();
        assertEquals(CommanyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(SUPPLIER_OTHER, shop.getStringExtra("id"));

        cartView(R.id.tv_shoping_car_order).performClick();
        Intent order = next();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(3, ((List<?>) order.getSerializableExtra("orderShop")).size());
        assertEquals(2, ((List<?>) order.getSerializableExtra("Order")).size());
        assertEquals("30", order.getStringExtra("payType"));
    }

    @Test
    public void editModeDeletesTheSelectedLines() {
        signIn();
        cartLine(USER, SKU_A, "1");
        cartLine(USER, SKU_B, "1");
        open();
        home.findViewById(R.id.home_tab_cart).performClick();
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getChildrenCount(0) == 2);
        cartView(R.id.tv_titlebar_right).performClick();
        assertEquals("完成", text(cartView(R.id.tv_titlebar_right)));
        assertEquals(View.VISIBLE, cartView(R.id.tv_shoping_car_delete).getVisibility());
        row(2).findViewById(R.id.iv_select).performClick();
        row(0);
        cartView(R.id.tv_shoping_car_delete).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.table("cart").size() == 1 && cartList().getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals(SKU_A, server.table("cart").get(0).get("skuId"));
        assertEquals("编辑", text(cartView(R.id.tv_titlebar_right)));
    }

    @Test
    public void signedOutTheCartOpensSignIn() {
        SharePreferencesUtil.putData("sessionid", "");
        open();
        home.findViewById(R.id.home_tab_cart).performClick();
        assertEquals(SmsLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void cartRefusesBelowOneAndAnEmptyCheckout() {
        signIn();
        cartLine(USER, SKU_A, "1");
        open();
        home.findViewById(R.id.home_tab_cart).performClick();
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 1);
        int updates = calls("updateQty");
        row(1).findViewById(R.id.iv_edit_subtract).performClick();
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals(updates, calls("updateQty"));
        cartView(R.id.tv_shoping_car_order).performClick();
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void selectAllShowsOnlyWhenEveryLineOfEveryShopIsSelected() {
        signIn();
        cartLine(USER, SKU_A, "1");
        cartLine(USER, SKU_OTHER_SHOP, "1");
        open();
        home.findViewById(R.id.home_tab_cart).performClick();
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 2);
        row(3).findViewById(R.id.iv_select).performClick();
        row(0);
        assertEquals(R.mipmap.unselect, shadowOf(cartView(R.id.iv_select_all).getBackground()).getCreatedFromResId());
        row(1).findViewById(R.id.iv_select).performClick();
        row(0);
        assertEquals(R.mipmap.select, shadowOf(cartView(R.id.iv_select_all).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anExpiredSessionOpensSignInAndAFailedLoadStopsTheSpinner() throws Exception {
        signIn();
        open();
        server.sessions.clear();
        home.findViewById(R.id.home_tab_cart).performClick();
        assertEquals(SmsLoginActivity.class.getName(), next().getComponent().getClassName());

        show(2);
        server.offline = true;
        pullToRefresh(tab(FarmingFragment.class).getView().findViewById(R.id.sl_farm_layout));
        waitFor(() -> home.getString(R.string.networkerror).equals(ShadowToast.getTextOfLatestToast()));
    }
}
