/*
 * Configures and starts the OAK web SDK. It turns remote web off unless the config is debuggable,
 * initializes the JS bridge whitelist, pre-initializes X5 in debuggable configs, and builds an
 * OAKWebConfig with its handlers and interceptor. It registers a WebViewCallback that forwards to
 * services looked up in ServiceCenter. In the ":liveweb" process, the interceptor list is replaced
 * by one that forwards URL checks over an AIDL binder. Only then does it build, call setup and
 * optionally enable WebView debugging.
 */
package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.common.share.utils.ShareUtils;
import com.duowan.live.common.webview.KiwiWeb;
import com.duowan.live.common.webview.remote.RemoteWebManager;
import com.duowan.hybrid.webview.IHYWebViewAIDL;
import com.duowan.live.hybrid.webview.KiwiWebInterceptorAIDL;
import com.duowan.live.room.api.ICommonService;
import com.duowan.live.room.api.ILiveService;
import com.duowan.live.webview.api.WebViewCallback;
import com.dallevex.api.IShareService;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.core.OAKWebConfig;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.sm.HSM;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.Arrays;

/**
 * 公共初始化入口
 */
public class WebViewInitHelper {

    public static final String TAG = "WebViewInitHelper";

    public static void initWebView(LiveSdkConfig config) {
        // Remote web is allowed only for debuggable configs.
        WebProperties.remoteWebDisabled = !config.isDebuggable();

        JsBridgeWhitelist.initAll();
        // X5 pre-initialization runs only here, so non-debuggable configs skip it entirely.
        if (config.isDebuggable()) {
            initX5ByProcess();
        }
        // The builder is still open: the ":liveweb" branch below may replace these interceptors
        // before build is called.
        OAKWebConfig.Builder builder = OAKWebConfig.newBuilder("live")
                .setModuleRegistry(new WebModuleRegistry())
                .setLogHandler(new WebLogBridge())
                .setDownloadHandler(new WebDownloadHandler())
                .setInterceptors(Arrays.asList(new IWebInterceptor[]{new WebUrlInterceptor2()}))
                .setOpenFileHandler(new FileChooserHandler())
                .setRenderProcessGoneHandler(new RenderProcessGoneHandler())
                .setSDKEventHandler(new WebSdkEventHandler())
                .setWebView(KiwiWeb.class);
        if (config.isDebuggable()) {
            builder.setDefaultBusiType("live");
        }

        // Each callback resolves its service at call time and silently does nothing if the service
        // is absent.
        WebViewCallback.setCallback(new WebViewCallback.Callback() {
            @Override
            public void goLive(Context context) {
                ILiveService liveService = ServiceCenter.getInstance().getService(ILiveService.class);
                if (liveService != null) {
                    liveService.goLive(context);
                }
            }

            @Override
            public void openTypeActivity(FragmentActivity activity, int type) {
                ICommonService service = ServiceCenter.getInstance().getService(ICommonService.class);
                if (service != null) {
                    service.openTypeActivity(activity, type);
                }
            }

            @Override
            public void openWebActivity(FragmentActivity activity, String url, String title) {
                ICommonService service = ServiceCenter.getInstance().getService(ICommonService.class);
                if (service != null) {
                    service.openWebActivity(activity, url, title);
                }
            }

            @Override
            public void share(FragmentActivity activity, String title, String description, String iconUrl, String webUrl, String type, final ShareUtils.OnShareListener onDismissListener) {
                IShareService service = ServiceCenter.getInstance().getService(IShareService.class);
                if (service != null) {
                    service.share(activity, title, description, iconUrl, webUrl, type, onDismissListener);
                }
            }

            @Override
            public void shareH5(FragmentManager fragmentManager, String title, String description, String iconUrl, String url, final ShareUtils.OnShareListener onDismissListener) {
                IShareService service = ServiceCenter.getInstance().getService(IShareService.class);
                if (service != null) {
                    service.shareH5(fragmentManager, title, description, iconUrl, url, onDismissListener);
                }
            }
        });

        // setInterceptors replaces the earlier list, so in this process WebUrlInterceptor2 is not
        // used. This has to happen before build.
        if (Utils.getProcessName(ArkValue.gContext).endsWith(":liveweb")) {
            L.info(TAG, "remoteweb process init");
            builder.setInterceptors(Arrays.asList(new IWebInterceptor[]{new IWebInterceptor() {
                // The binder is fetched when the interceptor is created and may be null then,
                // which is why shouldInterceptURL retries lazily.
                public KiwiWebInterceptorAIDL interceptorAidl = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(KiwiWebInterceptorAIDL.class);

                public void refreshInterceptor() {
                    interceptorAidl = HSM.getInstance(ArkValue.gContext).getRemoteServiceBinder(KiwiWebInterceptorAIDL.class);
                }

                @Override
                public boolean shouldInterceptURL(IHYWebView hyWebView, String url) {
                    // Retries the lookup once per call while the binder is still null.
                    if (interceptorAidl == null) {
                        refreshInterceptor();
                    }

                    // Without a web view or binder, the URL is reported as not intercepted.
                    if (hyWebView == null || interceptorAidl == null) {
                        return false;
                    }
                    // The remote id selects the registered entry that holds the AIDL handle to the
                    // web view in the other process.
                    RemoteWebManager.RemoteWebEntry entry = RemoteWebManager.getInstance().getRemoteWeb(hyWebView.getRemoteId());
                    if (entry == null) {
                        return false;
                    }

                    IHYWebViewAIDL webView = entry.webViewAidl;
                    if (webView == null) return false;
                    // Any failure of the cross-process call is logged and reported as not
                    // intercepted.
                    try {
                        return interceptorAidl.shouldInterceptURL(webView, url);
                    } catch (Throwable e) {
                        Log.e(TAG, String.valueOf(e.getMessage()));
                        e.printStackTrace();
                    }
                    return false;
                }
            }}));
        }

        // Must run after every builder change above; setup uses the application context.
        OAKWebConfig config0 = builder.build();
        OAKWebSdk.setup(ArkValue.gContext, config0);

        enableDebugIfNeeded();
    }

