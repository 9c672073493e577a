/*
 * Drives HomeActivity's tab fragments (the home web page and ticker, the chain web page, the
 * products grid and the cart) against the shared server. Each fragment is found in the fragment
 * manager, and tabs are switched by posting the tab index on the default EventBus. Loads are
 * observed by counting paths in server.calls, and cart state by reading the cart table and the
 * on-screen rows of the expandable list. Because the server is static and shared, setUp and
 * tearDown reset its offline flag, empty the cart and drop the grid test's extra products;
 * tearDown also destroys the activity. Reflection reaches the refresh and scroll listeners, which
 * Robolectric gestures do not fire.
 */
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

/**
 * The tall screen keeps every cart row laid out, since row() can only return children that are
 * currently on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTabsTest extends MallTest {

    // Catalogue SKUs (seed.json): 1011 (39.00) and 1013 (88.00) of shop 11, 2011 (168.00) of shop 12.
    private static final String SKU_A = "1011", SKU_B = "1013", SKU_OTHER_SHOP = "2011", SUPPLIER_OTHER = "12";

    /**
     * Kept so tearDown can pause, stop and destroy the activity this test opened.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        server.offline = false;
        server.table("cart").clear();
    }

    @After
    public void tearDown() {
        server.offline = false;
        // Removes the copies the grid test adds, whose ids are "9" followed by 0 to 7, so later
        // tests see the seeded catalogue again.
        server.table("products").removeIf(p -> String.valueOf(p.get("productId")).startsWith("9"));
        // Null when a test failed before openHome assigned it.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * setup() runs the activity through resume. The wait then holds until the products grid has
     * more than one item, that is, at least one product besides the footer row (see the grid test:
     * 10 products plus footer give 11).
     */
    private HomeActivity openHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        waitFor(() -> grid().getAdapter().getItemCount() > 1);
        return home;
    }

    /**
     * The index is posted as an Integer; idling the main looper then lets the switch and any load
     * it starts run. The tests use 0 for home, 2 for products and 4 for the cart.
     */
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
        // getChildAt counts only laid-out children, so the first visible flat position is
        // subtracted. For shops of two lines and one line, 0 is the first shop, 1 and 2 are its
        // lines, 3 is the second shop and 4 is its line.
        return cartList().getChildAt(position - cartList().getFirstVisiblePosition());
    }

    private View cart() {
        return tab(ShopCarFragment.class).getView();
    }

    /** As a pull does: the layout shows its spinner and calls the listener. */
    private static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        // setRefreshing only shows the spinner and does not call the listener, so the private
        // mListener field is read by reflection and called directly.
        layout.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    private static void cartLine(Map<String, Object> user, String skuId, String qty) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("userId", user.get("userId"));
        line.put("skuId", skuId);
        line.put("qty", qty);
        // qty is stored as text, which is why tests compare "3" and "2" after the plus and minus
        // taps.
        server.table("cart").add(line);
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F tab(Class<F> cls) {
        // Returns the first added fragment of the class, or null when none is added; the cast
        // matches because isInstance was checked.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        return null;
    }

    private int calls(String path) {
        int n = 0;
        // The list is copied first because the app's request thread may append to server.calls
        // during the count.
        for (String call : new ArrayList<>(server.calls)) {
            n += call.equals(path) ? 1 : 0;
        }
        return n;
    }

    private Intent next() {
        // Waits for a start, then consumes it, so the next call to next() sees the following
        // activity.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first WebView in the tree, the view itself included; it returns
     * null when there is none.
     */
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
        openHome();
        assertFalse(tab(HomeFragment.class).isHidden());
        click(home, R.id.home_tab_chain);
        assertTrue(tab(HomeFragment.class).isHidden());
        assertFalse(tab(FragrantStoreFragment.class).isHidden());

        // openHome has already loaded the grid, so later loads are counted from this baseline.
        int loads = calls("farmingList");
        show(2);
        assertTrue(home.findViewById(R.id.home_tab_products).isSelected());
        assertFalse(tab(FarmingFragment.class).isHidden());
        // Showing the products tab loads it once, and showing it again after another tab loads it
        // once more.
        waitFor(() -> calls("farmingList") == loads + 1);
        show(0);
        assertTrue(tab(FarmingFragment.class).isHidden());
        show(2);
        waitFor(() -> calls("farmingList") == loads + 2);

        // Signed in only after home is open, so the cart's own load is counted from the moment it
        // is shown.
        signIn();
        int carts = calls("goShop");
        show(4);
        assertFalse(tab(ShopCarFragment.class).isHidden());
        waitFor(() -> calls("goShop") == carts + 1);
    }

    @Test
    public void homePageTickerAndLinks() {
        openHome();
        View page = tab(HomeFragment.class).getView();
        WebView web = webIn(page.findViewById(R.id.home_ctl_web));
        assertEquals("https://api.shop.example/index.html", shadowOf(web).getLastLoadedUrl());
        CustomTextSwitcher ticker = page.findViewById(R.id.sdsdsdsdsdsd);
        waitFor(() -> ticker.getCurrentView() != null && "新人专享：首单满99元立减10元".equals(((TextView) ticker.getCurrentView()).getText().toString()));
        // Moving the main looper clock 2 s brings the ticker from its first message to the next
        // one.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("本周连锁门店开业，到店有礼", ((TextView) ticker.getCurrentView()).getText().toString());

        // The client is called directly with the page's link forms: CommodityDetails/ opens
        // details with the pid, URL/ opens WebViewActivity loading the rest, a plain link goes out
        // as the url extra, and ListOfCommodities switches to the products tab.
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
        openHome();
        click(home, R.id.home_tab_chain);
        WebView web = webIn(tab(FragrantStoreFragment.class).getView().findViewById(R.id.home_ctl_store));
        assertEquals("http://api.mall.example/view/franchiseChain/toFranchiseChain", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void productsGridRefreshesLoadsMoreToTheEndAndOpensDetails() throws Exception {
        // Shop 11 is self-run: its 3 products and 8 more make a full page of 10 and a page of 1.
        for (int i = 0; i < 8; i++) {
            // Copies of product 103 with ids 90 to 97 bring shop 11 to 11 products.
            Map<String, Object> copy = new LinkedHashMap<>(server.find("products", "productId", "103"));
            copy.put("productId", "9" + i);
            server.table("products").add(copy);
        }
        openHome();
        show(2);
        RecyclerView grid = grid();
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 11 items means 10 products of the first page plus the footer row.
        waitFor(() -> grid.getAdapter().getItemCount() == 11);
        // A smooth scroll never reaches the listener under Robolectric: the grid's own listener is called.
        java.lang.reflect.Field field = RecyclerView.class.getDeclaredField("mScrollListeners");
        field.setAccessible(true);
        // Index 0 is taken as the grid's load-more listener, the first one the grid holds.
        RecyclerView.OnScrollListener more = ((List<RecyclerView.OnScrollListener>) field.get(grid)).get(0);
        // Each turn scrolls to the last item and lets it lay out. It then feeds the listener a
        // downward scroll and an idle state, and waits for a new farmingList call whose footer is
        // no longer loading.
        while (!"没有更多了".equals(footer(grid))) {
            int before = calls("farmingList");
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            more.onScrolled(grid, 0, 10);
            more.onScrollStateChanged(grid, RecyclerView.SCROLL_STATE_IDLE);
            waitFor(() -> calls("farmingList") > before && !"正在加载…".equals(footer(grid)));
        }
        // 12 is 11 products plus the footer row once the one-item second page is in.
        assertEquals(12, grid.getAdapter().getItemCount());

        // A refresh goes back to the first page, so the count returns to 10 products plus footer.
        pullToRefresh(tab(FarmingFragment.class).getView().findViewById(R.id.sl_farm_layout));
        waitFor(() -> grid.getAdapter().getItemCount() == 11);

        grid.scrollToPosition(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        grid.getChildAt(0).performClick();
        Intent details = next();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("pid"));
        assertEquals(39.0, details.getDoubleExtra("xianjia", 0), 0.001);
        assertEquals("10.00", details.getStringExtra("lamuye"));
        // zongjia 49.0 is xianjia 39.0 plus lamuye 10.00.
        assertEquals(49.0, details.getDoubleExtra("zongjia", 0), 0.001);
    }

    private static String footer(RecyclerView grid) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Returns null when the last position is not laid out, for example while scrolled away.
        View last = grid.getLayoutManager().findViewByPosition(grid.getAdapter().getItemCount() - 1);
        return last == null ? null : text(last, R.id.tv_load_more);
    }

    @Test
    public void cartGroupsByShopChangesQuantitiesAndChecksOut() {
        Map<String, Object> user = signIn();
        // Two lines of shop 11 and one of shop 12 give two groups, the first with two children.
        cartLine(user, SKU_A, "2");
        cartLine(user, SKU_B, "1");
        cartLine(user, SKU_OTHER_SHOP, "1");
        openHome();
        click(home, R.id.home_tab_cart);
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(2, cartList().getExpandableListAdapter().getChildrenCount(0));

        // Row 1 is SKU_A's line; since setUp emptied the cart, its row is table index 0, which
        // goes from 2 to 3 and back.
        row(1).findViewById(R.id.iv_edit_add).performClick();
        waitFor(() -> "3".equals(server.table("cart").get(0).get("qty")));
        row(1).findViewById(R.id.iv_edit_subtract).performClick();
        waitFor(() -> "2".equals(server.table("cart").get(0).get("qty")));

        // Select all gives 2 × 39.00 + 88.00 + 168.00 = 334.00; row(0) only idles and lays the
        // list out again.
        cart().findViewById(R.id.ll_select_all).performClick();
        row(0);
        assertEquals("¥334.00", text(cart(), R.id.tv_total_price));

        // Flat position 3 is shop 12's header, and its name opens that shop with supplier id 12.
        row(3).findViewById(R.id.tv_store_name).performClick();
        Intent shop = next();
        assertEquals(CommanyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(SUPPLIER_OTHER, shop.getStringExtra("id"));

        cart().findViewById(R.id.tv_shoping_car_order).performClick();
        Intent order = next();
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // orderShop carries the 3 selected lines and Order the 2 shop groups.
        assertEquals(3, ((List<?>) order.getSerializableExtra("orderShop")).size());
        assertEquals(2, ((List<?>) order.getSerializableExtra("Order")).size());
        assertEquals("80", order.getStringExtra("payType"));
    }

    @Test
    public void editModeDeletesTheSelectedLines() {
        Map<String, Object> user = signIn();
        cartLine(user, SKU_A, "1");
        cartLine(user, SKU_B, "1");
        openHome();
        click(home, R.id.home_tab_cart);
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getChildrenCount(0) == 2);
        // The right title button switches to edit mode, which shows the delete button and changes
        // its own text.
        cart().findViewById(R.id.tv_titlebar_right).performClick();
        assertEquals("完成", text(cart(), R.id.tv_titlebar_right));
        assertEquals(View.VISIBLE, cart().findViewById(R.id.tv_shoping_car_delete).getVisibility());
        // Row 2 is SKU_B's line. Lines start unselected, so only it is deleted once the dialog is
        // confirmed.
        row(2).findViewById(R.id.iv_select).performClick();
        row(0);
        cart().findViewById(R.id.tv_shoping_car_delete).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.table("cart").size() == 1 && cartList().getExpandableListAdapter().getChildrenCount(0) == 1);
        assertEquals(SKU_A, server.table("cart").get(0).get("skuId"));
        // Deleting leaves edit mode, so the title button text returns.
        assertEquals("编辑", text(cart(), R.id.tv_titlebar_right));
    }

    @Test
    public void addingFromProductDetailsShowsInTheCart() {
        signIn();
        openHome();
        click(home, R.id.home_tab_cart);
        // The cart tab is opened before the item is added in another activity, and its list
        // updates without the tab being shown again.
        ShopDetailsActivity details = ShopTest.details("102");
        click(details, R.id.ly_shopdetails_addcar_layout);
        ShopTest.popup().findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 1);
        // The new line starts unselected, so the total stays at zero.
        assertEquals("¥0.00", text(cart(), R.id.tv_total_price));
        assertEquals("辣木籽", text(row(1), R.id.tv_name));
        assertEquals("50粒", text(row(1), R.id.tv_subname));
    }

    @Test
    public void signedOutTheCartOpensSignIn() {
        SharePreferencesUtil.putData("sessionid", "");
        openHome();
        click(home, R.id.home_tab_cart);
        // With no session stored, the cart tab opens SMS sign-in instead of loading.
        assertEquals(SmsLoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aCartReplyWithNoShopsShowsTheEmptyCartImage() {
        Map<String, Object> user = signIn();
        cartLine(user, SKU_A, "1");
        openHome();
        click(home, R.id.home_tab_cart);
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 1);
        // The stand-in answers an empty cart with no data; a reply may also carry an empty shop list.
        tab(ShopCarFragment.class).onSuccessGouwuche(new com.google.gson.Gson().fromJson("{code:200,data:{cartGroupVOList:[]}}",
                com.mirezo.mall.javabean.ShopCarFragmentBean.class));
        assertEquals(View.VISIBLE, cart().findViewById(R.id.shopcar_nodata).getVisibility());
    }

    @Test
    public void cartRefusesBelowOneAndAnEmptyCheckout() {
        Map<String, Object> user = signIn();
        cartLine(user, SKU_A, "1");
        openHome();
        click(home, R.id.home_tab_cart);
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 1);
        // The baseline shows that the refused tap sends no quantity update.
        int updates = calls("updateQty");
        // At quantity 1 the minus tap is refused locally with a toast.
        row(1).findViewById(R.id.iv_edit_subtract).performClick();
        assertEquals("商品不能再减少了", ShadowToast.getTextOfLatestToast());
        assertEquals(updates, calls("updateQty"));
        cart().findViewById(R.id.tv_shoping_car_order).performClick();
        assertEquals("请选择要购买的商品", ShadowToast.getTextOfLatestToast());
        // Checkout with nothing selected toasts and starts no activity.
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void selectAllShowsOnlyWhenEveryLineOfEveryShopIsSelected() {
        Map<String, Object> user = signIn();
        cartLine(user, SKU_A, "1");
        cartLine(user, SKU_OTHER_SHOP, "1");
        openHome();
        click(home, R.id.home_tab_cart);
        waitFor(() -> cartList().getExpandableListAdapter() != null && cartList().getExpandableListAdapter().getGroupCount() == 2);
        // Flat position 3 is shop 12's only line, so shop 11's line is still unselected and
        // select-all keeps the unselected image.
        row(3).findViewById(R.id.iv_select).performClick();
        row(0);
        assertEquals(R.mipmap.unselect, shadowOf(cart().findViewById(R.id.iv_select_all).getBackground()).getCreatedFromResId());
        row(1).findViewById(R.id.iv_select).performClick();
        row(0);
        // Once both lines are selected, select-all shows the selected image, checked through the
        // drawable's resource id.
        assertEquals(R.mipmap.select, shadowOf(cart().findViewById(R.id.iv_select_all).getBackground()).getCreatedFromResId());
    }

    @Test
    public void anExpiredSessionOpensSignInAndAFailedLoadStopsTheSpinner() throws Exception {
        signIn();
        openHome();
        // The server forgets the session while the app still holds its id, so the cart's request
        // makes the app open sign-in.
        server.sessions.remove(SharePreferencesUtil.getData("sessionid", ""));
        click(home, R.id.home_tab_cart);
        assertEquals(SmsLoginActivity.class.getName(), next().getComponent().getClassName());

        show(2);
        // With the server offline, the pull fails. The test waits for both the network error toast
        // and the spinner to stop, then checks the footer text.
        server.offline = true;
        SwipeRefreshLayout layout = tab(FarmingFragment.class).getView().findViewById(R.id.sl_farm_layout);
        pullToRefresh(layout);
        waitFor(() -> home.getString(R.string.networkerror).equals(ShadowToast.getTextOfLatestToast()) && !layout.isRefreshing());
        assertEquals(home.getString(R.string.load_more_complete), footer(grid()));
    }
}
