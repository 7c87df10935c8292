/*
 * Gives web pages popup control through the JS bridge, in the same way as the RN panel. It checks
 * the arguments, fills in defaults, and posts an ArkUtils event keyed by the web view's hash code.
 * Calls made while no web view is attached are ignored.
 */
package com.duowan.kiwi.dialog.modules;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.HYWebDismissPopupEvent;
import app.core.HYWebPopupLayoutEvent;
import app.core.MapUtils;

public class HYWebPanel extends BaseJsModule {
    @Override
    public String getName() {
        // Pages call this module as "HYPanel", not under the class name.
        return "HYPanel";
    }

    @JsApi
    @SuppressLint({"AvoidExMethodDefaultNull"})
    public void setPopupLayout(Object params) {
        IHYWebView webView = getWebView();
        // Any argument that is not a Map, such as a JSON string, is ignored without a reply.
        if ((params instanceof Map) && webView != null) {
            Map map = (Map) params;
            Object x = MapUtils.get(map, "x", (Object) null);
            Object y = MapUtils.get(map, "y", (Object) null);
            Object width = MapUtils.get(map, "width", (Object) null);
            Object height = MapUtils.get(map, "height", (Object) null);
            // Missing alpha falls back to 1, and missing visible falls back to true, so {"x":10}
            // gives a fully opaque, visible popup.
            Number alpha = MapUtils.get(map, "alpha", 1);
            boolean visible = MapUtils.get(map, "visible", true).booleanValue();
            // Missing coordinates reach the event as "" through obj2String. For {"x":10}, x
            // becomes "10" while y, width and height become "". The web view's hash code becomes a
            // string to key the event.
            HYWebPopupLayoutEvent event = new HYWebPopupLayoutEvent(String.valueOf(webView.hashCode()), obj2String(x), obj2String(y), obj2String(width), obj2String(height), alpha != null ? alpha.doubleValue() : 1.0d, visible);
            ArkUtils.send(event);
        }
    }

    /**
     * Turns null into "" rather than "null", so listeners can test for an empty value.
     */
    private String obj2String(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }

    @JsApi
    public void dismissPopup() {
        IHYWebView webView = getWebView();
        if (webView != null) {
            // The dismiss event takes the raw int hash, while the layout event takes it as a
            // string.
            ArkUtils.send(new HYWebDismissPopupEvent(webView.hashCode()));
        }
    }
}
