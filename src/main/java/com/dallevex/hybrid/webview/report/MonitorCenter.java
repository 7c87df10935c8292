/*
 * Times each page load of a HYWebView and passes the results to the SDK's report and blank-screen
 * handlers. onPageStarted records a start time under a URL key. onPageFinished or onError turns
 * that time into a load-time entry, parks it in mEntryMap and injects script that sends
 * window.performance back through onReceived. When that data is passed to
 * onReveivedPerfomanceData, it is attached to the parked entry and reported. onPageFinished may
 * also schedule a delayed blank-screen check of the root view.
 */
package com.dallevex.hybrid.webview.report;

import android.view.View;

import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.core.IBlankScreenHandler;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.report.performance.Performance;
import com.dallevex.hybrid.webview.utils.BlankScreenUtil;
import com.dallevex.hybrid.webview.utils.UrlHelper;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * 封装监控管理：记录webview各阶段时间并上报
 *
 * 目前webview性能监控点提供:
 * 1. OnCreate
 * 2. OnAppear
 * 3. OnPageStarted
 * 4. OnPageFinished
 * 5. OnError
 * 6. 性能数据上报
 * 7. 白屏检测上报
 *
 * 多次重定向: 入口网址与最终网址不一样时, 按内部加载上报
 */
public class MonitorCenter {

    public static final String TAG = "MonitorCenter";

    /**
     * Code written into each entry's mLoadType: "0" for URL (the default), "1" for FILE and "2"
     * for HTML_STRING, chosen through setLoadType.
     */
    public enum  LoadType {
        URL("0"),
        FILE("1"),
        HTML_STRING("2");

        public String mType;

        LoadType(String type) {

            this.mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    public boolean mIsLocalHtml = false;

    /**
     * Start times keyed by the URL after UrlHelper.getNoParameterUrl; report() removes a key once
     * it is used, so each recorded start yields at most one entry.
     */
    public final Map<String, Long> mPageStaredTimeMap = new HashMap<>();
    /**
     * Load-time entries waiting for their page's performance data, under the same key the injected
     * script echoes back; they are removed when reported, and onDestroy drops any that are left.
     */
    public final Map<String, ISDKEventHandler.WebReportLoadTimeEntry> mEntryMap = new HashMap<>();
    public WeakReference<HYWebView> mWebRef;
    public LoadType mLoadType = LoadType.URL;

    /**
     * Webview view创建时间
     */
    public long mCreatedTime;
    /**
     * Webview view页面显示时间
     */
    public long mAppearTime;
    /**
     * 初始输入-原始URL-简单判断是否有重定向(不准, 参数会改变)，方便怀疑重定向
     */
    public String mOriginalUrl;
    /**
     * onPageFinished时的URL
     */
    public String mUrl;

    /**
     * Fetched lazily from OAKWebSdk by the view's busiType on the first performance callback, then
     * reused.
     */
    public ISDKEventHandler mReport;

    public boolean mIsX5Core;

    public IBlankScreenHandler mBlankScreenHandler;
    //用于白屏检测的根视图
    public View mRootView;
    //防止多个页面上报的唯一id
    public String mWuid;

    public void onCreate() {
        mCreatedTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onCreate, time = %s", mCreatedTime);
    }

    public void onAppear() {
        mAppearTime = System.currentTimeMillis();
        WebLog.debug(TAG, "onAppear, time = %s", mAppearTime);
    }

    public void onPageStarted(String url) {
        WebLog.debug(TAG, "onPageStarted, url = %s", url);
        url = UrlHelper.getNoParameterUrl(url);
        long time = System.currentTimeMillis();
        mPageStaredTimeMap.put(url, time);
        // Only the first non-empty start URL becomes mOriginalUrl, unless setOriginalUrl set it
        // earlier; later loads keep that first value for the redirect check.
        if (FP.empty(mOriginalUrl) && !FP.empty(url)) {
            mOriginalUrl = url;
        }
    }

    /**
     * currentUrl is the key the injected script echoes back, so it matches only loads that
     * report() has already queued; an unknown key, or a second callback for the same key, reports
     * nothing.
     */
    public void onReveivedPerfomanceData(String currentUrl, Performance performance) {
        HYWebView webView = mWebRef.get();

        if (FP.empty(currentUrl) || performance == null || webView == null) {
            return;
        }

        if (mReport == null) {
            mReport = OAKWebSdk.getSDKEventHandler(webView.getBusiType());
        }

        ISDKEventHandler.WebReportLoadTimeEntry entry = mEntryMap.get(currentUrl);
        if (entry != null && mReport != null) {
            entry.mPerformance = performance;
            mReport.reportLoadTime(entry);
            mEntryMap.remove(currentUrl);
        }
    }

    public void onError(String url, int errorCode, String description) {
        WebLog.info(TAG, "onError, url = %s, errorCode = %s, desc = %s", url, errorCode, description);

        url = UrlHelper.getNoParameterUrl(url);
        report(url, errorCode ,description);
    }

    /**
     * Reports with error code 0 and an empty description; this does nothing if onError already
     * used this URL's start time.
     */
    public void onPageFinished(String url, View rootView) {
        WebLog.debug(TAG, "onPageFinished, url = %s", url);
        report(url, 0 , "");

        mUrl = url;
        mRootView = rootView;
        IHYWebView webView = mWebRef.get();

        if (mBlankScreenHandler == null) {
            mBlankScreenHandler = OAKWebSdk.getBlankScreenHandler(webView.getBusiType());
        }
        if (mBlankScreenHandler != null && mBlankScreenHandler.getEnableBlankCheck()) {
            // mWaitReportTimer runs after the handler's blank-check interval and reads mRootView
            // only then, so a later onPageFinished changes which view it checks.
            ThreadUtils.runAsync(mWaitReportTimer, mBlankScreenHandler.getBlankCheckInterval());
        }
    }

    public final Runnable mWaitReportTimer = new Runnable() {
        @Override
        public void run() {
            if (new BlankScreenUtil().isViewSizeZero(mRootView)) {
                //视图尺寸为0时不做白屏检测
                return;
            }
            if (new BlankScreenUtil().isBlankScreen(mRootView)) {
                reportBlankScreen();
            }
        }
    };

    /**
     * 创建的时候调用
     */
    public MonitorCenter(HYWebView webview) {
        mWebRef = new WeakReference<>(webview);
        init();
    }

    private boolean init() {
        // A random long followed by the hash code as decimal text, e.g. -42 and 17 give "-4217",
        // so entries from different monitors can be told apart.
        mWuid = "" + new Random().nextLong() + this.hashCode();
        if (mWebRef != null && mWebRef.get() != null) {
            mIsX5Core = mWebRef.get().getX5WebViewExtension() != null;
        }
        return false;
    }

    /**
     * With mEntryMap cleared, performance data that arrives after destroy finds no entry and is
     * dropped.
     */
    public void onDestroy() {
        mEntryMap.clear();
        mPageStaredTimeMap.clear();
    }

    /**
     * Keeps the first value: ignored once onPageStarted or an earlier call has set mOriginalUrl.
     */
    public void setOriginalUrl(String url) {
        if (FP.empty(mOriginalUrl)) {
            mOriginalUrl = url;
        }
    }

    public void setLoadType(LoadType type) {
        mLoadType = type;
    }

    /**
     * False while mOriginalUrl is empty; e.g. original "a/b" and finished "a/c" gives true, so the
     * entry is sent as an inner load.
     */
    private boolean isRedirectUrl(String url) {
        return !FP.empty(mOriginalUrl) && !mOriginalUrl.equals(url);
    }

    private void reportBlankScreen() {
        if (FP.empty(mUrl)) {
            return;
        }

        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }

        IHYWebView webView = mWebRef.get();
        if (mBlankScreenHandler == null) {
            mBlankScreenHandler = OAKWebSdk.getBlankScreenHandler(webView.getBusiType());
        }

        if (mBlankScreenHandler != null) {
            IBlankScreenHandler.WebReportBlankScreenEntry entry = new IBlankScreenHandler.WebReportBlankScreenEntry(mUrl);
            entry.mOriginUrl = mOriginalUrl;
            entry.mBlank = 1;
            mBlankScreenHandler.reportWebBlankScreen(entry);
            WebLog.info(TAG, "report Blank Screen, url = %s", mOriginalUrl);
        }
    }

