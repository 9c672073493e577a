/*
 * Produces the OkHttpClient and the Retrofit ApiService used for network calls. createApi and
 * createApi2 each build a new Retrofit over the client returned by getOkHttpClient or
 * getOkHttpClient2. Both getters read and write the one static client field, so whichever runs
 * first builds the client and later calls from either side rebuild it. Each client stacks the
 * logging interceptor, a header interceptor adding the stored sessionId and userId, the custom
 * LogInterceptor and a CookiesManager cookie jar.
 */
package com.mirezo.mall.net.Retfit;

import android.os.Build;
import android.util.ArrayMap;

import com.mirezo.mall.base.BaseApplication;
import com.mirezo.mall.net.ApiConstant;
import com.mirezo.mall.net.ApiService;
import com.mirezo.mall.utils.SharePreferencesUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the shared OkHttpClient and Retrofit service; getOkHttpClient and getOkHttpClient2 write
 * the same static field under the class lock, so each caller gets the client it built, and every
 * client shares the first one's cache.
 */
public class RetrofitManager {

    // 单例okHttpClient
    private static volatile OkHttpClient mOkHttpClient;

    // 连接超时时间
    private static long CONNECT_TIMEOUT = 60;

    // 读取超时时间
    private static long READ_TIMEOUT = 10;
    // 写入超时时间
    private static long WRITE_TIMEOUT = 10;

    /**
     * On the first call the stored sessionId and userId are read once and frozen into a
     * HeadersInterceptor. On later calls the else branch builds a client whose anonymous
     * interceptor rereads both values for every request. A login saved after the first call
     * therefore reaches the headers only through such a rebuild.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {

            ArrayMap<String, String> headers = new ArrayMap<>();
            String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
            String userId = SharePreferencesUtil.getData("userId", "").toString();
            headers.put("sessionId", sessionId);
            headers.put("userId", userId);
            // 双重检测锁
            synchronized (RetrofitManager.class) {

                //设置请求缓存路径
                Cache cache = new Cache(new File(BaseApplication.getInstance().getCacheDir(),"HttpCache"),1024 * 1024 * 100);

                // The method is already synchronized on RetrofitManager.class, so this block
                // re-enters the same lock and this check sees the value left by the previous
                // holder. The cache above is 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB) under
                // HttpCache in the app cache directory.
                if (mOkHttpClient == null) {
                    try {
                        // Application interceptors run in the order added, so mLoggingInterceptor
                        // sees the request before sessionId and userId are added and they don't
                        // appear in its dump. Connects wait up to 60 s, reads and writes 10 s; the
                        // pool keeps at most 5 idle connections and evicts each after 1 second
                        // idle.
                        mOkHttpClient = new OkHttpClient.Builder()
                                //设置请求缓存路径
                                .cache(cache)
                                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                                //打印请求与响应参数
                                .addInterceptor(mLoggingInterceptor)
                                //请求头拦截
                                .addInterceptor(new HeadersInterceptor(headers))
                                //自定义Log打印
                                .addInterceptor(new LogInterceptor())
                                //缓存cookie
                                .cookieJar(new CookiesManager())
                                //连接池
                                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                                .build();


                    } catch (Exception e) {
                        // If building throws, the field stays null and null is what this call
                        // returns.
                        e.printStackTrace();
                    }

                }
            }
        }else {
            //设置请求缓存路径
            Cache cache = mOkHttpClient.cache();
            // This branch rebuilds the client on every call once one exists, over the cache the
            // first client opened.
            mOkHttpClient = new OkHttpClient.Builder().cache(cache)
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    //打印请求与响应参数
                    .addInterceptor(mLoggingInterceptor)
                    .addInterceptor(new Interceptor(){

                        // Runs on every request, so the headers carry whatever sessionId and
                        // userId are stored at send time rather than at build time.
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
                            String userId = SharePreferencesUtil.getData("userId", "").toString();
                            Request request = chain.request();
                            // addHeader appends, so a request that already has one of these names
                            // ends up with two values for it.
                            Request.Builder requestBuilder = request.newBuilder()
                                    .addHeader("sessionId",sessionId)
                                    .addHeader("userId",userId);
                            return chain.proceed(requestBuilder.build());
                        }
                    })
                    //自定义Log打印
                    .addInterceptor(new LogInterceptor())

                    //缓存cookie
                    .cookieJar(new CookiesManager())
                    //连接池
                    .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                    .build();
        }
        // Returns the reference this call built or rebuilt; a later call to either getter may
        // replace the field without affecting it.
        return mOkHttpClient;
    }

    /**
     * 设置请求头Inteceptor
     */
    public static class HeadersInterceptor implements Interceptor {

        /**
         * Header names to values, kept by reference and read on every request.
         */
        private Map<String, String> headers;   // 头集合

