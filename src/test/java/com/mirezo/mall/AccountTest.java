package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.ui.activity.AddAddressActivity;
import com.mirezo.mall.ui.activity.AddressActivity;
import com.mirezo.mall.ui.activity.InformationActivity;
import com.mirezo.mall.ui.activity.PersonalActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends MallTest {

    private Map<String, Object> user;

    @Before
    public void signIn() {
        server.offline = false;
        user = new LinkedHashMap<>();
        user.put("userId", server.nextId());
        user.put("mobile", "138" + user.get("userId") + "5678");
        user.put("nickName", "小明");
        user.put("icon", "");
        user.put("isPassword", "true");
        user.put("isRealName", "0");
        user.put("isBankCard", "0");
        server.table("users").add(user);
        server.sessions.put("s" + user.get("userId"), (String) user.get("userId"));
        SharePreferencesUtil.putData("sessionid", "s" + user.get("userId"));
        SharePreferencesUtil.putData("userId", user.get("userId"));
        SharePreferencesUtil.putData("loginInfo", new Gson().fromJson(new Gson().toJson(user), LocationUserInfoBean.class));
    }

    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the row of the list whose text is given. */
    private static void pick(Activity activity, int listId, String name) {
        RecyclerView list = activity.findViewById(listId);
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            return list.getChildCount() > 0;
        });
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.textview)).getText().toString())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Hands the finished screen's result back to the one that opened it. */
    private static void back(Activity parent, Activity child) {
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static RecyclerView rows(AddressActivity list, int count) {
        RecyclerView recycler = list.findViewById(R.id.address_recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == count);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 2000);
        return recycler;
    }

    private static String row(RecyclerView recycler, int position, int id) {
        TextView view = recycler.getChildAt(position).findViewById(id);
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
    }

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
        rows(list, 0);
        click(list, R.id.tv_titlebar_right);
        AddAddressActivity add = fillAddress(next(list, AddAddressActivity.class), "张三");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.add_tv_region));
        click(add, R.id.add_tv_save);
        back(list, add);
        RecyclerView recycler = rows(list, 1);
        assertEquals("张三", row(recycler, 0, R.id.address_tv_name));
        assertEquals("广东省 深圳市 南山区   科技园 1 号", row(recycler, 0, R.id.address_tv_ads));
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
        waitFor(() -> "张三丰".equals(row(rows(list, 2), 0, R.id.address_tv_name)));
        recycler = rows(list, 2);
        assertEquals("默认", row(recycler, 0, R.id.iv_address_default));
        assertEquals("", row(recycler, 1, R.id.iv_address_default));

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
        type(add, R.id.add_et_mobile, "12345");
        click(add, R.id.add_tv_save);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(add, R.id.add_et_mobile, "13912345678");
        type(add, R.id.add_et_detail, "某路 2 号");
        click(add, R.id.add_tv_save);
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(server.table("addresses").stream().noneMatch(a -> user.get("userId").equals(a.get("userId"))));
    }

    @Test
    public void profileUploadsTheAvatarAndSavesTheFields() throws Exception {
        InformationActivity information = Robolectric.buildActivity(InformationActivity.class).setup().get();
        click(information, R.id.information_tv_personal);
        PersonalActivity personal = next(information, PersonalActivity.class);
        assertEquals("小明", text(personal, R.id.personal_et_name));

        File picture = File.createTempFile("icon", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        click(personal, R.id.personal_ll_icon);
        Intent pick = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(personal).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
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
        assertTrue(url.startsWith(server.url() + "files/icon-"));
        assertEquals(4, server.files.get(url.substring(url.lastIndexOf('/') + 1)).length);
        assertEquals("女", user.get("gender"));
        assertEquals("1990-01-31", user.get("birthday"));
        assertEquals(url, user.get("icon"));
        assertEquals("小红", SharePreferencesUtil.fromData(LocationUserInfoBean.class).getNickName());
    }

    @Test
    public void aBadBirthdayOrEmailIsRefusedAndNothingChanges() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        type(personal, R.id.personal_et_email, "not-an-email");
        click(personal, R.id.personal_tv_save);
        waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        type(personal, R.id.personal_et_email, "");
        type(personal, R.id.personal_et_birthday, "1990-02-30");
        click(personal, R.id.personal_tv_save);
        waitFor(() -> "生日格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(personal.isFinishing());
        assertEquals("小明", user.get("nickName"));
    }
}
