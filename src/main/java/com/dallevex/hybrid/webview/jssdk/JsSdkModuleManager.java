/*
 * Per-web-view registry of native modules that carries out what page script asks for and reports
 * back by evaluating script in the page. The constructor loads the modules for the view's business
 * type, wires emitters to notifyChange, and indexes each holder by name plus flat maps of method
 * and event names for messages that give no module. invoke and on/off then look holders up in
 * these maps; results come back through onCallback as callback messages and emitter changes
 * through notifyChange as event messages, both to KiwiJSBridge._handleMessageFromKiwi. onDestroy
 * destroys the modules and empties the maps, after which lookups find nothing.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.JsCallbackData;
import com.dallevex.hybrid.webview.jssdk.base.JsCallbackModel;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.OnJsEventChange;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * describe ：原生管理类，用于管理其多个Module，包含Module分配模块
 */

public class JsSdkModuleManager implements JsCallbackHandler {
    public static final String TAG = "JsSdkModuleManager";
    public WeakReference<IHYWebView> mWebRef;
    /**
     * Module holders keyed by the holder's name, which is the module name page script sends.
     */
    public Map<String, JsModuleHolder> mModules = new HashMap<>();
    /**
     * Flat method name to holder, for calls without a module; when two modules share a method name
     * the one processed later wins.
     */
    public Map<String, JsModuleHolder> mCompatibleJsApis = new HashMap<>();
    /**
     * Flat event id to holder for on/off without a module; later modules overwrite earlier ones
     * for the same id.
     */
    public Map<String, JsModuleHolder> mCompatibleEvents = new HashMap<>();
    public OnJsEventChange mCallback;

    public JsSdkModuleManager(@NonNull HYWebView webView) {
        this(webView, "");
    }

    public JsSdkModuleManager(@NonNull IHYWebView webView, String modules) {
        mWebRef = new WeakReference<>(webView);
        // initialize native methods
        processNativeModules();
    }

    private List<BaseJsModule> getModules() {
        final IHYWebView webView = mWebRef.get();
        if (webView != null) {
            return JsSdkModuleInfoHolder.instance().getModules(webView.getBusiType());
        }

        return new ArrayList<>();
    }

    public void notifyChange(String event, Object data) {
        WebLog.debug("[JSSDK]", "notifyChange, eventId = %s, params = %s", event, data);
        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }

