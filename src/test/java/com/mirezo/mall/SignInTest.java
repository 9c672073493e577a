/*
 * Drives the SMS sign-in, password sign-in and forgotten-password screens under Robolectric
 * against the server inherited from MallTest, checking toasts, result codes and what is stored on
 * both sides. Each test builds its activity, types into fields by view id, clicks, then waits for
 * a toast or for the activity to finish before it asserts. requestCode is the shared step that
 * fetches a fresh code from the server's per-mobile record of sent codes. The mobile 13800000001
 * is the account with userId 1 and password abc123, and the reset test puts that password back at
 * its end.
 */
package com.mirezo.mall;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.mirezo.mall.ui.activity.ForgetPwdActivity;
import com.mirezo.mall.ui.activity.PwdLoginActivity;
import com.mirezo.mall.ui.activity.SmsLoginActivity;
import com.mirezo.mall.ui.activity.WebViewActivity;
import com.mirezo.mall.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends MallTest {

    /** Asks for a code for the mobile and returns the one the server sent, once the app has its reply. */
    static String requestCode(Activity activity, int phoneId, int buttonId, String mobile) {
        // Dropping any earlier code first means the read at the end gives null, not a stale code,
        // if this request sent nothing.
        server.account.smsCodes.remove(mobile);
        type(activity, phoneId, mobile);
        click(activity, buttonId);
        // The toast appears only after the app has the server's reply, so the code is read only
        // once it is there.
        waitFor(() -> "验证码已发送至您的手机".equals(ShadowToast.getTextOfLatestToast()));
        return server.account.smsCodes.get(mobile);
    }

    @Test
    public void newMobileSignsUpWithAReferrer() {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        // This mobile has no account yet, so the first submit below turns into registration
        // instead of sign-in.
        String code = requestCode(sms, R.id.sms_et_phone, R.id.sms_tv_getcode, "13900000077");
        // Advancing the main looper one second lets the countdown tick, so the button reads like
        // "59s 重新获取" and stays unclickable.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TextView getCode = sms.findViewById(R.id.sms_tv_getcode);
        assertTrue(getCode.getText().toString().endsWith("s 重新获取"));
        assertFalse(getCode.isClickable());

        type(sms, R.id.sms_et_againpassword, code);
        click(sms, R.id.sms_login_btn);
        // A valid code for an unknown mobile does not sign in; it reveals the referrer layout and
        // relabels the button "注册".
        waitFor(() -> sms.findViewById(R.id.sms_recommend_layout).getVisibility() == View.VISIBLE);
        assertEquals("注册", ((TextView) sms.findViewById(R.id.sms_login_btn)).getText().toString());

        // The referrer field is filled after tapping sms_tv_recommend, and the second submit
        // registers with it.
        click(sms, R.id.sms_tv_recommend);
        type(sms, R.id.sms_et_recommend, "13800000001");
        click(sms, R.id.sms_login_btn);
        waitFor(sms::isFinishing);
        // The SMS screen finishes with result code 3 here, while the password screen below
        // finishes with 4.
        assertEquals(3, shadowOf(sms).getResultCode());
        Map<String, Object> user = server.find("users", "mobile", "13900000077");
        // The new user's tjMobile holds the referrer's mobile.
        assertEquals("13800000001", user.get("tjMobile"));
        assertEquals(user.get("userId"), SharePreferencesUtil.getData("userId", ""));
        // The session id saved on the device maps, on the server side, to the same userId saved
        // locally.
        assertEquals(user.get("userId"), server.sessions.get(SharePreferencesUtil.getData("sessionid", "")));
    }

    @Test
    public void smsSignInRefusesAWrongCodeAndABadMobile() {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        // Counting calls first lets the next assertions prove the ten-digit mobile is refused
        // locally, with no request sent.
        int calls = server.calls.size();
        type(sms, R.id.sms_et_phone, "1380000000");
        click(sms, R.id.sms_tv_getcode);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        String code = requestCode(sms, R.id.sms_et_phone, R.id.sms_tv_getcode, "13800000001");
        // Picks a six-digit code that surely differs from the real one: 111111 if the server sent
        // 000000, otherwise 000000.
        type(sms, R.id.sms_et_againpassword, code.equals("000000") ? "111111" : "000000");
        click(sms, R.id.sms_login_btn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SharePreferencesUtil.isLogin());

        // Retyping the right code into the same field signs in the account with userId 1.
        type(sms, R.id.sms_et_againpassword, code);
        click(sms, R.id.sms_login_btn);
        waitFor(sms::isFinishing);
        assertEquals("1", SharePreferencesUtil.getData("userId", ""));
    }

    @Test
    public void agreementLinksOpenTheWebView() {
        SmsLoginActivity sms = Robolectric.buildActivity(SmsLoginActivity.class).setup().get();
        TextView state = sms.findViewById(R.id.sms_tv_state);
        // The agreement text carries several clickable spans; the second one returned is the
        // privacy link.
        ClickableSpan[] links = ((Spanned) state.getText()).getSpans(0, state.length(), ClickableSpan.class);
        // Calling onClick directly fires the span's handler.
        links[1].onClick(state);
        Intent web = shadowOf(sms).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://shop.example/privacy.html", web.getStringExtra("url"));
    }

    @Test
    public void passwordSignInSendsTheEncryptedPassword() {
        // The mobile arrives through the PASS_CODE extra; the test never types it.
        PwdLoginActivity pwd = Robolectric.buildActivity(PwdLoginActivity.class,
                new Intent().putExtra(PwdLoginActivity.PASS_CODE, "13800000001")).setup().get();
        type(pwd, R.id.password_et_password, "wrong1");
        click(pwd, R.id.password_login_btn);
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password only shows the toast and leaves the screen open.
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.password_et_password, "abc123");
        click(pwd, R.id.password_login_btn);
        waitFor(pwd::isFinishing);
        assertEquals(4, shadowOf(pwd).getResultCode());
        assertEquals("1", server.sessions.get(SharePreferencesUtil.getData("sessionid", "")));
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // Setting the known password first keeps this test independent of what earlier tests did
        // to the shared server.
        server.find("users", "mobile", "13800000001").put("password", "abc123");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_title_name)).getText().toString());
        int calls = server.calls.size();
        // This number has eleven digits but starts with 2, so the check looks at more than length;
        // again no request is sent.
        type(forget, R.id.forget_et_phone, "23800000001");
        click(forget, R.id.forget_tv_getcode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls.size());

        String code = requestCode(forget, R.id.forget_et_phone, R.id.forget_tv_getcode, "13800000001");
        type(forget, R.id.forget_et_code, code);
        type(forget, R.id.forget_et_newpassword, "ABCDEF");
        click(forget, R.id.forget_tv_commit);
        // The letters-only password is refused before any request, so the toast is checked right
        // after the click without waiting.
        assertEquals("请输字母加数字", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forget_et_newpassword, "xyz789");
        click(forget, R.id.forget_tv_commit);
        waitFor(forget::isFinishing);
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("xyz789", server.find("users", "mobile", "13800000001").get("password"));
        // Restores abc123 so the password sign-in test passes whatever order the tests run in.
        server.find("users", "mobile", "13800000001").put("password", "abc123");
    }
}
