/*
 * Contract for a statistics sink, together with the entry types it reports: FPS and long-task
 * figures, download outcomes, and page-load timing. ReactReportEntry collects per-page timing and
 * pulls base-bundle fields from a ReactBaseLoadEntry through a weak reference. Several page
 * entries on one bridge can therefore share one base record without keeping it alive. Both toMap
 * methods flatten an entry into a string-keyed map. ReactReportEntry.toMap refreshes its base
 * fields first.
 */
package com.dallevex.hybrid.react.core;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.proguard.NotProguard;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;

public interface IReactStatisticsReport {

    void report(FPSReportEntry data);

    void report(DownloadReportEntry data);

    /**
     * 上报首页面fcp时间
     */
    void report(@Nullable ReactReportEntry entry);

    boolean enableFPSMonitor(String moduleName, HYRNAppBundleConfig config);

    long startSmoothMonitor(String moduleName, String entryName);

    void stopSmoothMonitor();

    void stopSmoothMonitor(long instance);

    /**
     * appVersion is taken from HYReact.APP_VERSION when the object is created, and all figures
     * start at zero. Long tasks are counted in two tiers, each with a count and an average
     * duration, plus a single maximum duration.
     */
    class FPSReportEntry implements NotProguard {
        public String moduleName;
        public String appVersion = HYReact.APP_VERSION;
        public String baseVersion;
        public String busiVersion;
        public boolean isExt;
        public int longTaskCount = 0;
        public double longTaskAvgDuration = 0;
        public int longLongTaskCount = 0;
        public double longlongTaskAvgDuration = 0;
        public int maxLongTaskDuration = 0;
        public double avgFPS = 0;
    }

    /**
     * success is an int, not a boolean. reason is set only by the seven-argument constructor and
     * stays null otherwise.
     */
    class DownloadReportEntry implements NotProguard {
        public String url;
        public int success;
        public String reason;
        public String moduleName;
        public long cost;
        public int errorCode;
        // 下载类型包括是 0 网络拉取 landmineBundle、 1 网络拉取 patch 增量包、2网络拉取全量包、3 mmkv 读取 、4 assets读取
        public int downloadType;

        public DownloadReportEntry(String url, int success, String moduleName, long cost, int errorCode, int downloadType) {
            this.url = url;
            this.success = success;
            this.moduleName = moduleName;
            this.cost = cost;
            this.errorCode = errorCode;
            this.downloadType = downloadType;
        }

        /**
         * Delegates to the six-argument constructor, then adds reason.
         */
        public DownloadReportEntry(String url, int success, String moduleName, long cost, int errorCode, int downloadType, String reason) {
            this(url, success, moduleName, cost, errorCode, downloadType);
            this.reason = reason;
        }

        /**
         * Only url, success, moduleName, cost, errorCode and reason go into the map; downloadType
         * is left out.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> map = new HashMap<>();
            MapUtils.put(map, "url", url);
            MapUtils.put(map, "success", success);
            MapUtils.put(map, "moduleName", moduleName);
            MapUtils.put(map, "cost", cost);
            MapUtils.put(map, "errorCode", errorCode);
            MapUtils.put(map, "reason", reason);
            return map;
        }
    }

    /**
     * Per-page load record. Base-bundle fields are copied in from the shared ReactBaseLoadEntry,
     * while page and business fields are set directly. FCP and request timestamps are doubles, and
     * the load milestones are longs.
     */
    class ReactReportEntry implements NotProguard, Cloneable {
        public long timeStart;
        public String entryName;
        public int isExt;
        public int isreuse;
        public int engineType = 1;
        public long bridgeCreate;
        public long baseBundleLoad;
        public int baseBundlePreload;
        public long baseBundleLoadEnd;
        public long baseBundleDownloadStart;
        public long baseBundleDownloadEnd;
        public long busiBundleLoad;
        public int busiBundlePreload;
        public long busiBundleLoadEnd;
        public long busiBundleDownloadStart;
        public long busiBundleDownloadEnd;
        public long vcCreate;
        public long rootViewCreate;
        public long viewAppear;
        public long startTime;
        public long endTime;
        public String baseBundleVersion;
        public String busiBundleVersion;
        public String moduleName;
        public String appVersion;
        public int bundleLoadType;
        public String url;
        public int errorCode;
        /**
         * Marked transient, so Java serialization skips it. It starts as a reference to null, so
         * updateBaseLoadEntry copies nothing until a real record is attached.
         */
        public transient WeakReference<ReactBaseLoadEntry> baseLoadEntryRef = new WeakReference<>(null);
        public boolean recycled = false;
        public int success = 0;
        public double firstContentfulRenderBeginTS = 0;
        public double firstContentfulRenderEndTS = 0;
        public double firstContentfulCommitCompletedTS = 0;
        public double loadingViewDismissTS = 0;
        public double firstContentful = 0;
        public String firstResponseRequestFuncname = "";
        public double firstResponseRequestBegin = 0;
        public double firstResponseRequestEnd = 0;
        /**
         * Starts true and is never changed within this class.
         */
        public boolean renderAfterFirstResponse = true;//fcp是否在首个关键请求之后触发

