/*
 * Wraps the X5 browser view so every page load, JS bridge call and lifecycle event goes through
 * one place and is passed on to monitoring and listeners. Construction runs init, which applies
 * settings, registers two JavaScript bridge objects, installs the client objects and registers
 * with the cookie manager. loadUrl or loadDataWithBaseURL then records how the page was loaded,
 * derives the business type and creates or refreshes the JS SDK module manager before delegating
 * to the base view. Client callbacks come back through this view and fan out to the MonitorCenter,
 * an AIDL listener and a local listener, in that order. destroy releases these collaborators and
 * must be the last call.
 */
package com.dallevex.hybrid.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.hybrid.webview.jssdk.JsParamsModel;
import com.dallevex.hybrid.webview.jssdk.JsSdkDispatcher;
import com.dallevex.hybrid.webview.jssdk.JsSdkModuleManager;
import com.dallevex.hybrid.webview.listeners.ITitleListener;
import com.dallevex.hybrid.webview.listeners.IUpdateHistoryListener;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.listeners.IWebViewVideoListener;
import com.dallevex.hybrid.webview.report.JsPerformanceReceiver;
import com.dallevex.hybrid.webview.report.MonitorCenter;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.Map;

/***
 * 场景:
 * 1. 控制多个webView(类型相同或不同)的相同方法调用的逻辑
 * 2. 单个webview的方法中差异化逻辑
 * 3. webview生命周期回调
 * 4. 简化与上层页面(Fragment / Activity)的数据交互
 * 5. 封装JS SDK
 */
public class HYWebView extends WebView implements IHYWebView,DownloadListener, IWebViewLoadListener, IUpdateHistoryListener ,IWebViewVideoListener {

    public static final String TAG = "HYWebView";
    public ITitleListener mTitleListener;

    public IWebViewLoadListenerAIDL mLoadListenerAIDL;
    public IWebViewLoadListener mLoadListener;

    public JsSdkModuleManager mJsSdkModuleManager;
    /**
     * Field initializers run after the super constructor returns but before init, so this monitor
     * and the two clients below already exist when init uses them; destroy sets the monitor to
     * null, which is why every use checks it.
     */
    public MonitorCenter mMonitorCenter = new MonitorCenter(this);

    public boolean mFirstAttachedToWindow = true; // 标记是否第一次被加入到视图树中

    public HYWebViewClient mWebViewClient = new HYWebViewClient(this, this, this);
    public HYWebChromeClient mChromeClient = new HYWebChromeClient(this.getContext(),this, this);
    public IWebViewVideolistenerAIDL mVideoListenerAIDL;

    public IUpdateHistoryListener mUpdateHistoryListener;

    /**
     * Stays -1 until setRemoteId is called.
     */
    public long mRemoteId = -1;//webview中的请求来自于哪个页面
    /**
     * Starts as the SDK default and is replaced on every loadUrl by the business type parsed from
     * the URL, falling back to the default when none is found.
     */
    public String mBusiType = OAKWebSdk.getDefaultBusiType();

    public String mUrl; //原始的正确的全路径
    public String mOriginalUrl; //原始的URL
    /**
     * mHtmlString and mLoadHtmlString let refresh replay the last load: the flag is true after
     * loadDataWithBaseURL(String) and false after loadUrl.
     */
    public String mHtmlString;
    public boolean mLoadHtmlString;

    public Bundle mRouterParams;
    public Map<String, Object> mExtraData;

    public HYWebView(Context context) {
        super(context);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs) { // 使用xml上的属性必须要调用2参数构造
        super(context, attrs);
        init(context);
    }

    public HYWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The two objects are exposed to page scripts under these global names: the first carries JS
     * SDK calls into native modules, and the second receives performance data.
     */
    private void addInternlJsInterfaces() {
        //增加JS SDK消息调用接口
        this.addJavascriptInterface(new JsSdkDispatcher(this), "__HYAndroidMessageHandlers");
        //增加原生模块消息接收接口
        this.addJavascriptInterface(new JsPerformanceReceiver(this), "__HYAndroidPerformanceReceiver");
    }

    @Override
    public void setLayerType(int layerType) {
        // The single-argument form always passes a null Paint to the platform method.
        super.setLayerType(layerType, null);
    }

    /**
     * Runs twice in a normal setup: once from init, when mRouterParams is still null, and again
     * from setRouterParams, which is the only path that appends the router "ua" value.
     */
    private void initSettings() {
        WebSettings settings = getSettings();
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            WebLog.error(TAG, e.toString());
        }
        // 设置此属性，可任意比例缩放
        settings.setUseWideViewPort(true);
        // 支持DomStorage
        settings.setDomStorageEnabled(true);

