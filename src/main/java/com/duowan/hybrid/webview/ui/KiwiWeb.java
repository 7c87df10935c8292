/*
 * Extends the Tencent X5 WebView to load pages with login parameters, cookies and JavaScript
 * bridge objects, and can show HTML from a local cache that is checked again with a conditional
 * request. refresh() rebuilds the JsSdkManager and fills query parameters into mUrl. It starts the
 * page-load timeout, then either calls loadUrl or runs the 304 flow. In that flow, cached HTML is
 * shown at once, a request carrying If-Modified-Since follows, and CacheHandler posts a message to
 * mHandler that shows the new HTML or falls back to loadUrl. ViewClient and ChromeClient send
 * lifecycle timestamps to the two monitors and to the listeners. isEventReported lets only one of
 * the timeout task, the statistics event and destroy() report the load result.
 */
package com.duowan.hybrid.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.Cache;
import com.duowan.ark.http.HttpClient;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.ark.util.system.SamsungUtils;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.hybrid.webview.CookieMgr;
import com.duowan.hybrid.webview.R;
import com.duowan.hybrid.webview.api.IWebViewModule;
import com.duowan.hybrid.webview.jssdk.IWebView;
import com.duowan.hybrid.webview.monitor.WebViewMonitor;
import com.duowan.hybrid.webview.utils.DownloadConfirmHelper;
import com.duowan.hybrid.webview.utils.WebDownloadProxy;
import com.duowan.hybrid.webview.websocket.WebSocketFactory;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.base.report.generalinterface.IReportModule;
import com.hysdkproxy.LoginProxy;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ryxq.EventHelper;
import ryxq.EnvConfig;
import ryxq.DownloadTask;
import ryxq.BrowserLauncher;
import com.duowan.biz.util.ToastUtil;
import ryxq.FileChooserHelper;
import ryxq.WebConfig;
import ryxq.ResourceInterceptor;
import ryxq.WebStatisticsEvent;
import ryxq.JsSdkManager;
import ryxq.UrlUtils;
import ryxq.WebLog;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import ryxq.HeaderUtils;
import ryxq.EventSubscriber;

/**
 * WebView that refreshes itself through CookieMgr, serves as the IWebView for the JS SDK and
 * handles its own downloads. A caller sets the URL with setUrl or setBusiUrl and then calls
 * refresh(); onDestroy() and destroy() end its life.
 */
public class KiwiWeb extends WebView implements CookieMgr.Refreshable, IWebView, DownloadListener {

    private static final String TAG = "KiwiWeb";

    /**
     * Preference flag that init() reads so that cookies are cleared only once, on the first open
     * while logged out; init() then stores false.
     */
    private static final String SP_KEY_FIRST_TIME_OPEN_APP = "sp_key_first_time_open_app";

    /**
     * A URL with this prefix is script to run rather than a page, so fillUrlParams returns it
     * unchanged.
     */
    private static final String TAG_JAVASCRIPT = "javascript:";

    /**
     * Becomes true in onPageStarted when a started URL contains the marker checked there, and
     * nothing shown resets it. shouldOverrideUrlLoading passes its negation to the URL
     * interceptor.
     */
    private boolean mFromYouzan = false;

    private String mWebId = "";
    private String mDownloadFileTitle = "";
    private String mDownloadFileIcon = "";

    private ProgressBar mProgressBar;

    private ChromeClient mWebChromeClient;
    private ViewClient mWebViewClient;

    /**
     * Load monitor. refresh and the client callbacks mark start, begin and end on it, and the
     * timeout task, the statistics event or destroy() sends the final page-load report.
     */
    private WebViewMonitor.WebViewLoadMonitor mTsDBMonitor;
    /**
     * Key-value report filled with timestamps (init, loadUrl, pageStart, domLoaded, pageFinish,
     * receivedError, destroy). It is sent once by mDelayReportTask or by destroy().
     */
    private WebViewMonitor.HiidoReport mHiicatMonitor;

    private OnProgressChangedListener mOnProgressChangedListener;
    private OnPageFinishedListener mOnPageFinishedListener;
    private OnTargetUrlListener mOnTargetUrlListener;

    private OnWebViewLoadListener mOnWebViewLoadListener;

    private String mUrl;
    /**
     * URL prefixes that isInterceptTargets matches with startsWith. The list stays null until the
     * first addInterceptTargetUrl call, and null means nothing is intercepted.
     */
    private ArrayList<String> mInterceptTargets;
    private WebSocketFactory mSocketFactory;
    private JsSdkManager mJsSdkManage = null;
    /**
     * Created on the thread that constructs the view. ChromeClient uses it to hide the progress
     * bar 50 ms after progress reaches 100.
     */
    private Handler mProgressHandler = new Handler();

    public KiwiWeb(Context context) {
        super(context);
        init();
    }

    public KiwiWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KiwiWeb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private static final String HEADER_CACHE_CONTROL = "Cache-Control";
    private boolean mIsActivity;
    private boolean mIsFromScan;
    private boolean mNeedClearHistory;
    private String mPackageName;

    /**
     * Orientation read from the application context when the instance is created; it is not
     * updated afterwards.
     */
    protected int mOrientation = BaseApp.gContext.getResources().getConfiguration().orientation;

    public boolean isFromScan() {
        return mIsFromScan;
    }

    public WebViewMonitor.WebViewLoadMonitor getTsDBMonitor() {
        return mTsDBMonitor;
    }

    public WebViewMonitor.HiidoReport getHiicatMonitor() {
        return mHiicatMonitor;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mOnProgressChangedListener = listener;
    }

    public void setOnPageFinishedListener(OnPageFinishedListener listener) {
        mOnPageFinishedListener = listener;
    }

    public void setOnTargetUrlListener(OnTargetUrlListener listener) {
        mOnTargetUrlListener = listener;
    }

    /**
     * Set once the report in mHiicatMonitor has been sent, by the delayed task or by destroy(), so
     * the other path skips it.
     */
    private AtomicBoolean isReported = new AtomicBoolean(false);

