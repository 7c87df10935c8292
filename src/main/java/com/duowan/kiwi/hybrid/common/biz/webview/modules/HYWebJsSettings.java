/*
 * Exposes a small key-value store to web pages, backed by the app's Config store for the hosting
 * WebView's context. Each call reads the key (and, for setters, the value) from the page's map and
 * performs one Config read, write or remove. It then answers with a map that echoes the key and
 * value and sets isSuccess. The getters and setters answer with failure only when the WebView has
 * no context. removeValueForKey answers with failure on any failed check.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.mtp.utils.Config;

import java.util.HashMap;
import java.util.Map;

import app.core.JsCallbackUtils;
import app.core.MapUtils;

//对接Js的接口
@SuppressWarnings("SpellCheckingInspection")
public class HYWebJsSettings extends BaseJsModule {
    public static final String TAG = "HYWebJsSettings";
    /**
     * SP_KEY and SP_VALUE name the fields read from the page's request map, and the same names are
     * written into every result map.
     */
    public static final String SP_KEY = "key";
    public static final String SP_VALUE = "value";
    public static final String KEY_IS_SUCCESS = "isSuccess";
    public static final String REACT_CLASS = "HYRNSettingsData";

    @JsApi(compatible = true)
    public void getBoolValueForKey(Object data, JsCallback callback) {
        // Reads a boolean under the given key and returns it as {key, value, isSuccess=true}.
        IHYWebView webView = getWebView();
        // If data is not a Map or no WebView is attached, the method returns without calling the
        // callback at all; only a missing context reaches the failure branch.
        if (data instanceof Map && webView != null) {
            Map<String, Object> map = (Map<String, Object>) data;
            if (webView.getContext() != null) {
                // A missing key field defaults to the empty string, which is looked up like any
                // other key; a key field that is not a String fails the cast.
                String strKey = (String) MapUtils.get(map, SP_KEY, "");
                // An unset key reads as false, so the page cannot tell a stored false from an
                // absent entry.
                boolean boolValue = Config.getInstance(webView.getContext()).getBoolean(strKey, false);
                KLog.info(TAG, "getBoolValueForKey,%s=%b", strKey, boolValue);

                Map<String, Object> map1 = new HashMap<>();
                MapUtils.put(map1, SP_KEY, strKey);
                MapUtils.put(map1, SP_VALUE, boolValue);
                MapUtils.put(map1, KEY_IS_SUCCESS, true);

                JsCallbackUtils.succeed(callback, map1);
            } else {
                KLog.error(TAG, "getBoolValueForKey error");
                if (callback != null) {
                    Map<String, Object> map2 = new HashMap<>(1);
                    MapUtils.put(map2, KEY_IS_SUCCESS, false);
                    // Failure answers use code -1 and a one-entry map holding isSuccess=false, the
                    // same shape in every method of this module.
                    callback.onFailure(-1, map2);
                }
            }
        }
    }

    @JsApi(compatible = true)
    public void getStringValueForKey(Object data, JsCallback callback) {
        IHYWebView webView = getWebView();
        if (data instanceof Map && webView != null) {
            Map<String, Object> map = (Map<String, Object>) data;
            if (webView.getContext() != null) {
                String strKey = (String) MapUtils.get(map, SP_KEY, "");
                // An unset key reads as the empty string, so a stored "" and a missing entry look
                // alike to the page.
                String strValue = Config.getInstance(webView.getContext()).getString(strKey, "");
                KLog.info(TAG, "getStringValueForKey,%s=%s", strKey, strValue);

                Map<String, Object> map1 = new HashMap<>();
                MapUtils.put(map1, SP_KEY, strKey);
                MapUtils.put(map1, SP_VALUE, strValue);
                MapUtils.put(map1, KEY_IS_SUCCESS, true);

                JsCallbackUtils.succeed(callback, map1);
            } else {
                KLog.error(TAG, "getStringValueForKey error");
                if (callback != null) {
                    Map<String, Object> map2 = new HashMap<>(1);
                    MapUtils.put(map2, KEY_IS_SUCCESS, false);
                    callback.onFailure(-1, map2);
                }
            }
        }
    }

    @JsApi(compatible = true)
    public void removeValueForKey(Object data, JsCallback callback) {
        IHYWebView webView = getWebView();
        // The three checks are combined here, so unlike the getters and setters, any failed check
        // (non-Map data, no WebView, no context) sends a failure to the callback.
        if (data instanceof Map && webView != null && webView.getContext() != null) {
            Map<String, Object> map = (Map<String, Object>) data;
            String strKey = (String) MapUtils.get(map, SP_KEY, "");
            KLog.info(TAG, "removeValueForKey=%s", strKey);
            Config.getInstance(webView.getContext()).remove(strKey);

            Map<String, Object> map1 = new HashMap<>();
            MapUtils.put(map1, SP_KEY, strKey);
            MapUtils.put(map1, KEY_IS_SUCCESS, true);

            JsCallbackUtils.succeed(callback, map1);
        } else {
            KLog.error(TAG, "removeValueForKey error");
            if (callback != null) {
                Map<String, Object> map2 = new HashMap<>(1);
                MapUtils.put(map2, KEY_IS_SUCCESS, false);
                callback.onFailure(-1, map2);
            }
        }
    }

    @JsApi(compatible = true)
    public void setBoolValue(Object data, JsCallback callback) {
        IHYWebView webView = getWebView();
        if (data instanceof Map && webView != null) {
            Map<String, Object> map = (Map<String, Object>) data;
            if (webView.getContext() != null) {
                String strKey = (String) MapUtils.get(map, SP_KEY, "");
                // A missing value field defaults to false before conversion.
                Object rawValue = MapUtils.get(map, SP_VALUE, false);
                // Boolean values pass through; any nonzero number is true (1 → true, 0.0 → false);
                // anything else is stringified, trimmed and parsed, so " TRUE " → true while
                // "yes", "1" as a string, or null ("null") → false.
                boolean boolValue = rawValue instanceof Boolean ? (Boolean) rawValue
                        : rawValue instanceof Number ? ((Number) rawValue).doubleValue() != 0
                        : Boolean.parseBoolean(String.valueOf(rawValue).trim());
                Config.getInstance(webView.getContext()).setBoolean(strKey, boolValue);
                KLog.info(TAG, "setBoolValue,%s=%b", strKey, boolValue);

                Map<String, Object> map1 = new HashMap<>();
                MapUtils.put(map1, SP_KEY, strKey);
                MapUtils.put(map1, SP_VALUE, boolValue);
                MapUtils.put(map1, KEY_IS_SUCCESS, true);

                JsCallbackUtils.succeed(callback, map1);
            } else {
                KLog.error(TAG, "setBoolValue error");
                if (callback != null) {
                    Map<String, Object> map2 = new HashMap<>(1);
                    MapUtils.put(map2, KEY_IS_SUCCESS, false);
                    callback.onFailure(-1, map2);
                }
            }
        }
    }

    @JsApi(compatible = true)
    public void setStringValue(Object data, JsCallback callback) {
        IHYWebView webView = getWebView();
        if (data instanceof Map && webView != null) {
            Map<String, Object> map = (Map<String, Object>) data;
            if (webView.getContext() != null) {
                String strKey = (String) MapUtils.get(map, SP_KEY, "");
                // The value must already be a String; a number here fails the cast rather than
                // being converted as setBoolValue would.
                String strValue = (String) MapUtils.get(map, SP_VALUE, "");
                Config.getInstance(webView.getContext()).setString(strKey, strValue);
                KLog.info(TAG, "setStringValue,%s=%s", strKey, strValue);

                Map<String, Object> map1 = new HashMap<>();
                MapUtils.put(map1, SP_KEY, strKey);
                MapUtils.put(map1, SP_VALUE, strValue);
                MapUtils.put(map1, KEY_IS_SUCCESS, true);

                JsCallbackUtils.succeed(callback, map1);
            } else {
                KLog.error(TAG, "setStringValue error");
                if (callback != null) {
                    Map<String, Object> map2 = new HashMap<>(1);
                    MapUtils.put(map2, KEY_IS_SUCCESS, false);
                    callback.onFailure(-1, map2);
                }
            }
        }
    }

    @Override
    public String getName() {
        // The module name differs from both the class name and REACT_CLASS.
        return "HYSettingsData";
    }
}
