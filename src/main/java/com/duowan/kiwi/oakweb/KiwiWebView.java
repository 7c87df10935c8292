/*
 * Extends HYWebView with app-side behavior driven by an IOAKWebConfigs fetched lazily from the
 * IOAKWebModule service; security switches, URL filling, downloads, alert filtering, caching and
 * the internal host list are all read from it. init() sets the user agent, cache mode, JavaScript
 * interfaces, long-click handling and, when enabled, scroll forwarding. loadUrl records the
 * requested URL and start time, while onPageStarted tracks the page URL that shouldDispatchMessage
 * checks before a JS SDK message is handled. An optional thin progress bar follows
 * onProgressChanged and hides itself 50 ms after reaching 100.
 */
package com.duowan.kiwi.oakweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.hybrid.webview.JSInterceptorAIDL;
import com.duowan.kiwi.helper.KiwiWebViewHelper;
import com.duowan.kiwi.oakweb.interfaces.IJsAlertFilter;
import com.duowan.kiwi.oakweb.interfaces.IOAKWebConfigs;
import com.duowan.kiwi.oakweb.interfaces.IWebDownloader;
import com.duowan.kiwi.oakweb.interfaces.IWebUrlFiller;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.sm.HSM;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewCallbackClient;

import java.util.Map;
import java.util.Set;

import com.dallevex.component.login.module.ProcessConstant;
import app.core.TagSet;
import app.core.EventReportParam;
import app.core.ReflectionBridge;
import app.core.WebImageSaveHandler;
import app.core.WebViewCallback2;
import app.core.ServiceCenter2;
import app.core.MapUtils;

public class KiwiWebView extends HYWebView {

    /**
     * Compared case-sensitively with the parsed scheme of mCurrentUrl in isFileScheme().
     */
    public static final String FILE = "file";
    public static final String TAG = "KiwiWebView";
    /**
     * The leading space separates this suffix from the existing user agent string; setUA() appends
     * it on every init().
     */
    public static final String UA_HUYA = " huya";

    /**
     * Config key read by isOpenPass(). When it is true, shouldDispatchMessage lets pages pass the
     * origin check whatever their host.
     */
    public static final String KEY_JS_HOST_DISPATCH_MESSAGE = "key_js_host_dispatch_message";

    /**
     * Filled on the first getConfigs() call and reused afterwards.
     */
    @Nullable
    public IOAKWebConfigs mConfigs;
    /**
     * Created by showProgress(true) and removed and cleared by showProgress(false). isHideLoading
     * is true from a progress of 100 until hideLoading runs or a lower progress cancels it.
     */
    public ProgressBar mProgressBar;
    public boolean isHideLoading = false;

    /**
     * 开始加载的时间
     */
    public long mLoadTime;

    /**
     * Posted 50 ms after progress reaches 100. It does nothing to the bar if mProgressBar is null
     * when it runs.
     */
    public Runnable hideLoading = new Runnable() {
        @Override
        public void run() {
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            isHideLoading = false;
        }
    };
    /**
     * new Handler() binds to the looper of the thread that builds the view, so hideLoading runs on
     * that thread.
     */
    public Handler mProgressHandler = new Handler();

    /**
     * One-shot override used by refresh(). It is set through updateRefreshUrl and cleared after
     * one use.
     */
    public String mRefreshUrl = "";
    /**
     * Raw screen coordinates of the last touch, recorded only when long click is enabled and
     * passed to the image-save handler on long click.
     */
    public float mTouchX = 0f;
    public float mTouchY = 0f;

    /**
     * 透传相关 start
     */
    public String mPureUrl = "";
    /**
     * Updated in onPageStarted; isFileScheme, isInternalUrl and isLocalHost all inspect this URL
     * rather than mPureUrl.
     */
    public String mCurrentUrl = "";
    public final TagSet mEventHolder = new TagSet();

    public KiwiWebView(Context context) {
        this(context, null);
    }

