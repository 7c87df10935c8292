/*
 * Binder stub through which a caller, possibly in another process, drives a web view wrapped for
 * this process's JSSDK code, keyed by a long remote id. registIHYWeb wraps the caller's
 * IHYWebViewAIDL in a local IHYWebView. It builds a JsSdkModuleManager, a JsSdkDispatcher and a
 * WebJsInterface around that wrapper and stores them in RemoteWebManager under the id. intercept
 * and invoke later look the entry up by the same id and forward JS messages or calls to it; ids
 * that were never registered are ignored.
 */
package app.core;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.webview.jssdk.IAndroidJSInterface;
import com.duowan.live.common.webview.remote.RemoteWebManager;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.duowan.live.hybrid.webview.JSInterceptorAIDL;
import com.duowan.live.user.WebViewActivity;
import com.dallevex.hybrid.webview.HYWebViewClient;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.IWebViewLoadListenerAIDL;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.jssdk.JsSdkDispatcher;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.lifecycle.IActivityLifecycleApi;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.ArrayList;
import java.util.Map;

public class JsInterceptorStub extends JSInterceptorAIDL.Stub {
    HsmInitTask owner;

    public JsInterceptorStub(HsmInitTask impl) {
        owner = impl;
    }

    @Override
    public void intercept(long aLong, final String data) throws RemoteException {
        // Logs the current process name and the raw message on every call, before the lookup.
        L.error("HsmProxy", "process:" + ProcessUtils5.getProcessName(ArkValue.gContext) + "|" + data);
        // Looks up the entry by the id given at registration; if there is no entry or no
        // dispatcher, the message is dropped without a log.
        RemoteWebManager.RemoteWebEntry rwe = RemoteWebManager.getInstance().getRemoteWeb(aLong);
        if (rwe != null) {
            JsSdkDispatcher dispatcher = rwe.dispatcher;
            if (dispatcher != null) {
                // Removes every occurrence of "JsParamsModel" before dispatch, so
                // "JsParamsModel{a=1}" becomes "{a=1}".
                dispatcher.postMessage(data.replace("JsParamsModel",""));
            }
        }

    }

    @Override
    public void invoke(long aLong, String s, String s1, String s2, String s3) throws RemoteException {
        // Forwards the four strings unchanged and in the same order; unknown ids or a missing
        // interface are ignored.
        RemoteWebManager.RemoteWebEntry rwe = RemoteWebManager.getInstance().getRemoteWeb(aLong);
        if (rwe != null) {
            IAndroidJSInterface jsInterface = rwe.jsInterface;
            if (jsInterface != null) {
                jsInterface.invoke(s, s1, s2, s3);
            }
        }
    }

