/*
 * An OkHttp interceptor that logs each request URL together with the response body, then passes
 * the response on.
 */
package com.mirezo.mall.net.Retfit;

import com.mirezo.mall.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址与返回内容，不消耗返回体
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB without consuming the body, so the downstream reader still
        // gets the full body. Larger bodies are cut off only in the log.
        LogUtil.d("http", request.url() + " -> " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