    public KiwiWebView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * The two shorter constructors chain here, passing null attributes and -1 as defStyleAttr.
     */
    public KiwiWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context ctx) {
        // Read before super.init only for logging; the long-click branch below queries it again.
        boolean x5H = isX5();
        KLog.info(TAG, "[init] isX5: %s", x5H);
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[init] tbsCoreVersion: %s", WebView.getTbsCoreVersion(BaseApp.gContext));
        }
        super.init(ctx);
        setUA();
        setCacheMode();
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        addExtraJavascriptInterface();
        if (getConfigs().disableSafeBrowsing()) {
            // Any Throwable from disabling safe browsing is printed and init continues.
            try {
                getSettings().setSafeBrowsingEnabled(false);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // With long click enabled, the touch listener only records coordinates and returns false
        // so the page still receives the touch. Without it, non-X5 views consume long clicks, and
        // X5 views get no listener at all.
        if (enabledLongClick()) {
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onLongClickInternale(v);
                }
            });
            setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    mTouchX = event.getRawX();
                    mTouchY = event.getRawY();
                    return false;
                }
            });
        } else if (!isX5()) {
            // 非X5内核时屏蔽长按
            setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }

        if (needFixScroll()) {
            fixScroll();
        }
    }

    private void addExtraJavascriptInterface() {
        // Each non-null entry is registered under its map key. The "kiwi" interface and the
        // reflection bridge are added after the extras whatever the map holds.
        Map<String, Object> extraInterfaces = getConfigs().createExtraInterfaces(this);
        if (!FP.empty(extraInterfaces)) {
            Set<Map.Entry<String, Object>> entrySet = MapUtils.entrySet(extraInterfaces);
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry != null) {
                    addJavascriptInterface(entry.getValue(), entry.getKey());
                }
            }
        }
        // 旧的Kiwi接口开放给外层
        addJavascriptInterface(this, "kiwi");
        // 添加跨平台Bridge
        ReflectionBridge.getInstance().addJavascriptBridge(this);
    }

    private boolean isX5() {
        return getX5WebViewExtension() != null;
    }

    private boolean enabledLongClick() {
        return getConfigs().isLongClickEnabled();
    }

    private boolean needFixScroll() {
        return getConfigs().needFixScroll();
    }

    @NonNull
    private IOAKWebConfigs getConfigs() {
        if (mConfigs == null) {
            mConfigs = ServiceCenter2.getService(IOAKWebModule.class).getConfigs();
        }
        return mConfigs;
    }

    private void setCacheMode() {
        // Applies "cacheMode" from the extra data only when the key exists and the value is an
        // Integer; for example, 2 gives setCacheMode(2), and a String value is ignored.
        Map extraData = getExtraData();
        if (!FP.empty(extraData)) {
            if (MapUtils.containsKey(extraData, "cacheMode", false)) {
                Object cacheMode = MapUtils.get(extraData, "cacheMode", 2);
                if (cacheMode instanceof Integer) {
                    getSettings().setCacheMode((int) cacheMode);
                }
            }
        }
    }

    private void fixScroll() {
        // One WebViewCallback2 is installed as the callback client. When an X5 extension exists,
        // its touch and scroll hooks are forwarded to that same instance, so both paths share one
        // handler. Without X5, only the callback client is set.
        final WebViewCallbackClient callbackClient = getCallbackClient();
        setWebViewCallbackClient(callbackClient);
        final IX5WebViewExtension x5WebViewExtension = getX5WebViewExtension();
        if (x5WebViewExtension != null) {
            x5WebViewExtension.setWebViewClientExtension(new ProxyWebViewClientExtension() {
                @Override
                public boolean onTouchEvent(MotionEvent event, View view) {
                    return callbackClient.onTouchEvent(event, view);
                }

                @Override
                public boolean onInterceptTouchEvent(MotionEvent event, View view) {
                    return callbackClient.onInterceptTouchEvent(event, view);
                }

                @Override
                public boolean dispatchTouchEvent(MotionEvent event, View view) {
                    return callbackClient.dispatchTouchEvent(event, view);
                }

                @Override
                public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY, View view) {
                    callbackClient.onOverScrolled(scrollX, scrollY, clampedX, clampedY, view);
                }

                @Override
                public void computeScroll(View view) {
                    callbackClient.computeScroll(view);
                }

                @Override
                public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY, View view) {
                    callbackClient.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY, view);
                }

                @Override
                public boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent, View view) {
                    return callbackClient.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent, view);
                }
            });
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Without a downloader in the configs, the download request is ignored.
        IWebDownloader downloader = getConfigs().getDownloader();
        if (downloader != null) {
            downloader.download2(this, url, userAgent, contentDisposition, mimetype, contentLength);
        }
    }

    @Override
    public boolean allowMixedContent() {
        return getConfigs().allowMixedContent();
    }

    @Override
    public boolean disableAccessLocalFiles() {
        // Inverts the config flag: file access enabled means this returns false.
        return !getConfigs().isFileAccessEnabled();
    }

    @Override
    public boolean disableSavePassword() {
        return getConfigs().disableSavePassword();
    }

    @Override
    public boolean isDebuggable() {
        return ArkValue.debuggable();
    }

    @Override
    public boolean isJsAlertEnabled(String message) {
        // Returns the filter's shouldFilterAlert result as is, and false when no filter is
        // configured.
        IJsAlertFilter jsAlertFilter = getConfigs().getJsAlertFilter();
        if (jsAlertFilter != null) {
            return jsAlertFilter.shouldFilterAlert(message);
        }
        return false;
    }

    @Override
    public boolean isCacheDisabled() {
        return !getConfigs().isCacheEnabled();
    }

    @Override
    public void refresh() {
        // Loads a URL set by updateRefreshUrl once and clears it, so the next refresh falls back
        // to super.refresh(). For example, updateRefreshUrl("a") then two refreshes load "a" and
        // then reload normally.
        if (!FP.empty(mRefreshUrl)) {
            loadUrl(mRefreshUrl);
            mRefreshUrl = null;
        } else {
            super.refresh();
        }
    }

    @Override
    public String fillUrl(String url) {
        // The filler may rewrite the URL; without one, the URL is returned unchanged.
        IWebUrlFiller filler = getConfigs().getUrlFiller();
        if (filler != null) {
            url = filler.fillUrl(this, url);
        }
        return url;
    }

    @Override
    public void clearView() {
        // Clears the page by loading about:blank instead of calling the base clearView.
        loadUrl("about:blank");
    }

    @Override
    public void destroy() {
        super.destroy();
        // Resets the helper's shared URL so it no longer points at this destroyed view's page.
        KiwiWebViewHelper.INSTANCE.setUrl(null);
        KLog.info(TAG, "[destroy] setUrl, url=[null].");
    }

    public void updateRefreshUrl(String url) {
        mRefreshUrl = url;
    }

    /**=======================================   透传相关   ========================================**/
    public String getPureUrl() {
        return mPureUrl;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        super.onPageStarted(url, favicon);
        // Stored after the base handling, so JS message checks follow the page actually started,
        // including redirects, rather than the requested URL.
        mCurrentUrl = url;
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        // mPureUrl is taken before the base load and mLoadTime after it; both are then shared with
        // KiwiWebViewHelper and reporting.
        mPureUrl = url;
        super.loadUrl(url, additionalHttpHeaders);
        mLoadTime = System.currentTimeMillis();
        KiwiWebViewHelper.INSTANCE.setUrl(url);
        KLog.info(TAG, "[loadUrl] setUrl, url=[%s].", url);
    }

    /**
     * @param isShow true for show otherwise false
     */
    public void showProgress(boolean isShow) {
        // false removes and forgets the bar. true either resets an existing bar to the starting
        // value or builds a horizontal bar that fills the width and is 8 pixels high (layout
        // params are in pixels), then adds it as a child.
        if (!isShow) {
            if (mProgressBar != null) {
                removeView(mProgressBar);
            }
            mProgressBar = null;
        } else {
            if (mProgressBar != null) {
                fakeProgress();
                return;
            }

            mProgressBar = new ProgressBar(this.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    8);
            mProgressBar.setLayoutParams(params);
            Drawable progressDrawable = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.progress_horizontal_style,
                    null);
            mProgressBar.setProgressDrawable(progressDrawable);
            fakeProgress();
            this.addView(mProgressBar);
        }
    }

    private void fakeProgress() {
        if (mProgressBar != null) {
            // Starts the bar at 10 of its maximum (100 unless changed), before onProgressChanged
            // reports real values.
            mProgressBar.setProgress(10);
        }
    }

    public boolean onLongClickInternale(View v) {
        // Raw float coordinates are truncated to int before being passed with the hit-test result.
        return WebImageSaveHandler.getInstance().onLongClick(this, getHitTestResult(), (int) mTouchX, (int) mTouchY);
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // The bridge script is injected again after every finished page load.
        ReflectionBridge.getInstance().injectJavascript(this);
    }

    /**
     * From HYWebView
     */
    @Override
    public boolean shouldDispatchMessage(final JsParamsModel model) {
        // A message passes the origin check if the current page is internal, a file URL or
        // localhost, the app is in the test environment, or the open-pass config is set; otherwise
        // it is logged and refused.
        if (!isInternalUrl() && !isFileScheme() && !isLocalHost() && !ArkValue.isTestEnv() && !isOpenPass()) {
            WebLog.error("[JSSDK]", "is not internal url: %s", mCurrentUrl);
            return false;
        }
        if (ArkValue.debuggable()) {
            KLog.debug("[JSSDK]", "[shouldDispatchMessage] isInternalUrl");
        }

        // For any process type other than 1, the model is serialized to JSON and sent with this
        // view's remote id to JSInterceptorAIDL. Returning false then keeps it from being handled
        // locally; if serialization or the call throws, the error is logged and true lets local
        // dispatch proceed.
        if (ProcessConstant.getProcessType() != 1) {
            long webviewId = getRemoteId();
            Log.e(TAG, "remoteweb process intercept id:" + webviewId + "|model:" + model);
            JSInterceptorAIDL jsInterceptorAIDL = HSM.getInstance(BaseApp.gContext)
                    .getRemoteServiceBinder(JSInterceptorAIDL.class);
            try {
                String msg = JsonUtils.toJson(model);
                jsInterceptorAIDL.intercept(webviewId, msg);
                return false;
            } catch (Exception e) {
                KLog.error(TAG, e.getMessage());
                return true;
            }
        }

        return true;
    }

    private boolean isFileScheme() {
        boolean isFile = false;
        if (!FP.empty(mCurrentUrl)) {
            Uri uri = Uri.parse(mCurrentUrl);
            // Guards against a null Uri or scheme before comparing, so relative or scheme-less
            // URLs count as non-file.
            isFile = (uri != null && uri.getScheme() != null && uri.getScheme().equals(FILE));
        }
        return isFile;
    }

    private boolean isInternalUrl() {
        // False when mCurrentUrl is empty, has no host, or no hosts are configured. Empty entries
        // in the configured set are skipped.
        if (!FP.empty(mCurrentUrl)) {
            String host = Uri.parse(mCurrentUrl).getHost();
            if (!FP.empty(host)) {
                Set<String> internalHost = getConfigs().getInternalHost();
                if (!FP.empty(internalHost)) {
                    for (String h : internalHost) {
                        if (!FP.empty(h) && matchesHost(host, h)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * A leading dot matches subdomains and the bare domain: ".dallevex.com" matches "a.dallevex.com" and
     * "dallevex.com". Without a dot, it matches the exact host or any subdomain. Plain suffixes do not
     * match: "xhuya.com" fails for "dallevex.com".
     */
    private static boolean matchesHost(String host, String domain) {
        if (domain.startsWith(".")) {
            return host.endsWith(domain) || host.equals(domain.substring(1));
        }
        return host.equals(domain) || host.endsWith("." + domain);
    }

    private boolean isLocalHost() {
        boolean isLocalHost = false;
        if (!FP.empty(mCurrentUrl)) {
            Uri uri = Uri.parse(mCurrentUrl);
            isLocalHost = (uri != null && !FP.empty(uri.getHost()) && "localhost".equals(uri.getHost()));
        }
        return isLocalHost;
    }

    private boolean isOpenPass() {
        // Defaults to false when the key has never been set.
        return Config.getInstance(BaseApp.gContext)
                      .getBoolean(KEY_JS_HOST_DISPATCH_MESSAGE, false);
    }

    private void setUA() {
        StringBuilder sb = new StringBuilder(getSettings().getUserAgentString()).append(UA_HUYA);
        getSettings().setUserAgentString(sb.toString());
    }

    @NonNull
    public WebViewCallback2 getCallbackClient() {
        // Returns a new instance on every call; fixScroll captures the single instance it
        // installs.
        return new WebViewCallback2(this);
    }

    public TagSet getNativeEventHolder() {
        return mEventHolder;
    }

    public EventReportParam getEventReportParam() {
        // Pairs the load start time from loadUrl with mUrl.
        return new EventReportParam(mLoadTime, mUrl);
    }

    @Override
    public void onProgressChanged(int progress) {
        super.onProgressChanged(progress);
        // Ignored while no bar exists or progress is 0. At 100 the hide is posted after 50 ms. A
        // lower value while a hide is pending cancels it, and otherwise a gone bar is shown again.
        // For example, 100 followed by 30 within 50 ms keeps the bar visible.
        if (mProgressBar != null && progress > 0) {
            mProgressBar.setProgress(progress);

            if (progress == 100) {
                isHideLoading = true;
                mProgressHandler.postDelayed(hideLoading, 50);
            } else if (isHideLoading) {
                mProgressHandler.removeCallbacks(hideLoading);
                isHideLoading = false;
            } else if (mProgressBar.getVisibility() == GONE) {
                mProgressBar.setVisibility(VISIBLE);
            }
        }
    }
}
