/*
 * Runs account-screen flows under Robolectric against MallTest's server: addresses, profile edits,
 * settings, the real-name check, the bank card and the about page. Each test starts signed in
 * through setUp, drives screens with the shared click, type and text helpers, waits on
 * asynchronous work with waitFor, and checks the screen, the server's tables and the signed-in
 * user map. Screens are started with Robolectric and linked by next and back, which replay started
 * intents and activity results by hand.
 */
package com.mirezo.mall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.ui.activity.AddAddressActivity;
import com.mirezo.mall.ui.activity.AddressActivity;
import com.mirezo.mall.ui.activity.AutonymActivity;
import com.mirezo.mall.ui.activity.BankCardActivity;
import com.mirezo.mall.ui.activity.ForgetPwdActivity;
import com.mirezo.mall.ui.activity.InformationActivity;
import com.mirezo.mall.ui.activity.PersonalActivity;
import com.mirezo.mall.ui.activity.SetActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.ui.activity.XqgActivity;
import com.mirezo.mall.utils.CameraSurfaceView;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MallTest {

    /**
     * The account returned by signIn; tests read fields such as mobile and userId from it, and
     * realNamed writes flags into it.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        server.offline = false;
        user = signIn();
    }

    private String smsCode() {
        // Looks up the code stored for the user's mobile in server.account.smsCodes, so it is
        // called only after the "got code" toast.
        return server.account.smsCodes.get(user.get("mobile"));
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Polls until from has started an activity, takes that intent off the queue, checks its
        // target class, and runs the target through setup with the same intent so its extras
        // arrive.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks the row of the list whose text is given. */
    private static void pick(Activity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        // RecyclerView creates rows only when it is laid out, so the loop measures and lays it out
        // at 480×2000 until rows appear; a row below that height would not be found.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() > 0;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must hold a TextView with id textview, and the first row that matches is
            // clicked.
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.textview)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands the finished screen's result back to the one that opened it. */
    private static void back(Activity parent, Activity child) {
        // Waits until the child finishes, then delivers its result code and intent to the parent
        // as the answer to the parent's pending startActivityForResult.
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static RecyclerView rows(AddressActivity list, int count) {
        RecyclerView recycler = list.findViewById(R.id.address_recycler);
        // Waits for the adapter to report exactly count items before layout, so the child rows
        // match the data.
        waitFor(() -> recycler.getAdapter().getItemCount() == count);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler;
    }

    private static String row(RecyclerView recycler, int position, int id) {
        TextView view = recycler.getChildAt(position).findViewById(id);
        // A hidden view reads as "", so a row without the default tag compares equal to "".
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

    /**
     * Fills the fields the add screen needs and picks a province, city and district through three
     * lists; it returns the same activity so calls can chain.
     */
    private AddAddressActivity fillAddress(AddAddressActivity add, String contact) {
        type(add, R.id.add_et_contact, contact);
        type(add, R.id.add_et_mobile, "13912345678");
        click(add, R.id.add_tv_region);
        pick(add, R.id.add_rv_province, "广东省");
        pick(add, R.id.add_rv_city, "深圳市");
        pick(add, R.id.add_rv_area, "南山区");
        type(add, R.id.add_et_detail, "科技园 1 号");
        return add;
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() {
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // The list starts with no rows; the title-bar button opens the add screen.
        rows(list, 0);
        click(list, R.id.tv_titlebar_right);
        AddAddressActivity add = fillAddress(next(list, AddAddressActivity.class), "张三");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.add_tv_region));
        click(add, R.id.add_tv_save);
        back(list, add);
        RecyclerView recycler = rows(list, 1);
        assertEquals("张三", row(recycler, 0, R.id.address_tv_name));
        // The address line is the region text, three spaces, then the detail.
        assertEquals("广东省 深圳市 南山区   科技园 1 号", row(recycler, 0, R.id.address_tv_ads));
        // The first address is saved without the default flag, so its tag is hidden.
        assertEquals("", row(recycler, 0, R.id.iv_address_default));

        click(list, R.id.tv_titlebar_right);
        add = fillAddress(next(list, AddAddressActivity.class), "李四");
        ((CheckBox) add.findViewById(R.id.add_cb_default)).setChecked(true);
        click(add, R.id.add_tv_save);
        back(list, add);
        recycler = rows(list, 2);
        assertEquals("默认", row(recycler, 1, R.id.iv_address_default));

        // editing the first one into the default takes the mark off the second
        recycler.getChildAt(0).findViewById(R.id.address_iv_editor).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        assertEquals("张三", text(edit, R.id.add_et_contact));
        type(edit, R.id.add_et_contact, "张三丰");
        ((CheckBox) edit.findViewById(R.id.add_cb_default)).setChecked(true);
        click(edit, R.id.add_tv_save);
        back(list, edit);
        // The row count is already 2 both before and after the edit, so the test waits for the
        // renamed contact instead of a count.
        waitFor(() -> "张三丰".equals(row(rows(list, 2), 0, R.id.address_tv_name)));
        recycler = rows(list, 2);
        assertEquals("默认", row(recycler, 0, R.id.iv_address_default));
        assertEquals("", row(recycler, 1, R.id.iv_address_default));

        // Opens the second address for editing and deletes it from the edit screen, which leaves
        // only the first.
        recycler.getChildAt(1).findViewById(R.id.address_iv_editor).performClick();
        AddAddressActivity delete = next(list, AddAddressActivity.class);
        click(delete, R.id.add_tv_delete);
        back(list, delete);
        recycler = rows(list, 1);
        assertEquals("张三丰", row(recycler, 0, R.id.address_tv_name));
    }

    @Test
    public void anAddressNeedsContactMobileAndRegion() {
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        type(add, R.id.add_et_contact, "王五");
        // The checks fail in order: a five-digit mobile is refused first, then a missing region
        // once the mobile is valid.
        type(add, R.id.add_et_mobile, "12345");
        click(add, R.id.add_tv_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_et_mobile, "13912345678");
        type(add, R.id.add_et_detail, "某路 2 号");
        click(add, R.id.add_tv_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No address row exists for this userId, so nothing was stored.
        assertTrue(server.table("addresses").stream().noneMatch(a -> user.get("userId").equals(a.get("userId"))));
    }

    @Test
    public void profileUploadsTheAvatarAndSavesTheFields() throws Exception {
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        click(information, R.id.information_tv_personal);
        PersonalActivity personal = next(information, PersonalActivity.class);
        assertEquals("测试", text(personal, R.id.personal_et_name));

        // A four-byte temp file becomes the picked photo; its length is checked later against the
        // uploaded file.
        File picture = File.createTempFile("icon", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        click(personal, R.id.personal_ll_icon);
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Answers the ACTION_PICK request with a file Uri, as a gallery would.
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The test treats the latest dialog closing as the end of the avatar upload, and only then
        // edits the fields.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        type(personal, R.id.personal_et_name, "小红");
        click(personal, R.id.personal_rb_female);
        type(personal, R.id.personal_et_birthday, "1990-01-31");
        type(personal, R.id.personal_et_email, "a@b.cn");
        click(personal, R.id.personal_tv_save);
        waitFor(personal::isFinishing);

        Intent result = shadowOf(personal).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(personal).getResultCode());
        assertEquals("小红", result.getStringExtra("name"));
        String url = result.getStringExtra("url");
        // The returned url points under the server's files/ path; the part after the last slash is
        // the key into server.files, whose entry must hold the same four bytes.
        assertTrue(url.startsWith(server.url() + "files/icon-"));
        assertEquals(4, server.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
        assertEquals("女", user.get("gender"));
        assertEquals("1990-01-31", user.get("birthday"));
        assertEquals(url, user.get("icon"));
        // The new nickname is also written to the locally stored login info.
        assertEquals("小红", SharePreferencesUtil.fromData(LocationUserInfoBean.class).getNickName());
    }

    @Test
    public void aBadBirthdayOrEmailIsRefusedAndNothingChanges() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        type(personal, R.id.personal_et_email, "not-an-email");
        click(personal, R.id.personal_tv_save);
        waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(personal, R.id.personal_et_email, "");
        // Clearing the email first lets the birthday check fail on its own; 1990-02-30 is a date
        // that does not exist.
        type(personal, R.id.personal_et_birthday, "1990-02-30");
        click(personal, R.id.personal_tv_save);
        waitFor(() -> "生日格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(personal.isFinishing());
        // The user's nickname keeps its signed-in value.
        assertEquals("测试", user.get("nickName"));
    }

    /** Hears the events the Mine tab listens for. */
    public static class MineTab {
        final List<String> heard = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            heard.add(event);
        }
    }

    @Test
    public void settingsShowTheUserClearTheCacheOpenEachEntryAndSignOut() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "webDetails/page.html");
        cached.getParentFile().mkdirs();
        // A 2048-byte file under webDetails in the cache dir gives the cache label a nonzero size
        // before clearing.
        Files.write(cached.toPath(), new byte[2048]);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("测试", text(set, R.id.set_tv_nickname));
        assertEquals("139****0000", text(set, R.id.set_tv_iphone));
        assertEquals("设置登录密码", text(set, R.id.set_tv_password));
        assertFalse("0.0K".equals(text(set, R.id.set_tv_cache)));
        click(set, R.id.set_ll_cachelayout);
        assertEquals("0.0M", text(set, R.id.set_tv_cache));
        assertFalse(cached.exists());

        // entries and screens are parallel arrays, so the i-th entry must open the i-th screen;
        // each intent is taken off the queue before the next click.
        int[] entries = {R.id.set_personal_login, R.id.mine_ll_address, R.id.set_ll_login_autonym, R.id.set_ll_login, R.id.about_app};
        Class<?>[] screens = {PersonalActivity.class, AddressActivity.class, AutonymActivity.class, ForgetPwdActivity.class, XqgActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(set, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        }
        click(set, R.id.set_ll_login_bank);
        // Without the stored real-name flag the bank card is refused; writing "1" back under
        // loginInfo makes the same click open BankCardActivity.
        assertEquals("请先实名认证，再绑定银行卡", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
        LocationUserInfoBean stored = SharePreferencesUtil.fromData(LocationUserInfoBean.class);
        stored.setIsRealName("1");
        SharePreferencesUtil.putData("loginInfo", stored);
        click(set, R.id.set_ll_login_bank);
        assertEquals(BankCardActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());

        MineTab mineTab = new MineTab();
        // Registered only around the sign-out click, so heard holds exactly the events that click
        // posts.
        EventBus.getDefault().register(mineTab);
        click(set, R.id.set_tv_out);
        EventBus.getDefault().unregister(mineTab);
        assertEquals(Collections.singletonList("loginout"), mineTab.heard);
        assertFalse(SharePreferencesUtil.isLogin());
        assertTrue(set.isFinishing());
    }

    @Test
    public void realNameCheckWithCameraPreviewIdCheckAndSmsCode() {
        // Granted up front so that tapping the card field can put a CameraSurfaceView in the
        // container.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AutonymActivity autonym = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        // The content text shows the remaining edits in full-width brackets, which is 3 before any
        // check.
        waitFor(() -> text(autonym, R.id.tv_autonym_content).contains("（3）"));
        // The mobile field is filled in with spaces, which are stripped before comparing.
        assertEquals(user.get("mobile"), text(autonym, R.id.et_autonym_iphone).replace(" ", ""));
        click(autonym, R.id.tv_autonym_card);
        assertTrue(((ViewGroup) autonym.findViewById(R.id.fl_surfaceview_container)).getChildAt(0) instanceof CameraSurfaceView);

        EditText idCard = autonym.findViewById(R.id.et_autonym_cardnamber);
        idCard.setText("110105194912310021");
        // Calls the focus-loss listener directly to run the ID check; a last character of 1 fails
        // where X passes.
        idCard.getOnFocusChangeListener().onFocusChange(idCard, false);
        assertEquals("请输入真实身份证号", ShadowToast.getTextOfLatestToast());
        idCard.setText("11010519491231002X");
        type(autonym, R.id.et_autonym_name, "张三");
        click(autonym, R.id.tv_autonym_getcode);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Types the code the server issued for this mobile.
        type(autonym, R.id.et_autonym_iphonenumber, smsCode());
        click(autonym, R.id.sms_login_btn);
        waitFor(autonym::isFinishing);
        assertEquals("1", user.get("isRealName"));
        assertEquals("1", SharePreferencesUtil.fromData(LocationUserInfoBean.class).getIsRealName());

        AutonymActivity again = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        // After one successful check the count drops from 3 to 2, and the stored name and ID fill
        // the form.
        waitFor(() -> text(again, R.id.tv_autonym_content).contains("（2）"));
        assertEquals("张三", text(again, R.id.et_autonym_name));
        assertEquals("11010519491231002X", text(again, R.id.et_autonym_cardnamber));
    }

    @Test
    public void aWrongCodeOrNoEditsLeftKeepTheRecord() {
        AutonymActivity autonym = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        waitFor(() -> text(autonym, R.id.tv_autonym_content).contains("（3）"));
        type(autonym, R.id.et_autonym_name, "张三");
        type(autonym, R.id.et_autonym_cardnamber, "11010519491231002X");
        type(autonym, R.id.et_autonym_iphonenumber, "000000");
        click(autonym, R.id.sms_login_btn);
        // Waits for the dialog to close, then checks that the screen stayed open and the flag
        // stayed "0".
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(autonym.isFinishing());
        assertEquals("0", user.get("isRealName"));

        Map<String, Object> used = new LinkedHashMap<>();
        used.put("userId", user.get("userId"));
        used.put("realName", "张三");
        used.put("idCard", "11010519491231002X");
        used.put("realNameCount", "0");
        // A realNames row with realNameCount "0" leaves no edits, which the screen shows as （0）.
        server.table("realNames").add(used);
        AutonymActivity spent = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        waitFor(() -> text(spent, R.id.tv_autonym_content).contains("（0）"));
        int calls = server.calls.size();
        click(spent, R.id.sms_login_btn);
        assertEquals("认证信息已到达最大修改次数", ShadowToast.getTextOfLatestToast());
        // The refusal happens on the device: the server's call count is unchanged after the click.
        assertEquals(calls, server.calls.size());
    }

    /**
     * Seeds a finished real-name record with two edits left and marks the user as real-named,
     * which the bank card flows check for.
     */
    private void realNamed() {
        Map<String, Object> real = new LinkedHashMap<>();
        real.put("userId", user.get("userId"));
        real.put("realName", "张三");
        real.put("idCard", "11010519491231002X");
        real.put("realNameCount", "2");
        server.table("realNames").add(real);
        user.put("isRealName", "1");
    }

    @Test
    public void bankCardIsBoundWithTheSmsCode() {
        realNamed();
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        waitFor(() -> "张三".equals(text(bank, R.id.et_bank_name)));
        assertEquals("11010519491231002X", text(bank, R.id.et_bank_idcard));
        type(bank, R.id.et_bank_number, "6222021234567890123");
        // The number field groups digits by four, so 19 digits become groups of 4+4+4+4+3.
        assertEquals("6222 0212 3456 7890 123", text(bank, R.id.et_bank_number));
        type(bank, R.id.et_bank_opening, "招商银行");
        click(bank, R.id.tv_bank_getcode);
        waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bank, R.id.et_bank_code, smsCode());
        click(bank, R.id.sms_login_btn);
        waitFor(bank::isFinishing);
        assertEquals("1", user.get("isBankCard"));
        assertEquals("1", SharePreferencesUtil.fromData(LocationUserInfoBean.class).getIsBankCard());

        BankCardActivity again = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // Reopening loads the bound card, formatted the same way, along with the bank name.
        waitFor(() -> "6222 0212 3456 7890 123".equals(text(again, R.id.et_bank_number)));
        assertEquals("招商银行", text(again, R.id.et_bank_opening));
    }

    @Test
    public void noCardWithoutTheRealNameCheckOrWithAWrongCode() {
        BankCardActivity bank = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        type(bank, R.id.et_bank_number, "6222021234567890123");
        type(bank, R.id.et_bank_opening, "招商银行");
        type(bank, R.id.et_bank_code, "123456");
        click(bank, R.id.sms_login_btn);
        // With no real-name record the submit is refused first; once realNamed runs, the same form
        // fails on the code instead.
        waitFor(() -> "请先实名认证".equals(ShadowToast.getTextOfLatestToast()));
        realNamed();
        click(bank, R.id.sms_login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bank.isFinishing());
        // The user's bank-card flag stays "0".
        assertEquals("0", user.get("isBankCard"));
    }

    @Test
    public void aboutShowsTheVersionTheAgreementsAndChecksForUpdates() {
        // With the server's latest version at 1.0.0, the label shows V1.0.0 and the update check
        // reports the app as current.
        server.latestVersion = "1.0.0";
        XqgActivity about = Robolectric.buildActivity(XqgActivity.class).setup().get();
        assertEquals("For Android V1.0.0", text(about, R.id.tv_about_version));
        click(about, R.id.ly_about_fuwu);
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Each agreement row opens WebViewActivity with its own title extra.
        assertEquals("服务协议", page.getStringExtra("title"));
        click(about, R.id.ly_about_yinsi);
        assertEquals("隐私策略", shadowOf(about).getNextStartedActivity().getStringExtra("title"));

        click(about, R.id.ly_about_updataversion);
        waitFor(() -> "您已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        server.latestVersion = "1.1.0";
        // A newer version with updateType "2" brings up an AlertDialog whose negative button is
        // gone.
        server.updateType = "2";
        click(about, R.id.ly_about_updataversion);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        // Resets the shared server fields changed above.
        server.latestVersion = "1.0.0";
        server.updateType = "1";

        // An empty sessionid makes the update click open SmsLoginActivity right away, with no
        // waitFor needed.
        SharePreferencesUtil.putData("sessionid", "");
        click(about, R.id.ly_about_updataversion);
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
