/*
 * Answers the page's "getCache" call by looking up a string key in the JsCache singleton and
 * returning a status object. Success returns a Cache carrying both status and value, while a
 * missing entry returns a bare Wrap with status "ok".
 */
package com.duowan.kiwi.hybrid.common.biz.webview;

import com.duowan.auk.NoProguard;
import com.duowan.hybrid.webview.jssdk.IWebView;
import com.duowan.hybrid.webview.jssdk.utils.WrapUtils;
import com.duowan.kiwi.hybrid.common.biz.webview.utils.JsCache;

import java.util.Map;

import common.BaseJsFunction;
import app.core.MapUtils;

public class GetCache extends BaseJsFunction
{
    private static final String KEY = "key";

    /**
     * Adds the value field to the status wrapper, and NoProguard keeps the field name intact for
     * the page.
     */
    public static class Cache extends WrapUtils.Wrap implements NoProguard
    {
        public String value;
    }

    @Override
    public Object process(Object data, IWebView webView) {

        WrapUtils.Wrap status = new WrapUtils.Wrap();
        // The argument must be a Map whose "key" entry is a String; anything else falls through to
        // "fail".
        if (data instanceof Map) {
            Object key = MapUtils.get((Map) data, KEY, null);
            if (key instanceof String) {
                String value = JsCache.getInstance().getValue((String) key);

                // A missing entry still reports "ok", just without a value field; only a non-map
                // argument or absent or non-string key reports "fail".
                if (value == null) {
                    status.status = "ok";
                    return status;
                }
                Cache cache = new Cache();
                cache.status = "ok";
                cache.value = value;

                return cache;
            }
        }

        status.status = "fail";
        return status;
    }

    @Override
    public String getMethodName() {
        return "getCache";
    }
}
