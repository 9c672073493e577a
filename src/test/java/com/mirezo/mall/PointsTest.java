/*
 * Drives the points, transfer, rewards-centre and withdrawal screens under Robolectric against the
 * server object inherited from MallTest. Each test seeds the server's tables, signs a user in
 * through SharePreferencesUtil, clicks views, and then checks both the screens and the rows the
 * server stored. The static helpers build users with wallets, add table records, open screens with
 * the extras they read, and advance the main looper so posted work and list layout have run before
 * a view is read. Tests that expect no request snapshot server.calls first and compare its size or
 * sublist afterwards.
 */
package com.mirezo.mall;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirezo.mall.ui.activity.AutonymActivity;
import com.mirezo.mall.ui.activity.BankCardActivity;
import com.mirezo.mall.ui.activity.DiscountActivity;
import com.mirezo.mall.ui.activity.HomeActivity;
import com.mirezo.mall.ui.activity.HorseradishHealthActivity;
import com.mirezo.mall.ui.activity.RotateHorseradishActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WithDrawActivity;
import com.mirezo.mall.ui.activity.WithRecordActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points (辣木叶), their transfer, the rewards centre and withdrawals, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest extends MallTest {

    /** A new user with a wallet of points and reward. */
    private static Map<String, Object> user(String name, int stars, String points, String reward) {
        Map<String, Object> user = new LinkedHashMap<>();
        // The id from server.nextId is reused inside the mobile number, so an id x gives "139" + x
        // + "0000" and each user gets a distinct number; transferScreen types this number to pick
        // the recipient.
        user.put("userId", server.nextId());
        user.put("mobile", "139" + user.get("userId") + "0000");
        user.put("nickName", name);
        user.put("stars", stars);
        user.put("isRealName", "1");
        user.put("isBankCard", "1");
        server.table("users").add(user);
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("userId", user.get("userId"));
        // Points and reward are kept as two-decimal strings, the form the wallet assertions
        // compare, e.g. "100.00" less a transfer of 30 is checked as "70.00".
        wallet.put("points", points);
        wallet.put("reward", reward);
        server.table("wallets").add(wallet);
        return user;
    }

    /**
     * Maps a fresh session id to the user's id on the server and stores that id, the userId and
     * the user map in SharePreferencesUtil; the sessionid key is the one the signed-out test
     * blanks, and returning the user lets a call wrap user(...) inline.
     */
    private static Map<String, Object> signIn(Map<String, Object> user) {
        String session = "s" + server.nextId();
        server.sessions.put(session, (String) user.get("userId"));
        SharePreferencesUtil.putData("sessionid", session);
        SharePreferencesUtil.putData("userId", user.get("userId"));
        SharePreferencesUtil.putData("loginInfo", user);
        return user;
    }

    /** A record of the user in a server table, from field-value pairs. */
    private static void add(String table, Map<String, Object> user, Object... fields) {
        // fields is read as alternating name and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at fields[i + 1]; userId goes in first, so a pair named
        // userId would overwrite it.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.get("userId"));
        for (int i = 0; i < fields.length; i += 2) {
            record.put((String) fields[i], fields[i + 1]);
        }
        server.table(table).add(record);
    }

    /**
     * Adds one record for each i from from to to inclusive, with order ids DD<from> to DD<to>; the
     * tests expect the highest number in the first row.
     */
    private static void pointRecords(String table, Map<String, Object> user, int from, int to) {
        for (int i = from; i <= to; i++) {
            add(table, user, "type", "4", "orderId", "DD" + i, "date", "2024-05-01 10:00:00", "userName", "会员",
                    "mobile", "13900000000", "price", "+12.50", "memo", "购物返还", "pNameList", Collections.singletonList("辣木茶"));
        }
    }

    /**
     * Each withdrawal gets TX<i>, an amount of 200.00 and the given status, and its cash time is
     * the current millisecond count as a string.
     */
    private static void withdrawals(Map<String, Object> user, int from, int to, String status) {
        for (int i = from; i <= to; i++) {
            add("withdrawals", user, "cashWaterCode", "TX" + i, "cashDatetime", String.valueOf(System.currentTimeMillis()),
                    "bankName", "建设银行", "accountNo", "6217000012345678", "cashAmount", "200.00", "status", status, "remark", "");
        }
    }

    /** The rewards centre, after its first half second. */
    private static HorseradishHealthActivity health(int stars, String isRealName, String isBankCard) {
        // isActivation carries the star count, and isRealName and isBankCard carry the flags as
        // strings, so a test can reach the activation, real-name and bank-card branches without
        // changing the stored user.
        HorseradishHealthActivity health = open(HorseradishHealthActivity.class, new Intent().putExtra("isActivation", stars)
                .putExtra("isRealName", isRealName).putExtra("isBankCard", isBankCard));
        // Advances the looper clock by 500 ms so work the screen posts with a delay at start has
        // run; the inactive-user test reads the latest popup window right after this returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return health;
    }

    /** Rows of a list in a LoadMoreWrapper, its footer left out. */
    private static int rows(android.app.Activity activity, int id) {
        // Minus one for the footer row, so an empty list showing only its footer counts as 0.
        return ((RecyclerView) activity.findViewById(id)).getAdapter().getItemCount() - 1;
    }

    /** The text of a view in the list's first row, once laid out. */
    private static String firstRow(android.app.Activity activity, int list, int id) {
        // 100 ms of looper time lets the RecyclerView lay out its children; getChildAt(0) is the
        // first visible row, which is the first item only while the list sits at the top.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return text(((RecyclerView) activity.findViewById(list)).getChildAt(0), id);
    }

    /** Scrolls down to the end of a list and lets it stop there, as a finger would. */
    private static void scrollToEnd(android.app.Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The large scrollBy jumps to the last row, and the one-pixel smoothScrollBy followed by
        // stopScroll takes the scroll state back to idle, so a listener keyed to the list settling
        // sees it stop at the end.
        list.scrollBy(0, 100000);
        list.smoothScrollBy(0, 1);
        list.stopScroll();
    }

    /**
     * Reads the load-more text from the last laid-out child, which after scrollToEnd is the footer
     * row.
     */
    private static String footer(android.app.Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(id);
        return text(list.getChildAt(list.getChildCount() - 1), R.id.tv_load_more);
    }

    /** A pull to refresh. */
    private static void refresh(android.app.Activity activity, int id) throws Exception {
        // SwipeRefreshLayout keeps its OnRefreshListener in the private field mListener with no
        // getter, so reflection fetches it and onRefresh is called directly; this does not set the
        // refreshing flag, which is why the failure test sets it first.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(id))).onRefresh();
    }

    /**
     * Each call consumes one started intent, so two calls in a row see different starts; null
     * means nothing was started.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String wallet(Map<String, Object> user, String field) {
        // Amounts come straight from the server's wallets table, so the assertions check what was
        // stored rather than what a screen shows.
        return (String) server.find("wallets", "userId", user.get("userId")).get(field);
    }

    private static RotateHorseradishActivity transferScreen(Map<String, Object> to, String name, String amount) {
        // The number extra is the transferable amount the screen shows; it is fixed at 100.00 even
        // when the sender holds 50.00, and the 20 sent there stays within both.
        Intent intent = new Intent().putExtra("number", "100.00");
        RotateHorseradishActivity rotate = open(RotateHorseradishActivity.class, intent);
        // The recipient is picked by mobile number, and the typed name must match that account, as
        // the refusal test shows with a wrong name.
        type(rotate, R.id.et_rotatehorseradish_iphone, (String) to.get("mobile"));
        type(rotate, R.id.et_rotatehorseradish_name, name);
        type(rotate, R.id.et_rotatehorseradish_number, amount);
        type(rotate, R.id.et_rotatehorseradish_leave, "谢谢");
        return rotate;
    }

    @Test
    public void transferMovesPointsToTheOtherUser() {
        // Sender 100.00 and recipient 5.00: sending 30 must leave 70.00 and 35.00.
        Map<String, Object> from = signIn(user("甲", 1, "100.00", "0.00")), to = user("乙", 1, "5.00", "0.00");
        RotateHorseradishActivity rotate = transferScreen(to, "乙", "30");
        assertEquals("可转出数量为100.00辣木叶", text(rotate, R.id.tv_rotatehorseradish_zhuannumber));

        click(rotate, R.id.tv_rotatehorseradish_commint);
        waitFor(rotate::isFinishing);
        // Result code 1 with result "updata" is what the activated-user test feeds back to
        // DiscountActivity to make it reload its balance.
        assertEquals(1, shadowOf(rotate).getResultCode());
        assertEquals("updata", shadowOf(rotate).getResultIntent().getStringExtra("result"));
        assertEquals("70.00", wallet(from, "points"));
        assertEquals("35.00", wallet(to, "points"));
    }

    @Test
    public void transferRefusalsKeepTheScreenAndTheBalances() {
        Map<String, Object> from = signIn(user("丙", 1, "100.00", "0.00")), to = user("丁", 1, "0.00", "0.00");
        RotateHorseradishActivity rotate = transferScreen(to, "", "30");
        // An empty name is refused on the screen before any request, so the call count must stay
        // the same.
        int calls = server.calls.size();
        click(rotate, R.id.tv_rotatehorseradish_commint);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        type(rotate, R.id.et_rotatehorseradish_name, "别人");
        click(rotate, R.id.tv_rotatehorseradish_commint);
        // A name that does not match the account does reach the server and is refused there; the
        // screen stays open and neither wallet changes.
        waitFor(() -> "姓名与账户不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rotate.isFinishing());
        assertEquals("100.00", wallet(from, "points"));
        assertEquals("0.00", wallet(to, "points"));
    }

    @Test
    public void pointsShowTheBalanceAndPageTheRecords() throws Exception {
        Map<String, Object> user = signIn(user("戊", 1, "88.00", "0.00"));
        // 12 records against pages of 10: the first load shows 10, one load-more adds the last 2,
        // and a second load-more finds nothing and shows the no-more footer.
        pointRecords("pointRecords", user, 1, 12);
        DiscountActivity discount = open(DiscountActivity.class, new Intent());
        waitFor(() -> rows(discount, R.id.discount_rcl) == 10 && "88.00".equals(text(discount, R.id.discount_tv_num)));
        assertEquals("订单编号：DD12", firstRow(discount, R.id.discount_rcl, R.id.discount_tv_num));

        scrollToEnd(discount, R.id.discount_rcl);
        waitFor(() -> rows(discount, R.id.discount_rcl) == 12);
        scrollToEnd(discount, R.id.discount_rcl);
        waitFor(() -> "没有更多了".equals(footer(discount, R.id.discount_rcl)));

        // A 13th record and then a refresh: the list resets to a first page of 10 with DD13 on
        // top, so a refresh replaces the rows rather than appending.
        pointRecords("pointRecords", user, 13, 13);
        refresh(discount, R.id.discount_swr);
        waitFor(() -> rows(discount, R.id.discount_rcl) == 10);
        assertEquals("订单编号：DD13", firstRow(discount, R.id.discount_rcl, R.id.discount_tv_num));
    }

    @Test
    public void transferIsForActivatedUsersAndReloadsThePoints_useOpensTheProducts() {
        // Zero stars means not activated: the transfer button only shows a toast and starts
        // nothing.
        signIn(user("己", 0, "50.00", "0.00"));
        DiscountActivity inactive = open(DiscountActivity.class, new Intent());
        waitFor(() -> "50.00".equals(text(inactive, R.id.discount_tv_num)));
        click(inactive, R.id.discount_tv_zq);
        assertEquals("请先激活帐号", ShadowToast.getTextOfLatestToast());
        assertNull(next(inactive));

        Map<String, Object> to = user("庚", 1, "0.00", "0.00");
        signIn(user("辛", 1, "50.00", "0.00"));
        // HomeActivity is built so the effect of the use button on the home tabs can be checked at
        // the end.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DiscountActivity discount = open(DiscountActivity.class, new Intent());
        waitFor(() -> "50.00".equals(text(discount, R.id.discount_tv_num)));
        click(discount, R.id.discount_tv_zq);
        // The transfer screen is started for a result, and the shown balance of 50.00 is passed on
        // as number.
        ShadowActivity.IntentForResult transfer = shadowOf(discount).getNextStartedActivityForResult();
        assertEquals("50.00", transfer.intent.getStringExtra("number"));
        // Robolectric does not run a started activity, so the transfer screen is opened separately
        // and its result is handed back by hand.
        RotateHorseradishActivity rotate = transferScreen(to, "庚", "20");
        click(rotate, R.id.tv_rotatehorseradish_commint);
        waitFor(rotate::isFinishing);
        shadowOf(discount).receiveResult(transfer.intent, shadowOf(rotate).getResultCode(), shadowOf(rotate).getResultIntent());
        // 50.00 less 20 leaves 30.00, and the reloaded list holds a single record, the transfer,
        // shown as -20.00.
        waitFor(() -> "30.00".equals(text(discount, R.id.discount_tv_num)) && rows(discount, R.id.discount_rcl) == 1);
        assertEquals("-20.00", firstRow(discount, R.id.discount_rcl, R.id.discount_add_num));

        // The use button closes the points screen and selects the products tab of the home screen.
        click(discount, R.id.discount_tv_sy);
        assertTrue(discount.isFinishing());
        assertTrue(home.findViewById(R.id.home_tab_products).isSelected());
    }

    @Test
    public void rewardsCentreShowsTheRewardAndOpensWithdrawalAndHistory() {
        Map<String, Object> user = signIn(user("壬", 1, "0.00", "500.00"));
        pointRecords("rewardRecords", user, 1, 2);
        // One withdrawal of 200.00 with status 1 is what the centre reports as the amount
        // received.
        withdrawals(user, 1, 1, "1");
        HorseradishHealthActivity health = health(1, "1", "1");
        waitFor(() -> "500.00".equals(text(health, R.id.discount_tv_num)) && rows(health, R.id.rl_health_rcl) == 2);
        assertEquals("已到账金额:200.00元", text(health, R.id.tv_hours_dz));

        click(health, R.id.tv_health_record);
        assertEquals(WithRecordActivity.class.getName(), next(health));
        click(health, R.id.tv_health_withdraw);
        Intent withdraw = shadowOf(health).getNextStartedActivity();
        assertEquals(WithDrawActivity.class.getName(), withdraw.getComponent().getClassName());
        // The limits passed on are 100 and 2800; 2800 is the 3000 monthly figure shown in the
        // withdrawal test less the 200.00 already withdrawn this month.
        assertEquals(100.0, withdraw.getDoubleExtra("minPrice", 0), 0);
        assertEquals(2800.0, withdraw.getDoubleExtra("maxPrice", 0), 0);
    }

    @Test
    public void withdrawingAsksForTheRealNameThenABankCard_inactiveUsersAreAskedToActivate() {
        signIn(user("癸", 1, "0.00", "500.00"));
        // With isRealName "0" the attestation bar shows, and a withdraw tap starts nothing but
        // adds one hint text to av_text_move.
        HorseradishHealthActivity unverified = health(1, "0", "0");
        ViewGroup hint = unverified.findViewById(R.id.av_text_move);
        assertEquals(View.VISIBLE, unverified.findViewById(R.id.rl_go_attestation_layout).getVisibility());
        click(unverified, R.id.tv_health_withdraw);
        assertNull(next(unverified));
        assertEquals(1, hint.getChildCount());
        assertEquals("请先做实名认证", ((TextView) hint.getChildAt(0)).getText().toString());
        click(unverified, R.id.rl_go_attestation_layout);
        assertEquals(AutonymActivity.class.getName(), next(unverified));

        // With a real name but no card, both the withdraw and the history buttons lead to the
        // bank-card screen.
        HorseradishHealthActivity noCard = health(1, "1", "0");
        click(noCard, R.id.tv_health_withdraw);
        assertEquals(BankCardActivity.class.getName(), next(noCard));
        click(noCard, R.id.tv_health_record);
        assertEquals(BankCardActivity.class.getName(), next(noCard));

        // Zero stars shows the activation popup at start; tapping its button closes the centre,
        // and getHealthList is never requested after the snapshot.
        int calls = server.calls.size();
        HorseradishHealthActivity inactive = health(0, "1", "1");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_health_jihuo).performClick();
        assertTrue(inactive.isFinishing());
        assertFalse(server.calls.subList(calls, server.calls.size()).contains("getHealthList"));
    }

    private static Map<String, Object> withBankCard(Map<String, Object> user) {
        // A real name equal to the nickname plus one bank card, so the withdrawal screen has a
        // card to show.
        add("realNames", user, "realName", user.get("nickName"));
        add("bankCards", user, "openBank", "建设银行", "accountNo", "6217000012345678");
        return user;
    }

    @Test
    public void withdrawalIsStoredAndTheRewardsCentreReloads() {
        Map<String, Object> user = withBankCard(signIn(user("子", 1, "0.00", "500.00")));
        HorseradishHealthActivity health = health(1, "1", "1");
        waitFor(() -> "500.00".equals(text(health, R.id.discount_tv_num)));
        click(health, R.id.tv_health_withdraw);
        WithDrawActivity withdraw = open(WithDrawActivity.class, shadowOf(health).getNextStartedActivity());
        // Only the tail of the account number is shown: its last five digits, 45678.
        waitFor(() -> "45678".equals(text(withdraw, R.id.tv_withdraw_banknumber)));
        assertEquals("建设银行", text(withdraw, R.id.tv_withdraw_bankname));
        // No withdrawals yet this month, so the whole 3000.00 limit remains.
        assertEquals("单笔最低提现金额￥100.00,本月累计提现限额剩余￥3000.00", text(withdraw, R.id.tv_withdraw_info));

        type(withdraw, R.id.et_withdraw_price, "150");
        click(withdraw, R.id.tv_withdraw_comment);
        waitFor(withdraw::isFinishing);
        // The stored amount is formatted to two decimals with status 2, the status the history
        // test shows for TX13.
        Map<String, Object> stored = server.find("withdrawals", "userId", user.get("userId"));
        assertEquals("150.00", stored.get("cashAmount"));
        assertEquals("2", stored.get("status"));
        // 500.00 less 150 leaves 350.00 on the centre that is still open behind the withdrawal
        // screen.
        waitFor(() -> "350.00".equals(text(health, R.id.discount_tv_num)));
    }

    @Test
    public void withdrawalAmountIsCheckedAgainstTheMinimumAndTheMonthsLimit() {
        withBankCard(signIn(user("丑", 1, "0.00", "500.00")));
        // The limits are given directly as extras, without going through the rewards centre.
        WithDrawActivity withdraw = open(WithDrawActivity.class, new Intent().putExtra("minPrice", 100.0).putExtra("maxPrice", 3000.0));
        int calls = server.calls.size();
        // Each pair is an input and the toast it must give: empty and a lone dot both count as
        // empty, 99.99 is one cent under the minimum and 3000.01 one cent over the limit; none of
        // them may reach setWithDraw.
        for (String[] amount : new String[][]{{"", "金额不能为空"}, {".", "金额不能为空"}, {"99.99", "不能小于最小提现金额"}, {"3000.01", "不能大于限额"}}) {
            type(withdraw, R.id.et_withdraw_price, amount[0]);
            click(withdraw, R.id.tv_withdraw_comment);
            assertEquals(amount[1], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(server.calls.subList(calls, server.calls.size()).contains("setWithDraw"));

        // 600 is within both limits but above the 500.00 reward, so the server refuses it and the
        // screen stays open.
        type(withdraw, R.id.et_withdraw_price, "600");
        click(withdraw, R.id.tv_withdraw_comment);
        waitFor(() -> "可提现金额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
    }

    @Test
    public void withdrawalWithoutABoundCardOffersToBindOne() {
        signIn(user("卯", 1, "0.00", "500.00"));
        WithDrawActivity withdraw = open(WithDrawActivity.class, new Intent().putExtra("minPrice", 100.0).putExtra("maxPrice", 3000.0));
        type(withdraw, R.id.et_withdraw_price, "150");
        click(withdraw, R.id.tv_withdraw_comment);
        // With no card stored, the request answers with the bind-card message rather than the
        // generic network-error string.
        waitFor(() -> "请先绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowToast.showedToast(withdraw.getString(R.string.networkerror)));
        click(withdraw, R.id.rl_bank_layout);
        assertEquals(BankCardActivity.class.getName(), next(withdraw));
    }

    @Test
    public void withdrawalHistoryShowsTheStatesAndPages() throws Exception {
        Map<String, Object> user = signIn(user("寅", 1, "0.00", "0.00"));
        // Eleven withdrawals with status 1, one with status 4, and TX13 with status 2, a fixed
        // cash time and a remark; TX13 is expected in the first row.
        withdrawals(user, 1, 11, "1");
        withdrawals(user, 12, 12, "4");
        add("withdrawals", user, "cashWaterCode", "TX13", "cashDatetime", "1714528800000", "bankName", "建设银行",
                "accountNo", "6217000012345678", "cashAmount", "300.00", "status", "2", "remark", "核对中");
        WithRecordActivity record = open(WithRecordActivity.class, new Intent());
        waitFor(() -> rows(record, R.id.rv_with_record) == 10);
        // The status text and the remark are joined by the run of spaces the row shows.
        assertEquals("申请状态:待审核           核对中", firstRow(record, R.id.rv_with_record, R.id.tv_record_bankstatus));
        assertEquals("300.00", firstRow(record, R.id.rv_with_record, R.id.tv_record_bankprice));

        scrollToEnd(record, R.id.rv_with_record);
        waitFor(() -> rows(record, R.id.rv_with_record) == 13);
        scrollToEnd(record, R.id.rv_with_record);
        waitFor(() -> "没有更多了".equals(footer(record, R.id.rv_with_record)));

        // Setting TX13 to status 1 on the server and refreshing must redraw its first row as a
        // success, so a refresh rebinds rows rather than keeping their old text.
        server.find("withdrawals", "cashWaterCode", "TX13").put("status", "1");
        refresh(record, R.id.discount_swr);
        waitFor(() -> rows(record, R.id.rv_with_record) == 10
                && "申请状态:提现成功           核对中".equals(firstRow(record, R.id.rv_with_record, R.id.tv_record_bankstatus)));
    }

    @Test
    public void aFailedRefreshOrLoadMoreStopsTheSpinnerAndTheFooter() throws Exception {
        Map<String, Object> user = signIn(user("辰", 1, "10.00", "10.00"));
        pointRecords("pointRecords", user, 1, 12);
        pointRecords("rewardRecords", user, 1, 12);
        withdrawals(user, 1, 12, "1");
        // Three list screens are checked in turn, each with its swipe-layout and list ids; two of
        // them share the swipe id discount_swr.
        android.app.Activity[] screens = {open(DiscountActivity.class, new Intent()), open(WithRecordActivity.class, new Intent()), health(1, "1", "1")};
        int[][] ids = {{R.id.discount_swr, R.id.discount_rcl}, {R.id.discount_swr, R.id.rv_with_record}, {R.id.swr_health_layout, R.id.rl_health_rcl}};
        for (int i = 0; i < screens.length; i++) {
            android.app.Activity screen = screens[i];
            int list = ids[i][1];
            SwipeRefreshLayout swipe = screen.findViewById(ids[i][0]);
            waitFor(() -> rows(screen, list) == 10);
            // offline is cleared in finally so that a failed wait cannot leave the later screens
            // or tests offline.
            server.offline = true;
            try {
                // The flag is set by hand because refresh() only calls the listener; the screen
                // itself must clear it when the request fails.
                swipe.setRefreshing(true);
                refresh(screen, ids[i][0]);
                waitFor(() -> !swipe.isRefreshing());
                scrollToEnd(screen, list);
                // After a failed load-more the footer goes back to its pull-up text instead of
                // staying in the loading state.
                waitFor(() -> "上拉加载更多".equals(footer(screen, list)));
            } finally {
                server.offline = false;
            }
        }
    }

    @Test
    public void signedOutUsersAreSentToSignIn() {
        // A blank session id means signed out, and opening the points screen then starts the SMS
        // sign-in screen.
        SharePreferencesUtil.putData("sessionid", "");
        DiscountActivity discount = open(DiscountActivity.class, new Intent());
        waitFor(() -> shadowOf(discount).peekNextStartedActivity() != null);
        assertEquals(SmsLoginActivity.class.getName(), next(discount));
    }
}
