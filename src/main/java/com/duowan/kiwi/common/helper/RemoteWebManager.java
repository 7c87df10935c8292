/*
 * Process-wide registry of remote web view entries keyed by a long uid, plus a static error
 * counter that decides whether remote mode may still be used. getInstance lazily creates the one
 * shared manager. Callers add and look up RemoteWebInfo entries through its map and remove them
 * with removeRemoteWeb, which may fire a destroy callback. onRemoteError counts failures, reports
 * once through the monitor service when the third one arrives, and tells the caller whether remote
 * use is still allowed.
 */
package com.duowan.kiwi.common.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.hybrid.webview.ActiveJsInterfaceAIDL;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.jssdk.JsSdkDispatcher;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.mtp.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import com.dallevex.component.login.module.ProcessConstant;
import app.core.ServiceCenter2;

public class RemoteWebManager {

    public interface IDestoryCallback {
        void onDestroy();
    }

    private static final String TAG = "neoRemoteWebManager";

    public static boolean remoteEnabled;
    /**
     * Only onRemoteError increases this count, and nothing in this class resets it.
     */
    public static int errorCount = 0;
    public static int errorReportType = -1;
    public static int successReportType = 0;

    public static RemoteWebManager instance = null;

    /**
     * A plain HashMap with no locking; only getInstance is synchronized.
     */
    public Map<Long, RemoteWebInfo> remoteWebs = new HashMap<>();
    public IDestoryCallback destoryCallback = null;

    /**
     * With the flag on and 2 errors this gives true. From the third error on it gives false,
     * whatever the flag says.
     */
    public static boolean isRemoteAvailable() {
        return errorCount < 3 && remoteEnabled;
    }

    /**
     * Synchronized so that two threads calling at the same time cannot each create a manager.
     */
    public synchronized static RemoteWebManager getInstance() {
        if (instance == null) {
            instance = new RemoteWebManager();
        }

        return instance;
    }

    public static boolean onRemoteError(String url, int error) {
        ++errorCount;
        KLog.error(TAG, "onError：" + errorCount);
        // The check uses equality rather than >=, so the failure report goes out exactly once, on
        // the third error; later errors only log.
        if(errorCount == 3) {
            ServiceCenter2.getService(IMonitorCenter.class).reportRemoteInteractionResult(errorReportType, url, error);
        }

        return isRemoteAvailable();
    }

    public static void reportResult(String url, int error) {
        ServiceCenter2.getService(IMonitorCenter.class).reportRemoteInteractionResult(successReportType, url, error);
    }

    public RemoteWebManager() {
        KLog.info(TAG, "RemoteWebManager new:" + Utils.getProcessName(BaseApp.gContext));
    }

    public void removeRemoteWeb(long uid) {
        KLog.info(TAG, "removeRemoteWeb:" + uid);
        RemoteWebInfo remoteWebInfo = MapUtils.remove(remoteWebs, uid);
        // The destroy callback fires only when the process type is not 1. In that case it fires
        // even if no entry existed for the uid.
        if (ProcessConstant.getProcessType() != 1) {
            if(destoryCallback != null) {
                destoryCallback.onDestroy();
            }else {
                KLog.info(TAG, "mDestoryCallback null");
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public RemoteWebInfo getRemoteWeb(long uid) {
        // Returns null when no entry is registered for the uid.
        return MapUtils.get(remoteWebs, uid, null);
    }

    /**
     * Mutable holder for one remote web view's AIDL handle, JS interface, web view, context and
     * container. Its fields are public and are filled in by callers.
     */
    public static class RemoteWebInfo {
        public RemoteWebInfo() {

        }

        public RemoteWebInfo(IHYWebViewAIDL aidl, IHYWebView webView, JsSdkDispatcher jsSdkDispatcher, JsSdkModuleManager jsSdkModuleManager) {
            webViewAidl = aidl;
            this.webView = webView;
        }

        public IHYWebViewAIDL webViewAidl = null;
        public ActiveJsInterfaceAIDL jsInterface;
        public IHYWebView webView = null;
        public Context context;
        public ViewGroup container;
    }

}