        IHYWebView webView = mWebRef.get();
        JsCallbackModel callbackModel = new JsCallbackModel();
        callbackModel.__msg_type = "event";
        callbackModel.__params = data;
        callbackModel.__event_id = event;
        // The serialized model is placed as the argument of the page's handler, so the event id
        // and data reach script as one object.
        webView.evaluateJavascript(String.format("javascript:KiwiJSBridge._handleMessageFromKiwi(%s)", JsonUtils.toJson(callbackModel)));
    }

    /**
     * on event
     */
    public void on(String module, String eventId, Object params) {
        handleOnOff(true, module, eventId, params);
    }

    /**
     * off event
     */
    public void off(String module, String eventId) {
        handleOnOff(false, module, eventId, null);
    }

    /**
     * process on/off callback here
     * step1: if is nested, find the module
     * step2: if is nested, eventId = module.event or eventId not nested
     */
    private void handleOnOff(boolean isOn, String module, String eventId, Object params) {
        JsModuleHolder holder = null;
        if (!TextUtils.isEmpty(module)) {
            holder = mModules.get(module);
            if (holder != null) {
                // The key prefixes the event, so module "device" with event "change" subscribes
                // "device.change"; an unknown module leaves the holder null and nothing happens.
                eventId = holder.getName() + "." + eventId;
            }
        } else {
            // Without a module the raw event id is looked up and passed on unchanged.
            holder = mCompatibleEvents.get(eventId);
        }

        // Only emitter holders handle subscriptions; others ignore them.
        if (holder != null && holder.isEmitter()) {
            if (isOn) {
                holder.on(eventId, params);
            } else {
                holder.off(eventId);
            }
        }
    }

    private void processNativeModules() {
        List<BaseJsModule> jsModules = null;
        if (mWebRef != null) {
            jsModules = getModules();
            for (BaseJsModule jsModule : jsModules) {
                if (jsModule == null) {
                    continue;
                }
                try {
                    if (!(jsModule instanceof BaseJsEmitterModule)) {
                        jsModule.setWebView(mWebRef.get());
                    } else {
                        // One listener is created lazily and shared by all emitters of this
                        // manager, forwarding each change to notifyChange.
                        if (mCallback == null) {
                            mCallback = new OnJsEventChange() {
                                @Override
                                public void onChange(String event, Object data) {
                                    notifyChange(event, data);
                                }
                            };
                        }
                        jsModule.setWebView(mWebRef.get());
                        ((BaseJsEmitterModule) jsModule).setCallback(mCallback);
                    }

                    JsModuleHolder holder = new JsModuleHolder(jsModule, this);
                    String namespace = holder.getName();
                    if (mModules.containsKey(namespace)) {
                        // This is thrown inside the try, so the catch logs it and the duplicate is
                        // skipped while the first module stays registered.
                        throw new UnsupportedOperationException(String.format("can not add module %s twice", namespace));
                    }
                    mModules.put(namespace, holder);
                    // process methods
                    Map<String, JsModuleHolder> methods = holder.getCompatibleMethods();
                    if (!methods.isEmpty()) {
                        mCompatibleJsApis.putAll(methods);
                    }
                    // process event
                    if (holder.isEmitter()) {
                        ((BaseJsEmitterModule) jsModule).register();
                        List<String> jsEvents = holder.getCompatibleJsEvents();
                        if (jsEvents != null) {
                            for (String event : jsEvents) {
                                mCompatibleEvents.put(event, holder);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A module that fails here is logged and left out while later modules are
                    // still processed; one whose error comes after mModules.put stays registered.
                    WebLog.error("[JSSDK]", "[processNativeModules] e = %s", e);
                }
            }
        }
    }

    public void invoke(String moduleName, String func, Object data, String callbackId) {
        try {
            JsModuleHolder holder = null;
            // A named module routes by name and marks the reply to carry the code; a missing name
            // falls back to the flat method map and the reply carries data alone.
            if (!TextUtils.isEmpty(moduleName)) {
                holder = mModules.get(moduleName);
                if (holder != null) {
                    JsCallbackWrap wrap = new JsCallbackWrap(callbackId, true);
                    holder.invoke(func, data, wrap);
                }
            } else {
                if (mCompatibleJsApis.containsKey(func)) {
                    holder = mCompatibleJsApis.get(func);
                    if (holder != null) {
                        JsCallbackWrap wrap = new JsCallbackWrap(callbackId, false);
                        holder.invoke(func, data, wrap);
                    }
                } else {
                    WebLog.error("[JSSDK]", "func not found");
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable keeps errors from a module's method out of the bridge caller;
            // they are only logged.
            WebLog.error("[JSSDK]", "[invoke] throwable = %s", throwable);
        }
    }

    public void onRefresh() {
        WebLog.debug(TAG, "onRefresh");
        if (mModules != null) {
            Set<String> keys = mModules.keySet();
            for (String moduleName : keys) {
                JsModuleHolder holder = mModules.get(moduleName);
                if (holder != null) {
                    // Modules get onRefresh without being rebuilt; the maps stay as they are.
                    holder.getModule().onRefresh();
                }
            }
        }
    }

    public void onDestroy() {
        WebLog.debug(TAG, "onDestroy");
        if (mModules != null) {
            Set<String> keys = mModules.keySet();
            for (String moduleName : keys) {
                JsModuleHolder holder = mModules.get(moduleName);
                if (holder != null) {
                    holder.getModule().onDestroy();
                }
            }
            // After clearing, invoke and on/off find no holder, so a destroyed manager ignores
            // further messages.
            mModules.clear();
            mCompatibleJsApis.clear();
            mCompatibleEvents.clear();
        }
    }

    /**
     * 回调消息给JS SDK，代表JS SDK调用结束
     *
     * @param jsCallbackWrap 调用传入的callbackId
     * @param code           回调的code
     * @param data           回调的data
     */
    @Override
    public void onCallback(JsCallbackWrap jsCallbackWrap, int code, Object data) {
        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }

        // Without a callback id the page has nothing to match, so no reply is sent.
        if (jsCallbackWrap == null || TextUtils.isEmpty(jsCallbackWrap.mCallbackId)) {
            return;
        }

        IHYWebView webView = mWebRef.get();
        JsCallbackModel callbackModel = new JsCallbackModel();
        callbackModel.__msg_type = "callback";
        callbackModel.__callback_id = jsCallbackWrap.mCallbackId;
        // Null data is sent as an empty string. For a call without a module the page receives the
        // data alone and the code is dropped; with a module, for example code 0 and data {"a":1},
        // __params becomes a JsCallbackData holding both.
        callbackModel.__params = data == null ? "" : data;
        if (jsCallbackWrap.mHasModuleName) {
            callbackModel.__params = new JsCallbackData(code, data == null ? "" : data);
        }
        WebLog.debug("[JSSDK]", "onCallback, callback model = %s", JsonUtils.toJson(callbackModel));
        webView.evaluateJavascript(String.format("javascript:KiwiJSBridge._handleMessageFromKiwi(%s)", JsonUtils.toJson(callbackModel)));
    }
}
