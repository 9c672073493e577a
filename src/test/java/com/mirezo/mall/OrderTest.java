/*
 * Robolectric tests for the WeChat pay result, the five-tab order list, order details and
 * logistics, driven through the server object from MallTest. setUp signs in and keeps the user id.
 * order() writes an order row in a given status code, and status() reads it back, or null once the
 * row is deleted. tab(), list(), shops() and click() reach a tab's ExpandableListView through its
 * adapter, building views directly. details() and next() wait for server or activity work before a
 * test asserts. As the list test shows, the codes map to tabs this way: 1 to pay, 21 and 41 to
 * deliver, 81 to receive, 91 done, 99 cancelled.
 */
package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mirezo.mall.ui.activity.CheckLogisticsActivity;
import com.mirezo.mall.ui.activity.HomeActivity;
import com.mirezo.mall.ui.activity.MineOrderActivity;
import com.mirezo.mall.ui.activity.OrderDetailsActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WeiXinPaySuccessActivity;
import com.mirezo.mall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay result, my orders' five tabs, order details and logistics, against the stand-in
 * server. Each test signs in a fresh user, so its orders are its own.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest extends MallTest {

    /**
     * The id of the user signed in for this test. order() stamps it on each row so the lists show
     * only these orders.
     */
    private String userId;

    @Before
    public void setUp() {
        server.offline = false;
        userId = (String) signIn().get("userId");
    }

    /** An order of the signed-in user in that state, as checkout leaves it (with one or two items). */
    private String order(String status, String shop, String... products) {
        // Each product name becomes one productList row and one orderItemDTOs row, each with count
        // 2 at 30.00. With no names, one default product is used.
        String id = server.nextId();
        Map<String, Object> order = new LinkedHashMap<>();
        List<Map<String, Object>> items = new ArrayList<>(), dtos = new ArrayList<>();
        for (String product : products.length == 0 ? new String[]{"辣木茶"} : products) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("productName", product);
            item.put("pName", "250g");
            item.put("count", "2");
            item.put("price", "30.00");
            items.add(item);
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("supplierName", shop);
            dto.put("pName", product);
            dto.put("skuNameCn", "250g");
            dto.put("skuQty", "2");
            dto.put("price", "30.00");
            dtos.add(dto);
        }
        order.put("id", id);
        order.put("orderNo", "NO" + id);
        order.put("userId", userId);
        order.put("status", status);
        order.put("merchantName", shop);
        order.put("merchantid", "m1");
        // supplierId is unique per order. The receipt test copies one order's value onto another
        // so the two share a supplier.
        order.put("supplierId", "s" + id);
        // price and cashPrice are 30 times the row count: two products give "60".
        order.put("price", String.valueOf(30 * items.size()));
        order.put("hqjPrice", "0");
        order.put("cashPrice", String.valueOf(30 * items.size()));
        order.put("createTime", String.valueOf(System.currentTimeMillis()));
        // The payment deadline is 30 minutes after now, in milliseconds. Details show the time
        // left as 29 or 30 minutes.
        order.put("gameoverDate", String.valueOf(System.currentTimeMillis() + 30 * 60000));
        order.put("receiveName", "张三");
        order.put("receiveMobilePhone", "13800000000");
        order.put("receiveAddress", "北京市朝阳区一号");
        order.put("productList", items);
        order.put("orderItemDTOs", dtos);
        server.table("orders").add(order);
        return id;
    }

    private String status(String id) {
        Map<String, Object> order = server.find("orders", "id", id);
        // Null when no order has that id, which is how the deletion tests see a removed order.
        return order == null ? null : (String) order.get("status");
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Waits for any started activity, then consumes it and fails unless it has the expected
        // class.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void confirmDialog() {
        // Waits until the latest dialog is showing, then taps its positive button. The deletion
        // test does the same wait inline to tap the negative one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private MineOrderActivity orders(int type) {
        // The "type" extra picks the opening tab: orders(2) starts on tab 2.
        return Robolectric.buildActivity(MineOrderActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /** The tab's fragment once its list has loaded (its list or its empty view showing). */
    private static Fragment tab(MineOrderActivity activity, int index) {
        // Selects the page, takes that page's fragment from the adapter, and waits until its view
        // exists and its list is either hidden as empty or has groups. A tab whose list stays
        // visible but empty never satisfies this wait.
        ViewPager pager = activity.findViewById(R.id.mine_vp_order);
        pager.setCurrentItem(index);
        Fragment fragment = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        waitFor(() -> fragment.getView() != null && (list(fragment).getVisibility() == View.GONE
                || list(fragment).getExpandableListAdapter().getGroupCount() > 0));
        return fragment;
    }

    private static ExpandableListView list(Fragment fragment) {
        // A fragment's layout has one of two list ids, and whichever is found is used.
        View pend = fragment.getView().findViewById(R.id.elv_pend_pay);
        return (ExpandableListView) (pend != null ? pend : fragment.getView().findViewById(R.id.elv_shopping_car));
    }

    /** The shop names of the tab's orders, in list order. */
    private static List<String> shops(Fragment fragment) {
        // Builds each group view from the adapter. Newer orders come first: in the to-pay test,
        // the order created second heads the list.
        ExpandableListAdapter adapter = list(fragment).getExpandableListAdapter();
        List<String> shops = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View group = adapter.getGroupView(i, true, null, list(fragment));
            shops.add(((TextView) group.findViewById(R.id.tv_store_name)).getText().toString());
        }
        return shops;
    }

    /** Clicks a view of an order's last item row, as the adapter builds it. */
    private static void click(Fragment fragment, int group, int viewId) {
        // The action buttons sit on the last child row. For a two-product order the child count is
        // 2, so row 1 is used.
        ExpandableListAdapter adapter = list(fragment).getExpandableListAdapter();
        int last = adapter.getChildrenCount(group) - 1;
        adapter.getChildView(group, last, true, null, list(fragment)).findViewById(viewId).performClick();
    }

    private OrderDetailsActivity details(Intent intent) {
        // The call count is taken first, so the wait needs at least one new request as well as a
        // filled order number.
        int calls = server.calls.size();
        OrderDetailsActivity details = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        waitFor(() -> server.calls.size() > calls && ((TextView) details.findViewById(R.id.tv_order_details_no)).length() > 0);
        return details;
    }

    @Test
    public void onlyASuccessfulPaymentOpensThePaySuccessPage() {
        // ERR_OK must finish the entry and start the success page. That intent is kept to open the
        // page later.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = PayResp.ErrCode.ERR_OK;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
        Intent success = next(entry, WeiXinPaySuccessActivity.class);

        // A comms error and a user cancel both finish without starting anything. resp is reused
        // with each new code.
        for (int code : new int[]{PayResp.ErrCode.ERR_COMM, PayResp.ErrCode.ERR_USER_CANCEL}) {
            WXPayEntryActivity failed = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
            resp.errCode = code;
            failed.onResp(resp);
            assertTrue(failed.isFinishing());
            assertNull(shadowOf(failed).getNextStartedActivity());
        }

        WeiXinPaySuccessActivity page = Robolectric.buildActivity(WeiXinPaySuccessActivity.class, success).setup().get();
        assertEquals("支付成功", text(page, R.id.tv_title_name));
        page.findViewById(R.id.iv_weixin_pay_lookorder).performClick();
        // The look-at-orders button opens MineOrderActivity on tab 1 and closes the page.
        assertEquals(1, next(page, MineOrderActivity.class).getIntExtra("type", -1));
        assertTrue(page.isFinishing());

        // A live HomeActivity is first posted the integer 4 over EventBus. Back-home must then
        // leave its home tab selected and close the page.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        org.greenrobot.eventbus.EventBus.getDefault().post(4);
        page = Robolectric.buildActivity(WeiXinPaySuccessActivity.class, success).setup().get();
        page.findViewById(R.id.iv_weixin_pay_backhome).performClick();
        assertTrue(home.findViewById(R.id.home_tab_home).isSelected());
        assertTrue(page.isFinishing());
    }

    @Test
    public void myOrdersListsEachStateOnItsTabAndOpensOnTheAskedOne() {
        // One order per status except 99. The 41 order is listed with the 21 order on tab 1, newer
        // first, and the cancelled tab stays empty.
        order("1", "待付款店");
        order("21", "待发货店");
        order("41", "部分发货店");
        order("81", "待收货店");
        order("91", "已完成店");
        MineOrderActivity activity = orders(2);
        ViewPager pager = activity.findViewById(R.id.mine_vp_order);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("待收货", pager.getAdapter().getPageTitle(2));

        assertEquals(Arrays.asList("待收货店"), shops(tab(activity, 2)));
        assertEquals(Arrays.asList("待付款店"), shops(tab(activity, 0)));
        assertEquals(Arrays.asList("部分发货店", "待发货店"), shops(tab(activity, 1)));
        assertEquals(Arrays.asList("已完成店"), shops(tab(activity, 3)));
        Fragment cancelled = tab(activity, 4);
        assertEquals(View.VISIBLE, cancelled.getView().findViewById(R.id.rl_no_contant).getVisibility());
        assertEquals(View.GONE, list(cancelled).getVisibility());
    }

    @Test
    public void anEmptyToPayTabShowsItsEmptyView() {
        Fragment toPay = tab(orders(0), 0);
        assertEquals(View.VISIBLE, toPay.getView().findViewById(R.id.rl_no_contant).getVisibility());
    }

    @Test
    public void ordersWithoutACouponAmountShowNoCouponOnTheirTabsAndInDetails() {
        // Orders in the to-pay, to-receive, done and cancelled states lose hqjPrice entirely. Each
        // tab's coupon icon must be hidden, and details must show 0.00.
        String unpaid = order("1", "无券店");
        for (String id : new String[]{unpaid, order("81", "无券店"), order("91", "无券店"), order("99", "无券店")}) {
            server.find("orders", "id", id).remove("hqjPrice");
        }
        MineOrderActivity activity = orders(0);
        int[][] couponIcons = {{0, R.id.iv_order_pendpay_image}, {2, R.id.iv_order_receive_image},
                {3, R.id.iv_order_finish_image}, {4, R.id.iv_order_cancle_image}};
        for (int[] tab : couponIcons) {
            ExpandableListView list = list(tab(activity, tab[0]));
            View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
            assertEquals(View.GONE, row.findViewById(tab[1]).getVisibility());
        }
        OrderDetailsActivity details = details(new Intent().putExtra("order", unpaid).putExtra("orderType", "1"));
        assertEquals("0.00", text(details, R.id.tv_order_details_coupon));
        details.findViewById(R.id.tv_order_details_pay).performClick();
        // Paying still reaches the server, which records a prepayId on the order.
        waitFor(() -> server.find("orders", "id", unpaid).get("prepayId") != null);
    }

    @Test
    public void toPayCancelsTheTappedOrderAndPaysFromDetailsWithoutMarkingItPaid() {
        String first = order("1", "甲店");
        String second = order("1", "乙店", "辣木茶", "辣木籽");
        MineOrderActivity activity = orders(0);
        Fragment toPay = tab(activity, 0);
        assertEquals(Arrays.asList("乙店", "甲店"), shops(toPay));

        // Group 1 is the first order. Cancelling it through the dialog sets status 99 and drops it
        // from this tab, while the other order stays at 1 and the cancelled one appears on tab 4.
        click(toPay, 1, R.id.order_btn_deletepay);
        confirmDialog();
        waitFor(() -> "99".equals(status(first)));
        waitFor(() -> shops(toPay).equals(Arrays.asList("乙店")));
        assertEquals("1", status(second));
        assertEquals(Arrays.asList("甲店"), shops(tab(activity, 4)));

        // Returning to tab 0 before clicking pay on group 0, the two-product order.
        tab(activity, 0);
        click(toPay, 0, R.id.order_btn_pay);
        Intent intent = next(activity, OrderDetailsActivity.class);
        assertEquals(second, intent.getStringExtra("order"));
        assertEquals("1", intent.getStringExtra("orderType"));
        OrderDetailsActivity details = details(intent);
        details.findViewById(R.id.tv_order_details_pay).performClick();
        // WeChat is not installed here: the SDK takes the request and sends it nowhere.
        waitFor(() -> !ShadowLog.getLogsForTag("WxUtils").isEmpty());
        assertEquals("wxpay " + server.find("orders", "id", second).get("prepayId") + " handed to WeChat: false",
                ShadowLog.getLogsForTag("WxUtils").get(0).msg);
        assertEquals("1", status(second));
        assertFalse(details.isFinishing());
    }

    @Test
    public void toReceiveConfirmsReceiptThroughDetailsAndShowsLogistics() {
        String id = order("1", "丙店");
        // markPaid and markShipped bring the order to 81, the to-receive state.
        server.markPaid(id);
        server.markShipped(id);
        MineOrderActivity activity = orders(2);
        Fragment toReceive = tab(activity, 2);
        assertEquals(Arrays.asList("丙店"), shops(toReceive));

        click(toReceive, 0, R.id.order_btn_lookwuliu);
        // Logistics receives the plain order id under "orderNo", not the number with the "NO"
        // prefix.
        assertEquals(id, next(activity, CheckLogisticsActivity.class).getStringExtra("orderNo"));

        click(toReceive, 0, R.id.order_btn_shouhuo);
        Intent intent = next(activity, OrderDetailsActivity.class);
        assertEquals("3", intent.getStringExtra("orderType"));
        OrderDetailsActivity details = details(intent);
        assertEquals("确认收货", text(details, R.id.tv_order_details_detect));
        // A second shipped order from the same supplier, created after details loaded. Confirming
        // receipt must move only the opened order to 91.
        String sibling = order("1", "丙店");
        server.markPaid(sibling);
        server.markShipped(sibling);
        server.find("orders", "id", sibling).put("supplierId", server.find("orders", "id", id).get("supplierId"));
        details.findViewById(R.id.tv_order_details_detect).performClick();
        confirmDialog();
        waitFor(details::isFinishing);
        assertEquals("91", status(id));
        assertEquals("81", status(sibling));
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());

        // The details result is delivered to the fragment by hand, with request code 1 and
        // RESULT_OK, which makes it show the receipt toast. The done tab then lists only the
        // confirmed order.
        toReceive.onActivityResult(1, Activity.RESULT_OK, new Intent());
        waitFor(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("丙店"), shops(tab(orders(3), 3)));
    }

    @Test
    public void doneAndCancelledOrdersAreDeletedAfterTheDialog() {
        String done = order("91", "丁店");
        String cancelled = order("99", "戊店");
        MineOrderActivity activity = orders(3);
        // Tab 3 holds the done order and tab 4 the cancelled one, both reached through the same
        // activity.
        for (int tab : new int[]{3, 4}) {
            Fragment fragment = tab(activity, tab);
            click(fragment, 0, R.id.order_btn_deletepay);
            // Negative keeps the order listed. Positive deletes it, and status() returning null
            // shows the row is gone.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            assertEquals(1, shops(fragment).size());
            click(fragment, 0, R.id.order_btn_deletepay);
            confirmDialog();
            waitFor(() -> shops(fragment).isEmpty());
        }
        assertNull(status(done));
        assertNull(status(cancelled));
    }

    @Test
    public void detailsShowTheUnpaidOrderAndCancelItForTheCaller() {
        String id = order("1", "己店", "辣木茶", "辣木籽");
        OrderDetailsActivity details = details(new Intent().putExtra("order", id).putExtra("orderType", "1"));
        assertEquals("等待付款", text(details, R.id.tv_order_details_type));
        assertEquals("张三", text(details, R.id.tv_order_details_receiver));
        assertEquals("北京市朝阳区一号", text(details, R.id.tv_order_details_address));
        assertEquals(id, text(details, R.id.tv_order_details_no));
        // Two rows, each of count 2 at 30.00, give the expected 120.00.
        assertEquals("￥120.00", text(details, R.id.tv_order_details_total));
        RecyclerView items = details.findViewById(R.id.rv_order_details);
        assertEquals(2, items.getAdapter().getItemCount());
        // Depending on elapsed time, the countdown reads 29 or 30 minutes.
        waitFor(() -> text(details, R.id.tv_order_details_timer).matches("剩余0小时(29|30)分"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_order_details_timer).getVisibility());

        // For an unpaid order, the left button cancels. Confirming sets status 99, finishes the
        // page and returns RESULT_OK to the caller.
        assertEquals("取消订单", text(details, R.id.tv_order_details_detect));
        details.findViewById(R.id.tv_order_details_detect).performClick();
        confirmDialog();
        waitFor(details::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
        assertEquals("99", status(id));
    }

    @Test
    public void detailsCancelTheOrderBeforeItsDetailsHaveArrived() {
        String id = order("1", "癸店");
        OrderDetailsActivity details;
        // The server answers nothing while the test holds it: the details stay on their way.
        synchronized (server) {
            // Pay and cancel are both tapped before any answer arrives. The cancel must still be
            // carried out once the lock is released, ending at 99.
            details = Robolectric.buildActivity(OrderDetailsActivity.class,
                    new Intent().putExtra("order", id).putExtra("orderType", "1")).setup().get();
            click(details, R.id.tv_order_details_pay);
            click(details, R.id.tv_order_details_detect);
            confirmDialog();
        }
        waitFor(details::isFinishing);
        assertEquals("99", status(id));
    }

    @Test
    public void detailsDeleteACancelledOrderButACancelRefusedByTheServerStays() {
        String cancelled = order("99", "庚店");
        // orderType 5 is the cancelled state. Pay is hidden, and the left button deletes the
        // order.
        OrderDetailsActivity details = details(new Intent().putExtra("order", cancelled).putExtra("orderType", "5"));
        assertEquals(View.GONE, details.findViewById(R.id.tv_order_details_pay).getVisibility());
        details.findViewById(R.id.tv_order_details_detect).performClick();
        confirmDialog();
        waitFor(details::isFinishing);
        assertNull(status(cancelled));

        String paid = order("1", "辛店");
        // The page loads while the order is unpaid, then the server marks it paid, status 21. The
        // cancel is refused with a toast, the page stays open, and the order keeps 21.
        OrderDetailsActivity stale = details(new Intent().putExtra("order", paid).putExtra("orderType", "1"));
        server.markPaid(paid);
        stale.findViewById(R.id.tv_order_details_detect).performClick();
        confirmDialog();
        waitFor(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(stale.isFinishing());
        assertEquals("21", status(paid));
    }

    @Test
    public void logisticsListsTheOrdersEntriesInTimeOrder() {
        String id = order("1", "壬店");
        server.markPaid(id);
        server.markShipped(id);
        // An entry older than the others. With the entries the server holds for the paid and
        // shipped states, three are expected, oldest first.
        Map<String, Object> early = new LinkedHashMap<>();
        early.put("orderId", id);
        early.put("time", "2000-01-01 08:00:00");
        early.put("context", "商家已接单");
        server.table("logistics").add(early);
        CheckLogisticsActivity activity = Robolectric.buildActivity(CheckLogisticsActivity.class,
                new Intent().putExtra("orderNo", "NO" + id)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_logistics);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        List<String> entries = new ArrayList<>();
        // Each position is bound into a fresh holder, so all three texts are read whatever rows
        // the RecyclerView has laid out.
        for (int i = 0; i < 3; i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, i);
            entries.add(((TextView) holder.itemView.findViewById(R.id.tv_logistics_context)).getText().toString());
        }
        assertEquals(Arrays.asList("商家已接单", "订单已支付，等待商家发货", "商家已发货"), entries);
    }

    @Test
    public void anOrderListWithoutServerShowsTheNetworkErrorAndAnExpiredSessionOpensSignIn() {
        // While offline, the list request fails and shows the network toast.
        server.offline = true;
        orders(0);
        waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));

        server.offline = false;
        // Removes a session mapped to this user, so the next list request is refused and sign-in
        // opens.
        server.sessions.values().remove(userId);
        next(orders(0), SmsLoginActivity.class);
    }
}
