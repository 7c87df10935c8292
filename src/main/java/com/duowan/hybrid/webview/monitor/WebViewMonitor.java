/*
 * Load-time reporting for web pages. HiidoReport gathers key-value pairs into one JSON object and
 * sends it as a single event. WebViewLoadMonitor times page loads: markLoadBegin records a start
 * time per normalized URL, and markLoadEnd or reportOnQuit turns it into one load-time report to
 * IMonitorCenter and drops the entry. Each begin therefore yields at most one report. markStart
 * sets the reference time that the delay and page-success reports subtract.
 */
package com.duowan.hybrid.webview.monitor;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.StringUtils;
import com.duowan.base.report.monitor.api.IMonitorCenter;
import com.duowan.base.report.tool.IReportToolModule;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import common.UrlUtil;

public interface WebViewMonitor {

    String TAG = "WebViewMonitor";

    class HiidoReport {
        private static final String EVENT_NAME = "webEventReport_test1";
        private JSONObject params = new JSONObject();

        public synchronized void putString(String key, String value) {
            // Every string value goes through UrlUtil.normalize, even when it is not a URL.
            String url = UrlUtil.normalize(value);
            try {
                params.put(key, url);
            } catch (JSONException e) {
                KLog.error(TAG, e);
            }
        }

        public synchronized void putLong(String key, long value) {
            try {
                params.put(key, value);
            } catch (JSONException e) {
                KLog.error(TAG, e);
            }
        }

        /**
         * params is never cleared, so calling report again resends every key put so far, plus any
         * newer ones.
         */
        public synchronized void report() {
            KLog.debug(TAG, "hiicat report %s", params.toString());
            ServiceCenter2.getService(IReportToolModule.class).hiddoReport(EVENT_NAME, params.toString());
        }
    }


    class WebViewLoadMonitor {
        private static final int HTTP_OK = 200;
        private static final int STAGE_START = 0;
        private static final int STAGE_PAGE_LOADED = 1;
        private static final int STAGE_QUIT = 2;
        private static final int ERROR_CODE_NONE = -999;
        private static final int STAGE_SUCCESS = 3;
        private static final int ERROR_CODE_ALT = -998;
        private String pageType;
        /**
         * Keyed by normalized URL; an entry exists from markLoadBegin until reportLoadTime
         * consumes it.
         */
        private Map<String, Long> loadStartTimes = new HashMap<String, Long>();
        private boolean isLocalHtml = false;
        /**
         * True after markLoadEnd and false again once a new URL begins; reportOnQuit reports only
         * while it is false.
         */
        private boolean reported = false;
        private long startTime = -1;
        private String originUrl = String.format("http://mock.streamsite.example");
        private WeakReference<Context> contextRef;

