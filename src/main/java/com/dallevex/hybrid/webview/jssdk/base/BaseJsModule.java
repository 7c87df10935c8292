/*
 * Base for native modules exposed to JavaScript: each subclass supplies a name and holds its web
 * view only through a weak reference set by setWebView, so getWebView yields null before that call
 * or once the view has been collected.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.lang.ref.WeakReference;

/**
 * JS Module 的基类
 */
public abstract class BaseJsModule implements NoProguard {
    public WeakReference<IHYWebView> mWebRef;

    public abstract String getName();

    public void onDestroy() {
    }

    public void onRefresh() {
    }

    @Nullable
    public IHYWebView getWebView() {
        if (mWebRef != null && mWebRef.get() != null) {
            return mWebRef.get();
        }
        return null;
    }

    public void destroy() {
    }

    public void setWebView(@NonNull IHYWebView webView) {
        mWebRef = new WeakReference<>(webView);
    }

}
