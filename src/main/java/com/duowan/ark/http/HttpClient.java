package com.duowan.ark.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.VolleyConfig;

/**
 * 简单 http 请求（Volley）：结果回到 HttpHandler；发送前经 UrlPrepare 改写 url、经 HttpFilter 检查（可改请求头，返回 false 不发送）。
 * 缓存接口读写 HttpFunctionEntry 的磁盘缓存。
 */
public class HttpClient {
    public static final String TAG = "HttpClient";

    public interface HttpHandler {
        void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body);

        void onFailure(int statusCode, Map<String, List<String>> headers, byte[] body, Exception e);
    }

    public interface HttpFilter {
        /**
         * @return false 时不发送该请求
         */
        boolean filter(Request request);
    }

    public interface UrlPrepare {
        String prepare(String url);
    }

    /**
     * 一次请求的参数：请求头、url 参数、表单参数或原始请求体
     */
    public static class RequestParams {
        public final Map<String, String> mHeaders = new HashMap<>();
        public final Map<String, String> mUrlParams = new HashMap<>();
        public final Map<String, String> mBodyParams = new HashMap<>();
        public byte[] mBody;
        public String mBodyContentType;
        public int mTimeout = DEFAULT_TIMEOUT;

        public void putHeader(String key, String value) {
            mHeaders.put(key, value);
        }

        public void putUrlParam(String key, String value) {
            mUrlParams.put(key, value);
        }

        public void putBody(String key, String value) {
            mBodyParams.put(key, value);
        }

        /**
         * 原始请求体，设置后忽略表单参数
         */
        public void putBody(byte[] body) {
            mBody = body;
        }

        public void setBodyContentType(String contentType) {
            mBodyContentType = contentType;
        }

        public void setTimeout(int timeoutMillis) {
            mTimeout = timeoutMillis;
        }

        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        public Map<String, String> getUrlParams() {
            return mUrlParams;
        }

        public Map<String, String> getBodyParams() {
            return mBodyParams;
        }

        public byte[] getBody() {
            return mBody;
        }

        public String getBodyContentType() {
            return mBodyContentType;
        }

        public int getTimeout() {
            return mTimeout;
        }
    }

    public static final int DEFAULT_TIMEOUT = 15000;

    private static final List<HttpFilter> sFilters = new CopyOnWriteArrayList<>();
    private static final List<UrlPrepare> sUrlPrepares = new CopyOnWriteArrayList<>();
    private static RequestQueue sQueue;
    private static boolean sLogRequest;

    /**
     * @param quiet 为 false 时每个请求打日志
     */
    public static synchronized void init(Context context, boolean quiet) {
        if (sQueue == null) {
            // Volley's own queue, with VolleyConfig.threadPoolSize network threads.
            sQueue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()), VolleyConfig.threadPoolSize);
            sQueue.start();
        }
        sLogRequest = !quiet;
    }

    public static void addHttpFilter(HttpFilter filter) {
        sFilters.add(filter);
    }

    public static void addUrlPrepare(UrlPrepare prepare) {
        sUrlPrepares.add(prepare);
    }

    public static String prepareUrl(String url) {
        for (UrlPrepare prepare : sUrlPrepares) {
            url = prepare.prepare(url);
        }
        return url;
    }

    public static HttpTask get(String url, RequestParams params, HttpHandler handler) {
        return send(new HttpTask(Request.Method.GET, url, params, handler));
    }

    public static HttpTask get(String url, HttpHandler handler) {
        return get(url, new RequestParams(), handler);
    }

    public static HttpTask post(String url, RequestParams params, HttpHandler handler) {
        return send(new HttpTask(Request.Method.POST, url, params, handler));
    }

    /**
     * 经过滤器后加入请求队列；被过滤器拦下时回调失败
     */
    public static <T extends HttpTask> T send(T task) {
        for (HttpFilter filter : sFilters) {
            if (!filter.filter(task)) {
                task.deliverError(new com.android.volley.VolleyError("request filtered: " + task.getUrl()));
                return task;
            }
        }
        if (sLogRequest) {
            KLog.debug(TAG, "send %s", task.getUrl());
        }
        queue().add(task);
        return task;
    }

    private static synchronized RequestQueue queue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(ArkValue.gContext);
        }
        return sQueue;
    }

    public static Cache.Entry getCache(String key) {
        return HttpFunctionEntry.getCache(null, key);
    }

    /**
     * entry 为 null 时删除
     */
    public static void setCache(String key, Cache.Entry entry) {
        HttpFunctionEntry.setCache(null, key, entry);
    }

    public static void putCache(String key, Cache.Entry entry) {
        setCache(key, entry);
    }
}
