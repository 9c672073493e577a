/*
 * Registers the sign-in and password routes on the server. An SMS code is a random six-digit
 * number kept for each mobile until a successful SMS login or password reset removes it. An
 * unknown mobile is signed up only with a registered referrer. Each sign-in maps a fresh random
 * UUID to the user's id in the server's sessions, and later calls send that UUID to be recognised.
 */
package com.mirezo.mall.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static com.mirezo.mall.server.MallServer.NEED_REFERRER;
import static com.mirezo.mall.server.MallServer.REFUSED;
import static com.mirezo.mall.server.MallServer.ok;

/**
 * STAND-IN (part of the stand-in mall server): sign-in, sign-up and passwords. It also stands in
 * for the SMS gateway: each code it sends is written to the log and kept in smsCodes, where a test
 * can read it.
 */
public class AccountApi {

    /** The last code sent to each mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final MallServer server;

    AccountApi(MallServer server) {
        this.server = server;
        server.route("getSms", call -> sendCode(call.form.get("mb")));
        server.route("findPwdSms", call -> {
            member(call.form.get("mb"));
            return sendCode(call.form.get("mb"));
        });
        server.route("goSmsLogin", call -> {
            String mobile = call.form.get("mb");
            checkCode(mobile, call.form.get("vd"));
            Map<String, Object> user = server.find("users", "mobile", mobile);
            if (user == null) {
                user = signUp(mobile, call.form.get("tjMobile"));
            }
            smsCodes.remove(mobile);
            return ok(session(user));
        });
        server.route("goPwdLogin", call -> {
            Map<String, Object> user = server.find("users", "mobile", call.form.get("ac"));
            if (user == null || !String.valueOf(user.get("password")).equals(decrypt(call.form.get("pwd")))) {
                throw new MallServer.Refusal(REFUSED, "手机号或密码错误");
            }
            return MallServer.envelope(MallServer.OK, "登录成功", session(user));
        });
        server.route("showResetPwd", call -> {
            Map<String, Object> user = member(call.form.get("mb"));
            checkCode(call.form.get("mb"), call.form.get("vd"));
            user.put("password", decrypt(call.form.get("pwd")));
            user.put("isPassword", "true");
            smsCodes.remove(call.form.get("mb"));
            return ok(null);
        });
    }

    private Map<String, Object> sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return ok(null);
    }

    void checkCode(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) {
            throw new MallServer.Refusal(REFUSED, "验证码错误");
        }
    }

    private Map<String, Object> member(String mobile) {
        Map<String, Object> user = server.find("users", "mobile", mobile);
        if (user == null) {
            throw new MallServer.Refusal(REFUSED, "该手机号未注册");
        }
        return user;
    }

    /** A new mobile signs up only with the mobile of an existing member as its referrer. */
    private Map<String, Object> signUp(String mobile, String referrerMobile) {
        if (referrerMobile == null || referrerMobile.isEmpty()) {
            throw new MallServer.Refusal(NEED_REFERRER, "新用户请填写推荐人手机号");
        }
        Map<String, Object> referrer = member(referrerMobile);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", server.nextId());
        user.put("mobile", mobile);
        user.put("nickName", "用户" + mobile.substring(mobile.length() - 4));
        user.put("icon", "");
        user.put("stars", 0);
        user.put("isPassword", "false");
        user.put("isRealName", "0");
        user.put("isBankCard", "0");
        user.put("tjMobile", referrerMobile);
        user.put("tjName", referrer.get("nickName"));
        user.put("collection", "0");
        user.put("follows", "0");
        user.put("password", "");
        user.put("createTime", String.valueOf(System.currentTimeMillis() / 1000));
        server.table("users").add(user);
        return user;
    }

    private Map<String, Object> session(Map<String, Object> user) {
        String sessionId = UUID.randomUUID().toString();
        server.sessions.put(sessionId, String.valueOf(user.get("userId")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sessionId", sessionId);
        data.put("userId", user.get("userId"));
        return data;
    }

    /** The password as the app's AESUtil encrypts it (AES/CBC, Base64). */
    static String decrypt(String sent) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("mirezo.mall.2019".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("0102030405060708".getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
    }
}
