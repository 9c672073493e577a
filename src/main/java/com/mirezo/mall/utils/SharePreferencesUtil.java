/*
 * Stores app settings in one private SharedPreferences file named "mall". The type of the value or
 * default picks the typed getter or setter. Objects that are not primitives or strings are written
 * as Gson JSON and read back through fromData. The login helpers read the "loginInfo" and
 * "sessionid" keys written elsewhere through putData.
 */
package com.mirezo.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirezo.mall.base.BaseApplication;

/**
 * 本地存储：基本类型按类型存取，其他对象存为 JSON
 */
public class SharePreferencesUtil {

    private static SharedPreferences prefs() {
        // Every read and write goes through the application instance, so it must exist before any
        // of these methods is called.
        return BaseApplication.getInstance().getSharedPreferences("mall", Context.MODE_PRIVATE);
    }

    /**
     * 返回值的类型与默认值相同
     */
    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = prefs();
        // The default's type picks the getter, so a key must be read with the same type it was
        // stored with; reading another type throws ClassCastException.
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // Strings and any other default type fall through to getString, with the default turned
        // into text by String.valueOf.
        return sp.getString(key, String.valueOf(defValue));
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Any other object is stored as its Gson JSON text, which the fromData overloads turn
            // back into an object.
            editor.putString(key, new Gson().toJson(value));
        }
        // apply writes to disk in the background, but the new value can be read back at once.
        editor.apply();
    }

    /**
     * 读取存储的登录用户（"loginInfo"）
     */
    public static <T> T fromData(Class<T> cls) {
        // A missing "loginInfo" key reads as an empty string, for which Gson returns null.
        return fromData(getData("loginInfo", "").toString(), cls);
    }

    public static <T> T fromData(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    public static boolean isLogin() {
        // A user counts as logged in when "sessionid" holds a non-empty string.
        return !TextUtils.isEmpty(getData("sessionid", "").toString());
    }
}