        if (isCacheDisabled()) {
            //禁用缓存
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        //是否允许https http混合加载
        if (allowMixedContent()) {
            // Mode 0 is applied only when allowMixedContent returns true, which by default means
            // API 21 and above.
            settings.setMixedContentMode(0);
        }
        // 禁用保存密码提示框
        if (disableSavePassword()) {
            settings.setSavePassword(false);
        }
        //禁用文件访问
        if (disableAccessLocalFiles()) {
            settings.setAllowFileAccess(false);
        }

        if (mRouterParams != null) {
            String ua = mRouterParams.getString("ua", "");
            // The suffix check keeps repeated calls from stacking the value: with UA "Mozilla/5.0
            // X" and ua "App/1", the first call gives "Mozilla/5.0 X App/1", and a second call
            // sees that ending and changes nothing.
            if (!TextUtils.isEmpty(ua) && !settings.getUserAgentString().endsWith(' ' + ua)) {
                settings.setUserAgentString(settings.getUserAgentString() + ' ' + ua);
            }
        }
    }

    /**
     * 是否允许http https混合加载
     */
    public boolean allowMixedContent() {
        // Defaults below are overridable hooks read by initSettings and init, so a subclass
        // changes behaviour by overriding them, not by editing initSettings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否禁用缓存
     */
    public boolean isCacheDisabled() {
        return false;
    }

    /**
     * 是否禁用文件访问
     */
    public boolean disableAccessLocalFiles() {
        return true;
    }

    /**
     * 是否禁用保存密码提示框
     */
    public boolean disableSavePassword() {
        return true;
    }

    /**
     * 是否是可调试的(是否支持开发时预览)
     */
    @Override
    public boolean isDebuggable() {
        return false;
    }

    /**
     * 执行JS, 非主线程调用时切换到主线程
     *
     * @param data
     */
    @Override
    public void evaluateJavascript(final String data) {
        evaluateJavascript(data, null);
    }

    @Override
    public void evaluateJavascript(final String data, final ValueCallback<String> callback) {
        // Calls made off the main looper are queued with post so the base evaluateJavascript
        // always runs on the UI thread; on the main thread it runs at once, so ordering with other
        // queued work differs between the two paths.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    HYWebView.super.evaluateJavascript(data, callback);
                }
            });
        } else {
            HYWebView.super.evaluateJavascript(data, callback);
        }
    }

    /**
     * 接受JS消息
     *
     * @param model
     */
    @Override
    public boolean shouldDispatchMessage(JsParamsModel model) {
        return true;
    }

    /**
     * 忽略浏览器内部Alert
     */
    @Override
    public boolean isJsAlertEnabled(String url) {
        //默认不调用系统的alert
        return false;
    }

    @Override
    public boolean redboxEnabled() {
        return false;
    }

    @Override
    public void addJavascriptInterface(int packages) {
    }

    /**
     * Settings are reapplied right away, so the router bundle must be set before the load that
     * should see its user agent.
     */
    public void setRouterParams(Bundle params) {
        mRouterParams = params;
        initSettings();
    }

    public void setExtraData(Map<String, Object> params) {
        mExtraData = params;
    }

    @Override
    @Nullable
    public Map<String, Object> getExtraData() {
        return mExtraData;
    }

    /**
     * @param url 填充成最终的URL
     */
    public String fillUrl(String url) {
        return url;
    }

    @Override
    public void loadUrl(String url) {
        loadUrl(url, null);
    }

    @Override
    public void loadUrl(final String url, Map<String, String> extraHeaders) {
        // Empty URLs and a business type with the performance switch on both return before any
        // state changes; note the switch is checked against the business type of the previous
        // load, because mBusiType is updated further down.
        if (FP.empty(url)) {
            return;
        }
        if (OAKWebSdk.isPerformanceSwitch(getBusiType())) {
            return;
        }

        if (mMonitorCenter != null){
            if(!FP.empty(url) && url.startsWith("file://")){
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.FILE);
            } else {
                mMonitorCenter.setLoadType(MonitorCenter.LoadType.URL);
            }
        }
        mUrl = fillUrl(url);
        String busiType = UrlHelper.getBusi(mUrl);
        setBusiType(busiType);
        // Only the first non-empty URL is kept as the original, so later navigations and refreshes
        // through loadUrl leave mOriginalUrl and the monitor's original URL unchanged.
        if(FP.empty(mOriginalUrl)) {
            mOriginalUrl = mUrl;
            if (mMonitorCenter != null){
                mMonitorCenter.setOriginalUrl(mOriginalUrl);
            }
        }

        mLoadHtmlString = false;

        // The module manager is created on the first load with the filled URL; later loads only
        // call onRefresh on it, so it keeps the URL it was first given.
        if (mJsSdkModuleManager == null) {
            mJsSdkModuleManager = new JsSdkModuleManager(this, mUrl);
        } else {
            mJsSdkModuleManager.onRefresh();
        }

        // Logs the URL as passed in, before fillUrl.
        WebLog.info(TAG, "[loadUrl] url: %s", url);
        if (extraHeaders == null) {
            super.loadUrl(mUrl);
        } else {
            super.loadUrl(mUrl, extraHeaders);
        }
    }

    @Override
    public void refresh() {
        // Replays whichever kind of load happened last, reusing the stored HTML or filled URL.
        if (mLoadHtmlString) {
            loadDataWithBaseURL(mHtmlString);
        } else {
            loadUrl(mUrl);
        }
    }

    @Override
    public HYWebViewClient getWebViewClient() {
        return mWebViewClient;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onAppear is sent only on the first attach, so detaching and reattaching the view, for
        // example when moving it between containers, does not report a second appearance.
        if (mFirstAttachedToWindow) {
            if (mMonitorCenter != null) {
                mMonitorCenter.onAppear();
            }
            mFirstAttachedToWindow = false;
        }
    }

    private boolean isX5() {
        // A non-null extension object means the X5 core is in use, not the system fallback.
        return this.getX5WebViewExtension() != null;
    }

    private void setBusiType(String busiType){
        mBusiType = FP.empty(busiType) ? OAKWebSdk.getDefaultBusiType() : busiType;
    }

    public void init(Context context) {
        if (mMonitorCenter !=null){
            mMonitorCenter.onCreate();
        }
        initSettings();
        addInternlJsInterfaces();
        // Downloads started by pages come back to onDownloadStart on this view.
        setDownloadListener(this);
        //添加WebViewClient, 拦截Url
        setWebChromeClient(mChromeClient);
        setWebViewClient(mWebViewClient);
        // Debugging is enabled only when a subclass overrides isDebuggable to return true.
        if (isDebuggable()) {
            setWebContentsDebuggingEnabled(true);
        }
        // Paired with unregister in destroy; skipping destroy leaves this view registered.
        HYWebCookieManager.getInstance().register(this);
        boolean isX5 = isX5();
        WebLog.info(TAG, "[init] isX5: %s", isX5);
        if(isX5){
            WebLog.info(TAG, "[init] x5CoreVersion: %s", WebView.getTbsCoreVersion(getContext()));
        }
    }

    @Override
    public JsSdkModuleManager getJsSdkModuleManager() {
        return mJsSdkModuleManager;
    }


    /**
     * Teardown order: module manager and monitor first, then listeners and clients are cleared so
     * no more callbacks reach them, then cookie unregistering and removal from the parent, and
     * only then the base destroy. The view must not be loaded again afterwards, since the manager
     * and monitor are gone.
     */
    @Override
    public void destroy() {
        if (mJsSdkModuleManager != null) {
            mJsSdkModuleManager.onDestroy();
            mJsSdkModuleManager = null;
        }

        if (mMonitorCenter != null) {
            mMonitorCenter.onDestroy();
            mMonitorCenter = null;
        }


        mLoadListenerAIDL = null;
        mLoadListener = null;

        setWebViewClient(null);
        setWebChromeClient(null);

        HYWebCookieManager.getInstance().unregister(this);

        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
        removeAllViews();
        WebLog.info(TAG, "[destroy]");
        super.destroy();
    }

    //WebLoadListerner
    public void setLoadListener(IWebViewLoadListener loadListener) {
        // A null argument is ignored, so this cannot clear the listener; only destroy does that.
        if (loadListener == null)
            return;
        mLoadListener = loadListener;
    }

    @Override
    public long getRemoteId() {
        return mRemoteId;
    }

    @Override
    public void setHYLoadListener(IWebViewLoadListenerAIDL loadListenerAIDL) {
        mLoadListenerAIDL = loadListenerAIDL;
    }

    /**
     * Each load callback below follows the same pattern: monitor first where it takes part, then
     * the AIDL listener with any exception caught and printed so a failing remote side cannot
     * break the local listener, then the local listener.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (mMonitorCenter != null) {
            mMonitorCenter.onPageStarted(url);
        }
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onPageStarted(url, favicon);
        }

    }

    /**
     * The DOM-ready event is not passed to the monitor, only to the two listeners.
     */
    @Override
    public void onDomContentLoaded(String url) {
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onDomContentLoaded(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onDomContentLoaded(url);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (mMonitorCenter != null) {
            mMonitorCenter.onPageFinished(url, this);
        }
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onPageFinished(url);
        }

    }

    @Override
    public void onReceivedError(int errorCode, String description, final String failingUrl) {
        WebLog.debug(TAG, "onReceivedError, errorCode = %s, desc = %s, url = %s", errorCode, description, failingUrl);
        if (mMonitorCenter != null) {
            mMonitorCenter.onError(failingUrl, errorCode, description);
        }
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onReceivedError(errorCode, description, failingUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLoadListener != null) {
            mLoadListener.onReceivedError(errorCode, description, failingUrl);
        }
    }

    /**
     * Progress is likewise not reported to the monitor.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        WebLog.debug(TAG, "onProgressChanged, new progress = %s", newProgress);
        if (mLoadListenerAIDL != null) {
            try {
                mLoadListenerAIDL.onProgressChanged(newProgress);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        if (mLoadListener != null) {
            mLoadListener.onProgressChanged(newProgress);
        }
    }


    public void setTitleLisenter(ITitleListener listener) {
        mTitleListener = listener;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (mTitleListener != null) {
            mTitleListener.onReceivedTitle(title);
        }
    }

    public void setVideoListener(IWebViewVideolistenerAIDL listenerAIDL) {
        mVideoListenerAIDL = listenerAIDL;
    }

    @Override
    public void onVideoPlay() {
        // Only RemoteException is caught here, unlike the load callbacks, which catch every
        // Exception.
        if (mVideoListenerAIDL != null) {
            try {
                mVideoListenerAIDL.onVideoPlay();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    //UpdateHistoryListener
    public void setUpdateHistoryListener(IUpdateHistoryListener listener) {
        mUpdateHistoryListener = listener;
    }

    @Override
    public void doUpdateVisitedHistory(String url, boolean bReload) {
        if (mUpdateHistoryListener != null) {
            mUpdateHistoryListener.doUpdateVisitedHistory(url, bReload
            );
        }
    }

    //DownloadListener
    @Override
    public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
        // The handler is looked up for the current business type on each download; when none is
        // registered for that type, the download is only logged and then dropped.
        WebLog.info(TAG, "[onDownloadStart] url = %s", s);
        IWebDownloadHandler handler = OAKWebSdk.getDownloadHandler(getBusiType());
        if (handler != null) {
            handler.onDownloadStart(s, s1, s2, s3, l);
        }
    }

    @Override
    public void onReceivedPerformanceData(String type, Performance performance) {
        WebLog.debug(TAG, "[onReceivedPerformanceData] performance = %s", performance);
        if (mMonitorCenter != null) {
            // Performance data arriving through the JS receiver is passed on only while the
            // monitor exists, so anything received after destroy is dropped.
            mMonitorCenter.onReveivedPerfomanceData(type, performance);
        }
    }

    @Override
    public void setHYBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    @Override
    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    @Override
    public String getUserAgentString() {
        // Falls back to an empty string when settings are unavailable, so callers never get null
        // from this path.
        if (getSettings() != null) {
            return getSettings().getUserAgentString();
        }
        return "";
    }

    @Override
    public void setUserAgentString(String ua) {
        if (getSettings() != null) {
            getSettings().setUserAgentString(ua);
        }
    }

    @Override
    public String getBusiType() {
        return mBusiType;
    }

    @Override
    public String getOriginalUrl(){
        return mOriginalUrl;
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
    }

    public void loadDataWithBaseURL(String html) {
        // Unlike loadUrl, this path leaves mUrl, mOriginalUrl and the business type as they were,
        // so the performance switch and later download lookups use whatever the last URL load set.
        if (OAKWebSdk.isPerformanceSwitch(getBusiType())) {
            return;
        }
        if (mMonitorCenter != null){
            mMonitorCenter.setLoadType(MonitorCenter.LoadType.HTML_STRING);
        }
        mHtmlString = html;

        mLoadHtmlString = true;
        if (mJsSdkModuleManager == null) {
            // Created without a URL when HTML is the first thing loaded; if a URL load created it
            // earlier, it is only refreshed.
            mJsSdkModuleManager = new JsSdkModuleManager(this);
        } else {
            mJsSdkModuleManager.onRefresh();
        }
        //URL 如果传null 则内部固定赋值baseUrl为 "about:blank"
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}
