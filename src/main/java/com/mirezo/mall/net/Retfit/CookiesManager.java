/*
 * A CookieJar that stores cookies in the "cookies" SharedPreferences file. Each cookie is
 * Java-serialized through an OkHttpCookies wrapper, Base64-encoded, and keyed by host, "|" and
 * cookie name. Saving writes one entry per cookie. Loading scans every entry for the request host,
 * returns those that match the URL, and deletes expired or unreadable entries in the same pass.
 */
package com.mirezo.mall.net.Retfit;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.mirezo.mall.base.BaseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie 持久化：每个 Cookie 以 OkHttpCookies 序列化后存入 SharedPreferences，
 * 所以 RetrofitManager 每次新建的客户端都能取回同一批 Cookie
 */
public class CookiesManager implements CookieJar {

    /**
     * Opened on each call through the application instance, so both methods need that instance to
     * exist.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences("cookies", Context.MODE_PRIVATE);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Cookie cookie : cookies) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(new OkHttpCookies(cookie));
                out.close();
                // A later cookie with the same host and name overwrites the earlier entry, even if
                // its path differs. All edits are committed together by apply below.
                editor.putString(url.host() + "|" + cookie.name(), Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            // The "|" separator keeps hosts apart. A request to a.com reads keys starting "a.com|"
            // and skips keys for a.com.cn.
            if (!entry.getKey().startsWith(url.host() + "|")) {
                continue;
            }
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode((String) entry.getValue(), Base64.NO_WRAP)));
                Cookie cookie = ((OkHttpCookies) in.readObject()).getCookies();
                // Expired cookies are removed from storage and never returned. A cookie still in
                // date is returned only if its domain, path and secure rules match the URL.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    editor.remove(entry.getKey());
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            } catch (IOException | ClassNotFoundException e) {
                // An entry that cannot be decoded is deleted, so it cannot fail again on later
                // requests.
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
        return result;
    }
}
