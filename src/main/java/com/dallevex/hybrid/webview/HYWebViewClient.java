/*
 * Bridges the com.tencent.smtt WebView's page lifecycle to a host IHYWebView and to Binder-based
 * listeners. The constructor wraps the plain load and video listeners in Binder stubs. Each
 * lifecycle callback logs, calls super, then forwards to the stub and catches any exception it
 * throws. After a page finishes or its DOM is ready, injected JavaScript adds a script tag for the
 * JS SDK file. shouldInterceptRequest recognises that request and answers it with code from
 * JsBridgeCodeHolder, and also flags video URLs. URL overrides and render-process crashes go to
 * handlers registered in OAKWebSdk under the web view's business type.
 */
package com.dallevex.hybrid.webview;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.core.IRenderProcessGoneHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.JsBridgeCodeHolder;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class HYWebViewClient extends WebViewClient {
    public static final String TAG = "HYWebViewClient";
    /**
     * Matched by substring in filterRequest; the injected page script requests this exact relative
     * name, so the two must stay in sync.
     */
    public static final String KIWI_INIT_JS_SDK = "_kiwi_init_sdk.js";
    /**
     * A second URL pattern that filterRequest also answers with the bridge code.
     */
    public static final String LOAD_KW_BRIDGE = "kwbridge://dallevex.com/load_KwBridge.js";

    /**
     * Forwards load events to the listener given to the constructor; stays null when that listener
     * is null, and every callback checks for null before calling it.
     */
    public IWebViewLoadListenerAIDL.Stub mListener;
    /**
     * Set only when both a load listener and a video listener were given; checkVideoPlay skips
     * notification while it is null.
     */
    public IWebViewVideolistenerAIDL.Stub mVideoListener;
    /**
     * Host view used for script evaluation, history, context and the business-type key;
     * onRenderProcessGone and filterRequest check it for null, while the other callbacks assume it
     * is non-null.
     */
    public final IHYWebView mWeb;

    public HYWebViewClient(IHYWebView web, IWebViewLoadListener listener) {
        // Delegates with no video listener, so mVideoListener stays null.
        this(web, listener, null);
    }

    public HYWebViewClient(IHYWebView web, IWebViewLoadListener listener, IWebViewVideoListener videoListener) {
        mWeb = web;
        // Returning here leaves both stubs null, even if a video listener was supplied.
        if (listener == null) {
            return;
        }
        // Each stub method forwards one-to-one to the plain listener, so the same events can
        // arrive through Binder.
        mListener = new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                listener.onDomContentLoaded(url);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                listener.onPageFinished(url);
            }

            @Override
            public void onPageStarted(String url) throws RemoteException {
                // The plain listener's second argument is always null here because the Binder call
                // carries only the URL.
                listener.onPageStarted(url, null);
            }

            @Override
            public void onProgressChanged(int percent) throws RemoteException {
                listener.onProgressChanged(percent);
            }

            @Override
            public void onReceivedError(int errorCode, String description, String failingUrl) throws RemoteException {
                listener.onReceivedError(errorCode, description, failingUrl);
            }
        };
        if (videoListener == null) {
            return;
        }
        mVideoListener = new IWebViewVideolistenerAIDL.Stub() {
            @Override
            public void onVideoPlay() throws RemoteException {
                videoListener.onVideoPlay();
            }
        };
    }

    private void checkVideoPlay(String url) {
        String checkUrl = url.split("\\?")[0];
        if (checkUrl.endsWith(".mp4") || checkUrl.endsWith(".m3u8")) {
            if (mVideoListener != null) {
                try {
                    mVideoListener.onVideoPlay();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the bundled bridge JavaScript as a text/javascript UTF-8 response when the URL
     * contains either SDK name; null lets the WebView fetch the URL normally.
     */
    private WebResourceResponse filterRequest(String url) {
        if (mWeb == null || TextUtils.isEmpty(url)) {
            return null;
        }
        if (url != null && (url.contains(KIWI_INIT_JS_SDK) || url.contains(LOAD_KW_BRIDGE))) {
            WebLog.info(TAG, "[JsSDK]load JsSdk, _kiwi_init_sdk.js");

            WebResourceResponse resource =
                    new WebResourceResponse("text/javascript", "UTF-8", JsBridgeCodeHolder.getJsCode(mWeb.getContext()));
            return resource;
        }

        return null;
    }

    /**
     * True when the last two back/forward entries have the same URL; e.g. history [a, b, b] has
     * size 3, so index 1 is compared with index 2, giving true. Fewer than two entries gives
     * false, and an older duplicate is never considered.
     */
    private boolean needClearHistory(WebView view) {
        WebBackForwardList webBackForwardList = view.copyBackForwardList();
        int size = webBackForwardList.getSize();
        if (size >= 2) {
            WebHistoryItem preItem = webBackForwardList.getItemAtIndex(size - 2);
            WebHistoryItem item = webBackForwardList.getItemAtIndex(size - 1);
            return item.getUrl().equals(preItem.getUrl());
        }
        return false;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        WebLog.info(TAG, "doUpdateVisitedHistory, url: %s, isReloaded:%s", url, isReload);
        super.doUpdateVisitedHistory(view, url, isReload);
        // The host hears about the visit before any clearing, so it still sees the URL when the
        // history is then wiped.
        mWeb.doUpdateVisitedHistory(url, isReload);
        // Clears the entire history, not just the duplicate entry.
        if (needClearHistory(view)) {
            WebLog.debug(TAG, "doUpdateVisitedHistory, clearHistory");
            mWeb.clearHistory();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebLog.info(TAG, "[onPageFinished] url: %s", url);
        // The script adds the SDK script tag only while window.KiwiJSBridge is absent or lacks
        // isNewBridge. Its relative src resolves against the page URL, and filterRequest then
        // serves that request.
        mWeb.evaluateJavascript("javascript:if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge)" +
                "{var myScript= document.createElement(\"script\");myScript.type = \"text/javascript\";" +
                "myScript.src=\"_kiwi_init_sdk.js\";document.body.appendChild(myScript);}void(0);", null);
        if (mListener != null) {
            // Listener failures, including RemoteException, are caught and printed so they never
            // escape the WebView callback.
            try {
                mListener.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Not a WebViewClient override; it is called from outside this class and runs the same bridge
     * injection as onPageFinished before notifying the listener.
     */
    public void onDomContentLoaded(IHYWebView view, String url) {
        WebLog.info(TAG, "[onDomContentLoaded] url: %s", url);
        mWeb.evaluateJavascript("javascript:if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge)" +
                "{var myScript= document.createElement(\"script\");myScript.type = \"text/javascript\";" +
                "myScript.src=\"_kiwi_init_sdk.js\";document.body.appendChild(myScript);}void(0);", null);
        if (mListener != null) {
            try {
                mListener.onDomContentLoaded(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebLog.info(TAG, "[onPageStarted] url : %s", url);
        if (mListener != null) {
            try {
                mListener.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
        WebLog.info(TAG, "onReceivedClientCertRequest");
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        WebLog.error(TAG, "[onReceivedError] error code: %s, descrip: %s, url:%s", errorCode, description, failingUrl);
        if (mListener != null) {
            try {
                mListener.onReceivedError(errorCode, description, failingUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Logging has its own try so that a failure while reading the SslError cannot stop the
        // handler from being cancelled.
        try {
            if (error != null) {
                WebLog.error(TAG, "[onReceivedSslError] error=%s, url: %s", error.getPrimaryError(), error.getUrl());
            }
        } catch (Throwable e) {
            WebLog.error(TAG, "[onReceivedSslError] e: %s", e);
        }
        if (handler != null) {
            WebLog.error(TAG, "cancel with ssl error");
            // Cancelling aborts the load on every SSL error; proceed is never called.
            handler.cancel();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Falls back to default handling unless the host exists and the crashed view is an
        // HYWebView, the concrete type the registered handler takes.
        if (mWeb == null || !(view instanceof HYWebView)) {
            return super.onRenderProcessGone(view, detail);
        }
        // The handler's boolean is returned unchanged; true tells the WebView the crash has been
        // handled.
        IRenderProcessGoneHandler processGoneHandler = OAKWebSdk.getRenderProcessGoneHandler(mWeb.getBusiType());
        if (processGoneHandler != null) {
            return processGoneHandler.onRenderProcessGone((HYWebView) view, detail);
        }
        return super.onRenderProcessGone(view, detail);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebLog.debug(TAG, "shouldInterceptRequest, url: %s", TextUtils.isEmpty(url) ? "null" : url);
        // Null or empty URLs get neither interception nor the video check.
        if (url == null || TextUtils.isEmpty(url)) {
            return null;
        }
        // Video detection runs on every request, before the bridge check, and does not affect the
        // returned response.
        checkVideoPlay(url);
        // jssdk加载逻辑
        return filterRequest(url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (request != null && request.getUrl() != null) {
            // Reduces the request object to its URL string so both overloads share one path;
            // headers and method are ignored.
            return shouldInterceptRequest(view, request.getUrl().toString());
        }
        return null;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        WebLog.info(TAG, "shouldOverrideUrlLoading, url: %s", TextUtils.isEmpty(s) ? "null" : s);
        // Interceptors are looked up by business type on every navigation. The first non-null one
        // that claims the URL ends the loop and returns true, so the WebView does not load it.
        // Otherwise false lets the WebView load the URL itself.
        List<IWebInterceptor> interceptors = OAKWebSdk.getIntercepters(mWeb.getBusiType());
        if (interceptors != null && interceptors.size() > 0) {
            for (IWebInterceptor interceptor : interceptors) {
                if (interceptor != null && interceptor.shouldInterceptURL(mWeb, s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean superShouldOverrideUrlLoading(IHYWebView webView, String s) {
        // Exposes the base-class decision to callers; the cast requires webView to be an HYWebView
        // and throws ClassCastException otherwise.
        return super.shouldOverrideUrlLoading((HYWebView) webView, s);
    }
}
