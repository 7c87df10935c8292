/*
 * Puts login cookies into the WebView cookie store across processes. In the main process, the
 * constructor registers an AIDL service that builds cookies and keeps callbacks from
 * sub-processes. In a sub-process, it fetches that service and registers a callback through which
 * the main process asks it to preload, set, flush or sync cookies. install ties an instance to an
 * activity lifecycle: ON_CREATE registers listeners, ON_RESUME marks the UI shown and starts init,
 * and ON_DESTROY unregisters them and destroys any helper WebView. The first preload runs after
 * the UI is shown and a delayed SDK check passes, and preloading runs again on each login; logout
 * clears cookies unless the reason is a password change.
 */
package com.dallevex.pitaya.home.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.hybrid.webview.HyCookieCallbackAIDL;
import com.duowan.hybrid.webview.HyCookieTransformAIDL;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.UserAccount;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.oakweb.KiwiWebView;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.sm.HSM;
import com.sydarel.bean.ResHuyaLoginDataCookiesInfo;
import com.hysdkproxy.LoginProxy;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import com.dallevex.component.login.module.ProcessConstant;
import app.core.CookiePreloadInitEvent;
import app.core.LoginResult;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * 预加载登录态 cookie 的工具类
 */
public class PitayaCookier {

    // subscribers
    public final Object loginListener = new Object() {
        // On login, cookies are rebuilt in this process and then pushed to every registered
        // sub-process callback. A failing callback is logged and the loop goes on to the rest.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onLogin(LoginResult event) {
            KLog.info(TAG, "onLogin,preload cookies");
            preloadCookies2();
            // 通知所有其他进程
            List<HyCookieCallbackAIDL> snapshot;
            // The list is copied under its lock so the remote calls below run without holding it,
            // and a callback registered meanwhile does not disturb the loop.
            synchronized (callbacks) {
                snapshot = new ArrayList<>(callbacks);
            }
            for (HyCookieCallbackAIDL callback : snapshot) {
                try {
                    callback.preloadCookies();
                } catch (Throwable e) {
                    KLog.error(TAG, e.getMessage());
                }
            }
        }
    };

    /**
     * Registered in registerListeners together with this object, unlike loginListener, which is
     * registered later in onCookiePreloadInit.
     */
    public final Object logoutListener = new Object() {
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        public void onLogout(EventLogin.LoginOut event) {
            // A logout caused by a password change keeps the cookies; every other reason clears
            // them.
            if (event.reason == EventLogin.LoginOut.Reason.PwdChange) {
                return;
            }
            KLog.info(TAG, "onLogout , clear cookies");
            HYWebCookieManager.getInstance().clearCookies();
        }
    };

    private static final String TAG = "CookiePreloadPresenter";
    // biztoken 是否加上secure，默认是加secure
    private static final String KEY_PITAYA_USE_COOKIE_SECURE = "pitaya_use_cookie_secure";
    // 是否用新cookie方式，默认是true
    private static final String KEY_OAK_WEBVIEW_PRELOAD_COOKIE_ENABLED = "hyadr_oak_webview_preload_cookie_enabled";

    // 用来存储其他进程注册的aidl回调
    public final List<HyCookieCallbackAIDL> callbacks = new ArrayList<>();

    // 子进程
    public HyCookieTransformAIDL transformAidl = null;

    // 是否已开始预加载
    public final AtomicBoolean preloadStarted = new AtomicBoolean(false);
    /**
     * Used for the HSM lookups in the constructor and to create the helper KiwiWebView; install
     * passes the activity here.
     */
    public final Context context;

    public PitayaCookier(@NonNull Context context) {
        this.context = context;
        if (ProcessConstant.getProcessType() == 1) { // 主进程，注册服务
            HSM.getInstance(context)
                    .addService(HyCookieTransformAIDL.class.getCanonicalName(), new HyCookieTransformAIDL.Stub() {
                        @Override
                        public List<String> generateCookies() {
                            // Delegates to the outer generateCookies, which in the main process
                            // builds the list from the current account instead of calling over
                            // AIDL.
                            return PitayaCookier.this.generateCookies();
                        }

                        @Override
                        public String getHYookie() {
                            // Returns the cookie string that the WebView CookieManager holds for
                            // the live domain, which includes whatever a preload wrote there.
                            return CookieManager.getInstance().getCookie("https://.live.example");
                        }

                        @Override
                        public void registerCallback(HyCookieCallbackAIDL callback) {
                            // The callbacks list is also read by onLogin on the main thread, so
                            // access is synchronized on the list.
                            synchronized (callbacks) {
                                ListUtils.add(callbacks, callback);
                            }
                        }

                        @Override
                        public void setCookie(String url, String value) throws RemoteException {
                        }
                    });
        } else { // 子进程
            KLog.info(TAG, "sub：construction");
            // If no binder comes back, the registerCallback call below throws inside the try and
            // is logged. transformAidl then stays null, so generateCookies in this process returns
            // null.
            transformAidl = HSM.getInstance(context).getRemoteServiceBinder(HyCookieTransformAIDL.class);
            KLog.info(TAG, "sub：aidl is null?" + (transformAidl == null ? "yes" : "no"));
            try {
                // The callback stub lives in this sub-process and is called by the main process on
                // login. Its preloadCookies runs preloadCookies2 locally, which in turn fetches
                // the cookie list from the main process through generateCookies.
                transformAidl.registerCallback(new HyCookieCallbackAIDL.Stub() {
                    @Override
                    public void clearCookie() throws RemoteException {
                        KLog.info(TAG, "sub：clearCookie");
                    }

                    @Override
                    public void flush() {
                        KLog.info(TAG, "sub：flush");
                        CookieManager.getInstance().flush();
                    }

                    @Override
                    public void preloadCookies() {
                        KLog.info(TAG, "sub：preloadCookies");
                        preloadCookies2();
                    }

                    // The parameter order is value then url, the reverse of
                    // CookieManager.setCookie, so remote callers must pass the cookie string
                    // first.
                    @Override
                    public void setCookie(String value, String url) {
                        KLog.info(TAG, "sub：setCookie");
                        CookieManager.getInstance().setCookie(url, value);
                    }

                    @Override
                    public void sync() {
                        KLog.info(TAG, "sub：sync");
                        CookieSyncManager.getInstance().sync();
                    }
                });
            } catch (Throwable e) {
                KLog.error(TAG, e.getMessage());
            }
        }
    }

    // 主进程直接生成，子进程通过aidl向主进程获取
    private List<String> generateCookies() {
        // Sub-processes ask the main process for the cookies, and a RemoteException yields null.
        // If transformAidl was never obtained, null is returned as well.
        if (ProcessConstant.getProcessType() != 1) {
            if (transformAidl == null) {
                return null;
            }
            try {
                return transformAidl.generateCookies();
            } catch (RemoteException e) {
                e.printStackTrace();
                return null;
            }
        }
        // The capacity of 8 matches the eight entries added when login data exists. With no
        // account or no cookie info, the list is returned empty, not null.
        List<String> cookies = new ArrayList<>(8);
        UserAccount userAccount = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount();
        // For example, a biztoken of abc formats as "udb_biztoken=abc; secure ", with the secure
        // attribute appended after the value.
        String secureParam = "%s=%s; secure ";

        if (userAccount != null) {
            ResHuyaLoginDataCookiesInfo cookiesInfo = LoginProxy.getInstance().getLoginDataCookies(userAccount.uid);
            if (cookiesInfo != null) {
                // The flag defaults to true when the config has no value, and it changes the
                // format of udb_biztoken and udb_version only.
                boolean useCookieSecure = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_PITAYA_USE_COOKIE_SECURE, true);
                KLog.info(TAG, "useCookieSecure=%s", useCookieSecure);
                ListUtils.add(cookies, String.format(useCookieSecure ? secureParam : "%s=%s", "udb_biztoken",
                        cookiesInfo.getBiztoken()));
                // The passport feeds both udb_passport and username, and the uid feeds both
                // udb_uid and yyuid.
                ListUtils.add(cookies, String.format("%s=%s", "udb_passport", cookiesInfo.getPassport()));
                ListUtils.add(cookies, String.format("%s=%s", "udb_uid", cookiesInfo.getUid()));
                ListUtils.add(cookies, String.format("%s=%s", "yyuid", cookiesInfo.getUid()));
                ListUtils.add(cookies, String.format("%s=%s", "udb_origin", cookiesInfo.getOrigin()));
                ListUtils.add(cookies, String.format("%s=%s", "udb_status", cookiesInfo.getStatus()));
                ListUtils.add(cookies, String.format(useCookieSecure ? secureParam : "%s=%s", "udb_version",
                        cookiesInfo.getVersion()));
                // 登陆用户名
                ListUtils.add(cookies, String.format("%s=%s", "username", cookiesInfo.getPassport()));
            }
        }
        return cookies;
    }

    public static void install(@NonNull ComponentActivity activity) {
        // Constructing here runs the process-specific AIDL setup at install time, before ON_CREATE
        // registers the event listeners.
        final PitayaCookier cookier = new PitayaCookier(activity);
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            public void onCreate() {
                cookier.registerListeners();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                cookier.unregisterListeners();
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResume() {
                cookier.onUiResumed();
            }
        });
    }

    // UI 显示后才开始预加载
    public boolean uiShown = false;
    /**
     * Shared between preloadCookiesViaWebView and destroyWebView. destroyWebView resets it to null
     * so that a later old-way preload creates a fresh one.
     */
    public KiwiWebView webView = null;

    /**
     * Called 3000 ms after a page finishes and again on ON_DESTROY; the null check makes any call
     * after the first do nothing.
     */
    public final void destroyWebView() {
        if (null != webView) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "destroyWebView");
            }
            webView.destroy();
            webView = null;
        }
    }

    public void onUiResumed() {
        // The flag lets only the first resume start init; it calls onCookiePreloadInit directly
        // with a null event, which that method accepts.
        if (!uiShown) {
            uiShown = true;
            onCookiePreloadInit(null);
        }
    }

    /**
     * try old way
     */
    public final void preloadCookiesViaWebView() {
        try {
            // An existing WebView is reused and simply loaded again; its load listener was
            // attached when it was created.
            if (null == webView) {
                this.webView = new KiwiWebView(context);
                this.webView.setLoadListener(new IWebViewLoadListener() {
                    @Override
                    public void onPageStarted(String url, Bitmap favicon) {
                        // Do nothing
                    }

                    @Override
                    public void onPageFinished(String url) {
                        // 页面加载完成后延迟销毁webview
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                destroyWebView();
                            }
                        }, 3000L);
                    }

                    @Override
                    public void onReceivedError(int errorCode, String description, String failingUrl) {
                        // Do nothing
                    }

                    @Override
                    public void onProgressChanged(int progress) {
                        // Do nothing
                    }

                    @Override
                    public void onDomContentLoaded(String s) {
                        // Do nothing
                    }
                });
            }
            // needFillUrl is handed to the WebView as extra data before loading. The URL wraps a
            // business URL from LoginProxy inside a login jump URL from the same proxy.
            Map<String, Object> extra = new HashMap<>(1);
            MapUtils.put(extra, "needFillUrl", true);
            this.webView.setExtraData(extra);
            String finalUrl = LoginProxy.getInstance()
                    .getLgnJumpUrl("lgn.live.example", "5480",
                            LoginProxy.getInstance()
                                    .getBusinessUrl("https://hd.live.example/lgnAuto/index.html",
                                            "5480", ArkValue.versionName(), ""),
                            "lgn.live.example");
            webView.loadUrl(finalUrl);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * 生成cookie并直接写入
     */
    public final void preloadCookiesFromGenerated() {
        List<String> cookies = generateCookies();
        // generateCookies gives an empty list when there is no account or login data, and null in
        // a sub-process whose binder is missing or whose call failed. This check decides whether
        // such results reach the cookie manager.
        if (!FP.empty(cookies)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "[preloadCookieByGenerateIt] cookies count = %s", cookies.size());
            }
            // All entries are set for the one live domain in a single call to the cookie manager.
            HYWebCookieManager.getInstance().setCookies("https://.live.example", cookies);
        }
    }

    /**
     * 按动态配置选择cookie预加载方式
     */
    public final void preloadCookies2() {
        // The config flag defaults to true, so the generated-cookie path runs unless the config
        // turns it off, in which case the WebView login page is loaded instead.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean(KEY_OAK_WEBVIEW_PRELOAD_COOKIE_ENABLED, true)) {
            KLog.info(TAG, "start preload cookie in new way");
            preloadCookiesFromGenerated();
            if (ArkValue.debuggable()) {
                ToastUtil.showToast("【测试包】预加载cookie (new)");
            }
        } else {
            KLog.info(TAG, "start preload cookie in old way");
            preloadCookiesViaWebView();
            if (ArkValue.debuggable()) {
                ToastUtil.showToast("【测试包】预加载cookie (old)");
            }
        }
    }

    public void registerListeners() {
        // Registers this object for onCookiePreloadInit. loginListener is not registered here, but
        // in onCookiePreloadInit once preload starts.
        ArkUtils.register(this);
        ArkUtils.register(logoutListener);
    }

    public void unregisterListeners() {
        ArkUtils.unregister(this);
        // loginListener is unregistered along with the others even though it is registered
        // elsewhere, and any helper WebView is destroyed last.
        ArkUtils.unregister(loginListener);
        ArkUtils.unregister(logoutListener);
        destroyWebView();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onCookiePreloadInit(@Nullable CookiePreloadInitEvent event) {
        // An event arriving before the first resume is dropped, but init is not lost: onUiResumed
        // calls this method again once uiShown is set.
        if (!uiShown) {
            KLog.info(TAG, "hasUIShown=false");
            return;
        }

        KLog.info(TAG, "ready to register preload cookies listener");

        // The checks below run on the main thread 3000 ms later. If the SDK check fails, the task
        // returns without setting preloadStarted, so a later call can try again.
        BaseApp.runOnMainThreadDelayed(() -> {
            if (!ServiceCenter2.getService(IWebViewModule.class).hasQbSDKInit()) {
                KLog.info(TAG, "hasQbSDKInit=false");
                return;
            }

            // compareAndSet lets only the first task that gets here register loginListener and run
            // the initial preload, even when several delayed tasks are queued.
            if (preloadStarted.compareAndSet(false, true)) {
                ArkUtils.register(loginListener);
                KLog.info(TAG, "preload cookies if has login");
                boolean login = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                // When logged in, cookies are preloaded by the configured method; otherwise any
                // cookies left in the store are cleared.
                if (login) {
                    preloadCookies2();
                } else {
                    KLog.info(TAG, "onCookiePreloadInit, not login, clear cookies");
                    HYWebCookieManager.getInstance().clearCookies();
                }
            }
        }, 3000L);
    }

}
