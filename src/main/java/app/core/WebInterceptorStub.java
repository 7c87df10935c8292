/*
 * Binder stub that decides whether a URL load in a registered web view is intercepted. It asks the
 * AIDL for its remote id, finds the entry that JsInterceptorStub stored under that id, and lets a
 * WebUrlInterceptor2 judge the URL against that entry's local web view.
 */
package app.core;

import android.os.RemoteException;

import com.duowan.auk.util.L;
import com.duowan.live.common.webview.remote.RemoteWebManager;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.duowan.live.hybrid.webview.KiwiWebInterceptorAIDL;
import com.dallevex.hybrid.webview.IHYWebView;

public class WebInterceptorStub extends KiwiWebInterceptorAIDL.Stub {
    HsmInitTask owner;
    public WebUrlInterceptor2 interceptor = new WebUrlInterceptor2();

    public WebInterceptorStub(HsmInitTask impl) {
        owner = impl;
    }

    @Override
    public boolean shouldInterceptURL(IHYWebViewAIDL ihyWebViewAIDL, String url) throws RemoteException {
        L.error("HsmProxy", "shouldInterceptURL:" + url);
        // getRemoteId is itself a call through the AIDL and can throw RemoteException out of this
        // method. An unknown id or a missing view gives false.
        RemoteWebManager.RemoteWebEntry rwe = RemoteWebManager.getInstance().getRemoteWeb(ihyWebViewAIDL.getRemoteId());
        if (rwe != null) {
            IHYWebView view = rwe.webView;
            if (view != null) {
                return interceptor.shouldInterceptURL(view, url);
            }
        }
        return false;
    }
}
