/*
 * Tests the web page screen, product details with their SKU popup, the cart and buy stock rules,
 * and the shop page under Robolectric, checking views, started intents and rows in the server's
 * tables. Helpers open a product and wait for its name, lay out the latest popup window so its
 * RecyclerViews have rows to tap, and find a user's row in a table while holding the server's
 * monitor; the tests take the same monitor around their own table changes. Events keeps the last
 * Integer posted on the EventBus, and timers() counts live Timer- threads so a test can watch a
 * screen's timer start and end.
 */
package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.ConfirmOrderActivity;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.utils.pagescrool.PageContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages, product details and the shop page. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends MallTest {

    static ShopDetailsActivity details(String pid) {
        ShopDetailsActivity activity = open(ShopDetailsActivity.class, new Intent().putExtra("pid", pid));
        // A non-empty spec name marks the product's data as bound to the screen.
        waitFor(() -> text(activity, R.id.tv_shopdetails_guigename).length() > 0);
        return activity;
    }

    /** The SKU popup's content, laid out so its lists have rows. */
    static View popup() {
        // The popup's content is measured 1080 wide exactly and up to 1920 high, then laid out at
        // that size; until this runs its lists have no child rows to reach with getChildAt.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1080, content.getMeasuredHeight());
        return content;
    }

    /** Taps value `value` of sale attribute `attr` in the popup. */
    static void choose(View popup, int attr, int value) {
        RecyclerView rows = popup.findViewById(R.id.rv_shopdetails_poprvview);
        // attr picks the row of a sale attribute and value the option within it; both index
        // laid-out children, so they must be within the measured area.
        RecyclerView values = rows.getChildAt(attr).findViewById(R.id.rl_shopdetails_product_two);
        values.getChildAt(value).findViewById(R.id.rg_shopdetails_product_radiobuton).performClick();
        // Lays the popup out again so lists rebuilt by the choice have children before the next
        // read or tap.
        popup();
    }

    /** The app's loading dialog is gone: it has heard the answer. */
    static boolean answered() {
        // True when there is no dialog at all or the latest one is hidden; the tests pair it with
        // a table check so the next tap does not land while a request is still running.
        return ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing();
    }

    static Map<String, Object> record(String table, String field, Object value, Map<String, Object> user) {
        // Holds the same monitor the tests take while changing tables, so this loop never runs
        // during one of those changes.
        synchronized (server) {
            for (Map<String, Object> r : server.table(table)) {
                // Values are compared as strings, so an id stored as a number or as a String
                // matches either way; the first match is returned, and null if there is none.
                if (String.valueOf(value).equals(String.valueOf(r.get(field))) && user.get("userId").equals(r.get("userId"))) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * An EventBus subscriber that keeps only the last Integer posted; the web page test registers
     * it to read the code a screen posts.
     */
    public static class Events {
        Object last;

        @Subscribe
        public void on(Integer event) {
            last = event;
        }
    }

    /**
     * Depth-first search that returns the first WebView under group, or null if there is none; the
     * test reaches the WebView only through its container.
     */
    private static WebView webView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            WebView found = child instanceof WebView ? (WebView) child : child instanceof ViewGroup ? webView((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void webPageLoadsItsUrlAndTitleAndFollowsAppLinks() {
        // The page is served from the server's files at its url.
        String url = server.url() + "files/desc-101.html";
        WebViewActivity page = open(WebViewActivity.class, new Intent().putExtra("url", url).putExtra("title", "用户协议"));
        WebView web = webView(page.findViewById(R.id.ly_webview_layout));
        assertEquals("用户协议", text(page, R.id.tv_title_name));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());

        // An xqg: link with a product id starts product details with that id, and the WebView does
        // not load it, so its last loaded url stays the page url.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "xqg:CommodityDetails/101");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("pid"));
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        click(page, R.id.ly_title_back);
        assertTrue(page.isFinishing());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Opening with xqg:ListOfCommodities posts 2 on the EventBus and closes the screen at
            // once.
            WebViewActivity list = open(WebViewActivity.class, new Intent().putExtra("url", "xqg:ListOfCommodities"));
            assertEquals(2, events.last);
            assertTrue(list.isFinishing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void productDetailsShowTheProductAndItsSkus() {
        Map<String, Object> user = signIn();
        ShopDetailsActivity activity = details("101");
        assertEquals("有机辣木茶", text(activity, R.id.tv_shopdetails_guigename));
        assertEquals("16", text(activity, R.id.tv_shopdetails_kucun));
        assertEquals("39.00", text(activity, R.id.tv_shopdetails_yuanjia));
        assertEquals("+10.00", text(activity, R.id.tv_shopdetails_guigepice));
        assertEquals("云岭辣木庄园", text(activity, R.id.tv_shopdetails_commanyname));
        assertEquals("1/3", text(activity, R.id.page_indicator));
        assertEquals("100g+袋装", text(activity, R.id.tv_shopdetails_guige));

        click(activity, R.id.ly_shopdetails_guigelay);
        View popup = popup();
        // The default choice shows stock 5; option 1 of the first attribute shows stock 3, price
        // 88.00 and 20.00 for one item.
        assertEquals("库存：5", text(popup, R.id.tv_shopdetails_popkucun));
        choose(popup, 0, 1);
        assertEquals("库存：3", text(popup, R.id.tv_shopdetails_popkucun));
        assertEquals("￥88.00", text(popup, R.id.tv_shopdetails_popprice));
        assertEquals("20.00", text(popup, R.id.tv_shopdetails_popyenumber));
        assertEquals("250g+袋装", text(activity, R.id.tv_shopdetails_guige));
        // Five taps from 1 stop at 3, the chosen SKU's stock, and the figure triples from 20.00 to
        // 60.00.
        for (int i = 0; i < 5; i++) {
            popup.findViewById(R.id.btn_amount_increase).performClick();
        }
        assertEquals("3", text(popup, R.id.tv_amount));
        assertEquals("60.00", text(popup, R.id.tv_shopdetails_popyenumber));
        // Back on option 0 the amount stays 3: 3 × 39.00 = 117.00 in the total and 3 × 10.00 =
        // 30.00.
        choose(popup, 0, 0);
        assertEquals("合计：117.00元 + ", text(popup, R.id.av_shopdetails_popzongjia));
        assertEquals("30.00", text(popup, R.id.tv_shopdetails_popyenumber));

        click(activity, R.id.tv_shopdetails_shoucang);
        // Each favourite or follow tap toggles a row on the server; waiting for the loading dialog
        // to close as well keeps the next tap from overlapping the previous request.
        waitFor(() -> record("favourites", "productId", "101", user) != null && answered());
        click(activity, R.id.tv_shopdetails_shoucang);
        waitFor(() -> record("favourites", "productId", "101", user) == null && answered());
        click(activity, R.id.iv_shopdetails_commanyguanzhu);
        waitFor(() -> record("follows", "supplierId", "11", user) != null && answered());
        click(activity, R.id.iv_shopdetails_commanyguanzhu);
        waitFor(() -> record("follows", "supplierId", "11", user) == null);

        // Following on the shop page comes back as its result; the next tap here unfollows.
        click(activity, R.id.ly_shopdetails_dianpu_layout);
        Intent shopPage = shadowOf(activity).getNextStartedActivity();
        assertEquals("11", shopPage.getStringExtra("id"));
        Map<String, Object> follow = new LinkedHashMap<>();
        follow.put("userId", user.get("userId"));
        follow.put("supplierId", "11");
        // The follow row is added on the server directly and then reported back with idFollow
        // true.
        synchronized (server) {
            server.table("follows").add(follow);
        }
        shadowOf(activity).receiveResult(shopPage, Activity.RESULT_OK, new Intent().putExtra("idFollow", true));
        // Since the result marked the shop as followed, this tap removes the row.
        click(activity, R.id.iv_shopdetails_commanyguanzhu);
        waitFor(() -> record("follows", "supplierId", "11", user) == null);

        ((PageContainer) activity.findViewById(R.id.page)).scrollToBottom();
        // Scrolling the page container to the bottom loads the description into this WebView with
        // loadDataWithBaseURL.
        WebView description = activity.findViewById(R.id.wb_shopdetails_view);
        waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("云南高原种植"));
    }

    @Test
    public void stockRulesAndCartLimits() {
        Map<String, Object> user = signIn();
        ShopDetailsActivity activity = details("101");
        click(activity, R.id.ly_shopdetails_guigelay);
        View popup = popup();
        // Option 1 of the second attribute is a SKU with stock 0, so buying shows a toast and
        // starts nothing.
        choose(popup, 1, 1);
        assertEquals("库存：0", text(popup, R.id.tv_shopdetails_popkucun));
        popup.findViewById(R.id.ly_pop_shopdetails_buy_layout).performClick();
        assertEquals("库存为0，不能购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With option 0, three taps raise the amount from 1 to 4, and adding to the cart stores
        // qty "4" for SKU 1011.
        choose(popup, 1, 0);
        for (int i = 0; i < 3; i++) {
            popup.findViewById(R.id.btn_amount_increase).performClick();
        }
        popup.findViewById(R.id.ly_pop_shopdetails_addcar_layout).performClick();
        waitFor(() -> record("cart", "skuId", "1011", user) != null);
        assertEquals("4", record("cart", "skuId", "1011", user).get("qty"));
        waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));

        // A reopened popup shows amount 1, and 1 is what it adds.
        click(activity, R.id.ly_shopdetails_addcar_layout);
        popup().findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        // qty 5 reaches the stock of 5 shown for the default choice, so the next add of 1 is
        // refused and qty stays 5.
        waitFor(() -> "5".equals(record("cart", "skuId", "1011", user).get("qty")));
        click(activity, R.id.ly_shopdetails_addcar_layout);
        popup().findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("5", record("cart", "skuId", "1011", user).get("qty"));

        // The single confirm button checks the chosen SKU's own stock too.
        click(activity, R.id.ly_shopdetails_buy_layout);
        View buy = popup();
        choose(buy, 1, 1);
        buy.findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        assertEquals("库存为0，不能购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        choose(buy, 1, 0);
        buy.findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
        // A SKU that has stock goes on to ConfirmOrderActivity with payType "80".
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("80", next.getStringExtra("payType"));
    }

    private static long timers() {
        // java.util.Timer names its thread Timer-N, so this counts the live timers in the process.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOddProductOpensSellsShowsItsLongDescriptionAndStopsItsTimer() throws Exception {
        signIn();
        // Two sale attributes and one SKU, no pictures, a description of more than 1024 bytes.
        Map<String, Object> product = new LinkedHashMap<>(server.find("products", "productId", "101"));
        Map<String, Object> sku = new LinkedHashMap<>(((List<Map<String, Object>>) product.get("skus")).get(0));
        sku.put("skuId", "1041");
        product.put("productId", "104");
        product.put("skus", Collections.singletonList(sku));
        product.put("images", new ArrayList<>());
        // 600 copies of a two-character string make 1200 CJK characters, 3600 bytes in UTF-8, well
        // above 1024.
        String html = "<html><body><p>" + String.join("", Collections.nCopies(600, "辣木")) + "</p></body></html>";
        synchronized (server) {
            server.table("products").add(product);
            server.files.put("desc-104.html", html.getBytes(StandardCharsets.UTF_8));
        }
        // The thread count before the screen opens, so the one timer it starts can be seen and
        // then seen to end.
        long before = timers();
        ActivityController<ShopDetailsActivity> controller = Robolectric.buildActivity(ShopDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopDetailsActivity.class).putExtra("pid", "104")).setup();
        try {
            ShopDetailsActivity activity = controller.get();
            waitFor(() -> text(activity, R.id.tv_shopdetails_guigename).length() > 0);
            assertEquals("100g+袋装", text(activity, R.id.tv_shopdetails_guige));
            // The timer thread runs on real time, which the looper clock does not drive, so the
            // test sleeps and then idles to run what the timer posted.
            Thread.sleep(400);
            shadowOf(Looper.getMainLooper()).idle();

            click(activity, R.id.ly_shopdetails_buy_layout);
            popup().findViewById(R.id.tv_pop_shopdetails_addcar).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());

            // Downloaded, then read again from the cache.
            PageContainer page = activity.findViewById(R.id.page);
            WebView description = activity.findViewById(R.id.wb_shopdetails_view);
            page.scrollToBottom();
            waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
            Object downloaded = shadowOf(description).getLastLoadDataWithBaseURL();
            assertEquals(html, shadowOf(description).getLastLoadDataWithBaseURL().data);
            page.backToTop();
            page.scrollToBottom();
            // A different LoadDataWithBaseURL object means a second load call was made, not the
            // first one left in place.
            assertTrue(downloaded != shadowOf(description).getLastLoadDataWithBaseURL());
            assertEquals(html, shadowOf(description).getLastLoadDataWithBaseURL().data);

            // One more Timer thread while the screen lives, and back to the earlier count once it
            // is destroyed.
            assertEquals(before + 1, timers());
            controller.pause().stop().destroy();
            waitFor(() -> timers() == before);
        } finally {
            // The added product is removed even when an assertion fails, so later tests find the
            // table as before; the description file stays in server.files.
            synchronized (server) {
                server.table("products").remove(product);
            }
        }
    }

    @Test
    public void signedOutProductActionsOpenSignIn() {
        // Not signed in: each of the six actions starts SmsLoginActivity, and none of them opens
        // the SKU popup.
        ShopDetailsActivity activity = details("102");
        int[] actions = {R.id.ly_shopdetails_addcar_layout, R.id.ly_shopdetails_buy_layout, R.id.tv_shopdetails_shoucang,
                R.id.iv_shopdetails_commanyguanzhu, R.id.ly_shopdetails_guigelay, R.id.ly_shopdetails_dianpu_layout};
        for (int id : actions) {
            click(activity, id);
            assertEquals(SmsLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void shopPageShowsTheShopPagesItsProductsAndFollows() {
        Map<String, Object> user = signIn();
        synchronized (server) {
            // Shop 13 is a copy of shop 11 with 22 products, more than the 20 that the first page
            // holds.
            Map<String, Object> shop = new LinkedHashMap<>(server.find("shops", "supplierId", "11"));
            shop.put("supplierId", "13");
            server.table("shops").add(shop);
            for (int i = 0; i < 22; i++) {
                Map<String, Object> product = new LinkedHashMap<>(server.find("products", "productId", "102"));
                product.put("productId", "13" + i);
                product.put("supplierId", "13");
                server.table("products").add(product);
            }
        }
        CommanyShopActivity big = open(CommanyShopActivity.class, new Intent().putExtra("id", "13"));
        RecyclerView bigGrid = big.findViewById(R.id.rl_commanyshop_rectview);
        waitFor(() -> bigGrid.getAdapter().getItemCount() > 0);
        assertEquals(20, bigGrid.getAdapter().getItemCount());

        CommanyShopActivity shop = open(CommanyShopActivity.class, new Intent().putExtra("id", "11"));
        RecyclerView grid = shop.findViewById(R.id.rl_commanyshop_rectview);
        // Shop 11 has three products, and a filled name text marks its data as bound.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && text(shop, R.id.tv_commanyshop_name).length() > 0);
        assertEquals("云岭辣木庄园", text(shop, R.id.tv_commanyshop_name));
        assertEquals("关注", text(shop, R.id.tv_commanyshop_guanzhu));

        click(shop, R.id.tv_commanyshop_guanzhu);
        waitFor(() -> "已关注".equals(text(shop, R.id.tv_commanyshop_guanzhu)));
        assertNotNull(record("follows", "supplierId", "11", user));
        click(shop, R.id.tv_commanyshop_guanzhu);
        waitFor(() -> "关注".equals(text(shop, R.id.tv_commanyshop_guanzhu)));
        assertNull(record("follows", "supplierId", "11", user));

        // The grid is laid out by hand so that its first cell exists to read and tap.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The first cell is product 101, with the figure 10.00, and tapping it opens that
        // product's details.
        assertEquals("10.00", text(grid.getChildAt(0), R.id.tv_farm_coupon));
        grid.getChildAt(0).performClick();
        Intent next = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", next.getStringExtra("pid"));
    }
}
