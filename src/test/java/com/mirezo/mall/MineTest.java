/*
 * Robolectric tests for the Mine tab and the screens behind it: team, messages, customer service,
 * favourites, followed shops, referral sharing over WeChat, the enterprise page and the download
 * service. Each test runs against the server object inherited from MallTest. Tests seed its tables
 * directly, under its lock, and read server.calls to count requests. setUp signs in, gives the
 * user a star level and referrer fields, and stores that map as the cached login info, so screens
 * that read the cache and screens that ask the server see the same user. The download tests also
 * register this instance on EventBus, and tearDown undoes that.
 */
package com.mirezo.mall;

import android.content.Intent;
import android.app.Application;
import android.content.ContextWrapper;
import android.os.Bundle;
import com.mirezo.mall.ui.activity.CollectionActivity;
import com.mirezo.mall.ui.activity.HomeActivity;
import com.mirezo.mall.ui.activity.CommanyShopActivity;
import com.mirezo.mall.ui.activity.EnterpriseActivity;
import com.mirezo.mall.ui.activity.FollowActivity;
import com.mirezo.mall.ui.activity.ShareRcodeActivity;
import com.mirezo.mall.ui.activity.ShopDetailsActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mirezo.mall.javabean.EventDownLoad;
import com.mirezo.mall.manager.ThreadManager;
import com.mirezo.mall.ui.activity.CustomerServiceActivity;
import com.mirezo.mall.ui.activity.FranchiseChainActivity;
import com.mirezo.mall.ui.activity.MTActivity;
import com.mirezo.mall.ui.activity.MessageActivity;
import com.mirezo.mall.ui.service.DownLoadService;
import com.mirezo.mall.utils.SharePreferencesUtil;

