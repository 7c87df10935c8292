/*
 * Accepts a scroll-top update from page script as a map and reads the url and a boolean out of it.
 * It logs both when the build is debuggable, then posts them together in one StringFlag through
 * ArkUtils.send.
 */
package com.duowan.hybrid.webview;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.MapUtils;
import app.core.StringFlag;

/**
 * JS module that reports to native code whether a web page is scrolled to its top.
 */
public class HYWebNestedScroll extends BaseJsModule {

    public static final String NAME = "HYNestedScroll";
    public static final String TAG = "HYWebNestedScroll";
    public static final String SCROLL_TOP = "scroll_top";
    public static final String URL = "url";

    @Override
    public String getName() {
        return NAME;
    }

    @JsApi(compatible = true)
    public void updateScrollTop(Object params) {
        // Params that are not a Map are ignored and no event is sent; MapUtils.get is given "" and
        // false as the defaults for url and scroll_top.
        if (params instanceof Map) {
            Map<String, Object> data = (Map) params;
            String url = (String) MapUtils.get(data, URL, "");
            boolean scrollTop = (Boolean) MapUtils.get(data, SCROLL_TOP, Boolean.FALSE);
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "updateScrollTop, scrollTop %s, url %s", scrollTop, url);
            }
            ArkUtils.send(new StringFlag(url, scrollTop));
        }
    }

}