    private void report(String url, int errorCode, String description) {

        if (mWebRef == null || mWebRef.get() == null) {
            return;
        }
        IHYWebView webView = mWebRef.get();

        String noParameterUrl = UrlHelper.getNoParameterUrl(url);
        if (mPageStaredTimeMap.containsKey(noParameterUrl)) {

            long start = mPageStaredTimeMap.get(noParameterUrl);
            // Wall-clock milliseconds since onPageStarted, e.g. a start at 1000 and a finish at
            // 1850 give 850.
            long duration = System.currentTimeMillis() - start;

            ISDKEventHandler.WebReportLoadTimeEntry entry = new ISDKEventHandler.WebReportLoadTimeEntry(url);
            entry.mErrorCode = String.valueOf(errorCode);
            entry.mLoadType = mLoadType.getType();
            entry.mViewCreate = String.valueOf(mCreatedTime);
            entry.mViewAppear = String.valueOf(mAppearTime);
            entry.mErrorDesc = description;
            entry.mIsX5Core = mIsX5Core ? "1" : "0";
            entry.mOriginUrl = mOriginalUrl;
            entry.mWuid = mWuid;
            entry.mBusiType = webView.getBusiType();
            // The duration goes into mInnerLoadTime for a redirected load and into
            // mLoadRequestTime otherwise; the other field stays unset.
            if (isRedirectUrl(noParameterUrl)) {
                entry.mIsInnerLoad = "1";
                entry.mInnerLoadTime = String.valueOf(duration);
            } else {
                entry.mIsInnerLoad = "0";
                entry.mLoadRequestTime = String.valueOf(duration);
            }

            // The entry is stored before the script runs so that the callback, which echoes
            // noParameterUrl, can find it.
            mEntryMap.put(noParameterUrl, entry);
            webView.evaluateJavascript(String.format("javascript:if(window && window.__HYAndroidPerformanceReceiver && window.performance){window.__HYAndroidPerformanceReceiver.onReceived(\"%s\", JSON.stringify(window.performance));};", noParameterUrl), null);
            // Removing the start time makes a later onError or onPageFinished for the same key a
            // no-op.
            mPageStaredTimeMap.remove(noParameterUrl);
        }
    }
}