        public WebViewLoadMonitor(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        /**
         * @param url 当前页面真实得url地址
         */
        public void markStart(String url) {
            startTime = System.currentTimeMillis();
            originUrl = UrlUtil.normalize(url);
        }

        public void markLoadBegin(String url) {
            if (StringUtils.isNullOrEmpty(url)) {
                return;
            }

            url = UrlUtil.normalize(url);

            // A URL that is already being timed keeps its first start time, so repeated begins for
            // it do not restart the clock.
            if ((Long) MapUtils.get(loadStartTimes, url, null) != null) {
                return;
            }

            MapUtils.put(loadStartTimes, url, System.currentTimeMillis());
            reported = false;

        }

        public void markLoadEnd(String url) {
            if (StringUtils.isNullOrEmpty(url)) {
                return;
            }
            url = UrlUtil.normalize(url);
            // An end without a matching begin is ignored, so no report is sent for a page whose
            // start was never seen.
            if ((Long) MapUtils.get(loadStartTimes, url, null) == null) {
                return;
            }

            reported = true;
            int code = 0;

            reportLoadTime(url, code, 0);
        }

        public void reportLoadTime(String url, int code, int errCode) {
            String normalizedUrl = UrlUtil.normalize(url);
            // Returns without reporting when the URL normalizes to empty or has no stored start
            // time, which is also the case after an earlier report for that URL.
            if (TextUtils.isEmpty(normalizedUrl)
              || (!MapUtils.containsKey(loadStartTimes, normalizedUrl, false))
              || (Long) MapUtils.get(loadStartTimes, normalizedUrl, null) == null) {
                return;
            }

            // Elapsed milliseconds, cast to int: a begin at 1000 and a call at 1350 give 350. The
            // entry is then removed, so the next call for that URL returns early.
            int send_time = (int) (System.currentTimeMillis() - (Long) MapUtils.get(loadStartTimes, normalizedUrl, null));
            MapUtils.remove(loadStartTimes, normalizedUrl);

            KLog.debug(TAG, "WebView report time %s", send_time);
            IMonitorCenter center = ServiceCenter2.getService(IMonitorCenter.class);
            if ((url.startsWith("file://") || isLocalHtml)) {
                if (contextRef.get() != null && contextRef.get() instanceof Activity) {

                    center.reportLocalWebviewLoadTime(send_time, normalizedUrl, originUrl, code, errCode, "local_file", contextRef.get().getClass().getSimpleName());
                } else {
                    center.reportLocalWebviewLoadTime(send_time, normalizedUrl, originUrl, code, errCode, "local_file", "None");
                }

            } else if (url.contains("txwangka")) {
                center.reportWebviewLoadTime(send_time, normalizedUrl, originUrl, code, errCode, "freedata");
            } else {
                center.reportWebviewLoadTime(send_time, normalizedUrl, originUrl, code, errCode,resolvePageType());
            }
        }


        public void reportDelayTime(String desUrl, long startTime, String originUrl, int code, int errCode, String type) {
            IMonitorCenter center = ServiceCenter2.getService(IMonitorCenter.class);
            originUrl = UrlUtil.normalize(originUrl);
            // The delay is the given startTime minus the time stored by markStart, cast to int;
            // desUrl is passed as given, while originUrl is normalized.
            center.reportWebviewDelayTime(desUrl, (int) (startTime - this.startTime), originUrl, code, errCode,type);

        }

        public void reportPageLoadSuccess(String originUrl){

            // Sends only when originUrl is empty or contains streamsite.example; any other URL
            // produces no report.
            if(TextUtils.isEmpty(originUrl)||originUrl.contains("streamsite.example")){
                IMonitorCenter center = ServiceCenter2.getService(IMonitorCenter.class);
                originUrl = UrlUtil.normalize(originUrl);
                center.reportWebviewDelayTime("pageLoadSuccess", (int) (System.currentTimeMillis() - this.startTime), originUrl, STAGE_SUCCESS, ERROR_CODE_NONE,pageType);
            }



        }

        public void reportPageLoadSuccessAlt(String originUrl){


            // Identical to reportPageLoadSuccess except that the error code sent is
            // ERROR_CODE_ALT.
            if(TextUtils.isEmpty(originUrl)||originUrl.contains("streamsite.example")){
                IMonitorCenter center = ServiceCenter2.getService(IMonitorCenter.class);
                originUrl = UrlUtil.normalize(originUrl);
                center.reportWebviewDelayTime("pageLoadSuccess", (int) (System.currentTimeMillis() - this.startTime), originUrl, STAGE_SUCCESS, ERROR_CODE_ALT,pageType);
            }

        }


        public void reportOnQuit(String originUrl) {

            KLog.debug(TAG, "WebView report onQuit");
            originUrl = UrlUtil.normalize(originUrl);
            // Reports only if no load has ended since the last new begin; the code sent is
            // STAGE_QUIT, and a start time must still be stored for this URL.
            if (!reported) {
                reportLoadTime(originUrl, STAGE_QUIT, 0);
            }
        }
        private String resolvePageType(){
            // Null is replaced by unknown and stored, so later page-success reports also send
            // unknown instead of null.
            pageType = pageType == null ? "unknown" : pageType;

            KLog.debug(TAG, "WebView report type %s", pageType);

            return pageType;
        }

        /**
         * Maps type codes 1 through 9 to fixed page-type strings; for example, 2 gives
         * activitylandscape and 8 gives freedata.
         */
        public void setPageType(int type){
            switch (type){
                case 1:{
                    pageType = "activityportrait";
                    break;
                }
                case 2:{
                    pageType = "activitylandscape";
                    break;
                }
                case 3:{
                    pageType = "huyaguizu";
                    break;
                }

                case 4:{
                    pageType = "fansbadge";
                    break;
                }

                case 5:{
                    pageType = "taskcenter";
                    break;
                }

                case 6:{
                    pageType = "kaihei";
                    break;
                }
                case 7:{
                    pageType = "mobilegamelive";
                    break;
                }
                case 8:{
                    pageType = "freedata";
                    break;
                }
                case 9:{
                    pageType = "protect";
                    break;
                }
                default:{
                    // Any other code clears the type, which resolvePageType later reports as
                    // unknown.
                    pageType = null;
                    break;
                }

            }
        }

        public void markLocalHtml() {
            // Once set, the flag is never cleared, so every later load-time report from this
            // monitor goes to the local_file category.
            KLog.debug(TAG, "WebView report isLocalHtml %s", isLocalHtml = true);
            isLocalHtml = true;
        }


    }




}
