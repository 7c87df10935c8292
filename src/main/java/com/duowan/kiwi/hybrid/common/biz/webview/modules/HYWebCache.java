/*
 * Gives web pages a string key-value store backed by the JsCache singleton, under the JS module
 * "HYCache", with add, get, has, remove and clear calls. Every call except clear expects Map
 * params with a string "key", plus a string "value" for add; anything else gets a reply with
 * status "fail". Replies are a WrapUtils.Wrap carrying a status, and a found value comes back in
 * Cache, which adds a value field.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;

import com.duowan.auk.NoProguard;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.hybrid.common.biz.webview.utils.JsCache;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;

/**
 * 携带缓存
 */
public class HYWebCache extends BaseJsModule {

    public static final String KEY_KEY = "key";
    public static final String KEY_VALUE = "value";

    @Override
    public String getName() {
        return "HYCache";
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void addCache(Object params, final JsCallback jsCallback) {
        WrapUtils.Wrap wrap = new WrapUtils.Wrap();
        if (params instanceof Map) {
            Map<Object, Object> paramMap = (Map) params;
            Object value = MapUtils.get(paramMap, KEY_VALUE, (Object)null);
            Object key = MapUtils.get(paramMap, KEY_KEY, (Object)null);
            if(value instanceof String && key instanceof String ){
                JsCache.getInstance().put((String)key,(String)value);
                wrap.status = "ok";
                JsCallbackUtils.succeed(jsCallback,wrap);
                return;
            }
        }
        wrap.status = "fail";
        JsCallbackUtils.fail(jsCallback,wrap);
    }

    @JsApi(compatible = true)
    public void clearCache(Object params, final JsCallback jsCallback) {
        // Params are ignored and the reply is always "ok".
        JsCache.getInstance().clear();
        WrapUtils.Wrap wrap = new WrapUtils.Wrap();
        wrap.status = "ok";
        JsCallbackUtils.succeed(jsCallback,wrap);
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void getCache(Object params, final JsCallback jsCallback) {
        WrapUtils.Wrap wrap = new WrapUtils.Wrap();
        if (params instanceof Map) {
            Map<Object, Object> paramMap = (Map) params;
            Object key = MapUtils.get(paramMap, KEY_KEY, (Object)null);
            if(key instanceof String ){
                String v = JsCache.getInstance().getValue((String)key);
                // A missing key is still a success, with no value in the reply; the page tells it
                // is absent by the missing value field.
                if(v == null){
                    wrap.status = "ok";
                    JsCallbackUtils.succeed(jsCallback,wrap);
                    return;
                }
                Cache cache = new Cache();
                cache.status = "ok";
                cache.value = v;
                JsCallbackUtils.succeed(jsCallback,cache);
                return;
            }
        }
        wrap.status = "fail";
        JsCallbackUtils.fail(jsCallback,wrap);
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void hasCache(Object params, final JsCallback jsCallback) {
        WrapUtils.Wrap wrap = new WrapUtils.Wrap();
        if (params instanceof Map) {
            Map<Object, Object> paramMap = (Map) params;
            Object key = MapUtils.get(paramMap, KEY_KEY, (Object)null);
            if(key instanceof String ){
                String v = JsCache.getInstance().getValue((String)key);
                if(v == null){
                    wrap.status = "ok";
                    JsCallbackUtils.succeed(jsCallback,wrap);
                    return;
                }
                Cache cache = new Cache();
                cache.status = "ok";
                cache.value = v;
                JsCallbackUtils.succeed(jsCallback,cache);
                return;
            }
        }
        wrap.status = "fail";
        JsCallbackUtils.fail(jsCallback,wrap);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @JsApi(compatible = true)
    public void removeCache(Object params, final JsCallback jsCallback) {
        WrapUtils.Wrap wrap = new WrapUtils.Wrap();
        if (params instanceof Map) {
            Map<Object, Object> paramMap = (Map) params;
            Object key = MapUtils.get(paramMap, KEY_KEY, (Object)null);
            if(key instanceof String ){
                // The reply is "ok" whether or not the key was stored.
                JsCache.getInstance().remove((String)key);
                wrap.status = "ok";
                JsCallbackUtils.succeed(jsCallback,wrap);
                return;
            }
        }
        wrap.status = "fail";
        JsCallbackUtils.fail(jsCallback,wrap);
    }


    /**
     * Adds the stored value to the status reply that getCache and hasCache send when a key is
     * found.
     */
    public static class Cache extends WrapUtils.Wrap implements NoProguard{
        public String value;
    }

}
