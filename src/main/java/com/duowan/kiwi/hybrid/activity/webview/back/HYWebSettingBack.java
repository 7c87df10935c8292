/*
 * Exposes back-button handling to web pages as the JS module HYSettingBack. Once registered on the
 * ArkUtils bus, it turns an ActivityBackEvent aimed at the activity hosting its web view into a
 * TAP_BACK emission. Its setCanBack API lets the page tell that activity whether back is allowed.
 * register and unregister must be paired to keep the bus subscription in step with the module.
 */
package com.duowan.kiwi.hybrid.activity.webview.back;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

import app.core.AppUtils3;
import app.core.ActivityBackEvent;
import app.core.MapUtils;

public class HYWebSettingBack extends BaseJsEmitterModule {
    public static final String TAG = "HYWebSettingBack";
    public static final String EVENT_TAP_BACK = "TAP_BACK";


    @Override
    public String getName() {
        return "HYSettingBack";
    }

    /**
     * Delivered on a background thread; nothing is emitted when the web view is gone or the
     * activity cannot be resolved from its context.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onActivityBack(ActivityBackEvent event) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        Activity activity = AppUtils3.getActivity(webView.getContext());
        /**
         * if event dispatch to inactivity will do a intercept action
         * the event target is the activity which webview belongs
         * check by hashcode
         */
        if (activity == null || event.getValue() != activity.hashCode()) {
            return;
        }

        if (ArkValue.debuggable())
            KLog.debug(TAG, "[onActivityBack]");

        onChanged(EVENT_TAP_BACK);
    }

    @JsApi
    @SuppressLint("AvoidExMethodDefaultNull")
    public void setCanBack(Object data) {
        IHYWebView webView = getWebView();
        if (webView == null) {
            return;
        }
        if (data instanceof Map) {
            // Expects a map such as {flag: true}. A non-map argument, a missing or non-Boolean
            // flag, or a host activity that is not an IKiwiOakWebActivity is silently ignored.
            Object value = MapUtils.get((Map) data, "flag", null);
            if (value instanceof Boolean) {
                Activity activity = AppUtils3.getActivity(webView.getContext());
                if (activity instanceof IKiwiOakWebActivity) {
                    ((IKiwiOakWebActivity) activity).setCanBack((Boolean) value);
                }
            }
        }
    }

    @Override
    public void register() {
        super.register();
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        ArkUtils.unregister(this);
    }
}
