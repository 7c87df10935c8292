/*
 * A native module registered as KCache that lets JavaScript store and read strings in the HTTP
 * client's cache by key. Each value is kept as the byte data of a cache entry. get rejects with
 * code no_cache when the key has no entry, and otherwise resolves with the entry's bytes turned
 * back into a string.
 */
package com.duowan.kiwi.hybrid.common.biz.react.modules;

import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.util.KLog;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class HYRNCache extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNCache";

    public HYRNCache(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KCache";
    }

    @ReactMethod
    public void clear() {
    }

    /**
     * 获取缓存
     *
     * @param key string
     */
    @ReactMethod
    public void get(String key, Promise promise) {
        Cache.Entry headers = HttpClient.getCache(key);
        if (headers == null) {
            KLog.error(TAG, "can not get cache");
            promise.reject("no_cache", "can not get cache");
        } else {
            // The write in put and this read both use the platform default charset, so a string
            // written by put reads back unchanged.
            promise.resolve(new String(headers.data));
        }
    }

    /**
     * 存放缓存
     *
     * @param key   string
     * @param value string
     */
    @ReactMethod
    public void put(String key, String value) {
        Cache.Entry entry = new Cache.Entry();
        entry.data = value.getBytes();
        HttpClient.setCache(key, entry);
    }

}
