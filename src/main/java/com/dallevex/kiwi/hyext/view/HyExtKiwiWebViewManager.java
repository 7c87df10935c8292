/*
 * Registers an Android web view as a React Native native component: React creates each instance
 * through the web router, pushes the url prop to load a page, and destroys the view when it is
 * unmounted, while the manager itself keeps no per-view state.
 */
package com.dallevex.kiwi.hyext.view;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.mtp.utils.FP;

public class HyExtKiwiWebViewManager extends SimpleViewManager<HYWebView> {

    public static final String TAG = "HyExtKiwiWebViewManager";
    public static final String REACT_CLASS = "HyExtKiwiWebView";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public HYWebView createViewInstance(ThemedReactContext reactContext) {
        HYWebView webView = HYWebRouter.createWebView(reactContext);

        // The router may return null, so the settings are applied only to a real view, and null is
        // still handed back to React as the instance.
        if (webView != null) {
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        return webView;
    }

    @Override
    public void onDropViewInstance(HYWebView view) {
        super.onDropViewInstance(view);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[RN] onDropViewInstance, destroy webview");
        }
        if (view != null) {
            view.destroy();
        }
    }

    @ReactProp(name = "url")
    public void setUrl(HYWebView view, @Nullable String url) {
        KLog.info(TAG, "[RN]url = %s", url);
        // A null view or a null or empty url loads nothing and only logs, so any page loaded
        // earlier stays shown.
        if (view != null && !FP.empty(url)) {
            view.loadUrl(url);
        } else {
            KLog.error(TAG, "[RN] view is null or url is empty");
        }
    }

}