    /**
     * Posted 3000 ms after each onPageFinished, after removing any earlier post, so only the last
     * finished page of a burst triggers the report.
     */
    private Runnable mDelayReportTask = new Runnable() {
        @Override
        public void run() {
            if (!isReported.get()) {
                mHiicatMonitor.report();
                isReported.set(true);
            }
        }
    };

    private AtomicBoolean isEventReported = new AtomicBoolean(false);

    /**
     * refresh() posts this with the timeout from IMonitorCenter. If neither the statistics event
     * nor destroy() has reported first, the compareAndSet wins here and load success is reported
     * for mUrl.
     */
    private Runnable mEventDelayReportTask = new Runnable() {
        @Override
        public void run() {
            if (isEventReported.compareAndSet(false, true)) {
                WebLog.d(TAG, "report timeout");
                mTsDBMonitor.reportPageLoadSuccess(mUrl);
            }
        }
    };


    /**
     * Marks the view as an activity page so fillUrlParams will run, and wraps the business URL in
     * the login jump URL that LoginProxy builds; the numeric and empty arguments are passed
     * through as they stand.
     */
    public void setBusiUrl(String appId, String businessUrl) {
        mIsActivity = true;
        mUrl = LoginProxy.getInstance().getLgnJumpUrl(appId, "5480", LoginProxy.getInstance().getBusinessUrl(businessUrl, "5480", EnvConfig.getEnv(), ""), appId, "");
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Stores the package name that onDownloadStart passes to the downloader for .apk links.
     */
    public void useOwnDownload(String appId, String appPackage) {
        mPackageName = appPackage;
    }


    public void setNeedClearHistory(boolean needClearHistory) {
        mNeedClearHistory = needClearHistory;
    }

    public void setIsActivity(boolean isActivity) {
        mIsActivity = isActivity;
    }

    public void setIsFromScan(boolean isFromScan) {
        mIsFromScan = isFromScan;
    }

    public void setWebId(String webId) {
        mWebId = webId;
    }

    public String getWebId() {
        return mWebId;
    }


    public void setDownloadFileTitle(String downloadFileTitle) {
        mDownloadFileTitle = downloadFileTitle;
    }

    public void setDownloadFileIcon(String downloadFileIcon) {
        mDownloadFileIcon = downloadFileIcon;
    }

    /**
     * After removal, CookieMgr no longer calls onRefresh, so cookie changes stop reloading this
     * view.
     */
    public void setNoAutoRefresh() {
        CookieMgr.getInstance().removeRefreshable(this);
    }

    /**
     * Each call builds a new JsSdkManager, so release the old one first; otherwise two managers
     * would stay bound to this view.
     */
    public void refresh() {
        if (null != mJsSdkManage) {
            mJsSdkManage.release();
        }
        mJsSdkManage = new JsSdkManager(this);
        mJsSdkManage.init(WebConfig.getJsSdkConfig());

        // Reset the bridge flags for the new page; interceptResource clears mNeedJSBridge when the
        // page requests the bridge script.
        mNeedJSBridge = true;
        mHasLoadJsBridge = false;

        // The filled URL replaces mUrl, so a second refresh starts from filled values. With
        // ticket=T already present, getQueryParameter("ticket") is no longer empty and the ticket
        // is not filled again.
        mUrl = fillUrlParams(mUrl);

        // fillUrlParams returns null for a null or empty URL; returning here keeps the monitors
        // and timers from starting with no URL.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }

        mTsDBMonitor.markStart(mUrl);
        mHiicatMonitor.putString("url", UrlUtils.normalize(mUrl));
        mHiicatMonitor.putLong("refresh", System.currentTimeMillis());

        WebLog.d(TAG, "remove timeout first");
        // Remove any pending timeout before posting a new one so that each load has a single
        // timer.
        BaseApp.gStartupHandler.removeCallbacks(mEventDelayReportTask);
        long eventTimeout = ServiceCenter2.getService(IMonitorCenter.class).getWebViewEventReportTimeout();
        WebLog.d(TAG, "open new timeout first," + eventTimeout);
        BaseApp.gStartupHandler.postDelayed(mEventDelayReportTask, eventTimeout);

        // canUse304Cache picks the cached-HTML path or a plain load; both end in the underlying
        // WebView load, the first possibly twice (cached HTML, then fresh HTML).
        if (canUse304Cache(mUrl)) {
            KLog.info(TAG, "[304]support");
            run304Flow(mUrl);
        } else {
            KLog.info(TAG, "[304]not support");
            loadUrl(mUrl);
        }
    }

    /**
     * 清空WebView
     */
    @Override
    public void clearView() {
        // Goes through the overridden loadUrl, so after onDestroy this does nothing and the blank
        // load is logged in the monitor like any other.
        loadUrl("about:blank");
    }

    // --------------------------------------------
    // 304 Cache Start


    private boolean canUse304Cache(String url) {
        // Rules are checked in order: blacklist, login hosts, explicit use304Cache=1, explicit
        // use304Cache=0, own domain, and then the dynamic config, which defaults to true. A
        // blacklisted URL with use304Cache=1 is refused, while a foreign host with use304Cache=1
        // is accepted because the flag is checked before the domain.
        if (TextUtils.isEmpty(url)) {
            KLog.info(TAG, "[304]not support,url is null");
            return false;
        }

        IWebViewModule webViewModule = ServiceCenter2.getService(IWebViewModule.class);
        if (webViewModule.isOn304BlackList(url)) {
            KLog.info(TAG, "[304]not support,url is on 304 black list");
            return false;
        }

        if (isLoginUrl(url)) {
            KLog.info(TAG, "[304]not support,url is on lgn list");
            return false;
        }

        if (url.contains("use304Cache=1")) {
            KLog.info(TAG, "[304]support,url is using use304Cache=1");
            return true;
        }

        if (url.contains("use304Cache=0")) {
            KLog.info(TAG, "[304]not support,url is using use304Cache=0");
            return false;
        }

        if (!isOwnDomain(url)) {
            KLog.info(TAG, "[304]not support when url don't belong to streamhost");
            return false;
        }

        IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        // If the config module is missing the result is false; if the key is missing the default
        // is true.
        if (configModule != null && configModule.getBoolean("switch_web_use_304_cache", true)) {
            KLog.info(TAG, "[304]default.DynamicConfig use304Cache=true");
            return true;
        }
        KLog.info(TAG, "[304]DynamicConfig use304Cache=false");

        return false;
    }

    /**
     * Uses a case-insensitive substring match on the host, so any host that contains a listed name
     * anywhere matches. isOwnHost below instead requires an exact name or a subdomain.
     */
    private static boolean isOwnDomain(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return host.toLowerCase().contains("streamhost.example")
                || host.toLowerCase().contains("portal.example")
                || host.toLowerCase().contains("voice.example");
    }

    /**
     * Shows cached HTML at once when it is stored under the normalized URL, using the URL both as
     * base and as history URL so relative links and back navigation work. It then always starts
     * the conditional download that may replace that HTML.
     */
    private void run304Flow(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        KLog.info(TAG, "[304]run304Flow: %s", url);
        Cache.Entry htmlCache = HttpClient.getCache(UrlUtils.normalize(url));
        if (null != htmlCache) {
            KLog.info(TAG, "[304]loadDataWithBaseURL %s", url);
            // Tells the load monitor that this load was served from local HTML.
            setIsLocalHtml();
            super.loadDataWithBaseURL(url, new String(htmlCache.data), "text/html", "utf-8", url);
        } else {
            // With no cached HTML, the stored Last-Modified entry is replaced with null before
            // download304Html reads it.
            HttpClient.putCache(getHtmlCacheUrl(url), (Cache.Entry) null);
        }

        download304Html(url);
    }

    /**
     * Bypasses the destroy check, the empty check, the loadUrl timestamp and the exception catch
     * in the override below.
     */
    public void superLoadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * All ordinary loads pass through here. After onDestroy or for an empty URL the call is
     * dropped with an error log, and any exception from the engine is reported rather than thrown
     * to the caller.
     */
    @Override
    public void loadUrl(String url) {
        if (mDestroy) {
            KLog.error(TAG, "load url failed kiwi web view has been destroyed");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            KLog.error(TAG, "url is null or empty");
            return;
        }

        KLog.info(TAG, "load url: %s", url);
        mHiicatMonitor.putLong("loadUrl", System.currentTimeMillis());
        try{
            super.loadUrl(url);
        } catch (Exception e) {
            EventHelper.reportException(e, "loadUrl crashed, url = %s", url);
        }
    }

    @JavascriptInterface
    public void login() {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            RouterHelper.login((Activity) getContext());
        }
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        try {
            Uri uri = Uri.parse(url);
            KLog.info(TAG, "onDownloadStart, url=%s", url);

            if (uri.getPath().endsWith(".apk")) {
                final String title = getDownloadFileTitle();
                // A null icon becomes "" before it reaches the downloader.
                final String icon = mDownloadFileIcon == null ? "" : mDownloadFileIcon;

                Context context = getContext();
                DownloadConfirmHelper
                        .showDownloadConfirm(context, title, new DownloadConfirmHelper.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                WebDownloadProxy.getInstance().getDownloader().download(mPackageName, title, icon, url, mWebId, (Activity) getContext());
                            }
                        }, new DownloadConfirmHelper.OnCancelListener() {
                            @Override
                            public void onCancel() {
                            }
                        });
            } else {
                BrowserLauncher.openUrl((Activity) getContext(), url);
            }
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    private String getDownloadFileTitle() {
        // Returns "" for both a null and an empty title.
        return TextUtils.isEmpty(mDownloadFileTitle)
                ? ""
                : mDownloadFileTitle;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (WebConfig.isPositiveCrashEnabled()) {
            throw new RuntimeException("Kiwi Web positive crash !!!");
        }
        mTsDBMonitor = new WebViewMonitor.WebViewLoadMonitor(getContext());
        mHiicatMonitor = new WebViewMonitor.HiidoReport();
        mHiicatMonitor.putLong("WebViewInit", System.currentTimeMillis());
        CookieMgr.getInstance().addRefreshable(this);
        // Cookies are cleared only when the user is logged out, the first-open flag is still true
        // and CookieMgr is enabled. The flag is then stored as false, so later views skip this
        // step.
        if(!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin() && Config.getInstance(BaseApp.gContext).getBoolean(SP_KEY_FIRST_TIME_OPEN_APP, true) && CookieMgr.getInstance().isEnabled()) {
            CookieMgr.getInstance().clearCookie();
            Config.getInstance(BaseApp.gContext).setBoolean(SP_KEY_FIRST_TIME_OPEN_APP, false);
        }
        SamsungUtils.closedHardwareRenderIfNeed(this);
        mSocketFactory = new WebSocketFactory(this);
        // Three objects are exposed to page script: WebSocketFactory, this view as "kiwi", and the
        // optional AndroidJSInterfaceV2.
        addJavascriptInterface(mSocketFactory, "WebSocketFactory");
        addJavascriptInterface(this, "kiwi");
        addAndroidJsInterface();

        try {
            getSettings().setJavaScriptEnabled(true);
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        getSettings().setDomStorageEnabled(true);
        if (isLoadNoCache()) {
            getSettings().setCacheMode(2); // LOAD_NO_CACHE
        }

        if (isAllowMixedContent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(0); // MIXED_CONTENT_ALWAYS_ALLOW
        }

        // The view is its own DownloadListener. The clients come from the lazy getters, so later
        // getter calls return these same instances.
        setDownloadListener(this);
        setWebViewClient(getWebViewClient());
        setWebChromeClient(getWebChromeClient());

        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // A null X5 extension means the system WebView engine is in use; the result is sent as a
        // status event and logged with the TBS versions.
        String currentType = getX5WebViewExtension() == null ? "SYSTEM" : "X5";
        IReportModule reportModule = ServiceCenter2.getService(IReportModule.class);
        reportModule.event("Status/WebView/Current", currentType);
        KLog.info(TAG, "kiwi Web init , Type = %s, TbsCoreVersion = %d , TbsSDKVersion = %d"
                , currentType
                , getTbsCoreVersion(BaseApp.gContext)
                , getTbsSDKVersion(BaseApp.gContext));

        //处理缓存HTML
        mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            // Main-looper handler that receives CacheHandler results. what=0 carries fresh HTML
            // bytes under KEY_HTML_DATA; what=0 without bytes and every other what fall back to a
            // normal network load of msg.obj.
            @Override
            public boolean handleMessage(Message msg) {
                // onDestroy nulls mHandler, but messages already queued still arrive, so this
                // check drops them. Returning true marks each message as handled.
                if (mDestroy) {
                    return true;
                }
                if (msg.what == 0) {
                    byte[] htmlContent = msg.getData().getByteArray(KEY_HTML_DATA);
                    if (htmlContent != null) {
                        loadStoredHtml((String) msg.obj, new String(htmlContent));
                    } else {
                        KLog.error(TAG, "can not get data from 304 cache");
                        loadUrl((String) msg.obj);
                    }
                } else {
                    loadUrl((String) msg.obj);
                }
                return true;
            }
        });
    }

    /**
     * Builds the configured interface class by reflection, passing a WeakReference to this view. A
     * missing class, a failed construction or a null result means the interface is not added, and
     * creation failures are logged.
     */
    private void addAndroidJsInterface() {
        Class jsInterfaceClass = WebConfig.getJsInterfaceClass();
        if (jsInterfaceClass == null) {
            return;
        }
        Object jsInterface = null;
        try {
            jsInterface = Reflect.on(jsInterfaceClass).create(new WeakReference<WebView>(this)).get();
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
        if (jsInterface == null) {
            KLog.error(TAG, "create android js interface failed");
            return;
        }
        addJavascriptInterface(jsInterface, "AndroidJSInterfaceV2");
    }

    /**
     * 是否指定配置，web禁用缓存
     */
    protected boolean isLoadNoCache() {
        // When the key is absent from dynamic config the default is true, so the engine cache is
        // off by default.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_webview_load_no_cache", true);
    }

    /**
     * https加载http的资源
     */
    protected boolean isAllowMixedContent() {
        // Also defaults to true; the mixed-content mode is only set on Lollipop and later, where
        // the setting exists.
        return ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("hyadr_webview_allow_mixed_content", true);
    }

    /**
     * false removes the bar and forgets it. true with an existing bar only resets its progress.
     * Otherwise a horizontal bar is created, full width and 8 px high, and added as a child of
     * this view.
     */
    public void showProgress(boolean show) {
        if (!show) {
            if (mProgressBar != null) {
                removeView(mProgressBar);
            }

            mProgressBar = null;
            return;
        }

        if (mProgressBar != null) {
            resetProgress();
            return;
        }

        mProgressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);

        mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 8));

        Drawable progressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.kiwi_web_progress, null);
        mProgressBar.setProgressDrawable(progressDrawable);

        resetProgress();

        addView(mProgressBar);
    }

    private void resetProgress() {
        if (mProgressBar != null) {
            // Each page starts the bar at 10 rather than 0, so some progress shows before the
            // first callback.
            mProgressBar.setProgress(10);
        }
    }

    public void resetWebSocket() {
        if (mSocketFactory != null) {
            mSocketFactory.stopConnection();
        }
    }

    /**
     * Created lazily and kept; init installs this instance, so callers that get it later receive
     * the live client.
     */
    public ViewClient getWebViewClient() {
        if (mWebViewClient == null) {
            mWebViewClient = new ViewClient();
        }

        return mWebViewClient;
    }

    public ChromeClient getWebChromeClient() {
        if (mWebChromeClient == null) {
            mWebChromeClient = new ChromeClient(getContext());
        }

        return mWebChromeClient;
    }

    /**
     * Runs only for activity pages and non-script URLs. Example: on an own host with
     * appid=7&ticket=&ticketType=&yyuid=, a logged-in user with token T of type 2 and uid 55 gets
     * appid=7&ticket=T&ticketType=2&yyuid=55. With no token and a busiUrl present, the result is
     * busiUrl filled recursively instead.
     */
    private String fillUrlParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (!mIsActivity) {
            return url;
        }

        if (url.startsWith(TAG_JAVASCRIPT)) {
            return url;
        }

        String originalUrl = url;
        try {
            Uri uri = Uri.parse(url);

            // 替换ticket
            String ticket = uri.getQueryParameter("ticket");
            // The ticket is filled only when it is absent or empty, the host is an own host and
            // appid is present.
            if (FP.empty(ticket) && isOwnHost(uri)) {
                String appId = uri.getQueryParameter(KEY_APPID);
                if (!FP.empty(appId)) {
                    String token = "";
                    if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
                        token = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(appId).token;
                    }
                    // With no token, the busiUrl query value replaces the whole URL. If busiUrl is
                    // absent, the code continues and inserts an empty ticket.
                    if (FP.empty(token)) {//未取得token时改用busiUrl
                        String busiReturnUrl = uri.getQueryParameter(KEY_BUSI_URL);
                        if (!FP.empty(busiReturnUrl))
                            return fillUrlParams(busiReturnUrl);
                    }
                    // getToken is called again here to read the token type for ticketType.
                    String ticketType = String.valueOf(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getToken(appId).tokenType);
                    url = replaceParam(url, "ticket", token);
                    url = replaceParam(url, KEY_TICKET_TYPE, ticketType);
                }
            }

            // 替换yyuid
            String yyuid = uri.getQueryParameter(KEY_YYUID);
            // yyuid and imei are filled only when present with an empty value; an absent key or a
            // key that already has a value is left alone.
            if (("").equals(yyuid)) {
                long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                url = replaceParam(url, KEY_YYUID, String.valueOf(uid));
            }

            // 替换imei
            String imei = uri.getQueryParameter(KEY_IMEI);
            if (("").equals(imei)) {
                url = replaceParam(url, KEY_IMEI, DeviceUtils.getImei(getContext()));
            }

            return url;
        } catch (Exception e) {
            // On any parsing or service failure the unmodified URL is returned, so the load still
            // goes ahead.
            KLog.error(this, "fill url fail(%s): %s", e, originalUrl);
        }
        return originalUrl;
    }

    /**
     * Plain text replacement: the value is inserted after each occurrence of key= in the string.
     * An existing value is not removed, so callers use it only when the parameter is empty or
     * absent, and an absent key changes nothing.
     */
    private String replaceParam(String source, String key, String value) {
        return source.replace(key + "=", key + "=" + value);
    }

    /**
     * Case-insensitive match that accepts a listed domain D itself or any sub.D; a host such as
     * D.other does not match.
     */
    private static boolean isOwnHost(Uri uri) {
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : new String[]{"streamhost.example", "portal.example", "voice.example"}) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------
    // ------ interface implement ---------
    // ------------------------------------

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * The dynamic config value is a list split on |. Each entry is matched as a substring of the
     * whole URL, not only the host. A missing or empty config value, or any exception, yields
     * false.
     */
    private static boolean isOnJsAlertHostWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        IDynamicConfigModule configModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        String whiteHostListStr = configModule.getString("hyadr_js_alert_host_white_list", null);
        try {
            if (!TextUtils.isEmpty(whiteHostListStr)) {
                String[] whiteHostList = whiteHostListStr.split("\\|");
                for (int i = 0; i < whiteHostList.length; i++) {
                    if (url.contains(whiteHostList[i])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            WebLog.e(TAG, "isOnJsAlertHostWhiteList \n%s", e);
        }
        return false;
    }

    /**
     * True when the URL starts with any registered prefix; an empty or never-created list gives
     * false.
     */
    public boolean isInterceptTargets(@NonNull String url) {
        if (mInterceptTargets == null) {
            return false;
        }

        for (String s : mInterceptTargets) {
            if (url.startsWith(s)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Creates the list on first use; adding goes through ListUtils.add.
     */
    public void addInterceptTargetUrl(String path) {
        if (mInterceptTargets == null) {
            mInterceptTargets = new ArrayList<>();
        }
        ListUtils.add(mInterceptTargets, path);
    }

    public OnTargetUrlListener getOnTargetUrlListener() {
        return mOnTargetUrlListener;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Volatile because it is read from handler callbacks and loads after onDestroy sets it.
     */
    private volatile boolean mDestroy = false;

    /**
     * Called by the owner before destroy(). It blocks further loadUrl calls and cache messages,
     * releases the JS SDK and cancels a running 304 download. Nulling mHandler lets the
     * CacheHandler weak reference clear.
     */
    public void onDestroy() {
        mDestroy = true;

        if (null != mJsSdkManage)
            mJsSdkManage.release();
        mJsSdkManage = null;

        mHandler = null;

        if (mDownloadTask != null && !mDownloadTask.isCanceled()) {
            mDownloadTask.cancel();
        }
    }

    @Override
    public void destroy() {
        // The engine is destroyed first and the bookkeeping follows: cookie refresh stops, sockets
        // close and any unsent reports are sent.
        super.destroy();

        KLog.info(TAG, "destroyed");
        CookieMgr.getInstance().removeRefreshable(this);
        if (mSocketFactory != null) {
            mSocketFactory.destroy();
        }

        mHiicatMonitor.putLong("WebViewDestroy", System.currentTimeMillis());
        // The pending delayed report is cancelled and sent now instead, unless it has already run.
        BaseApp.gStartupHandler.removeCallbacks(mDelayReportTask);
        if (!isReported.get()) {
            mHiicatMonitor.report();
            isReported.set(true);
        }

        WebLog.d(TAG, "destroy timeout callback");
        BaseApp.gStartupHandler.removeCallbacks(mEventDelayReportTask);
        // If neither the timeout nor a statistics event has reported the load, destroy reports it
        // through reportPageLoadSuccessAlt; the quit report is always sent.
        if (isEventReported.compareAndSet(false, true)) {
            WebLog.d(TAG, "report cancel");
            mTsDBMonitor.reportPageLoadSuccessAlt(mUrl);
        }
        mTsDBMonitor.reportOnQuit(mUrl);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.debug(TAG, "onAttachedToWindow");
        // Registration follows attachment, so onReceivedWebStatisticsEvent only receives events
        // while the view is in a window.
        EventHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.debug(TAG, "onDetachedFromWindow");
        EventHelper.unregister(this);
    }

    public void setType(int type) {
        // Passes the page type to the load monitor.
        mTsDBMonitor.setPageType(type);
    }

    public void setIsLocalHtml() {
        mTsDBMonitor.markLocalHtml();
    }

    /**
     * Called from ViewClient.onPageFinished with the finished URL.
     */
    public interface OnPageFinishedListener {
        void onPageFinished2(String url);
    }

    /**
     * ChromeClient sends every progress value to onProgressChanged2, including 0; ViewClient
     * passes load error codes to onError.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged2(int progress);
        void onError(int errorCode);
    }

    /**
     * Receiver for URLs that match registered intercept prefixes; the getter exposes it to
     * URL-handling code.
     */
    public interface OnTargetUrlListener {
        void onIntercept(@NonNull String url);
    }

    /**
     * Posted for each hierarchical visited URL; identifier holds the posting view's
     * getIdentifier() so subscribers can tell views apart.
     */
    public static class UrlVisitedEvent {
        public String identifier = null;
        public String url;

        public UrlVisitedEvent(String identifier, String url) {
            this.identifier = identifier;
            this.url = url;
        }
    }

    /**
     * Posted on every received title; it carries no view identifier.
     */
    public static class TitleEvent {
        String text;

        public TitleEvent(String text) {
            this.text = text;
        }
    }

    /**
     * Handles navigation, resource interception and page lifecycle for this view; the lifecycle
     * callbacks feed both monitors, the listeners and the event bus.
     */
    public class ViewClient extends WebViewClient {

        /**
         * Lets code outside the client reach the engine's default handling when it chooses not to
         * take over a URL.
         */
        public boolean delegateUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            KLog.info(TAG, "fromYouzan = %s, shouldOverrideUrlLoading, url: %s", mFromYouzan, TextUtils.isEmpty(url) ? "null" : url);
            // The URL interceptor decides whether the engine loads the URL; its third argument
            // becomes false once mFromYouzan has been set.
            return WebConfig.getUrlInterceptor().handleUrl((KiwiWeb) view, url, !mFromYouzan);
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            KLog.debug(TAG, "doUpdateVisitedHistory, url: %s, isReloaded:%s", url, isReload);
            super.doUpdateVisitedHistory(view, url, isReload);

            // Only hierarchical URIs such as http URLs are posted; opaque ones such as about:blank
            // or mailto: links are skipped.
            if (url != null && Uri.parse(url).isHierarchical()) {
                EventHelper.post(new UrlVisitedEvent(getIdentifier(), url));
            }

            if (shouldClearHistory(view)) {
                KLog.debug(TAG, "doUpdateVisitedHistory, clearHistory");
                clearHistory();
            }
        }

        /**
         * A pending one-shot request from setNeedClearHistory is consumed first. Otherwise the
         * last two history entries are compared: with entries [A, B, B] the last two match and
         * history is cleared.
         */
        private boolean shouldClearHistory(WebView webView) {
            if (mNeedClearHistory) {
                mNeedClearHistory = false;
                return true;
            }
            WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
            if (mWebBackForwardList.getSize() >= 2) {
                String historyUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getSize() - 2).getUrl();
                String currentUrl = mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getSize() - 1).getUrl();
                return currentUrl.equals(historyUrl);
            }

            return false;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            KLog.debug(TAG, "shouldInterceptRequest, url: %s", TextUtils.isEmpty(url) ? "null" : url);
            if (url != null && !TextUtils.isEmpty(url)) {
                return interceptResource(url);
            }
            return null;
        }

        /**
         * The request-object variant forwards to the string variant, so both engine paths use the
         * same interception.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (request != null && request.getUrl() != null) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
            return null;
        }

        private WebResourceResponse interceptResource(String url) {
            // Seeing the page request the bridge script means the bridge is already in the page,
            // so mNeedJSBridge is cleared. The response itself still comes from
            // ResourceInterceptor.
            if (url.contains("kwbridge://streamhost.example/load_KwBridge.js")) {
                mNeedJSBridge = false;
            }
            return ResourceInterceptor.intercept(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            KLog.info(TAG, "onPageStarted url : %s", url);

            mHiicatMonitor.putLong("pageStart", System.currentTimeMillis());
            mTsDBMonitor.markLoadBegin(url);

            if (mOnWebViewLoadListener != null) {
                mOnWebViewLoadListener.onPageStarted2(view, url, favicon);
            }

            // The lowercase check makes the marker match in any case, and once set the flag stays
            // true.
            if (!FP.empty(url) && url.toLowerCase().contains("youzan")) {
                mFromYouzan = true;
            }
        }

        /**
         * Not an engine override; code outside this client must call it when the DOM is ready. It
         * records the time and injects the SDK script.
         */
        public void onDomContentLoaded(WebView view, String url) {
            KLog.info(TAG, "onDomContentLoaded url: %s", url);
            mHiicatMonitor.putLong("domLoaded", System.currentTimeMillis());

            // Injects a script tag for _kiwi_init_sdk.js through the superclass loadUrl, which
            // skips the destroy check and monitoring. onPageFinished injects the same tag, so a
            // page may receive it twice.
            KiwiWeb.super.loadUrl("javascript:var myScript= document.createElement(\"script\");myScript.type = \"text/javascript\";myScript.src=\"_kiwi_init_sdk.js\";document.body.appendChild(myScript);void(0);");

            if (mOnWebViewLoadListener != null) {
                mOnWebViewLoadListener.onDomContentLoaded(view, url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            KLog.info(TAG, "onPageFinished url: %s", url);
            mHiicatMonitor.putLong("pageFinish", System.currentTimeMillis());
            mTsDBMonitor.markLoadEnd(url);

            KiwiWeb.super.loadUrl("javascript:var myScript= document.createElement(\"script\");myScript.type = \"text/javascript\";myScript.src=\"_kiwi_init_sdk.js\";document.body.appendChild(myScript);void(0);");

            if (mOnPageFinishedListener != null) {
                mOnPageFinishedListener.onPageFinished2(url);
            }

            // The delayed report timer restarts on every finished page, so the report goes out
            // 3000 ms after the last one.
            EventHelper.post(new PageFinishedEvent());
            BaseApp.gStartupHandler.removeCallbacks(mDelayReportTask);
            BaseApp.gStartupHandler.postDelayed(mDelayReportTask, 3000);

            if (mOnWebViewLoadListener != null) {
                mOnWebViewLoadListener.onPageFinished3(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            KLog.error(TAG, "onReceivedError,error code:" + errorCode + ",descrip:" + description + ",url:" + failingUrl);
            mHiicatMonitor.putLong("receivedError", System.currentTimeMillis());
            // Records a failed load for the failing URL with the error code; the progress listener
            // and load listener are told as well.
            mTsDBMonitor.reportLoadTime(failingUrl, 1, errorCode);
            if (null != mOnProgressChangedListener) {
                mOnProgressChangedListener.onError(errorCode);
            }
            if (mOnWebViewLoadListener != null) {
                mOnWebViewLoadListener.onReceivedError2(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            KLog.error(TAG, "onReceivedSslError");
            if (sslError != null) {
                KLog.error(TAG, "error=%d", sslError.getPrimaryError());
            }
            if (sslErrorHandler != null) {
                KLog.error(TAG, "cancel with ssl error");
                sslErrorHandler.cancel();
            }
        }

        @Override
        public void onReceivedClientCertRequest(WebView webView, ClientCertRequest request) {
            // Default handling applies; the request is only logged.
            super.onReceivedClientCertRequest(webView,request);
            KLog.error(TAG, "onReceivedClientCertRequest");
        }
    }

    /**
     * Empty marker posted on the event bus each time a page finishes.
     */
    public static class PageFinishedEvent {
    }

    /**
     * Wraps an int set at construction; there is no setter.
     */
    public static class IntHolder {
        private int value;

        public int getValue() {
            return value;
        }

        public IntHolder(int value) {
            this.value = value;
        }
    }

    /**
     * Handles script dialogs, progress, file choosers, console output and titles. The context
     * given at construction decides whether the Activity-based file chooser is used.
     */
    public class ChromeClient extends WebChromeClient {

        Context context;

        ChromeClient(Context context) {
            this.context = context;
        }

        @Override
        public boolean onJsAlert(WebView webView, String str, String s2, JsResult jsResult) {
            String url = str;
            if (webView != null) {
                url = webView.getUrl();
            }
            WebLog.w(TAG, "onJsAlert: message = %s , url = %s", s2, url);
            if (isOnJsAlertHostWhiteList(url)) {
                // 只有白名单内的host才toast弹出
                ToastUtil.show(s2);
            }
            jsResult.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView webView, String str, String s2, JsResult jsResult) {
            String url = str;
            if (webView != null) {
                url = webView.getUrl();
            }
            WebLog.w(TAG, "onJsConfirm: message = %s , url = %s", s2, url);
            /**
             * 过滤host，返回false则会弹出confirm框
             */
            if (isOnJsAlertHostWhiteList(url)) {
                return false;
            }
            if (jsResult != null) {
                jsResult.cancel();//拦截confirm框
            }
            return true;
        }

        /**
         * True while hideProgressTask is pending, so a later progress update can cancel it.
         */
        private boolean hideScheduled = false;

        @Override
        public void onProgressChanged(WebView view, int progress) {
            KLog.debug(TAG, "onProgressChanged : %d", progress);
            super.onProgressChanged(view, progress);

            if (mProgressBar != null && progress > 0) {
                mProgressBar.setProgress(progress);
                if (progress == 100) {
                    hideScheduled = true;
                    mProgressHandler.postDelayed(hideProgressTask, 50);
                } else if (hideScheduled) {
                    mProgressHandler.removeCallbacks(hideProgressTask);
                    hideScheduled = false;
                } else if (mProgressBar.getVisibility() == GONE) {
                    mProgressBar.setVisibility(VISIBLE);
                }
            }
            if (mOnProgressChangedListener != null) {
                mOnProgressChangedListener.onProgressChanged2(progress);
            }
        }

        Runnable hideProgressTask = new Runnable() {
            @Override
            public void run() {
                if (mProgressBar != null) {
                    mProgressBar.setVisibility(GONE);
                }
                hideScheduled = false;
            }
        };

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (context instanceof Activity) {
                FileChooserHelper.getInstance().openFileChooser((Activity) context, uploadMsg, acceptType, capture);
            } else {
                super.openFileChooser(uploadMsg, acceptType, capture);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (context instanceof Activity) {
                FileChooserHelper.getInstance().showFileChooser((Activity) context, filePathCallback, fileChooserParams);
                return true;
            }

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output is copied into the app log with its source line and file.
            KLog.info(TAG, "[CONSOLE]%d/%s/%s", consoleMessage.lineNumber(), consoleMessage.sourceId(), consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Every title goes onto the event bus without a view identifier, so subscribers
            // receive titles from all instances.
            EventHelper.post(new TitleEvent(title));
        }
    }

    /**
     * Cache key for the stored Last-Modified date, the normalized URL plus ?htmlcache=1. The HTML
     * itself is stored under the normalized URL alone.
     */
    private static String getHtmlCacheUrl(String url) {
        return UrlUtils.normalize(url) + "?htmlcache=1";
    }

    private void download304Html(String url) {
        // Sends the stored Last-Modified date as If-Modified-Since; with no date the epoch is
        // sent, so any page counts as modified and a full 200 is expected. Any running download is
        // cancelled first, so only the latest one can post results.
        HttpClient.RequestParams params = new HttpClient.RequestParams();
        String htmlCacheUrl = getHtmlCacheUrl(url);
        Cache.Entry lastModifiedCache = HttpClient.getCache(htmlCacheUrl);
        if (null != lastModifiedCache) {
            KLog.info(TAG, "[304]use cached last modified %s", new String(lastModifiedCache.data));
            params.putHeader("If-Modified-Since", new String(lastModifiedCache.data));
        } else {
            params.putHeader("If-Modified-Since", "Thu, Jan 01 1970 00:00:00 GMT");
        }
        // no-cache asks caches along the way to revalidate with the server, so a 304 reflects the
        // server's own state.
        params.putHeader(HEADER_CACHE_CONTROL, "no-cache");
        if (mDownloadTask != null && !mDownloadTask.isCanceled()) {
            mDownloadTask.cancel();
        }
        KLog.info(TAG, "[304]start download html content,url=%s", url);
        // mHandler is null after onDestroy; CacheHandler then holds a cleared reference and posts
        // nothing.
        mDownloadTask = HttpClient.get(url, params, new CacheHandler(url, htmlCacheUrl, mHandler));
    }

    private Handler mHandler = null;
    private DownloadTask mDownloadTask = null;
    private static final String KEY_HTML_DATA = "key_html_data";

    /**
     * Static, and holds the handler only weakly, so a pending request does not keep this view or
     * its handler alive. Every result becomes a message: what=0 with fresh HTML, what=1 to load
     * from the network.
     */
    static class CacheHandler implements HttpClient.HttpHandler {

        private String requestUrl = null;
        private String cacheKey = null;
        private String lastModifiedKey = null;
        private WeakReference<Handler> handlerRef;

        public CacheHandler(String requestUrl, String lastModifiedKey, Handler handler) {
            this.requestUrl = requestUrl;
            this.cacheKey = UrlUtils.normalize(requestUrl);
            this.lastModifiedKey = lastModifiedKey;
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void onSuccess(int statusCode, Map<String, List<String>> headers, byte[] body) {
            // The header check comes before the status check, so even a 304 whose headers lack
            // usable Cache-Control puts the URL on the blacklist and falls back to a network load.
            if (!isCacheControlSupported(headers)) {
                KLog.info(TAG, "[304]cache-control not support 304");
                IWebViewModule webViewModule = ServiceCenter2.getService(IWebViewModule.class);
                webViewModule.setOn304BlackList(cacheKey);
                if (null != handlerRef.get()) {
                    Message msg = handlerRef.get().obtainMessage(1);
                    msg.obj = requestUrl;
                    msg.sendToTarget();
                }
                return;
            }
            KLog.info(TAG, "[304]cache-control support 304,and statusCode=%d", statusCode);
            // A 200 stores the new Last-Modified date when one is present, stores the body as the
            // cached HTML and posts it for display. These stored values feed the next run304Flow.
            if (statusCode == 200) {
                List<String> h = HeaderUtils.getHeader(headers, "Last-Modified", null);
                String newLastModified = null;
                if (null == h || h.size() == 0) {
                    newLastModified = null;
                } else {
                    newLastModified = ListUtils.get(h, 0, null);
                }
                KLog.debug(TAG, "[304]cached last modified %s", newLastModified);
                if (newLastModified != null) {
                    Cache.Entry lastModifiedCache = new Cache.Entry();
                    lastModifiedCache.data = newLastModified.getBytes();
                    HttpClient.putCache(lastModifiedKey, lastModifiedCache);
                }

                Cache.Entry htmlCache = new Cache.Entry();
                htmlCache.data = body;
                HttpClient.putCache(cacheKey, htmlCache);
                if (null != handlerRef.get()) {
                    Message msg = handlerRef.get().obtainMessage(0);
                    msg.obj = requestUrl;
                    Bundle data = new Bundle();
                    data.putByteArray(KEY_HTML_DATA, body);
                    msg.setData(data);
                    msg.sendToTarget();
                }
            } else if (statusCode == 304
                    && null != HttpClient.getCache(cacheKey)) {
                KLog.info(TAG, "[304]has load cached html");
            } else {
                KLog.info(TAG, "[304]rollback to loadUrl");
                if (null != handlerRef.get()) {
                    Message msg = handlerRef.get().obtainMessage(1);
                    msg.obj = requestUrl;
                    msg.sendToTarget();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, Map<String, List<String>> headers, byte[] body, Exception e) {
            KLog.error(TAG, "[304]request failed statusCode=%d url %s", statusCode, requestUrl);
            if (null != handlerRef.get()) {
                Message msg = handlerRef.get().obtainMessage(1);
                msg.obj = requestUrl;
                msg.sendToTarget();
            }
        }

        /**
         * A missing header map or a missing Cache-Control header gives false. A header present
         * with no values gives true. Any value containing no-cache or max-age=0 gives false. For
         * example, "public, max-age=600" passes and "max-age=0, must-revalidate" fails; parse
         * errors also give false.
         */
        private static boolean isCacheControlSupported(Map<String, List<String>> headers) {
            try {
                if (null == headers || !HeaderUtils.containsHeader(headers, "Cache-Control", false)) {
                    return false;
                }

                List<String> cacheHeaders = HeaderUtils.getHeader(headers, "Cache-Control", null);
                if (null == cacheHeaders || cacheHeaders.isEmpty()) {
                    return true;
                }

                for (String value : cacheHeaders) {
                    if (TextUtils.isEmpty(value)) {
                        continue;
                    }
                    if (value.toLowerCase().contains("no-cache")) {
                        return false;
                    }
                    if (value.toLowerCase().contains("max-age=0")) {
                        return false;
                    }
                }
            } catch (Exception e) {
                KLog.error(TAG, "can not parse headers", e);
                return false;
            }
            return true;
        }
    }

    /**
     * Shows fresh HTML with the URL as both base and history URL. It skips loadUrl, so no loadUrl
     * timestamp is recorded, and errors are logged instead of thrown.
     */
    private void loadStoredHtml(String url, String htmlContent) {
        try {
            KLog.debug(TAG, "[304]reloadStoredHtmlString %s", url);
            super.loadDataWithBaseURL(url, htmlContent, "text/html", "utf-8", url);
        } catch (Exception e) {
            KLog.error(TAG, "[304]error on loadDataWithBaseURL %s", url);
        }
    }

    @EventSubscriber(threadMode = ThreadMode.BackgroundThread)
    public void onReceivedWebStatisticsEvent(WebStatisticsEvent event) {
        synchronized (this) {
            if (event == null) {
                return;
            }
            if (!TextUtils.isEmpty(event.identifier) && !event.identifier.equals(toString())) {
                return;
            }
            if (!isEventReported.compareAndSet(false, true)) {
                return;
            }
            WebLog.d(TAG, "report delay");
            mTsDBMonitor.reportDelayTime(event.stage, event.delay, mUrl, event.type, event.code, event.message);
        }
    }

    /**
     * Query parameter names read or filled by fillUrlParams; the public ones are also used by code
     * outside this class.
     */
    private static final String KEY_APPID = "appid";
    public static final String KEY_BUSI_URL = "busiUrl";
    public static final String KEY_IS_LIVING = "isLiving";
    public static final String KEY_NOBLE_ARRT_TYPE = "attrtype";
    public static final String KEY_NOBLE_LEVEL = "level";
    public static final String KEY_IN_CHANNEL = "isInChannel";
    private static final String KEY_YYUID = "yyuid";
    public static final String KEY_TICKET_TYPE = "ticketType";
    private static final String KEY_IMEI = "imei";

    /**
     * Both flags are reset by refresh for each load, and interceptResource clears mNeedJSBridge
     * when the page requests the bridge script.
     */
    private volatile boolean mNeedJSBridge = true;
    private volatile boolean mHasLoadJsBridge = false;

    /**
     * Substring match on the whole URL against the listed login hosts; these URLs never use the
     * 304 cache.
     */
    private static boolean isLoginUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.contains("lgn.streamhost.example") || url.contains("udblgn-test.streamhost.example") || url.contains("lgn.voice.example")) {
            KLog.info(TAG, "[304]url is lgn");
            return true;
        }
        return false;
    }

    public JsSdkManager getJsSdkManage() {
        return mJsSdkManage;
    }

    @Override
    public String getOriginalUrl() {
        return mUrl;
    }

    @Override
    public String getIdentifier() {
        return toString();
    }

    public void setOnWebViewLoadListener(OnWebViewLoadListener onWebViewLoadListener) {
        mOnWebViewLoadListener = onWebViewLoadListener;
    }

    /**
     * ViewClient calls onPageStarted2, onPageFinished3 and onReceivedError2 from its overrides;
     * onDomContentLoaded is called only when ViewClient.onDomContentLoaded is invoked.
     */
    public interface OnWebViewLoadListener {
        void onPageStarted2(WebView view, String url, Bitmap favicon);
        void onDomContentLoaded(WebView view, String url);
        void onPageFinished3(WebView view, String url);
        void onReceivedError2(WebView view, int errorCode, String description, String failingUrl);
    }
}
