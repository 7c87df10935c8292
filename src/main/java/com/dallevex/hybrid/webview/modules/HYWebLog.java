/*
 * Writes the "msg" string from a JavaScript map to the info log.
 */
package com.dallevex.hybrid.webview.modules;

import android.text.TextUtils;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

/**
 * 写Js日志
 */

public class HYWebLog extends BaseJsModule {
    public static final String TAG = "HYWebLog";

    @Override
    public String getName() {
        return "HYLog";
    }

    @JsApi(compatible = true)
    public void log(Object msg) {
        if (!(msg instanceof Map)) {
            return;
        }
        Map map = (Map) msg;
        // A non-String value throws ClassCastException out of log; an empty or missing value is
        // skipped, as is a non-Map argument.
        String content   = (String) map.get("msg");
        if (!TextUtils.isEmpty(content)) {
            WebLog.info(TAG, content);
        }
    }
}
