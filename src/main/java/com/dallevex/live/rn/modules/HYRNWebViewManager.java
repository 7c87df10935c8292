/*
 * A React Native view manager that exposes HYWebView as the HYRNWebView component. Each instance
 * is created through HYWebRouter, loads the url prop when it is set and non-empty, and is
 * destroyed when React drops the view.
 */
package com.dallevex.live.rn.modules;

import androidx.annotation.Nullable;

import com.duowan.auk.util.L;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.mtp.utils.FP;

/**
 * ReactNative use HYWebView View Manager
 */
public class HYRNWebViewManager extends SimpleViewManager<HYWebView> {

    /**
     * The component name that JS uses to render this view.
     */
    public static final String REACT_CLASS = "HYRNWebView";
    public static final String TAG = "HYRNWebViewManager";

    @ReactProp(name = "url")
    public void setUrl(HYWebView view, @Nullable String url) {
        L.info(TAG, "[RN]url = %s", url);

        // A null view or an empty url only logs an error, so the page already loaded stays in
        // place.
        if (view == null || FP.empty(url)) {
            L.error(TAG, "[RN] view is null or url is empty");
            return;
        }

        view.loadUrl(url);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    public HYWebView createViewInstance(ThemedReactContext reactContext) {
        return HYWebRouter.createWebView(reactContext);
    }

    @Override
    public void onDropViewInstance(HYWebView view) {
        // The base class handles the drop first, and then the web view is destroyed to release its
        // resources.
        super.onDropViewInstance(view);

        L.debug(TAG, "[RN] onDropViewInstance, destroy webview");

        if (view != null) {
            view.destroy();
        }
    }


}
