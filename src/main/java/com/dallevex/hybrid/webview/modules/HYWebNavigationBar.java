/*
 * Lets JavaScript toggle navigation bar translucency, but only when the activity resolved from the
 * web view's context is an IWebCompatActivity; the value goes to that activity's
 * setNavigationBarTranslucent.
 */
package com.dallevex.hybrid.webview.modules;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.activity.IWebActivity;
import com.dallevex.hybrid.webview.activity.IWebCompatActivity;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import app.core.AppUtils3;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.util.Map;

public class HYWebNavigationBar extends BaseJsModule {
    public static final String TAG = "HYWebNavigationBar";

    @Override
    public String getName() {
        return "HYNavigationBar";
    }

    @JsApi(compatible = true)
    public void setNavigationBarTranslucent(Object params) {
        IHYWebView iWebView = getWebView();
        // A non-Map params or a collected web view ends the call with nothing changed.
        if (!(params instanceof Map) || iWebView == null) {
            return;
        }
        if (!(AppUtils3.getActivity(iWebView.getContext()) instanceof IWebCompatActivity)) {
            return;
        }

        // Defaults to false, so a missing or non-Boolean "translucent" value turns translucency
        // off rather than leaving it as it was.
        boolean translucent = false;
        try {
            Map map = (Map) params;
            Object object = map.get("translucent");
            if (object instanceof Boolean) {
                translucent = (boolean) object;
            }
        } catch (Exception e) {
            WebLog.error(TAG, e);
        }
        IWebActivity activity = (IWebCompatActivity) AppUtils3.getActivity(iWebView.getContext());
        if (activity != null) {
            activity.setNavigationBarTranslucent(translucent);
        }
    }
}
