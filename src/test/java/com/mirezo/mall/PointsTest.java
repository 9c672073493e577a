package com.mirezo.mall;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mirezo.mall.javabean.LocationUserInfoBean;
import com.mirezo.mall.ui.activity.RotateHorseradishActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        user.put("userId", server.nextId());
        user.put("mobile", "139" + user.get("userId") + "0000");
        user.put("nickName", name);
        user.put("stars", stars);
        user.put("isRealName", "1");
        user.put("isBankCard", "1");
        server.table("users").add(user);
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("userId", user.get("userId"));
        wallet.put("points", points);
        wallet.put("reward", reward);
        server.table("wallets").add(wallet);
        return user;
    }

    private static Map<String, Object> signIn(Map<String, Object> user) {
        String session = "s" + server.nextId();
        server.sessions.put(session, (String) user.get("userId"));
        SharePreferencesUtil.putData("sessionid", session);
        SharePreferencesUtil.putData("userId", user.get("userId"));
        SharePreferencesUtil.putData("loginInfo", SharePreferencesUtil.fromData(server.gson.toJson(user), LocationUserInfoBean.class));
        return user;
    }

    private static String wallet(Map<String, Object> user, String field) {
        return (String) server.find("wallets", "userId", user.get("userId")).get(field);
    }




    private static RotateHorseradishActivity transferScreen(Map<String, Object> to, String name, String amount) {
        Intent intent = new Intent().putExtra("number", "100.00");
        RotateHorseradishActivity rotate = Robolectric.buildActivity(RotateHorseradishActivity.class, intent).setup().get();
        type(rotate, R.id.et_rotatehorseradish_iphone, (String) to.get("mobile"));
        type(rotate, R.id.et_rotatehorseradish_name, name);
        type(rotate, R.id.et_rotatehorseradish_number, amount);
        type(rotate, R.id.et_rotatehorseradish_leave, "谢谢");
        return rotate;
    }

    @Test
    public void transferMovesPointsToTheOtherUser() {
        Map<String, Object> from = signIn(user("甲", 1, "100.00", "0.00")), to = user("乙", 1, "5.00", "0.00");
        RotateHorseradishActivity rotate = transferScreen(to, "乙", "30");
        assertEquals("可转出数量为100.00辣木叶", text(rotate, R.id.tv_rotatehorseradish_zhuannumber));

        click(rotate, R.id.tv_rotatehorseradish_commint);
        waitFor(rotate::isFinishing);
        assertEquals(1, shadowOf(rotate).getResultCode());
        assertEquals("updata", shadowOf(rotate).getResultIntent().getStringExtra("result"));
        assertEquals("70.00", wallet(from, "points"));
        assertEquals("35.00", wallet(to, "points"));
    }

    @Test
    public void transferRefusalsKeepTheScreenAndTheBalances() {
        Map<String, Object> from = signIn(user("丙", 1, "100.00", "0.00")), to = user("丁", 1, "0.00", "0.00");
        RotateHorseradishActivity rotate = transferScreen(to, "", "30");
        int calls = server.calls.size();
        click(rotate, R.id.tv_rotatehorseradish_commint);
        assertEquals("请输入名字", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        type(rotate, R.id.et_rotatehorseradish_name, "别人");
        click(rotate, R.id.tv_rotatehorseradish_commint);
        waitFor(() -> "姓名与账户不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(rotate.isFinishing());
        assertEquals("100.00", wallet(from, "points"));
        assertEquals("0.00", wallet(to, "points"));
    }
}
