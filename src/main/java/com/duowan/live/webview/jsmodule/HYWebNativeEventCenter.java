/*
 * Lets web pages subscribe to named native events and publish events onto the ArkUtils bus.
 * addEventListener and removeEventListener add or drop a key in StringRegistry, built from the web
 * view's hash code plus the event name. postEvent sends a WebNativeEventEntity on the bus. While
 * the module is registered, onReceivedNativeEvent forwards each incoming event to the page as
 * "nativeEvent", but only if that page's key is present.
 */
package com.duowan.live.webview.jsmodule;

import android.annotation.SuppressLint;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.live.hyext.common.event.WebNativeEventEntity;
import com.dallevex.mtp.utils.FP;

import java.util.Map;

import app.core.MapUtils2;
import app.core.StringRegistry;

public class HYWebNativeEventCenter extends BaseJsEmitterModule {

    public static final String TAG = "HYWebNativeEventCenter";

    public static final String KEY_EVENT_NAME = "eventName";
    public static final String KEY_PARAMS = "userInfo";
    public static final String KEY_NATIVE_EVENT = "nativeEvent";

    @JsApi
    public void addEventListener(Object param) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            L.error(TAG, "addEventListener: webView null");
            return;
        }

        Map<String, Object> paramMap = (Map<String, Object>) param;
        // A missing name becomes "", so the stored key is then just the hash code as text.
        String eventName = (String) MapUtils2.get(paramMap, KEY_EVENT_NAME, "");
        L.info(TAG, "addEventListener: eventName:" + eventName);

        StringRegistry.addKey(eventNameWrap(webView, eventName));
    }

    @JsApi
    public void removeEventListener(Object param) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            L.error(TAG, "removeEventListener: webView null");
            return;
        }

        Map<String, Object> paramMap = (Map<String, Object>) param;
        String eventName = (String) MapUtils2.get(paramMap, KEY_EVENT_NAME, "");

        L.info(TAG, "removeEventListener: eventName:" + eventName);

        // Removal builds the key the same way as addEventListener, so it must come from the same
        // web view to find the key.
        StringRegistry.removeKey(eventNameWrap(webView, eventName));
    }

    /**
     * 对webView hashcode +eventName 封装，防止不同的webView 相同的eventName 事件冲突
     * @param iWebView webView
     * @param eventName 事件名
     */
    private String eventNameWrap(IHYWebView iWebView, String eventName) {
        // Example: a web view whose hash code is 12345 with eventName "pay" gives the key
        // "12345pay".
        return iWebView.hashCode() + eventName;
    }

    @JsApi
    @SuppressLint("AvoidExMethodDefaultNull")
    public void postEvent(Object param) {
        if (!(param instanceof Map)) {
            return;
        }
        Map<String, Object> paramMap = (Map<String, Object>) param;
        String eventName = (String) MapUtils2.get(paramMap, KEY_EVENT_NAME, "");
        // An empty or missing name is dropped; the payload read from "userInfo" may be null and is
        // still sent.
        if (FP.empty(eventName)) {
            return;
        }

        Object params = MapUtils2.get(paramMap, KEY_PARAMS, null);
        // The event goes onto the bus, so any registered module, this one included, can receive it
        // in onReceivedNativeEvent.
        ArkUtils.send(new WebNativeEventEntity(eventName, params));
    }

    @IASlot (executorID = 2)
    public void onReceivedNativeEvent(WebNativeEventEntity event) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            L.error(TAG, "onReceivedNativeEvent: webView null entity:" + event);
            return;
        }

        // The lookup uses this module's current web view, so only a page that called
        // addEventListener with this name is notified.
        if (StringRegistry.hasKey(eventNameWrap(webView, event.getName()))) {
            onChanged(KEY_NATIVE_EVENT, event);//通知H5
        }
    }

    @Override
    public void register() {
        super.register();
        L.info(TAG, "register: ");
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        L.info(TAG, "unregister: ");
        ArkUtils.unregister(this);
    }

    @Override
    public String getName() {
        return "HYNativeEventCenter";
    }

}
