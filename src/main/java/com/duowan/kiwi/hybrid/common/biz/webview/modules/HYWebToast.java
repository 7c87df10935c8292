/*
 * Shows a native toast with the text of the "message" field of the page's map, and does nothing
 * when data is not a Map or the field is missing.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.modules;

import android.annotation.SuppressLint;

import com.duowan.biz.util.ToastUtil;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;

import java.util.Map;

import app.core.MapUtils;

public class HYWebToast extends BaseJsModule {
    @JsApi
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showToast(Object data) {
        if (data instanceof Map) {
            Object obj = MapUtils.get((Map<Object, Object>) data, "message", null);
            if (obj != null) {
                // Any object is accepted via toString, so a number 42 shows "42".
                ToastUtil.showToast(obj.toString());
            }
        }
    }

    @Override
    public String getName() {
        return "HYToast";
    }
}