    /**
     * In the main process X5 is used only when WebViewConfig enables it; otherwise QbSdk is forced
     * to the system WebView. Every other process always pre-initializes X5.
     */
    public static void initX5ByProcess() {
        if (ProcessUtils4.isMainProcess(ArkValue.gContext)) {
            if (WebViewConfig.isX5Enabled()) {
                L.info(TAG, "mainprocess webview x5");
                preInitX5();
            } else {
                QbSdk.forceSysWebView();
                L.info(TAG, "mainprocess webview forceSysWebView");
            }
        } else {
            L.info(TAG, "subprocess webview x5");
            preInitX5();
        }
    }

    /**
     * Checks the app's manifest debuggable flag, which is separate from
     * LiveSdkConfig.isDebuggable.
     */
    public static void enableDebugIfNeeded() {
        // In debuggable builds, WebView debugging is switched on when a marker file named
        // live_webview_debug exists in external storage.
        if ((ArkValue.gContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return;
        }
        File debug = new File(Environment.getExternalStorageDirectory() + "/live_webview_debug");
        if (debug.exists()) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * Runs OAKWebSdk.initialize off the calling thread so the caller is not blocked. Both
     * completion callbacks only log, including the boolean view result.
     */
    public static void preInitX5() {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                OAKWebSdk.initialize(ArkValue.gContext, new QbSdk.PreInitCallback() {
                    @Override
                    public void onCoreInitFinished() {
                        L.info(TAG, "onCoreInitFinished");
                    }

                    @Override
                    public void onViewInitFinished(boolean b) {
                        L.info(TAG, "onViewInitFinished: " + b);
                    }
                });
            }
        });
    }

}
