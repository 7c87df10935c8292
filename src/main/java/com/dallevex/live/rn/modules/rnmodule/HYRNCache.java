/*
 * Lets JS read and write string values in the HttpClient cache under the module name KCache. put
 * stores a string's bytes as a cache entry. get decodes a found entry back into a string, or
 * rejects the promise when the key has no entry.
 */
package com.dallevex.live.rn.modules.rnmodule;

import com.duowan.auk.http.HttpClient;
import com.duowan.auk.util.L;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import core.CacheModel;

public class HYRNCache extends ReactContextBaseJavaModule {

    public static final String TAG = "HYRNCache";

    public HYRNCache(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "KCache";
    }

    /**
     * 获取cache
     *
     * @param key     cache key
     * @param promise 返回cache的promise
     */
    @ReactMethod
    public void get(String key, Promise promise) {
        CacheModel.Entry cache = HttpClient.getCache(key);
        if (cache == null) {
            L.error(TAG, "can not get cache");
            promise.reject("no_cache", "can not get cache");
        } else {
            // Decodes with the platform default charset, the same one getBytes uses in put, so
            // both directions use a single charset.
            String str = new String(cache.bytes);
            promise.resolve(str);
        }
    }

    /**
     * 设置cache
     *
     * @param key   cache key
     * @param value cache value
     */
    @ReactMethod
    public void put(String key, String value) {
        CacheModel.Entry entry = new CacheModel.Entry();
        entry.bytes = value.getBytes();
        HttpClient.setCache(key, entry);
    }

    @ReactMethod
    public void clear() {
    }


}
