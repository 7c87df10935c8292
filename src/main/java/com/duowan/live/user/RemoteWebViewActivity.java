/*
 * A web view activity that, after the parent's setup, wraps its own mBindWeb in an IHYWebViewAIDL
 * binder stub and registers it with a JSInterceptorAIDL service fetched through HSM, keyed by the
 * web view's remote id. Each stub method logs and forwards to mBindWeb; loadUrl alone is posted to
 * the main thread, and JSON-text arguments are parsed into model objects first. On pause it
 * reports when the app's main process is not running, and on destroy it clears cookies and resets
 * the cookie-set flag. The event slot overrides only delegate to the parent.
 */
package com.duowan.live.user;

import android.os.Bundle;
import android.os.RemoteException;

import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import app.core.ToastUtil3;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.WebEvents;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.crash.ICrashReportApi;
import com.dallevex.live.webview.api.SubWebviewApi;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;

import app.core.ProcessChecker;
import app.core.ProcessUtils5;
import app.core.ShareInfoEvent;
import app.core.TranslucentTitleEvent;

public class RemoteWebViewActivity extends WebViewActivity {
    public static final String TAG = "RemoteWebViewActivity";
    /**
     * Binder stub handed to the interceptor in onCreate; held in a field so it stays referenced
     * for the activity's lifetime.
     */
    public IHYWebViewAIDL.Stub mWebViewAIDL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Logs the hosting process name; onPause separately checks whether the main package
        // process is alive.
        L.info(TAG, "ac process:" + ProcessUtils5.getProcessName(this));
        super.onCreate(savedInstanceState);
        // Interceptor binder looked up through HSM with the application context; used only by the
        // registration at the end of this method.
        JSInterceptorAIDL jsInterceptor = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(JSInterceptorAIDL.class);
        try {
            // Each method runs on the thread that delivers the binder call, normally a binder pool
            // thread for calls from another process, and forwards directly to mBindWeb; only
            // loadUrl is moved to the main thread.
            this.mWebViewAIDL = new IHYWebViewAIDL.Stub() {
                @Override
                public void stopLoading() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor stopLoading");
                    RemoteWebViewActivity.this.mBindWeb.stopLoading();
                }

                @Override
                public void refresh() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor refresh");
                    RemoteWebViewActivity.this.mBindWeb.refresh();
                }