    @Override
    public void registIHYWeb(final long aLong, final IHYWebViewAIDL aidl) throws RemoteException {
        Log.e("HsmProxy","registIHYWeb");
        // Captured locals must be effectively final, so this list is the slot through which the
        // anonymous wrapper below returns the JsSdkModuleManager, which is created only after the
        // wrapper. Until that manager is added, the getter returns null.
        final ArrayList<JsSdkModuleManager> arr = new ArrayList<>();
        final RemoteWebManager.RemoteWebEntry remoteWebEntry = new RemoteWebManager.RemoteWebEntry();
        // This is the activity active at registration time and is never refreshed, so getContext
        // keeps returning it for the life of the entry.
        remoteWebEntry.context = BaseApi.getApi(IActivityLifecycleApi.class).getCurrentActiveActivity();
        // Adapter that turns each IHYWebView call into the matching AIDL call. Most methods catch
        // any Throwable, log its message and return a default (null, false, 0 or "") so remote
        // failures stay inside the wrapper.
        IHYWebView ihyWebView = new IHYWebView() {

            @Override
            public void addJavascriptInterface(int object) {
                try {
                    // The same try, log and print pattern repeats in every forwarding method below
                    // except setHYLoadListener.
                    aidl.addJavascriptInterface(object);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void clearHistory() {
                try {
                    aidl.clearHistory();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void clearView() {
                try {
                    aidl.clearView();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void destroy() {
                try {
                    aidl.destroy();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void doUpdateVisitedHistory(String a, boolean b) {
                try {
                    aidl.doUpdateVisitedHistory(a, b);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public Context getContext() {
                // Answered locally from the stored activity, with no remote call.
                return remoteWebEntry.context;
            }

            @Override
            public String getOriginalUrl() {
                try {
                    return aidl.getOriginalUrl();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public String getUserAgentString() {
                try {
                    return aidl.getUserAgentString();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public HYWebViewClient getWebViewClient() {
                return null;
            }

            @Override
            public void evaluateJavascript(String script) {
                try {
                    aidl.evaluateJavascript(script);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {

            }

            @Override
            public boolean post(Runnable action) {
                return false;
            }

            @Override
            public boolean postDelayed(Runnable action, long delayMills) {
                return false;
            }

            @Override
            public void setRemoteId(long anotherRemoteId) {
                try {
                    aidl.setRemoteId(anotherRemoteId);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public long getRemoteId() {
                try {
                    // If the remote call fails, this returns 0 instead of the registered id.
                    return aidl.getRemoteId();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            public JsSdkModuleManager getJsSdkModuleManager() {
                // Logs whether the manager slot is filled, then reads index 0 with null given as
                // the fallback.
                Log.e("HsmProxy","getJsSdkModuleManager："+((CrashSafeListUtil.get(arr, 0, null)==null)?"null":"not null"));
                return CrashSafeListUtil.get(arr, 0, null);
            }

            @Override
            public void onReceivedPerformanceData(String url, Performance performance) {
                try {
                    // Sends the Performance text with every "Performance" substring removed, so
                    // "Performance{fp=12}" becomes "{fp=12}"; a null performance throws inside the
                    // try and is logged.
                    aidl.onReceivedPerformanceData(url, performance.toString().replace("Performance",""));
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void refresh() {
                try {
                    aidl.refresh();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void setUserAgentString(String ua) {
                try {
                    aidl.setUserAgentString(ua);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onResume() {
                try {
                    aidl.onResume();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void onPause() {
                try {
                    aidl.onPause();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void loadUrl(String url) {
                try {
                    aidl.loadUrl(url);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void setHYLoadListener(IWebViewLoadListenerAIDL listener) {
                // Only RemoteException is caught here, unlike the other forwarders, so a runtime
                // exception from the proxy reaches the caller and nothing is logged. The method
                // name differs from the AIDL's setLoadListener.
                try {
                    aidl.setLoadListener(listener);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean isDebuggable() {
                try {
                    return aidl.isDebuggable();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean isJsAlertEnabled(String url) {
                try {
                    return aidl.isJsAlertEnabled(url);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public boolean redboxEnabled() {
                try {
                    return aidl.redboxEnabled();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                return false;
            }

            @Override
            public String getBusiType() {
                try {
                    return aidl.getBusiType();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
                // Returns "" on failure, where the string getters above return null.
                return "";
            }

            @Override
            public void setLayerType(int layerType) {
                try {
                    aidl.setLayerType(layerType);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void setHYBackgroundColor(int color) {
                try {
                    // Maps onto the AIDL's setBackgroundColor.
                    aidl.setBackgroundColor(color);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public boolean shouldDispatchMessage(JsParamsModel jsParamsModel) {
                // Every message is accepted for dispatch.
                return true;
            }

            @Override
            public void onReceivedTitle(String title) {
                try {
                    aidl.onReceivedTitle(title);
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public void stopLoading() {
                try {
                    aidl.stopLoading();
                } catch (Throwable e) {
                    L.error("HsmProxy", e.getMessage());
                    e.printStackTrace();
                }
            }

            @Override
            public Map<String, Object> getExtraData() {
                return null;
            }
        };
        // Created after the wrapper and placed in arr so that the wrapper's getJsSdkModuleManager
        // can return it; an empty string is passed as the second argument.
        JsSdkModuleManager jsManager = new JsSdkModuleManager(ihyWebView, "");
        CrashSafeListUtil.add(arr,jsManager);
        // The dispatcher and the JS interface share the same wrapper, so their calls all go back
        // through the same AIDL.
        JsSdkDispatcher dispatcher = new JsSdkDispatcher(ihyWebView);
        IAndroidJSInterface jsInterface = new WebViewActivity.WebJsInterface(ihyWebView);
        remoteWebEntry.jsInterface = jsInterface;
        remoteWebEntry.webView = ihyWebView;
        remoteWebEntry.webViewAidl = aidl;
        remoteWebEntry.dispatcher = dispatcher;
        // The entry becomes reachable by intercept, invoke and WebInterceptorStub only from this
        // point, after all of its fields are set.
        RemoteWebManager.getInstance().addRemoteWeb(aLong, remoteWebEntry);
    }
}
