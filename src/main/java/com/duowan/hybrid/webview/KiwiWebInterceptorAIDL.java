/*
 * Remote binder interface asking whether a given web view should intercept loading a given URL.
 */
package com.duowan.hybrid.webview;

import android.os.IInterface;
import android.os.RemoteException;

public interface KiwiWebInterceptorAIDL extends IInterface {
    boolean shouldInterceptURL(IHYWebViewAIDL webView, String url) throws RemoteException;
}
