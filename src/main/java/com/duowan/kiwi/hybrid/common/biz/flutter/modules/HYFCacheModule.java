/*
 * Lets Flutter read and write string entries in HttpClient's cache by key, converting text to
 * bytes on put and back again on get.
 */
package com.duowan.kiwi.hybrid.common.biz.flutter.modules;

import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpClient;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;

public class HYFCacheModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "Cache";
    }

    @FlutterMethod
    public void get(String key, FlutterResult result) {
        final Cache.Entry storage = HttpClient.getCache(key);
        // A missing key is an error with code -1, not an empty string.
        if (storage == null) {
            result.error(-1, "data not found");
        } else {
            // Both directions use the platform default charset, so text written by put reads back
            // unchanged.
            result.success(new String(storage.data));
        }
    }

    @FlutterMethod
    public void put(String key, String data, FlutterResult result) {
        // The new entry sets only data; its other fields keep their Java defaults.
        Cache.Entry storage = new Cache.Entry();
        storage.data = data.getBytes();
        HttpClient.setCache(key, storage);
        result.success();
    }

    @FlutterMethod
    public void clear(FlutterResult result) {
        result.success();
    }
}