                @Override
                public String getUserAgentString() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor getUserAgentString");
                    return RemoteWebViewActivity.this.mBindWeb.getUserAgentString();
                }

                @Override
                public String getOriginalUrl() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor getOriginalUrl");
                    return RemoteWebViewActivity.this.mBindWeb.getOriginalUrl();
                }

                @Override
                public void evaluateJavascript(String script) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor evaluateJavascript:" + script);
                    // Matching this marker only adds a second log entry; the script is forwarded
                    // unchanged either way.
                    if (script.contains("AUDIO_RECORD_END")) {
                        L.info(RemoteWebViewActivity.TAG, "AUDIO_RECORD_END");
                    }
                    RemoteWebViewActivity.this.mBindWeb.evaluateJavascript(script);
                }

                @Override
                public void addJavascriptInterface(int nativeRef) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor addJavascriptInterface:" + nativeRef);
                    RemoteWebViewActivity.this.mBindWeb.addJavascriptInterface(nativeRef);
                }

                @Override
                public void loadUrl(String url) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor loadUrl");
                    // The load is posted to the main thread and mBindWeb is read inside the
                    // runnable, so the null check reflects its value when the load runs rather
                    // than when the call arrived.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            HYWebView bindWeb = RemoteWebViewActivity.this.mBindWeb;
                            // With no web view to load into, the activity shows a toast, logs and
                            // finishes itself instead of throwing.
                            if (bindWeb == null) {
                                ToastUtil3.show(2131823959);
                                L.info(RemoteWebViewActivity.TAG, "mBindWeb is NULL");
                                RemoteWebViewActivity.this.finish();
                                return;
                            }
                            bindWeb.loadUrl(url);
                        }
                    });
                }

                @Override
                public void clearView() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor clearView");
                    RemoteWebViewActivity.this.mBindWeb.clearView();
                }

                @Override
                public void onReceivedTitle(String title) throws RemoteException {
                    RemoteWebViewActivity.this.mBindWeb.onReceivedTitle(title);
                }

                @Override
                public void setBackgroundColor(int randomColor) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor setBackgroundColor");
                    // Failures here are logged and swallowed, so the caller gets a normal return;
                    // setRemoteId below does the same.
                    try {
                        RemoteWebViewActivity.this.mBindWeb.setBackgroundColor(randomColor);
                    } catch (Exception e) {
                        L.info(RemoteWebViewActivity.TAG, e.getMessage());
                    }
                }

                @Override
                public void setLoadListener(IWebViewLoadListenerAIDL listener) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor setLoadListener");
                    RemoteWebViewActivity.this.mBindWeb.setHYLoadListener(listener);
                }

                @Override
                public boolean isJsAlertEnabled(String currentUrl) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor isJsAlertEnabled");
                    return RemoteWebViewActivity.this.mBindWeb.isJsAlertEnabled(currentUrl);
                }

                @Override
                public void clearHistory() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor clearHistory");
                    RemoteWebViewActivity.this.mBindWeb.clearHistory();
                }

                @Override
                public void destroy() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor destroy");
                    RemoteWebViewActivity.this.mBindWeb.destroy();
                }

                @Override
                public void onPause() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor onPause");
                    RemoteWebViewActivity.this.mBindWeb.onPause();
                }

                @Override
                public boolean shouldDispatchMessage(String json) throws RemoteException {
                    // The message arrives as JSON text and is parsed into JsParamsModel before the
                    // web view decides whether to dispatch it.
                    return RemoteWebViewActivity.this.mBindWeb.shouldDispatchMessage(JsonUtils.parseJson(json, JsParamsModel.class));
                }

                @Override
                public void doUpdateVisitedHistory(String url, boolean isReload) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor doUpdateVisitedHistory:" + url);
                    RemoteWebViewActivity.this.mBindWeb.doUpdateVisitedHistory(url, isReload);
                }

                @Override
                public void onReceivedPerformanceData(String url, String performanceJson) throws RemoteException {
                    // Performance data also arrives as JSON and is parsed into a Performance
                    // object before being forwarded with its URL.
                    Performance performance = JsonUtils.parseJson(performanceJson, Performance.class);
                    RemoteWebViewActivity.this.mBindWeb.onReceivedPerformanceData(url, performance);
                }

                @Override
                public void setLayerType(int layerType) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor setLayerType:" + layerType);
                    RemoteWebViewActivity.this.mBindWeb.setLayerType(layerType);
                }

                @Override
                public String getBusiType() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor getBusiType");
                    return RemoteWebViewActivity.this.mBindWeb.getBusiType();
                }

                @Override
                public boolean isDebuggable() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor isDebuggable");
                    return RemoteWebViewActivity.this.mBindWeb.isDebuggable();
                }

                @Override
                public boolean redboxEnabled() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor redboxEnabled");
                    return RemoteWebViewActivity.this.mBindWeb.redboxEnabled();
                }

                @Override
                public void onResume() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor onResume");
                    RemoteWebViewActivity.this.mBindWeb.onResume();
                }

                @Override
                public long getRemoteId() throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor getRemoteId");
                    // If reading the id throws, 0 is returned, so a caller asking a broken web
                    // view for its id receives 0 rather than an exception.
                    try {
                        return RemoteWebViewActivity.this.mBindWeb.getRemoteId();
                    } catch (Exception e) {
                        L.info(RemoteWebViewActivity.TAG, e.getMessage());
                        return 0L;
                    }
                }

                @Override
                public void setRemoteId(long nativeRef) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor setRemoteId:" + nativeRef);
                    try {
                        RemoteWebViewActivity.this.mBindWeb.setRemoteId(nativeRef);
                    } catch (Exception e) {
                        L.info(RemoteWebViewActivity.TAG, e.getMessage());
                    }
                }

                @Override
                public void setUserAgentString(String userAgentString) throws RemoteException {
                    L.info(RemoteWebViewActivity.TAG, "JSInterceptor setUserAgentString:" + userAgentString);
                    RemoteWebViewActivity.this.mBindWeb.setUserAgentString(userAgentString);
                }
            };
            // Registers the stub under the web view's remote id so the interceptor can reach this
            // web view by that id. Any exception from building or registering is printed and
            // swallowed, leaving the activity open but unregistered.
            jsInterceptor.registIHYWeb(this.mBindWeb.getRemoteId(), this.mWebViewAIDL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Resets the cookie-set flag and clears the cookie store before the parent teardown, so
        // the flag matches the now empty store.
        SubWebviewApi.setCookieIsSet(false);
        HYWebCookieManager.getInstance().clearCookies();
        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // The package name is the default process name of the app's main process. If that process
        // is gone, a caught-exception report is posted when the crash API is available, and the
        // pause proceeds either way.
        if (!ProcessChecker.isProcessRunning(this, getPackageName())) {
            L.info(TAG, "live main process is not running");
            ICrashReportApi api = BaseApi.getApi(ICrashReportApi.class);
            if (api != null) {
                api.postCatchedException(new Throwable("live main process is not running"));
            }
        }
        super.onPause();
    }

    @Override
    @IASlot(executorID = 1)
    public void onShareTo(WebEvents.ShareEvent2 event) {
        super.onShareTo(event);
    }

    @Override
    @IASlot(executorID = 1)
    public void goBack(WebEvents.EmptyEvent event) {
        super.goBack(event);
    }

    @Override
    @IASlot(executorID = 1)
    public void translucentTitle(TranslucentTitleEvent noticeEvent) {
        super.translucentTitle(noticeEvent);
    }

    @Override
    @IASlot(executorID = 1)
    public void openUrl(WebEvents.OpenUrlEvent event) {
        super.openUrl(event);
    }

    @Override
    @IASlot(executorID = 1)
    public void onSetShareInfoEvent(ShareInfoEvent event) {
        super.onSetShareInfoEvent(event);
    }
}
