/*
 * Exposes a hybrid web view to React Native under the name returned by getName. React Native gets
 * each view from createViewInstance, pushes the url prop through setUrl, and calls
 * onDropViewInstance when the view leaves the tree; that call also destroys the web view.
 */
package com.dallevex.live.hyext.view;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.mtp.utils.FP;

public class HyExtKiwiWebViewManager extends SimpleViewManager<HYWebView> {

    public static final String REACT_CLASS = "HyExtKiwiWebView";
    public static final String TAG = HyExtKiwiWebViewManager.class.getSimpleName();

    @ReactProp(name = "url")
    public void setUrl(HYWebView view, @Nullable String url) {
        L.info(TAG, "[RN]url = %s", url);
        // When the view is null or the url is empty, nothing is loaded and only an error is
        // logged.
        if (view != null && !FP.empty(url)) {
            view.loadUrl(url);
        } else {
            L.error(TAG, "[RN] view is null or url is empty");
        }
    }

    @Override
    public HYWebView createViewInstance(ThemedReactContext reactContext) {
        HYWebView webView = HYWebRouter.createWebView(reactContext);
        // The router may return null; then no settings are applied and null is returned. Otherwise
        // file loads are allowed, but pages loaded from file URLs get no access to content from
        // other origins.
        if (webView != null) {
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        return webView;
    }

    @Override
    public void onDropViewInstance(HYWebView view) {
        super.onDropViewInstance(view);
        L.debug(TAG, "[RN] onDropViewInstance, destroy webview");
        if (view != null) {
            view.destroy();
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