        public String criticalRequestFuncname = "";
        public double criticalRequestBegin = 0;
        public double criticalRequestEnd = 0;

        public int fcpScene = 0;


        /**
         * Constructor used by HYRNBusinessLoadConfig. It sets only the app version and error code,
         * leaving url, module and entry unset.
         */
        public ReactReportEntry(int errorCode) {
            this.appVersion = HYReact.APP_VERSION;
            this.errorCode = errorCode;
        }

        /**
         * setUrl runs before moduleName is assigned, so the explicit argument always wins.
         * Example: url "x?rnmodule=a" with moduleName "b" ends with moduleName "b", though
         * entryName and isExt still come from the url.
         */
        public ReactReportEntry(String url, String moduleName, int errorCode) {
            setUrl(url);
            this.moduleName = moduleName;
            this.appVersion = HYReact.APP_VERSION;
            this.errorCode = errorCode;
        }

        /**
         * The url is stored even when it is empty or null. Query values override moduleName and
         * entryName only when they are non-empty. Exceptions are swallowed, such as
         * Uri.getQueryParameter throwing on an opaque URI like "mailto:x". In that case the url
         * stays stored and the other fields keep their earlier values.
         */
        public void setUrl(String url) {
            try {
                this.url = url;
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    String module = uri.getQueryParameter("rnmodule");
                    if (!TextUtils.isEmpty(module)) {
                        moduleName = module;
                    }
                    String entry = uri.getQueryParameter("rnentry");
                    if (!TextUtils.isEmpty(entry)) {
                        entryName = entry;
                    }
                    // This is a substring test on the raw url, not a parsed query value, so
                    // "rnext=10" also yields 1.
                    isExt = url.contains("rnext=1") ? 1 : 0;
                }
            } catch (Exception e) {
            }
        }

        /**
         * Refreshes the base fields first so the map reflects the latest shared record. FCP and
         * request timings, entryName, engineType, isreuse and the download times are not included.
         */
        public Map<String, Object> toMap() {
            updateBaseLoadEntry();
            Map<String, Object> map = new HashMap<>();
            MapUtils.put(map, "timeStart", timeStart);
            MapUtils.put(map, "moduleName", moduleName);
            MapUtils.put(map, "bridgeCreate", bridgeCreate);
            MapUtils.put(map, "baseBundleLoad", baseBundleLoad);
            MapUtils.put(map, "baseBundleLoadEnd", baseBundleLoadEnd);
            MapUtils.put(map, "busiBundleLoad", busiBundleLoad);
            MapUtils.put(map, "busiBundleLoadEnd", busiBundleLoadEnd);
            MapUtils.put(map, "vcCreate", vcCreate);
            MapUtils.put(map, "rootViewCreate", rootViewCreate);
            MapUtils.put(map, "viewAppear", viewAppear);
            MapUtils.put(map, "bundleLoadType", bundleLoadType);
            MapUtils.put(map, "baseBundleVersion", baseBundleVersion);
            MapUtils.put(map, "busiBundleVersion", busiBundleVersion);
            MapUtils.put(map, "appVersion", appVersion);
            MapUtils.put(map, "url", url);
            MapUtils.put(map, "baseBundlePreload", baseBundlePreload);
            MapUtils.put(map, "busiBundlePreload", busiBundlePreload);
            MapUtils.put(map, "isExt", isExt);
            MapUtils.put(map, "success", success);
            MapUtils.put(map, "errorCode", errorCode);
            return map;
        }

        /**
         * Reads the reference once and uses that value for both the check and the copy.
         */
        public void updateBaseLoadEntry() {
            ReactBaseLoadEntry data = baseLoadEntryRef.get();
            // When the record has been collected, the fields keep whatever was last copied. When
            // it is present, its isExt replaces the value setUrl derived from the url.
            if (data != null) {
                timeStart = data.timeStart;
                isExt = data.isExt;
                engineType = data.engineType;
                baseBundleLoad = data.baseBundleLoad;
                baseBundlePreload = data.baseBundlePreload;
                baseBundleLoadEnd = data.baseBundleLoadEnd;
                baseBundleVersion = data.baseBundleVersion;
                baseBundleDownloadStart = data.baseBundleDownloadStart;
                baseBundleDownloadEnd = data.baseBundleDownloadEnd;
                bridgeCreate = data.bridgeCreate;
            }
        }

        /**
         * super.clone is shallow, so the copy shares the same WeakReference and string objects as
         * the original.
         */
        @Override
        public ReactReportEntry clone() throws CloneNotSupportedException {
            return (ReactReportEntry) super.clone();
        }
    }

    /**
     * Base-bundle timing held by a bridge and read by each page entry's updateBaseLoadEntry. Its
     * fields mirror the ones that method copies, and engineType also defaults to 1.
     */
    class ReactBaseLoadEntry implements NotProguard, Cloneable {
        public long timeStart;
        public int isExt;
        public int engineType = 1;
        public long bridgeCreate;
        public long baseBundleLoad;
        public int baseBundlePreload;
        public long baseBundleLoadEnd;
        public long baseBundleDownloadStart;
        public long baseBundleDownloadEnd;
        public String baseBundleVersion;
    }
}
