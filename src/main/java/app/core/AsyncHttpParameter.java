/*
 * Holds the settings for an asynchronous HTTP request in two mutable inner objects. Params2
 * carries the url, priority, timeouts, try count, headers, method and cache key, and RetryConfig
 * carries the retry overrides. The three-argument constructor fills both, and the two-argument one
 * passes a try count of 3.
 */
package app.core;

import android.text.TextUtils;

import java.util.Map;

/**
 * @Description: 异步请求参数封装类
 */

public class AsyncHttpParameter {
    public Params2 params = null;
    public RetryConfig retryConfig = null;

    public AsyncHttpParameter(String url, String cacheKey) {
        this(url, cacheKey, 3);
    }

    /**
     * Inner, non-static class, so each instance needs an enclosing AsyncHttpParameter; the
     * constructor creates one per parameter object.
     */
    public class RetryConfig {
        public int maxRetryOverride = -1; //默认-1；
        public String backoffTag = null;

        public int currentRetry;

        public int backoffMultiplier;
    }

    public class Params2{
        public String url;
        public int priority = 0;// 优先级
        public int connectTimeout = 15000;//连接超时
        public int readTimeout = 15000;//读取超时
        public int tryCount = 3;
        public Map<String, String> headers; //自定义请求头
        public int method = 0;
        public String cacheKey = "";
    }

    /**
     * @param url      请求的URL
     * @param cacheKey 缓存用的ID
     */
    public AsyncHttpParameter(String url, String cacheKey, int tryCount) {
        // Zero or negative counts are logged and replaced by 3, so params.tryCount is at least 1
        // after construction.
        if( tryCount<=0 ) {
            Logger5.warn("AsyncHttpParameter", "tryCount must bigger than 0,use default value");
            tryCount = 3;
        }
        this.params =  new Params2();
        this.retryConfig = new RetryConfig();
        this.params.url = url;
        this.params.tryCount = tryCount;
        // A null or empty cache key is stored as an empty string, so params.cacheKey is never null
        // after construction.
        if (TextUtils.isEmpty(cacheKey)) {
            this.params.cacheKey = "";
        } else {
            this.params.cacheKey = cacheKey;
        }
    }

}