import android.support.v7.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab and the screens it opens, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends MallTest {

    /**
     * The signed-in user's map as signIn returned it. Tests put fields into it, and some
     * assertions read counts back from it, so they expect the server to update this same map.
     */
    private Map<String, Object> me;
    /**
     * Written by whichever thread posts the EventBus event and polled by waitFor on the test
     * thread, so the field is volatile to make the write visible.
     */
    private volatile EventDownLoad download;

    @Before
    public void setUp() {
        // server is static and shared by every test, so the offline flag is reset here in case an
        // earlier test left it on.
        server.offline = false;
        me = signIn();
        // With two stars the user counts as activated for sharing, and the Mine tab shows that
        // level's label. tjMobile and tjName are the referrer that customer service shows.
        me.put("stars", 2);
        me.put("tjMobile", "13900000000");
        me.put("tjName", "老王");
        // The map is stored after the puts so that the cached login info carries these fields.
        // Tests that change me later store it again when the cache must follow.
        SharePreferencesUtil.putData("loginInfo", me);
    }

    @After
    public void tearDown() {
        // Only the download tests register this instance, so the check avoids unregistering a
        // subscriber that was never added.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** A team member: a user who gave the referrer's mobile at sign-up. */
    private static Map<String, Object> member(String mobile, String nickName, int stars, String tjMobile) {
        // The row is added under the server lock, and the same map is returned. A caller's later
        // put, such as realName, therefore changes the stored row too.
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.nextId());
        user.put("mobile", mobile);
        user.put("nickName", nickName);
        user.put("stars", stars);
        user.put("tjMobile", tjMobile);
        user.put("createTime", "1767225600");
        synchronized (server) {
            server.table("users").add(user);
        }
        return user;
    }

    /**
     * Adds a row linking the user to one value in the named table, such as a productId in
     * favourites or a supplierId in follows, stamped with the current time in milliseconds.
     */
    private static void record(String table, Map<String, Object> user, String field, String value) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userId", user.get("userId"));
        record.put(field, value);
        record.put("createTime", String.valueOf(System.currentTimeMillis()));
        synchronized (server) {
            server.table(table).add(record);
        }
    }

    /**
     * Counts the recorded requests equal to path, iterating a snapshot of server.calls rather than
     * the live list.
     */
    private static int calls(String path) {
        int n = 0;
        for (String call : new ArrayList<>(server.calls)) {
            n += call.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void teamShowsFirstLevelMembersPagedWithTheirOwnReferrals() {
        // Twenty-one members name the signed-in user as referrer. i % 2 alternates their stars, so
        // member 0 has 0 stars and member 1 has 1.
        for (int i = 0; i < 21; i++) {
            member("1370000" + String.format("%04d", i), "成员" + i, i % 2, (String) me.get("mobile"));
        }
        // The referrer mobile is the one built for member 0 ("1370000" followed by "0000"), so
        // this user is a second-level member under group 0. The realName put after insertion lands
        // in the stored row.
        member("13600000001", "二级", 0, "13700000000").put("realName", "张三");
        MTActivity team = Robolectric.buildActivity(MTActivity.class).setup().get();
        ExpandableListView list = team.findViewById(R.id.team_elv);
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);

        // The headline counts all 22 (21 first-level members plus the one second-level member),
        // while the list shows a first page of 20 groups.
        assertEquals("我的团队人数：22", text(team, R.id.team_tv_persion));
        assertEquals(20, list.getExpandableListAdapter().getGroupCount());
        // Group 0 holds member 0's single referral, and group 1 has none.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals(0, list.getExpandableListAdapter().getChildrenCount(1));
        View group = list.getExpandableListAdapter().getGroupView(1, false, null, list);
        assertEquals("成员1", ((TextView) group.findViewById(R.id.group_tv_name)).getText().toString());
        // Member 1 has one star and gets that level's label. The child below has zero stars and
        // gets the level-zero label.
        assertEquals("健康使者", ((TextView) group.findViewById(R.id.group_tv_vip)).getText().toString());
        View child = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        // The child row shows the realName set above rather than its nickname.
        assertEquals("张三", ((TextView) child.findViewById(R.id.child_tv_name)).getText().toString());
        assertEquals("普通会员", ((TextView) child.findViewById(R.id.child_tv_vip)).getText().toString());
        assertTrue(((TextView) child.findViewById(R.id.child_tv_time)).getText().toString().startsWith("注册时间:2026-01-01"));
    }

    @Test
    public void messagesListTypesAndOpenATypesDetails() {
        // One order-type message for this user. The two system messages counted below are expected
        // to exist already in the server's messages table.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("userId", me.get("userId"));
        order.put("type", "2");
        order.put("typeName", "订单消息");
        order.put("title", "订单已发货");
        order.put("content", "您的订单已发货");
        order.put("createTime", "1770000000");
        synchronized (server) {
            server.table("messages").add(order);
        }

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_ollection);
        // One row per message type, each title carrying that type's count.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("订单消息（1）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());
        assertEquals("系统消息（2）", ((TextView) list.getChildAt(1).findViewById(R.id.tv_message_title)).getText().toString());

        // Tapping the system type switches the same RecyclerView to that type's two messages and
        // sets the title. Back then returns to the type list instead of finishing the activity.
        list.getChildAt(1).performClick();
        waitFor(() -> list.getChildCount() == 2 && "春节发货安排".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString()));
        assertEquals("系统消息", text(messages, R.id.tv_title_name));
        assertEquals("欢迎加入示例商城", ((TextView) list.getChildAt(1).findViewById(R.id.tv_message_title)).getText().toString());

        messages.onBackPressed();
        waitFor(() -> "订单消息（1）".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString()));
        assertFalse(messages.isFinishing());
    }

    @Test
    public void anotherUsersMessagesStayHidden() {
        // The same kind of message, but for another userId. Only the system type row may appear.
        Map<String, Object> other = new LinkedHashMap<>();
        other.put("userId", "someone-else");
        other.put("type", "2");
        other.put("typeName", "订单消息");
        other.put("title", "订单已发货");
        other.put("content", "别人的订单");
        other.put("createTime", "1770000000");
        synchronized (server) {
            server.table("messages").add(other);
        }
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.rv_ollection);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("系统消息（2）", ((TextView) list.getChildAt(0).findViewById(R.id.tv_message_title)).getText().toString());
    }

    @Test
    public void customerServiceShowsTheReferrerAndWritesAnEmail() {
        // The referrer arrives as the extras "name" and "moble", the same keys the Mine tab is
        // checked to pass below.
        Intent intent = new Intent().putExtra("name", "老王").putExtra("moble", "13900000000");
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        assertEquals("老王", text(service, R.id.iv_kefu_lianxirenname));
        assertEquals("13900000000", text(service, R.id.iv_kefu_lianxirennumber));
        service.findViewById(R.id.rl_emall_layout).performClick();
        // The mail tap starts a chooser. The actual send intent sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(service).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("service@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // The franchise screen is checked only for its title and for its back button finishing it.
        FranchiseChainActivity franchise = Robolectric.buildActivity(FranchiseChainActivity.class).setup().get();
        assertEquals("连锁加盟", text(franchise, R.id.tv_title_name));
        franchise.findViewById(R.id.ly_title_back).performClick();
        assertTrue(franchise.isFinishing());
    }

    @Test
    public void customerServiceWithoutAReferrerHidesTheContact() {
        // Without the extras, the contact row is hidden and the name field keeps the asserted
        // placeholder text.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertEquals(View.GONE, service.findViewById(R.id.rl_kefu_lianxiren_layout).getVisibility());
        assertEquals("上级", text(service, R.id.iv_kefu_lianxirenname));
    }

    @Test
    public void favouritesListRemoveAndOpenAProduct() {
        // Two favourites for this user, by product id. The rows show them in insert order, with
        // names and prices from the server's product data.
        record("favourites", me, "productId", "101");
        record("favourites", me, "productId", "201");
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.rv_ollection);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("古树普洱", text(list.getChildAt(0), R.id.tv_item_collection_name));
        assertEquals("有机辣木茶", text(list.getChildAt(1), R.id.tv_item_collection_name));
        assertEquals("¥49.00", text(list.getChildAt(1), R.id.tv_item_collection_subname));

        // Cancelling row 0 removes it. The assertion on me expects the server to write the new
        // favourite count, "1", into the user map that signIn returned.
        list.getChildAt(0).findViewById(R.id.tv_item_collection_cancle).performClick();
        waitFor(() -> list.getChildCount() == 1 && "有机辣木茶".equals(text(list.getChildAt(0), R.id.tv_item_collection_name)));
        assertEquals("1", me.get("collection"));

        // A row tap opens product details with the product id in the "pid" extra.
        list.getChildAt(0).performClick();
        Intent details = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("101", details.getStringExtra("pid"));
    }

    @Test
    public void favouritesWithoutAnyShowTheEmptyState() {
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // With no favourites, the test only waits for the empty-state view to become visible.
        waitFor(() -> favourites.findViewById(R.id.rl_no_data).getVisibility() == View.VISIBLE);
    }

    @Test
    public void followedShopsListUnfollowAndOpenAShop() {
        record("follows", me, "supplierId", "11");
        record("follows", me, "supplierId", "12");
        // shopList requests are counted before the screen opens, so the check below can require
        // exactly one more.
        int before = calls("shopList");
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        RecyclerView list = follows.findViewById(R.id.rv_ollection);
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("南山茶舍", text(list.getChildAt(0), R.id.tv_item_collection_name));
        assertEquals("高原有机辣木，产地直发", text(list.getChildAt(1), R.id.tv_item_collection_subname));
        // This wait's condition holds at once. After it, the list must have been fetched exactly
        // once for this screen opening.
        waitFor(() -> true);
        assertEquals(before + 1, calls("shopList"));

        // Unfollowing row 0 leaves the other shop, and, as with favourites, the user's follows
        // count in me becomes "1".
        list.getChildAt(0).findViewById(R.id.tv_item_collection_cancle).performClick();
        waitFor(() -> list.getChildCount() == 1 && "云岭辣木庄园".equals(text(list.getChildAt(0), R.id.tv_item_collection_name)));
        assertEquals("1", me.get("follows"));

        // A row tap opens the shop page with an "id" extra and the "isFllow" flag set.
        list.getChildAt(0).findViewById(R.id.rl_item_collection_layout).performClick();
        Intent shop = shadowOf(follows).getNextStartedActivity();
        assertEquals(CommanyShopActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("11", shop.getStringExtra("id"));
        assertTrue(shop.getBooleanExtra("isFllow", false));
    }

    @Test
    public void aLapsedSessionSendsTheListsToSignIn() {
        // Clearing every session makes the server reject the list request. The screen is expected
        // to start SmsLoginActivity, which the wait only peeks at without consuming.
        server.sessions.clear();
        FollowActivity follows = Robolectric.buildActivity(FollowActivity.class).setup().get();
        waitFor(() -> shadowOf(follows).peekNextStartedActivity() != null);
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheReferralCodeToWeChatAndHearsItsAnswer() {
        ShareRcodeActivity share = Robolectric.buildActivity(ShareRcodeActivity.class).setup().get();
        // The referral code shown is the user's own mobile.
        assertEquals(me.get("mobile"), text(share, R.id.tv_share_code));
        share.findViewById(R.id.tv_share_timeline).performClick();
        // WeChat isn't installed here: the SDK checks for it and refuses the request
        assertNull(shadowOf(share.getApplication()).getNextStartedActivity());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // Each simulated answer reaches WXEntryActivity, which shows a different toast for
        // success, user cancel and send failure.
        wechatAnswers(BaseResp.ErrCode.ERR_OK);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());
        wechatAnswers(BaseResp.ErrCode.ERR_SENT_FAILED);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** WeChat's answer as it reaches the app: through the SDK's channel, from WeChat's package. */
    private static void wechatAnswers(int errCode) {
        // Packs a SendMessageToWX.Resp into the bundle and sends it through MMessageActV2 to this
        // app's WXEntryActivity, from a context whose package name is overridden to WeChat's. The
        // intent started on the application is read back, given the same token under
        // "wx_token_key", and used to launch WXEntryActivity.
        Application app = RuntimeEnvironment.getApplication();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        Intent answer = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", args.token);
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    @Test
    public void enterpriseOpensItsPageInTheBrowser() {
        EnterpriseActivity enterprise = Robolectric.buildActivity(EnterpriseActivity.class).setup().get();
        Intent page = shadowOf(enterprise).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.baidu.com", page.getDataString());
        enterprise.findViewById(R.id.iv_back).performClick();
        assertTrue(enterprise.isFinishing());
    }

    @Subscribe
    public void onDownLoad(EventDownLoad event) {
        // Keeps the latest download event for startDownload's wait and the assertions.
        download = event;
    }

    private void startDownload(File dir, String name, String url) {
        // Tasks from an earlier test may still be running on the shared ThreadManager. Waiting
        // until its completed count catches up, and only then registering, keeps their events out
        // of this test.
        ThreadManager earlier = ThreadManager.getThreadManager();
        waitFor(() -> earlier.getCompletedTaskCount() == earlier.getTaskCount());
        EventBus.getDefault().register(this);
        Intent intent = new Intent().putExtra("filepath", dir.getPath()).putExtra("filename", name).putExtra("urlpath", url);
        // The service gets the folder, file name and url as extras. Its result reaches the test
        // only as the posted EventDownLoad.
        Robolectric.buildService(DownLoadService.class, intent).create().startCommand(0, 1);
        waitFor(() -> download != null);
    }

    @Test
    public void downloadServiceFetchesTheTextIntoTheFile() throws Exception {
        // The served text has leading and trailing spaces, and the saved file is expected with
        // them trimmed.
        server.files.put("book.txt", "  第一章\n正文  ".getBytes(StandardCharsets.UTF_8));
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
        startDownload(dir, "book.txt", "files/book.txt");
        assertEquals("第一章\n正文", new String(Files.readAllBytes(new File(dir, "book.txt").toPath()), StandardCharsets.UTF_8));
        assertEquals(dir.getPath(), download.getFilepath());
        // The event is expected to report one task and zero completed at the moment it is posted.
        assertEquals(1, download.getTaskCount());
        assertEquals(0, download.getCompletedTaskCount());
        assertFalse(download.isFailed());
    }

    @Test
    public void downloadServiceTellsOfAFailedDownload() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
        // Nothing named none.txt is served, so the event reports failure and no file is left
        // behind.
        startDownload(dir, "none.txt", "files/none.txt");
        assertTrue(download.isFailed());
        assertFalse(new File(dir, "none.txt").exists());
    }

    @Test
    public void downloadServiceKeepsAFileItHasAlready() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "books");
        // mkdirs returning true shows the folder was absent before, so the old file is the only
        // one in it.
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "old.txt").toPath(), "旧".getBytes(StandardCharsets.UTF_8));
        startDownload(dir, "old.txt", "files/old.txt");
        assertEquals("旧", new String(Files.readAllBytes(new File(dir, "old.txt").toPath()), StandardCharsets.UTF_8));
        // The existing file keeps its content, and its url is never requested.
        assertFalse(server.calls.contains("files/old.txt"));
    }

    /**
     * Consumes the next started intent. Each click below is followed by one call, so intents stay
     * paired with their clicks.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mineTabShowsTheUserFromTheServerAndOpensEachEntry() {
        // These counts are set on me, the user the server holds. Waiting for the collection count
        // shows the tab has loaded the user from the server.
        me.put("collection", "3");
        me.put("follows", "1");
        // Copies the first stored message row and assigns the copy to this user.
        Map<String, Object> message = new LinkedHashMap<>(server.table("messages").get(0));
        message.put("userId", me.get("userId"));
        synchronized (server) {
            server.table("messages").add(message);
        }
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.home_tab_mine);
        waitFor(() -> "3".equals(text(home, R.id.mine_tv_collection)));
        assertEquals("测试", text(home, R.id.mine_tv_nickname));
        assertEquals("3", text(home, R.id.mine_tv_message));
        // The level label for two stars.
        assertEquals("健康大使", text(home, R.id.mine_tv_vip));

        // The to-deliver entry opens with type 1. Customer service gets the referrer set in setUp,
        // the health entry gets isActivation 2, the FAQ gets a url, and share opens the referral
        // page because the user is activated.
        click(home, R.id.mine_ll_todeliver);
        assertEquals(1, next(home).getIntExtra("type", -1));
        click(home, R.id.mine_ll_kefu);
        Intent service = next(home);
        assertEquals("老王", service.getStringExtra("name"));
        assertEquals("13900000000", service.getStringExtra("moble"));
        click(home, R.id.mine_tv_health);
        assertEquals(2, next(home).getIntExtra("isActivation", -1));
        click(home, R.id.mine_ll_question);
        assertEquals("https://shop.example/faq.html", next(home).getStringExtra("url"));
        click(home, R.id.mine_share_recome);
        assertEquals(ShareRcodeActivity.class.getName(), next(home).getComponent().getClassName());

        // Renaming on the server and posting "updataInfo" refreshes the tab. Then an empty
        // sessionid and "loginout" reset it to the sign-in prompt, after which favourites leads to
        // sign-in.
        me.put("nickName", "新名字");
        EventBus.getDefault().post("updataInfo");
        waitFor(() -> "新名字".equals(text(home, R.id.mine_tv_nickname)));
        SharePreferencesUtil.putData("sessionid", "");
        EventBus.getDefault().post("loginout");
        assertEquals("点击登录/注册", text(home, R.id.mine_tv_nickname));
        click(home, R.id.mine_ll_collection);
        assertEquals(SmsLoginActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void anUnactivatedUserIsAskedToActivateBeforeSharing() {
        // Zero stars are stored in the cache. Sharing is refused with a toast, nothing starts, and
        // the not-activated marker shows.
        me.put("stars", 0);
        SharePreferencesUtil.putData("loginInfo", me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.mine_share_recome);
        assertEquals("请先激活账户", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mine_tv_no_activation).getVisibility());
    }
}
