/*
 * Base for bridge listeners. Subclasses implement onStart and onStop and may read an optional
 * parameter, a context and a web view. Values are pushed back through onChange. The context and
 * web view are held only weakly.
 */
package com.duowan.hybrid.webview.jssdk.base;

import android.content.Context;
import android.support.annotation.Nullable;

import com.duowan.auk.NoProguard;
import com.duowan.hybrid.webview.jssdk.IWebView;

import java.lang.ref.WeakReference;

public abstract class BaseJsListener implements NoProguard {

    public abstract void onStart();

    public abstract void onStop();

    @Nullable
    public Object getParam() {
        return mParam;
    }

    /**
     * Returns null both when no reference was stored and when the referent has been collected, so
     * callers must check on every use.
     */
    @Nullable
    public Context getContext() {
        if (mContextRef != null) {
            return mContextRef.get();
        }
        return null;
    }

    @Nullable
    public IWebView getWebView() {
        if (mWebViewRef != null) {
            return mWebViewRef.get();
        }
        return null;
    }

    /**
     * With null data or no listener the call is dropped silently; otherwise the value goes out
     * with the stored event id, which may itself be null.
     */
    public void onChange(Object data) {
        if (mListener != null && data != null) {
            mListener.onValueChange(data, mEventId);
        }
    }

    public static interface OnChange {
        public void onValueChange(Object value, String eventId);
    }

    private WeakReference<Context> mContextRef = null;
    private WeakReference<IWebView> mWebViewRef = null;
    private String mEventId = null; //前端设置的回调ID
    private Object mParam = null;
    private OnChange mListener = null;

}
