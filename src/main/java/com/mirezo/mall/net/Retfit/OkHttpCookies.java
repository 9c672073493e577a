/*
 * Wraps an OkHttp Cookie so it can pass through Java serialization even though both Cookie fields
 * are transient. writeObject writes the cookie's attributes as separate stream values. readObject
 * reads them back in the same order and rebuilds a Cookie into clientCookies. getCookies returns
 * that rebuilt cookie when there is one, otherwise the cookie given to the constructor.
 */
package com.mirezo.mall.net.Retfit;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

/**
 * 功能描述：存储与序列化 Cookies 工具类
 */
public class OkHttpCookies implements Serializable {

    private final transient Cookie cookies;

    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * 获取存储的有效 Cookies
     *
     * @return Cookie
     */
    public Cookie getCookies() {
        // After deserialization the final cookies field is never assigned, so clientCookies is the
        // only populated field; a freshly constructed instance has clientCookies null.
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * 序列化(writeObject)与反序列化(readObject)解决 Cookie 不能序列化问题
     *
     * @param out ObjectOutputStream
     * @throws IOException 检测错误
     */
    private void writeObject(ObjectOutputStream out) throws IOException {

        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }


    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

        // Values must be read in exactly the order writeObject wrote them; persistent is read only
        // to keep that order and feeds nothing into the builder.
        String name  = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // A host-only cookie is rebuilt through hostOnlyDomain so it still matches only its exact
        // host; otherwise domain lets subdomains match too.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() :builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