        public HeadersInterceptor(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            // A null or empty map sends the request unchanged.
            if (headers != null && headers.size() > 0) {
                Set<String> keys = headers.keySet();
                for (String headerKey : keys) {
                    // Each name is appended, not set, so an existing header of the same name keeps
                    // its value alongside the new one; only the builder's accumulated state
                    // reaches the final build below.
                    builder.addHeader(headerKey, headers.get(headerKey)).build();
                }
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * Builds a new Retrofit on every call, so each call also passes through getOkHttpClient and
     * rebuilds the shared client once one exists. Gson converts bodies, and the RxJava2 adapter
     * lets ApiService methods return the reactive types the presenters compose and subscribe to.
     */
    public static ApiService createApi() {
        Retrofit mRetrofit = null;
        // The Retrofit is built only on KitKat (API 19) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstant.BASE_URL)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(ApiService.class);
    }

    /**
     * 请求头带 JSON 格式的 Content-Type
     */
      public static synchronized OkHttpClient getOkHttpClient2() {
          // Follows the same flow as getOkHttpClient, but adds Content-Type application/json on
          // both header paths and keeps OkHttp's default connection pool instead of the
          // 5-connection, 1-second one. Because the field is shared, the next call to either
          // getter rebuilds the client with that getter's own headers. Alternating createApi and
          // createApi2 therefore switches the stored client back and forth.
          if (mOkHttpClient == null) {

              ArrayMap<String, String> headers = new ArrayMap<>();
              String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
              String userId = SharePreferencesUtil.getData("userId", "").toString();
              headers.put("sessionId", sessionId);
              headers.put("userId", userId);
              // Frozen with the two session values, so every request through this first client is
              // sent with a JSON Content-Type.
              headers.put("Content-Type", "application/json");
              // 双重检测锁
              synchronized (RetrofitManager.class) {

                  //设置请求缓存路径
                  Cache cache = new Cache(new File(BaseApplication.getInstance().getCacheDir(),"HttpCache"),1024 * 1024 * 100);

                  if (mOkHttpClient == null) {
                      try {
                          mOkHttpClient = new OkHttpClient.Builder()
                                  //设置请求缓存路径
                                  .cache(cache)
                                  .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                                  .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                                  .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                                  //打印请求与响应参数
                                  .addInterceptor(mLoggingInterceptor)
                                  //请求头拦截
                                  .addInterceptor(new HeadersInterceptor(headers))
                                  //自定义Log打印
                                  .addInterceptor(new LogInterceptor())
                                  //缓存cookie
                                  .cookieJar(new CookiesManager())
                                  .build();


                      } catch (Exception e) {
                          e.printStackTrace();
                      }

                  }
              }
          }else {
              //设置请求缓存路径
              Cache cache = mOkHttpClient.cache();
              // Reuses the cache of whatever client is stored, even one built by getOkHttpClient.
              mOkHttpClient = new OkHttpClient.Builder().cache(cache)
                      .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                      .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                      .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                      //打印请求与响应参数
                      .addInterceptor(mLoggingInterceptor)
                      .addInterceptor(new Interceptor(){

                          @Override
                          public Response intercept(Chain chain) throws IOException {
                              // Reread per request, as in getOkHttpClient's rebuild branch, with
                              // the JSON Content-Type appended as a third header.
                              String sessionId = SharePreferencesUtil.getData("sessionid", "").toString();
                              String userId = SharePreferencesUtil.getData("userId", "").toString();
                              Request request = chain.request();
                              Request.Builder requestBuilder = request.newBuilder()
                                      .addHeader("sessionId",sessionId)
                                      .addHeader("userId",userId)
                                      .addHeader("Content-Type", "application/json");
                              return chain.proceed(requestBuilder.build());
                          }
                      })
                      //自定义Log打印
                      .addInterceptor(new LogInterceptor())

                      //缓存cookie
                      .cookieJar(new CookiesManager())

                      .build();
          }
          return mOkHttpClient;
      }

    /**
     * Same as createApi but over getOkHttpClient2, so its requests carry the JSON Content-Type
     * header.
     */
    public static ApiService createApi2() {
        Retrofit mRetrofit = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(ApiConstant.BASE_URL)
                    .client(getOkHttpClient2())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return mRetrofit.create(ApiService.class);
    }

    /**
     * Times each request from just before proceed until the response arrives, and gathers the
     * method, URL, form fields and headers into a StringBuilder.
     */
    private static final Interceptor mLoggingInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.nanoTime();//请求发起的时间
            StringBuilder sb = new StringBuilder();
            String method = request.method();
            sb.append(method+"\n");
            if ("GET".equals(method)){
                sb.append("Sending request\n"+ request.url());
            }else if ("POST".equals(method)){
                sb.append("Sending request\n"+request.url())
                        .append("?");
                try {
                    // A POST whose body is not a FormBody throws ClassCastException on this cast
                    // and is passed straight on, without timing or header capture.
                    FormBody formBody = (FormBody) request.body();
                    // Fields are joined as name=value with & only between pairs, so two fields
                    // give a=1&b=2.
                    for (int i = 0; i < formBody.size(); i++) {
                        sb.append(formBody.name(i) + "=" + formBody.value(i));

                        if (i != formBody.size() - 1) {
                            sb.append("&");
                        }
                    }
                }catch (ClassCastException e){
                    return  chain.proceed(request);
                }
            }
            sb.append("\n")
                    .append(request.headers());

            Response response = chain.proceed(request);
            long t2 = System.nanoTime();//收到响应的时间

            // The nanoTime difference divided by 1e6 gives milliseconds as a double; 2,500,000 ns
            // becomes 2.5ms.
            sb.append("Received response in "+(t2-t1)/1e6d +"ms\n")
                    .append("code"+response.code()+"\n");
            return response;
        }
    };
}
