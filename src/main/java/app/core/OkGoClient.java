/*
 * Holds the shared HTTP configuration for OkGo-style requests and builds one `OkHttpClient`. That
 * client has body-level logging, 60-second read, write and connect timeouts, and an SSL setup from
 * `SslUtils`. The static verb methods only build request objects from a URL. The single instance,
 * reached through `getInstance`, supplies the client, the main-thread handler, the application
 * context and the defaults for retry and cache. `init` must be called before `getContext`, and
 * `setOkHttpClient` replaces the built client.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGoClient {
    public static long defaultInterval = 300L;
    public Handler mainHandler;
    public Application application;
    public OkHttpClient okHttpClient;
    public HttpHeaders commonHeaders;
    public HttpParams commonParams;
    /**
     * Defaults set in the constructor: three retries, no cache timeout (-1), and `NO_CACHE`.
     */
    public int retryCount;
    public long cacheTime;
    public CacheMode cacheMode;

    public OkGoClient() {
        mainHandler = new Handler(Looper.getMainLooper());
        retryCount = 3;//默认重试次数
        cacheTime = -1L;//默认缓存的超时时间
        cacheMode = CacheMode.NO_CACHE;//默认不使用缓存

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor("OkGo");
        // BODY level logs full request and response bodies under the tag "OkGo".
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(interceptor);

        //超时时间
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        // The socket factory and trust manager are passed together from the same config object.
        SslUtils.SslConfig sslConfig = SslUtils.createDefaultConfig();
        builder.sslSocketFactory(sslConfig.socketFactory, sslConfig.trustManager);
        okHttpClient = builder.build();
    }

    /**
     * 获取单例，返回后可以直接使用其中封装的方法发起请求
     */
    public static OkGoClient getInstance() {
        // The holder class creates the instance the first time `getInstance` reads it.
        return OkGoClient.InstanceHolder.getInstance();
    }

    /**
     * get请求
     */
    public static <T> GetRequest<T> get(String url) {
        // Only wraps the URL; these factory methods read no client settings themselves.
        return new GetRequest<T>(url);
    }

    /**
     * post请求
     */
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }

    /**
     * put请求
     */
    public static <T> PutRequest<T> put(String url) {
        return new PutRequest<T>(url);
    }

    /**
     * head请求
     */
    public static <T> HeadRequest<T> head(String url) {
        return new HeadRequest<T>(url);
    }

    /**
     * delete请求
     */
    public static <T> DeleteRequest<T> delete(String url) {
        return new DeleteRequest<T>(url);
    }

    /**
     * options请求
     */
    public static <T> OptionsRequest<T> options(String url) {
        return new OptionsRequest<T>(url);
    }

    /**
     * trace请求
     */
    public static <T> TraceRequest<T> trace(String url) {
        return new TraceRequest<T>(url);
    }

    /**
     * patch请求
     */
    public static <T> PatchRequest<T> patch(String url) {
        return new PatchRequest<T>(url);
    }

    /**
     * 取消所有请求
     */
    public void cancelAll() {
        // Queued calls are cancelled before running ones; both lists come from the dispatcher of
        // the current client.
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            call.cancel();
        }
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public Context getContext() {
        // `application` stays null until `init` is called, so this check fails before then.
        Preconditions4.checkNotNull(application, "please call OkGo.getInstance().init() first in application!");
        return application;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public OkHttpClient getOkHttpClient() {
        // The constructor always builds a client, so this check fails only if the field is cleared
        // elsewhere.
        Preconditions4.checkNotNull(okHttpClient, "please call OkGo.getInstance().setOkHttpClient() first in application!");
        return okHttpClient;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public OkGoClient init(Application app) {
        this.application = app;
        return this;
    }

    public OkGoClient setOkHttpClient(OkHttpClient okHttpClient) {
        // A null client is rejected before the field is overwritten.
        Preconditions4.checkNotNull(okHttpClient, "okHttpClient == null");
        this.okHttpClient = okHttpClient;
        return this;
    }

    public static class InstanceHolder {
        /**
         * Built when the holder class is initialized.
         */
        public static OkGoClient INSTANCE = new OkGoClient();

        public static OkGoClient getInstance() {
            return OkGoClient.InstanceHolder.INSTANCE;
        }
    }
}
