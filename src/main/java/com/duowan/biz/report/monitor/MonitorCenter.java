/*
 * Collects the app's performance and business metrics and sends them through MonitorSDK as Metric
 * or MetricDetail records made of named Dimension strings and Field numbers. The service's onStart
 * sets up the SDK, registers the collector fields as named listeners and applies experiment
 * config. Most report methods only forward to one collector. The rest build the dimension and
 * field lists inline, usually adding app version, hotfix and device dimensions, and end with
 * MonitorSDK.request. A background-thread timer started while the app is in the background keeps
 * mSuspendStartTime and mResumeTime, which getSuspendDuration reads to find a process suspension
 * inside a playback window.
 */
package com.duowan.biz.report.monitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KThreadPoolExecutor;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.param.EndPlayParams;
import com.duowan.base.report.param.ImageSizeReportParam;
import com.duowan.base.report.param.PlayParams;
import com.duowan.base.report.provider.ILiveFieldProvider;
import com.duowan.base.report.provider.IStreamFieldProvider;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.dynamicconfig.api.IExperimentResult;
import com.duowan.biz.report.monitor.api.FlutterStat;
import com.duowan.biz.report.monitor.api.HybridWupError;
import com.duowan.biz.report.monitor.api.ReactBlankScreenStat;
import com.duowan.biz.report.monitor.api.ReactExtPopupShowUIStat;
import com.duowan.biz.report.monitor.api.ReactFPSStat;
import com.duowan.biz.report.monitor.api.ReactOfflineIncrementStat;
import com.duowan.biz.report.monitor.api.ReactOfflineStat;
import com.duowan.biz.report.monitor.api.ReactRequestExtListStat;
import com.duowan.biz.report.monitor.api.ReactShowEntranceStat;
import com.duowan.biz.report.monitor.api.ReactStat;
import com.duowan.biz.report.monitor.collector.ApiCollector;
import com.duowan.biz.report.monitor.disk.DiskCacheMonitor;
import com.duowan.biz.report.monitor.smooth.FPSMonitor;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.ILog;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.jce.UserId;
import com.dallevex.hybrid.webview.core.IBlankScreenHandler;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.Base64;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.HybridWupReporter;
import app.core.Is64BitRuntime;
import app.core.RenderTimeReporter;
import app.core.MicRatioMonitor;
import app.core.OrderReporter;
import app.core.PluginCollector;
import app.core.PowerCollector;
import app.core.DownloadReportParam;
import app.core.PreviewLoadReporter;
import app.core.NetworkStatusParam;
import app.core.ScanCollector;
import app.core.DownloadReportParam2;
import app.core.MonitorStatusListener;
import app.core.DownloadRateReportParam;
import app.core.VideoLoadMonitor;
import app.core.VodMetricReporter;
import app.core.VideoBackgroundFilterReporter;
import app.core.WebViewMetricReporter;
import app.core.RNReportEntity;
import app.core.AppCacheSizeCollector;
import app.core.MonitorStatusListener2;
import app.core.MonitorReporter;
import app.core.PerformanceMonitorOverlay;
import app.core.RepeatingTimer2;
import app.core.DlnaCollector;
import app.core.DownloadCollector;
import app.core.ServiceCenter2;
import app.core.CpuCoreInfo;
import app.core.SmoothMetricReporter;
import app.core.UiStuckCollector;
import app.core.GlobalMetricFilter;
import app.core.H265ReportListener;
import app.core.FlutterWhiteScreenReporter;
import app.core.ListUtils;
import app.core.HYRNCollector;
import app.core.MapUtils;
import app.core.ReactReportManager;
import app.core.VideoLoadMonitor2;
import app.core.WebMetricsCollector;
import app.core.AppConfig2;

/**
 * A service that implements IMonitorCenter. It keeps one instance of each collector for its whole
 * life, so state a collector builds up from events is shared by every caller of the matching
 * report method.
 */
@Service
public class MonitorCenter extends AbsXService implements IMonitorCenter {
    public static final String TAG = MonitorCenter.class.getName();
    /**
     * Most collectors below are passed to MonitorSDK.addListener in initMonitorSDK.
     * mCommonCollector, mARFilterCollector, mPluginCollector and mImmerseVideoCollector are not
     * registered there and are only reached through the report methods of this class.
     */
    public final PowerCollector mPowerCollector = new PowerCollector();
    public final VideoLoadMonitor mVideoLoadCollector = new VideoLoadMonitor();
    public final ApiCollector mApiCollector = new ApiCollector();
    public final VodMetricReporter mVodCollector = new VodMetricReporter();
    public final WebViewMetricReporter mWebViewCollector = new WebViewMetricReporter();
    public final GlobalMetricFilter mGlobalFilter = new GlobalMetricFilter();
    public final H265ReportListener mH265Collector = new H265ReportListener();
    public final MonitorReporter mCommonCollector = new MonitorReporter();
    public final OrderReporter mOrderCollector = new OrderReporter();
    public final MonitorStatusListener mSmCollector = new MonitorStatusListener();
    public final MicRatioMonitor mLinkMicCollector = new MicRatioMonitor();
    public final ScanCollector mScanCollector = new ScanCollector();
    public final HYRNCollector mHYRNCollector = new HYRNCollector();
    public final ReactReportManager mReactCollector = new ReactReportManager();
    public final FlutterWhiteScreenReporter mFlutterCollector = new FlutterWhiteScreenReporter();
    public final DownloadCollector mDownloadCollector = new DownloadCollector();
    public final PreviewLoadReporter mPreviewCollector = new PreviewLoadReporter();
    public final MonitorStatusListener2 mBigSpCollector = new MonitorStatusListener2();
    /**
     * Runs the suspend-detection tick every CHECK_SUSPEND_INTERNAL ms while the app is in the
     * background. onAppGround starts it on the background event and cancels it on the foreground
     * event.
     */
    public final RepeatingTimer2 mUserHeartTimer = new RepeatingTimer2();
    /**
     * Ticks counted since the timer last started or since the last suspend was detected. Tick 1 is
     * ignored and tick 2 sets the first baseline, so this value decides what each tick does.
     */
    public int mTimerCount;
    public final WebMetricsCollector mHYWebCollector = new WebMetricsCollector();
    /**
     * Time of the latest tick that came on schedule, used as the baseline for the next gap check.
     * After a suspend is detected it still holds the last tick before the gap.
     */
    public long mSuspendStartTime;
    /**
     * Time of the tick that first came after a gap longer than MAX_SUSPEND_DURATION.
     * getSuspendDuration pairs it with mSuspendStartTime.
     */
    public long mResumeTime;
    /**
     * Largest gap in ms allowed between two ticks before the gap counts as a suspension. At 10000
     * it is twice the 5000 ms tick period, so one late tick does not count but a long stall does.
     */
    public static final int MAX_SUSPEND_DURATION = 10000;
    /**
     * Tick period in ms passed to mUserHeartTimer.start.
     */
    public static final int CHECK_SUSPEND_INTERNAL = 5000;
    public final HybridWupReporter mHybridWupCollector = new HybridWupReporter();
    public final SmoothMetricReporter mFpsMonitorCollector = new SmoothMetricReporter();
    public final VideoBackgroundFilterReporter mARFilterCollector = new VideoBackgroundFilterReporter();
    public final PluginCollector mPluginCollector = new PluginCollector();
    public final DlnaCollector mDlnaCollector = new DlnaCollector();
    public final RenderTimeReporter mImmerseVideoCollector = new RenderTimeReporter();
    public final AppCacheSizeCollector mAppCacheSizeCollector = new AppCacheSizeCollector();

    /**
     * The UI-stuck collector is given the test endpoint when ArkValue.debuggable() is true and
     * BLOCK_URL otherwise.
     */
    public static final String BLOCK_URL_TEST = "http://testblock.vendor.example/report";
    public static final String BLOCK_URL = "https://block.vendor.example/report";

    /**
     * Turns a list of Field and Dimension entries into "name=value," pairs for log lines. It skips
     * entries named "oexp" and any other element type. The size prefix still counts every element,
     * so [a=1.0, oexp=2.0] gives "size=2,a=1.0,". A null or empty list gives an empty string.
     */
    private @SuppressLint("AvoidExMethodDefaultNull")
    String arrayListToString(List arrayList) {
        StringBuilder stringBuilder = new StringBuilder();

        if (arrayList != null && arrayList.size() > 0) {
            stringBuilder.append("size=").append(arrayList.size()).append(",");

            for (int i = 0; i < arrayList.size(); ++i) {
                // Reads each element through ListUtils.get with a null default. A null element
                // matches neither instanceof test and adds nothing.
                Object object = ListUtils.get(arrayList, i,null);

                if (object instanceof Field) {
                    Field f = (Field) object;
                    // The constant is placed first in equals, so an entry with a null name is
                    // still written instead of throwing.
                    if (!"oexp".equals(f.sName)) {
                        stringBuilder.append(f.sName).append("=").append(f.fValue).append(",");
                    }
                } else if (object instanceof Dimension) {
                    Dimension d = (Dimension) object;
                    if (!"oexp".equals(d.sName)) {
                        stringBuilder.append(d.sName).append("=").append(d.sValue).append(",");
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * One day in ms: 24 × 1000 × 60 × 60 = 86,400,000. It is the database cache time used when
     * dynamic config gives no "monitor_cache_db_time" value.
     */
    public static long DEFAULT_DB_CACHE_TIME = 24 * 1000L * 60L * 60L;

    /**
     * Configures MonitorSDK once per service start. The order matters: init must run before the
     * addListener and addFilter calls that attach collectors to the SDK, and the log bridge is
     * installed last.
     */
    private void initMonitorSDK() {
        final boolean debug = ArkValue.debuggable();
        // The SDK calls this provider whenever it needs the user identity, so each call reflects
        // the login state at that moment and not at init time.
        UserInfoProvider provider = new UserInfoProvider() {

            @Override
            public UserId getUserId() {
                com.duowan.HUYA.UserId uid = WupHelper.getUserId();
                // Fallback chain for a zero uid. First the login module's non-empty uid, then the
                // local anonymous uid. If all three give 0, the zero uid is reported.
                if (uid.lUid == 0) {
                    uid.lUid = ServiceCenter2.getService(ILoginComponent.class)
                        .getLoginModule().getNoEmptyUid();
                }
                if (uid.lUid == 0) {
                    uid.lUid = ServiceCenter2.getService(ILoginModule.class).getLocalAnonayUid();
                }
                KLog.info(TAG, "userId.lUid: " + uid.lUid);
                String userAgent = uid.sHuYaUA;
                // Copies only uid, guid, token and UA into the SDK's own UserId type. No other
                // part of the request identity is passed on.
                UserId ret = new UserId();
                ret.lUid = uid.lUid;
                ret.sGuid = uid.sGuid;
                ret.sToken = uid.sToken;
                ret.sHuYaUA = userAgent;
                return ret;
            }
        };

        // Starts from the one-day default and keeps it unless both the dynamic config module and
        // its current config are available. A missing config therefore silently keeps 86,400,000
        // ms.
        long cacheDbTime = DEFAULT_DB_CACHE_TIME;
        IDynamicConfigModule iDynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (iDynamicConfigModule != null) {
            IDynamicConfigResult iDynamicConfigResult = iDynamicConfigModule.getConfig();
            if (iDynamicConfigResult != null) {
                cacheDbTime = iDynamicConfigResult.getLongValue("monitor_cache_db_time", DEFAULT_DB_CACHE_TIME);
            }
        }

        KLog.info(TAG, "cacheDbTime %s", cacheDbTime);

        // The three zero arguments and the final false are passed to Config2 as they stand.
        // cacheDbTime and the provider built above are the only values computed here.
        MonitorSDK.init(new MonitorSDK.Config2(BaseApp.gContext,
                getAppId(),
                debug ? "https://configapi.vendor.example" : "https://configapi.vendor.example",//设置配置域名
                debug ? "https://statwup.vendor.example" : "https://statwup.vendor.example",//设置上报域名
                0,
                0,
                0,
                cacheDbTime,//设置数据库缓存时间
                provider,//设置userId信息
                ArkValue.channelName(),
                false));

        // Each collector is registered under a string key. A change to a key string may affect how
        // the SDK routes or dedups listeners, so keep the keys stable.
        MonitorSDK.addListener("powerCollector", mPowerCollector);
        MonitorSDK.addListener("videoLoadCollector", mVideoLoadCollector);
        MonitorSDK.addListener("apiCollector", mApiCollector);
        MonitorSDK.addListener("vodCollector", mVodCollector);
        MonitorSDK.addListener("globalFilter", mGlobalFilter);
        MonitorSDK.addListener("webViewCollector", mWebViewCollector);
        MonitorSDK.addListener("h265Collector", mH265Collector);
        MonitorSDK.addListener("orderCollector", mOrderCollector);
        MonitorSDK.addListener("smCollector", mSmCollector);
        MonitorSDK.addListener("linkMicCollector", mLinkMicCollector);
        MonitorSDK.addListener("scanCollector", mScanCollector);
        // The UI-stuck collector is built inline and not kept in a field. Its endpoint and debug
        // flag follow ArkValue.debuggable(), and it shares the same user provider as the SDK.
        MonitorSDK.addListener("uiStuckCollector",
                new UiStuckCollector("huya", debug ? BLOCK_URL_TEST : BLOCK_URL, provider, debug));
        MonitorSDK.addListener("hyrnCollector", mHYRNCollector);
        MonitorSDK.addListener("reactCollector", mReactCollector);
        MonitorSDK.addListener("downloadCollector", mDownloadCollector);
        MonitorSDK.addListener("bigSpCollector", mBigSpCollector);
        MonitorSDK.addListener("previewCollector", mPreviewCollector);
        MonitorSDK.addListener("flutterCollector", mFlutterCollector);
        MonitorSDK.addListener("hywebCollector", mHYWebCollector);
        MonitorSDK.addListener("hybridWupCollector", mHybridWupCollector);
        MonitorSDK.addListener("fpsBusinessCollector", mFpsMonitorCollector);
        MonitorSDK.addListener("dlnaCollector", mDlnaCollector);
        MonitorSDK.addListener("appCacheSizeCollector", mAppCacheSizeCollector);

        // mGlobalFilter is registered both as a listener and as a filter. setLiveFieldProvider
        // changes the provider on this same instance, so the filter sees a provider set after
        // init.
        MonitorSDK.addFilter(mGlobalFilter);
        // Routes SDK log output to KLog. It runs after listener registration, so messages from the
        // earlier steps use whatever log the SDK has by default.
        initLog();
    }

    @NotNull
    private String getAppId() {
        String appId = ResourceUtils.getMetaValue(BaseApp.gContext, "monitor_app_id");
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "appId %s", appId);
        }
        return FP.empty(appId) ? "huya" : appId;
    }

    /**
     * Bridges the SDK's ILog to KLog. Debug messages pass only in debuggable builds, while error
     * messages are always forwarded with their throwable.
     */
    private void initLog() {
        MonitorSDK.setLog(new ILog() {
            @Override
            public void d(String tag, String msg, Throwable e) {
                if (ArkValue.debuggable()) {
                    KLog.debug(tag, msg, e);
                }
            }

            @Override
            public void e(String tag, String msg, Throwable e) {
                KLog.error(tag, msg, e);
            }
        });
    }

    /**
     * Builds one "performance/thread_pool_stats" record for one executor from values read out of
     * its delay dump. priority and taskReportSize are primitives. Every boxed value must be
     * present, because a single missing key drops the whole report.
     */
    private void reportThreadPoolStats(long timestamp, Long corePoolSize, Long maxPoolSize, Long keepAliveTime,
                                       int priority, Long pct100, Long pct99, Long pct95, Long pct90, Long pct50,
                                       Long pct25, Long queueTaskSize, Long activeThread, Long queueBlockedThreshold,
                                       Long queueBlockedCount, Long taskTotal, int taskReportSize,
                                       Map<String, String> extra) {
        // A null here means the dump map lacked that key, since the caller reads each value with a
        // null default. The method then returns without sending anything or logging.
        if (corePoolSize == null || maxPoolSize == null || keepAliveTime == null || pct100 == null || pct99 == null
                || pct95 == null || pct90 == null || pct50 == null || pct25 == null || queueTaskSize == null
                || activeThread == null || queueBlockedThreshold == null || queueBlockedCount == null
                || taskTotal == null) {
            return;
        }
        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "thread_pool_stats");
        // The caller passes the same timestamp for every executor in one sweep, so records from
        // one sweep share iTS.
        metric.iTS = timestamp;

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d;
        // Caller-supplied extra entries become dimensions first, ahead of the fixed ones. An extra
        // key equal to a fixed name such as "version_name" is not merged and produces two
        // dimensions with that name.
        if (extra != null && MapUtils.size(extra) > 0) {
            for (Map.Entry<String, String> entry : MapUtils.entrySet(extra)) {
                d = new Dimension();
                d.sName = entry.getKey();
                d.sValue = entry.getValue();
                ListUtils.add(dimensions, d);
            }
        }

        // Pool settings are sent as dimension strings, not fields, so they group the numeric
        // fields below and are not aggregated themselves.
        d = new Dimension();
        d.sName = "core_pool_size";
        d.sValue = String.valueOf(corePoolSize);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "max_pool_size";
        d.sValue = String.valueOf(maxPoolSize);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "keep_alive_time";
        d.sValue = String.valueOf(keepAliveTime);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_name";
        d.sValue = ArkValue.versionName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "apk_version_code";
        d.sValue = String.valueOf(ArkValue.versionCode());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "device_name";
        d.sValue = SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "android_version";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "prior_inst";
        d.sValue = String.valueOf(priority);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "blocked_thr";
        d.sValue = String.valueOf(queueBlockedThreshold);
        ListUtils.add(dimensions, d);

        // Every Long is widened to double for Field.fValue. Values above 2^53 lose precision, but
        // queue sizes and latencies stay well below that.
        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "queue_task_size";
        f.fValue = queueTaskSize.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "active_thread";
        f.fValue = activeThread.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct100";
        f.fValue = pct100.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct99";
        f.fValue = pct99.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct95";
        f.fValue = pct95.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct90";
        f.fValue = pct90.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct50";
        f.fValue = pct50.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "pct25";
        f.fValue = pct25.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "queue_blocked_cnt";
        f.fValue = queueBlockedCount.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "task_total";
        f.fValue = taskTotal.doubleValue();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "task_report_size";
        // The count of task-class entries in the cost dump, which is also the number of
        // thread_pool_task records the caller sends for this executor.
        f.fValue = taskReportSize;
        ListUtils.add(fields, f);

        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        // Logs the finished record using arrayListToString, so "oexp" entries do not appear in the
        // log even if they were in the extra map.
        KLog.info("MonitorCenter", "KThreadPoolExecutor dumpDelayData stats info:iTS = %s, vFiled (%s), vDimension (%s)",
                metric.iTS, arrayListToString(metric.vFiled), arrayListToString(metric.vDimension));
    }

    /**
     * Sends one "performance/thread_pool_task" record per task class with its measured cost as the
     * only field. The caller sends one per entry in an executor's cost dump.
     */
    private void reportThreadPoolTask(long timestamp, Float costTime, String taskClass, int priority) {
        // A null cost or class name drops this one record silently, and the caller's loop goes on
        // to the next entry.
        if (costTime == null || taskClass == null) {
            return;
        }
        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "thread_pool_task");
        metric.iTS = timestamp;

        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "cost_time";
        f.fValue = costTime.doubleValue();
        ListUtils.add(fields, f);

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "task_cls";
        d.sValue = taskClass;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "prior_inst";
        d.sValue = String.valueOf(priority);
        ListUtils.add(dimensions, d);

        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        KLog.info("MonitorCenter", "KThreadPoolExecutor dumpCostData stats info:iTS = %s, vFiled (%s), vDimension (%s)",
                metric.iTS, arrayListToString(metric.vFiled), arrayListToString(metric.vDimension));
    }

    @Override
    public long getAppDiskSize() {
        return DiskCacheMonitor.INSTANCE.getAppDisk();
    }

    /**
     * 获取应用的睡眠时长，仅当睡眠区间落在起播时间和结束时间之间时返回，否则返回0
     *
     * @param start 起播时间
     * @param end   结束时间
     * @return 睡眠时间
     */
    @Override
    public long getSuspendDuration(long start, long end) {
        long suspendDuration = 0;

        // Example: ticks at 10000 and 15000, then the process stalls and the next tick runs at
        // 40000. mSuspendStartTime is 15000 and mResumeTime is 40000. For start 12000 and end
        // 50000, all three checks pass and the result is 25000. For start 16000 it is 0, because
        // the suspension began before playback started.
        if (mSuspendStartTime < mResumeTime && mSuspendStartTime > start && mResumeTime < end) {
            suspendDuration = mResumeTime - mSuspendStartTime;
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "suspendDuration = %d", suspendDuration);
        }

        return suspendDuration;
    }

    @Override
    public VideoLoadStat getVideoLoadStat() {
        return mVideoLoadCollector.getLoadStat();
    }

    @Override
    public void registerVideoLoadStat(VideoLoadStat stat) {
        VideoLoadMonitor2.getInstance().addStat(stat);
    }

    /**
     * Counterpart of registerVideoLoadStat. It removes the same stat object from the shared
     * VideoLoadMonitor2 instance, so pass the instance that was registered.
     */
    public void unRegisterVideoLoadStat(VideoLoadStat stat) {
        VideoLoadMonitor2.getInstance().removeStat(stat);
    }

    @Override
    public long getVodNoPictureWaitTime() {
        return mVodCollector.getNoPictureWaitTime();
    }

    /**
     * Gives the timeout held by the web view collector, so callers use the same value that the
     * collector applies.
     */
    public long getWebViewEventReportTimeout() {
        return mWebViewCollector.getTimeoutMillis();
    }

    public void scanCacheFileDir() {
    }

    public void reportWebviewLoadTime(int loadType, String url, String pageName, int costTime, int status, String extra) {
        mWebViewCollector.reportLoadTime(loadType, url, pageName, costTime, status, extra);
    }

    @Override
    public void reportChannelPageH5(boolean success, String page, String location) {
        mWebViewCollector.reportChannelPageLoad(success, page, location);
    }

    /**
     * Same path as reportWebviewLoadTime but for locally loaded pages, with an extra error message
     * argument passed through to the collector.
     */
    public void reportLocalWebviewLoadTime(int loadType, String url, String pageName, int costTime, int status, String errorMsg, String extra) {
        mWebViewCollector.reportLocalLoadTime(loadType, url, pageName, costTime, status, errorMsg, extra);

    }

    public void reportWebviewDelayTime(String url, int delayType, String extra, int delayTime, int delayCount, String eventIds) {
        mWebViewCollector.reportDelayTime(url, delayType, extra, delayTime, delayCount, eventIds);
    }

    @Override
    public void reportH265(long totalTime, int totalCount, int successCount, int hiidoTotalCount, int hiidoSuccessCount) {
        mH265Collector.reportH265Stats(totalTime, totalCount, successCount, hiidoTotalCount, hiidoSuccessCount);
    }

    @Override
    public void setStreamFieldProvider(IStreamFieldProvider provider) {
        mVideoLoadCollector.setFieldProvider(provider);
    }

    @Override
    public void setLiveFieldProvider(ILiveFieldProvider provider) {
        mGlobalFilter.setFieldProvider(provider);
    }

    /**
     * Sends a single-value Metric in milliseconds with no dimensions, so home page load times are
     * not split by version or device here.
     */
    @Override
    public void reportHomePageLoadTime(int costTime) {
        Metric detail = MonitorSDK.createMetric("performance",
                "home_page_load_time", costTime, EUnit.EUnit_Milliseconds);
        MonitorSDK.request(detail);
    }

    /**
     * Sends "app.start_activity_cost_time" with the activity name as the only dimension and the
     * cost in a "value" field. The name is written as given, even when null.
     */
    @Override
    public void reportActivityStartCostTime(long costTime, String activityName) {
        MetricDetail metric = MonitorSDK.createMetricDetail("huya", "app.start_activity_cost_time");
        KLog.info(TAG, "activity name:" + activityName + "  cost time:" + costTime);

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "activityname";
        d.sValue = activityName;
        ListUtils.add(dimensions, d);

        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "value";
        f.fValue = costTime;
        ListUtils.add(fields, f);

        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * Builds the "performance/app_start_time" record. The booleans become "1"/"0" dimensions, and
     * the headline value excludes time spent waiting on a splash ad. The six step times and the ad
     * wait go out as their own fields.
     */
    @Override
    public void reportAppStartTime(int all_time, long wait_ad_time, long step1Time, long step2Time, long step3Time, long step4Time, long step5Time, long step6Time, boolean hasAd, boolean isHotFixFirstEnter, boolean isNewInstallStart) {
        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "ad";
        d.sValue = String.valueOf(hasAd ? 1 : 0);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "has_hot_fix";
        d.sValue = String.valueOf(isHotFixFirstEnter ? 1 : 0);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "isnewinstallstart";
        d.sValue = String.valueOf(isNewInstallStart ? 1 : 0);
        ListUtils.add(dimensions, d);

        // Read at report time, so the dimension reflects the fold state when the report is sent
        // and not when startup began.
        boolean isfoldedScreen = FoldedScreenHelper.isFoldedScreen();
        d = new Dimension();
        d.sName = "folded_screen";
        d.sValue = isfoldedScreen ? "1" : "0";
        ListUtils.add(dimensions, d);

        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "app_start_time");

        final ArrayList<Field> field = new ArrayList<>();
        Field f = new Field();
        f.sName = "value";
        // The int and long mix promotes to long before the double store. Example: all_time 3200
        // and wait_ad_time 1200 give value 2000, while waitad_time keeps the 1200 for separate
        // analysis.
        f.fValue = all_time - wait_ad_time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time1";
        f.fValue = step1Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time2";
        f.fValue = step2Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time3";
        f.fValue = step3Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time4";
        f.fValue = step4Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time5";
        f.fValue = step5Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "step_time6";
        f.fValue = step6Time;
        ListUtils.add(field, f);

        f = new Field();
        f.sName = "waitad_time";
        f.fValue = wait_ad_time;
        ListUtils.add(field, f);

        KLog.info("LaunchReport", "reportAppStartTime: waitAdTime=%s hasAd=%s ,foldedScreen=%s, value=%s, step1Time=%s, " +
                "step2Time=%s, step3Time=%s, step4Time=%s, step5Time=%s, step6Time=%s",
                wait_ad_time, hasAd, isfoldedScreen, all_time, step1Time, step2Time, step3Time, step4Time, step5Time, step6Time);
        // The null check only guards the assignments. The request below runs either way, so a null
        // metric still reaches MonitorSDK.request.
        if (metric != null) {
            metric.vDimension = dimensions;
            metric.vFiled = field;
        }

        MonitorSDK.request(metric);
    }

    /**
     * 上报启动页广告时间
     */
    public void reportAdSplashTime(int costTime) {
        Metric detail = MonitorSDK.createMetric("performance",
                "app_start_ad_time", costTime, EUnit.EUnit_Milliseconds);
        MonitorSDK.request(detail);
    }

    /**
     * Sends a "pullalive.result" record whose one field is the report type, with the three version
     * dimensions used for grouping.
     */
    public void reportAfterPullAlive(int reportType) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("reportAfterPullAlive").append(" reportType: ").append(reportType);

        MetricDetail metric = MonitorSDK.createMetricDetail("huya_yy", "pullalive.result");

        final ArrayList<Field> field = new ArrayList<>();
        Field f = new Field();
        f.sName = "report_type";
        f.fValue = reportType;
        ListUtils.add(field, f);

        metric.vFiled = field;

        final ArrayList<Dimension> dimensions = new ArrayList<>();

        final String versionName = ArkValue.versionName();
        final String hotfixVerCode = String.valueOf(ArkValue.hotfixVersion());
        final String apkVerCode = String.valueOf(ArkValue.versionCode());

        Dimension d = new Dimension();
        d.sName = "version_name";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_code";
        d.sValue = apkVerCode;
        ListUtils.add(dimensions, d);

        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * Forwards preview video load outcomes to the preview collector, which is registered with the
     * SDK under "previewCollector".
     */
    public void reportPreviewVideoLoad(int loadType, int state, String url, String errMsg) {
        mPreviewCollector.reportPreviewLoad(loadType, state, url, errMsg);
    }

    /**
     * Runs on a background thread through the event bus. It drives the suspend detector read by
     * getSuspendDuration: the timer runs only while the app is backgrounded.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        // Screen state is read only for the log line and does not change what the method does.
        PowerManager pm = (PowerManager) BaseApp.gContext.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();

        KLog.info(TAG, "onAppGround = %b, isScreenOn = %b", event.foreground, isScreenOn);

        // When the app returns to the foreground the timer is cancelled. Both timestamps keep
        // their last values, so getSuspendDuration can still use a suspension recorded while in
        // the background.
        if (event.foreground) {
            mUserHeartTimer.cancel();
        } else {
            // Resets the tick count so each background period begins with an ignored tick and then
            // a fresh baseline on the second tick.
            mTimerCount = 0;
            mUserHeartTimer.start(CHECK_SUSPEND_INTERNAL, new Runnable() {
                @Override
                public void run() {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "update suspend time");
                    }

                    // Tick counting: tick 1 returns at once, tick 2 sets the baseline, and later
                    // ticks compare the current time with the previous on-time tick.
                    mTimerCount++;
                    //第一次不记录
                    if (mTimerCount == 1) {
                        return;
                    }

                    long current = System.currentTimeMillis();
                    // On the second tick the baseline equals current, so the gap test below gives
                    // 0 and takes the else branch.
                    if (mTimerCount == 2) {
                        mSuspendStartTime = current;
                    }

                    // 两次检测的间隔超过MAX_SUSPEND_DURATION，视为进程曾被挂起，记录恢复时间
                    if (current - mSuspendStartTime > MAX_SUSPEND_DURATION) {
                        mResumeTime = current;
                        mTimerCount = 0;
                    } else {
                        mSuspendStartTime = current;
                    }
                }
            });
        }
    }

    /**
     * Sends a millisecond Metric with the live uid as a string dimension, so focus times can be
     * grouped per live room.
     */
    @Override
    public void reportFirstJoinLiveFromHomePageFocusTime(long uid, long time) {
        ArrayList<Dimension> dimensionList = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "liveUid";
        d.sValue = String.valueOf(uid);
        ListUtils.add(dimensionList, d);
        Metric metric = MonitorSDK.createMetric("performance", "first_join_live_from_homepage_focus_time", time, EUnit.EUnit_Milliseconds);
        metric.vDimension = dimensionList;
        MonitorSDK.request(metric);
    }

    /**
     * Forwards React bundle download results, including CDN, status code, size and time, to the
     * React collector.
     */
    @Override
    public void reportReactBundleDownload(String jsonStr, String cdn, double value,
                                          int code, int fileLength, int timeCost, String srcStr, String extLog) {
        mReactCollector.reportBundleDownload(jsonStr, cdn, value, code, fileLength, timeCost, srcStr, extLog);
    }

    /**
     * Forwards device discovery results to the DLNA collector. The extra map is marked non-null,
     * so callers must pass an empty map instead of null.
     */
    @Override
    public void reportFindDevice(int type, boolean status, boolean cast, List<String> urlList, List<String> nameList, List<String> serverList, List<String> typeList, List<String> pidList, int time, String devId, String errMsg, @NonNull Map<String, String> extra, int count) {
        mDlnaCollector.reportFindDevice(type, status, cast, urlList, nameList, serverList, typeList, pidList, time, devId, errMsg, extra, count);
    }

    /**
     * Forwards the result of a DLNA playback attempt, with its device, cast and timing details, to
     * the same DLNA collector used by reportFindDevice.
     */
    @Override
    public void reportDlnaPlayResult(boolean status, boolean cast, boolean local, boolean play, boolean reset, String devId, int fileLength, String srcStr, String extLog, String desc, int count, String cdn, String deviceName, int playTime, @NonNull Map<String, String> extra, int refreshRequest, int duration) {
        mDlnaCollector.reportPlayResult(status, cast, local, play, reset, devId, fileLength, srcStr, extLog, desc, count, cdn, deviceName, playTime, extra, refreshRequest, duration);
    }

    @Override
    public void reportRnValue(double value, String field, String moduleName, int code, int timeCost, String srcStr) {
        mHYRNCollector.reportRnValue(value, field, moduleName, code, timeCost, srcStr);
    }

    @Override
    public void reportReactLoadTime(ReactStat stat) {
        mReactCollector.reportLoadTime(stat);
    }

    @Override
    public void reportReactBlankScreen(ReactBlankScreenStat stat) {
        mReactCollector.reportBlankScreen(stat);
    }

    public void reportReactFPS(ReactFPSStat stat) {
        mReactCollector.reportFps(stat);
    }


    public void reportOfflineDownload(ReactOfflineStat stat) {
        mReactCollector.reportOfflineDownload(stat);
    }

    @Override
    public void reportReactReportFailed(RNReportEntity entity) {
        mReactCollector.reportFailed(entity);
    }


    /**
     * Plugin load, download, intercept and install results all go to mPluginCollector, which is
     * not registered with the SDK here and is reached only through these calls.
     */
    public void reportPluginLoadResult(String pluginName, String version, int code, List<Long> times, long duration1, long duration2, long duration3, long totalDuration) {
        mPluginCollector.reportPluginLoad(pluginName, version, code, times, duration1, duration2, duration3, totalDuration);
    }

    public void reportPluginDownloadResult(String pluginName, String version, int code, String url, long speed, long duration, long total) {
        mPluginCollector.reportPluginDownload(pluginName, version, code, url, speed, duration, total);
    }

    public void reportPluginInterceptResult(String pluginName, String version, int duration) {
        mPluginCollector.reportPluginIntercept(pluginName, version, duration);
    }

    @Override
    public void reportPluginInstallResult(String pluginName, String version, int code, List<Long> durations, long duration1, long duration2, long duration3, long total) {
        mPluginCollector.reportPluginInstall(pluginName, version, code, durations, duration1, duration2, duration3, total);
    }

    /**
     * Starts an FPS session on the shared FPSMonitor and gives back its id. That id is what the
     * one-argument stopSmoothMonitor expects.
     */
    public long startSmoothMonitor(String actiName, String className) {
        return FPSMonitor.getInstance().startMonitor(actiName, className);
    }

    /**
     * Passes the id to FPSMonitor.updateFrameTime, not stopMonitor. Only the no-argument overload
     * calls stopMonitor.
     */
    public void stopSmoothMonitor(long startMonitorId) {
        FPSMonitor.getInstance().updateFrameTime(startMonitorId);
    }

    /**
     * Calls stopMonitor on the shared FPSMonitor without an id.
     */
    public void stopSmoothMonitor() {
        FPSMonitor.getInstance().stopMonitor();
    }

    @Override
    public void reportLinkMicState(int code, long netDelay, long wholeDelay, int gameType, int status) {
        mLinkMicCollector.reportJoinMic(code, netDelay, wholeDelay, gameType, status);
    }

    /**
     * Forwards a value, page name and extra string to the collector registered as
     * "bigSpCollector".
     */
    public void reportBigSp(long value, String pageName, String extra) {
        mBigSpCollector.reportMetric(value, pageName, extra);
    }

    /**
     * Shares mCommonCollector with reportHiicat and reportDelayHiicat. This path goes to its
     * reportDelayMetric method.
     */
    public void reportDelayMetric(String eventId, double value, int type, String extra) {
        mCommonCollector.reportDelayMetric(eventId, value, type, extra);
    }

    /**
     * Builds the "app/network_status" record from a traffic snapshot. A null param is ignored.
     * Flags become "1"/"0" dimensions and traffic values become numeric fields.
     */
    public void reportNetworkStatus(NetworkStatusParam param) {
        if (param == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            // The param's toString is called only in debuggable builds, so its cost is avoided
            // elsewhere.
            KLog.debug(TAG, "reportNetworkStatus, param: %s", param.toString());
        }
        MetricDetail metric = MonitorSDK.createMetricDetail("app", "network_status");

        ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "live";
        d.sValue = String.valueOf(param.live ? 1 : 0);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "live_rate";
        d.sValue = String.valueOf(param.liveRate);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "video";
        d.sValue = String.valueOf(param.video ? 1 : 0);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "video_rate";
        d.sValue = String.valueOf(param.videoRate);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "network_type";
        // Network type is read at report time and not from the param, so it reflects the
        // connection when the report is sent.
        d.sValue = NetworkUtils.getNetWorkType();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "mic";
        d.sValue = String.valueOf(param.mic ? 1 : 0);
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version";
        d.sValue = ArkValue.versionName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "build_version";
        d.sValue = String.valueOf(ArkValue.versionCode());
        ListUtils.add(dimensions, d);

        // Ten numeric fields: overall cost, per-feature values, and upstream and downstream totals
        // split into total, Wi-Fi and mobile.
        ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "cost";
        f.fValue = param.cost;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "live_value";
        f.fValue = param.liveValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "video_value";
        f.fValue = param.videoValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "mic_value";
        f.fValue = param.micValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "downstream_total_value";
        f.fValue = param.downStreamTotalValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "upstream_total_value";
        f.fValue = param.upStreamTotalValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "downstream_wifi_value";
        f.fValue = param.downStreamWifiValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "upstream_wifi_value";
        f.fValue = param.upStreamWifiValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "downstream_mobile_value";
        f.fValue = param.downStreamMobileValue;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "upstream_mobile_value";
        f.fValue = param.upStreamMobileValue;
        ListUtils.add(fields, f);

        metric.vDimension = dimensions;
        metric.vFiled = fields;

        MonitorSDK.request(metric);
    }

    /**
     * The extra bytes are Base64-encoded into a string used as the event id. The collector takes
     * its arguments in a different order, with step first and then value and event id.
     */
    public void reportSmMetric(String value, double step, byte[] extra) {
        String eventId = Base64.encodeToString(extra);
        mSmCollector.reportListMetric(step, value, eventId);
    }

    @Override
    public void reportOrderCreateTime(int appId, int userId, int type, int subType, int productId, String url, String cdn, String devId, String extLog) {
        mOrderCollector.reportCreateTime(appId, userId, type, subType, productId, url, cdn, devId, extLog);
    }

    @Override
    public void reportPayTime(int appId, int userId, int type, int subType, int productId, String url, String cdn, String devId, String extLog) {
        mOrderCollector.reportPayTime(appId, userId, type, subType, productId, url, cdn, devId, extLog);
    }

    @Override
    public void reportDoMoneyPayTime(int appId, int userId, int type, int subType, int productId, String url, String cdn, String devId, String extLog) {
        mOrderCollector.reportDoMoneyPayTime(appId, userId, type, subType, productId, url, cdn, devId, extLog);
    }

    /**
     * Reports whether the FPS business collector is on, so callers can skip building maps for
     * reportSMBusiness when it is off.
     */
    @Override
    public boolean isReportSMBusinessEnable() {
        return this.mFpsMonitorCollector.isEnabled();
    }

    /**
     * Forwards both maps and the value to the same collector whose enabled state
     * isReportSMBusinessEnable gives.
     */
    @Override
    public void reportSMBusiness(Map<String, String> dimensionMap, Map<String, String> extraMap, double value) {
        mFpsMonitorCollector.reportSMBusiness(dimensionMap, extraMap, value);
    }

    @Override
    public void reportScanTime(long costTime, int type, int result) {
        mScanCollector.reportScanTime(costTime, type, result);
    }

    @Override
    public void reportHybridWupError(HybridWupError error) {
        mHybridWupCollector.reportWupError(error);
    }

    @Override
    public void reportARResult(int eventId, int value, int argc) {
        mARFilterCollector.reportOpenState(eventId, value, argc);
    }

    public void reportARAccuracy(float precision, float defaultPrecision, int argc) {
        mARFilterCollector.reportMaskAccuracy(precision, defaultPrecision, argc);
    }

    /**
     * Forwards render timing for immersive video to mImmerseVideoCollector, which is only reached
     * through this method in this class.
     */
    public void reportImmerseVideoStart2renderTime(long playTime, long roundTime, long timeCost,
                                                   long endTime, boolean reset, boolean override) {
        mImmerseVideoCollector.reportRenderTime(playTime, roundTime, timeCost, endTime, reset, override);
    }

    /**
     * Logs the arguments through KLog.debug and then forwards them to the download collector under
     * the same argument order.
     */
    @Override
    public void reportImgDownloadRate(String loader, long costTime, String url, int success, int retCode, long encodeSize, long memorySize, int sampleSize) {
        KLog.debug(TAG, "reportImgDownloadRate loader:%s costTime:%s success:%d retcode:%d encodeSize:%s memorySize:%s sampleSize:%s url:%s ",
                loader, costTime, success, retCode, encodeSize, memorySize, sampleSize, url);
        mDownloadCollector.reportImgDownloadRate(loader, costTime, url, success, retCode, encodeSize, memorySize, sampleSize);
    }

    public void reportOfflineIncrementDownload(ReactOfflineIncrementStat stat) {
        mReactCollector.reportOfflineIncrementDownload(stat);
    }

    public void reportFlutterWhiteScreenTime(FlutterStat stat) {
        mFlutterCollector.reportWhiteScreen(stat);
    }

    /**
     * Sends a named event with a JSON payload through mCommonCollector.
     */
    @Override
    public void reportHiicat(String eventName, String json) {
        mCommonCollector.reportEvent(eventName, json);
    }

    @Override
    public void reportTxApiStat(ApiStat stat) {
        mApiCollector.collect(stat);
    }

    @Override
    public void reportReactMonitor(String monitorStr, int success, int totalTimeCount) {
        mReactCollector.reportRnMonitor(monitorStr, success, totalTimeCount);
    }

    /**
     * Two overloads. This one has no total cost and is not marked as an interface override. Both
     * route to mApiCollector.
     */
    public void reportApiDetail(String cmd, String requestContent, Map<String, Integer> responseTime) {
        mApiCollector.reportApiDetail(cmd, requestContent, responseTime);
    }

    @Override
    public void reportApiDetail(String cmd, String requestContent, Map<String, Integer> responseTime, long totalCost) {
        mApiCollector.reportApiDetail(cmd, requestContent, responseTime, totalCost);
    }

    /**
     * The order matters: the SDK must be set up before anything can report, and super.onStart runs
     * last, after collectors, overlay and experiment state are ready.
     */
    @Override
    public void onStart() {
        initMonitorSDK();
        // The overlay is only shown in debuggable builds with the float-window setting on, so
        // release builds never create it from here.
        if (ArkValue.debuggable() && AppConfig2.isMonitorFloatWindowOpen()) {
            PerformanceMonitorOverlay.getInstance().init();
            PerformanceMonitorOverlay.getInstance().show();
        }
        IDynamicConfigModule iDynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (iDynamicConfigModule != null) {
            // Applies the experiment result already held by the config module at start. Later
            // results come through the event handler onExperimentConfig.
            onExperimentConfig(iDynamicConfigModule.getExperiment());
        }
        super.onStart();
    }

    /**
     * Builds the "performance/cpuinfo_top" record: the process CPU percent plus one numbered
     * dimension and field pair per thread in topThreads.
     */
    @Override
    public void reportCpuInfo(float procCpuPercent, Map<Integer, CpuCoreInfo> topThreads, String foreground, String scene) {
        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "is_foreground";
        d.sValue = foreground;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "scenes";
        d.sValue = scene;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_name";
        d.sValue = ArkValue.versionName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "apk_version_code";
        d.sValue = String.valueOf(ArkValue.versionCode());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "device_name";
        d.sValue = SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "android_version";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "cpuinfo_top");

        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "proc_cpu_percent";
        f.fValue = procCpuPercent;
        ListUtils.add(fields, f);

        // 按顺序为每个线程生成带序号的维度和指标
        int index = 0;
        for (Map.Entry<Integer, CpuCoreInfo> entry : MapUtils.entrySet(topThreads)) {
            // Numbering starts at 1 and follows the map's iteration order. Two entries give
            // top_cpu_thread_1, top_cpu_thread_2, top_cpu_percent_1 and top_cpu_percent_2.
            index++;
            d = new Dimension();
            d.sName = String.format("top_cpu_thread_%d", index);
            d.sValue = entry.getValue().threadName;
            ListUtils.add(dimensions, d);

            f = new Field();
            f.sName = String.format("top_cpu_percent_%d", index);
            f.fValue = entry.getValue().cpuPercent;
            ListUtils.add(fields, f);
        }
        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        // topThreads.size() is called directly here, after the loop.
        KLog.debug("MonitorCenter", "APMTracker top cpuinfo: topCnt=%s, procCpuPercent=%s, isForeground=%s, scenes=%s, " +
                        "versionName=%s, apkVersionCode=%s, hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                topThreads.size(), procCpuPercent, foreground, scene, ArkValue.versionName(),
                String.valueOf(ArkValue.versionCode()), String.valueOf(ArkValue.hotfixVersion()),
                SystemInfoUtils.getModel(), Build.VERSION.RELEASE);
    }

    /**
     * Builds the "performance/meminfo" record where every map entry becomes a field. A null map
     * sends nothing.
     */
    @Override
    public void reportMemInfo(Map<String, Long> map, String foreground, String scene) {
        if (map == null) {
            return;
        }

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "is_foreground";
        d.sValue = foreground;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "scenes";
        d.sValue = scene;
        ListUtils.add(dimensions, d);

        final String versionName = ArkValue.versionName();
        final String hotfixCode = String.valueOf(ArkValue.hotfixVersion());
        final String versionCode = String.valueOf(ArkValue.versionCode());
        d = new Dimension();
        d.sName = "version_name";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "apk_version_code";
        d.sValue = versionCode;
        ListUtils.add(dimensions, d);

        final String deviceName = SystemInfoUtils.getModel();
        final String androidVersion = Build.VERSION.RELEASE;
        d = new Dimension();
        d.sName = "device_name";
        d.sValue = deviceName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "android_version";
        d.sValue = androidVersion;
        ListUtils.add(dimensions, d);

        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "meminfo");

        final ArrayList<Field> fields = new ArrayList<>();
        Field f;
        for (String key : MapUtils.keySet(map)) {
            f = new Field();
            // Field names are lower-cased keys, so "totalPss" is sent as "totalpss". Two keys that
            // differ only in case give two fields with the same name.
            f.sName = key.toLowerCase();
            // -1 is the default if a key has no value. The debug log below reads keys in their
            // original case for totalPss, dalvikAllocated and vss.
            f.fValue = MapUtils.get(map, key, -1L);
            ListUtils.add(fields, f);
        }
        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        KLog.debug("MonitorCenter", "APMTracker reportMemInfo: isForeground=%s, scenes=%s, versionName=%s, apkVersionCode=%s, " +
                        "hotfixVersionCode=%s, deviceName=%s, androidVersion=%s, pss=%s KB, javaAllocHeap=%s KB, vss=%s KB",
                foreground, scene, ArkValue.versionName(), versionCode, hotfixCode, deviceName,
                androidVersion, MapUtils.get(map, "totalPss", -1L), MapUtils.get(map, "dalvikAllocated", -1L),
                MapUtils.get(map, "vss", -1L));

    }

    /**
     * Builds the "performance/fdinfo" record with the same dimension set as reportMemInfo and a
     * single fd_total field holding the count.
     */
    @Override
    public void reportfdInfo(int count, String foreground, String scene) {

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "is_foreground";
        d.sValue = foreground;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "scenes";
        d.sValue = scene;
        ListUtils.add(dimensions, d);

        final String versionName = ArkValue.versionName();
        final String hotfixCode = String.valueOf(ArkValue.hotfixVersion());
        final String versionCode = String.valueOf(ArkValue.versionCode());
        d = new Dimension();
        d.sName = "version_name";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "apk_version_code";
        d.sValue = versionCode;
        ListUtils.add(dimensions, d);


        final String deviceName = SystemInfoUtils.getModel();
        final String androidVersion = Build.VERSION.RELEASE;
        d = new Dimension();
        d.sName = "device_name";
        d.sValue = deviceName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "android_version";
        d.sValue = androidVersion;
        ListUtils.add(dimensions, d);

        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "fdinfo");

        ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "fd_total";
        f.fValue = count;
        ListUtils.add(fields, f);
        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        KLog.debug("MonitorCenter", "APMTracker fdinfo: fdTotal=%d, isForeground=%s, scenes=%s, versionName=%s, apkVersionCode=%s, " +
                        "hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                count, foreground, scene, ArkValue.versionName(), versionCode, hotfixCode, deviceName, androidVersion);
    }

    /**
     * Builds "performance/thread_active_count" with the caller's index and live thread count as
     * fields. The index is sent as a number, not a dimension.
     */
    @Override
    public void reportThreadActiveCount(int index, int aliveThreadCount, String foreground, String scene) {
        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "is_foreground";
        d.sValue = foreground;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "scenes";
        d.sValue = scene;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_name";
        d.sValue = ArkValue.versionName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = String.valueOf(ArkValue.hotfixVersion());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "apk_version_code";
        d.sValue = String.valueOf(ArkValue.versionCode());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "device_name";
        d.sValue = SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "android_version";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        MetricDetail metric = MonitorSDK.createMetricDetail("performance", "thread_active_count");

        ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "index";
        f.fValue = index;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "alive_thread";
        f.fValue = aliveThreadCount;
        ListUtils.add(fields, f);

        metric.vFiled = fields;
        metric.vDimension = dimensions;
        MonitorSDK.request(metric);

        KLog.debug("MonitorCenter", "APMTracker threadActiveCount: index=%d, aliveThreadCount=%d, isForeground=%s, scenes=%s, " +
                        "versionName=%s, apkVersionCode=%s, hotfixVersionCode=%s, deviceName=%s, androidVersion=%s",
                index, aliveThreadCount, foreground, scene, ArkValue.versionName(),
                String.valueOf(ArkValue.versionCode()), String.valueOf(ArkValue.hotfixVersion()),
                SystemInfoUtils.getModel(), Build.VERSION.RELEASE);
    }

    /**
     * Collects dumps from the three priority instances of KThreadPoolExecutor and turns each into
     * one stats record and one task record per task class. Every record of a sweep shares one
     * timestamp.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportThreadPoolSchedTimeDetail(Map<String, String> extra) {
        // Taken once before the loop so all executors' records in this sweep share the same iTS.
        long now = System.currentTimeMillis();
        KThreadPoolExecutor normPrioInstance = (KThreadPoolExecutor) KThreadPoolExecutor.getNormPrioInstance();
        KThreadPoolExecutor maxPrioInstance = (KThreadPoolExecutor) KThreadPoolExecutor.getMaxPrioInstance();
        KThreadPoolExecutor minPrioInstance = (KThreadPoolExecutor) KThreadPoolExecutor.getMinPrioInstance();

        List<KThreadPoolExecutor> executors = new ArrayList<>();
        ListUtils.add(executors, normPrioInstance);
        ListUtils.add(executors, maxPrioInstance);
        ListUtils.add(executors, minPrioInstance);

        // Each executor is dumped twice, for delay data and for cost data, and the two are
        // reported separately.
        for (KThreadPoolExecutor executor : executors) {
            Map delayData = executor.dumpDelayData();
            Map costData = executor.dumpCostData();
            // Stats are sent only when the delay dump has entries. The casts assume every value in
            // the dump is a Long. A key missing from the map gives null, and reportThreadPoolStats
            // then drops the record.
            if (delayData.size() > 0) {
                reportThreadPoolStats(now,
                        (Long) MapUtils.get(delayData, "corePoolSize", null),
                        (Long) MapUtils.get(delayData, "maximumPoolSize", null),
                        (Long) MapUtils.get(delayData, "keepAliveTime", null),
                        executor.mPriority,
                        (Long) MapUtils.get(delayData, "pct100", null),
                        (Long) MapUtils.get(delayData, "pct99", null),
                        (Long) MapUtils.get(delayData, "pct95", null),
                        (Long) MapUtils.get(delayData, "pct90", null),
                        (Long) MapUtils.get(delayData, "pct50", null),
                        (Long) MapUtils.get(delayData, "pct25", null),
                        (Long) MapUtils.get(delayData, "queueTaskSize", null),
                        (Long) MapUtils.get(delayData, "activeThread", null),
                        (Long) MapUtils.get(delayData, "queueBlockedThreshold", null),
                        (Long) MapUtils.get(delayData, "recordQueueBlockedCnt", null),
                        (Long) MapUtils.get(delayData, "total", null),
                        costData.size(), extra);
            }

            // Logged for every executor, even when the cost dump is empty.
            KLog.info("MonitorCenter", "KThreadPoolExecutor dumpCostData stats info:prior = %s, size = %s",
                    executor.mPriority, costData.size());
            if (costData.size() > 0) {
                for (Object item : MapUtils.entrySet(costData)) {
                    Map.Entry entry = (Map.Entry) item;
                    // Each cost entry is read as task class to Float cost. The class name, not the
                    // class object, becomes the task_cls dimension.
                    reportThreadPoolTask(now, (Float) entry.getValue(), ((Class) entry.getKey()).getName(),
                            executor.mPriority);
                }
            }
        }
    }

    @Override
    public void reportTxVodLoadTime(int loadType, String vid, String url, int costTime, int step, int status, String drm, String member, String definition, String errMsg, int pointCount) {
        mVodCollector.reportTxVodLoadTime(loadType, vid, url, costTime, step, status, drm, member, definition, errMsg, pointCount);
    }

    /**
     * The three download report paths ignore a null param and log its toString only in debuggable
     * builds before handing it to the download collector.
     */
    @Override
    public void reportDownloadEvent(DownloadReportParam param) {
        if (param == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportDownloadEvent param: %s", param.toString());
        }
        mDownloadCollector.reportDownloadEvent(param);
    }

    @Override
    public void reportNewDownloadPath(DownloadReportParam2 param) {
        if (param == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportNewDownloadPath, param: %s", param.toString());
        }
        mDownloadCollector.reportNewDownloadPath(param);
    }

    @Override
    public void reportResDownloadRate(DownloadRateReportParam param) {
        if (param == null) {
            return;
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportResDownloadRate param: %s", param.toString());
        }
        mDownloadCollector.reportResDownloadRate(param);
    }

    /**
     * Web blank-screen and web load-time entries from the hybrid web view go to mHYWebCollector,
     * registered as "hywebCollector".
     */
    public void reportWebBlankScreen(IBlankScreenHandler.WebReportBlankScreenEntry entry) {
        mHYWebCollector.reportWebBlankScreen(entry);
    }

    @Override
    public void reportWebLoadTime(ISDKEventHandler.WebReportLoadTimeEntry entry) {
        mHYWebCollector.reportLoadTime(entry);
    }

    @Override
    public void reportDownloadSpeed(double speed, @NonNull String type, @Nullable String url) {
        mDownloadCollector.reportDownloadSpeed(speed, type, url);
    }

    /**
     * Start events go to the collector's failure-rate method and end events to its success-rate
     * method.
     */
    @Override
    public void reportDownloadStart(String prefix, String data) {
        mDownloadCollector.reportFailureRate(prefix, data);
    }

    @Override
    public void reportDownloadEnd(String prefix, String data) {
        mDownloadCollector.reportSuccessRate(prefix, data);
    }

    /**
     * Forwards to the same mCommonCollector as reportHiicat, but through its delayed-event method
     * with a value, type and extra string.
     */
    @Override
    public void reportDelayHiicat(String eventName, double value, int type, String extra) {
        mCommonCollector.reportDelayEvent(eventName, value, type, extra);
    }

    @Override
    public void reportShowExtEntrance(ReactShowEntranceStat stat) {
        mReactCollector.reportShowEntrance(stat);
    }

    @Override
    public void reportExtPopupShowUI(ReactExtPopupShowUIStat stat) {
        mReactCollector.reportExtPopupShowUI(stat);
    }

    @Override
    public void reportRequestExtList(ReactRequestExtListStat stat) {
        mReactCollector.reportRequestExtList(stat);
    }

    @Override
    public void reportVodBadQuality(int netWorkIndex, double scmValue, String server, String play, String param) {
        mVodCollector.reportVodBadQualityLoading(netWorkIndex, scmValue, server, play, param);
    }

    @Override
    public void reportVodNoPicture(boolean videoReady, String vid, int duration, String totalTime, long step, int status, int picRatio, String extra) {
        mVodCollector.reportVodNoPicture(videoReady, vid, duration, totalTime, step, status, picRatio, extra);
    }

    @Override
    public void reportVodLoadDetailTime(String vid, String server, String playAdr, String msg, Map<String, Integer> timeMap, String userId, String vWwanIp) {
        mVodCollector.reportVodLoadDetailTime(vid, server, playAdr, msg, timeMap, userId, vWwanIp);
    }

    @Override
    public void reportVodUploadSpeed(int loadType, String vid, String url, int costTime, int status, String errCode) {
        mVodCollector.reportVodUploadSpeed(loadType, vid, url, costTime, status, errCode);
    }

    @Override
    public void reportVodSdkNoPicture(boolean videoReady, String vid, int duration, String totalTime, long step, int status, int picRatio) {
        mVodCollector.reportSdkNoPicture(videoReady, vid, duration, totalTime, step, status, picRatio);
    }

    @Override
    public void reportVodSdkBadQuality(int netWorkIndex, String server, String play) {
        mVodCollector.reportVodBadQuality(netWorkIndex, server, play);
    }

    /**
     * Builds one "vod.common_video_play_kiwi" record per play. Version, device and play context
     * are dimensions, and the vid is the only field. A null param is logged and then ignored.
     */
    @Override
    public void reportVodPlay(PlayParams playParams) {
        KLog.info("reportVodPlay", "playParams:" + playParams);
        if (playParams == null) {
            return;
        }
        // Uses the one-argument createMetricDetail with the full metric name, unlike most reports
        // here, which pass a namespace and a name.
        MetricDetail metric = MonitorSDK.createMetricDetail("vod.common_video_play_kiwi");

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        final String versionName = ArkValue.versionName();
        final String hotfixVerCode = String.valueOf(ArkValue.hotfixVersion());
        final String apkVerCode = String.valueOf(ArkValue.versionCode());

        Dimension d = new Dimension();
        d.sName = "version_name";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_code";
        d.sValue = apkVerCode;
        ListUtils.add(dimensions, d);

        final String deviceName = SystemInfoUtils.getModel();
        d = new Dimension();
        d.sName = "model";
        d.sValue = deviceName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "page";
        d.sValue = playParams.getPage();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "location";
        d.sValue = playParams.getLocation();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "url";
        d.sValue = playParams.getUrl();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "is_mute";
        d.sValue = playParams.isMute();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "video_session_id";
        d.sValue = playParams.getVideoSessionId();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "device";
        d.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "platform";
        // The platform dimension is "adr_test" in the test environment and "adr" otherwise, so
        // test traffic can be filtered out on the server.
        d.sValue = ArkValue.isTestEnv() ? "adr_test" : "adr";
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "player_type";
        d.sValue = playParams.getPlayerType();
        ListUtils.add(dimensions, d);

        metric.vDimension = dimensions;

        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "vid";
        f.fValue = playParams.getVid();
        ListUtils.add(fields, f);
        metric.vFiled = fields;

        MonitorSDK.request(metric);
    }

    /**
     * Only logs the end-play params. No metric is sent from this method.
     */
    @Override
    public void reportVodEndPlay(EndPlayParams endPlayParams) {
        KLog.info("reportVodEndPlay", "playParams:" + endPlayParams);
    }

    @Override
    public void reportVodLoadTime(int loadType, String vid, String url, int costTime, int step, int status, String errCode) {
        mVodCollector.reportVodLoadTime(loadType, vid, url, costTime, step, status, errCode);
    }

    @Override
    public void reportVodSdkLoadTime(int loadType, String vid, String url, int costTime, int step, int status) {
        mVodCollector.reportSdkLoadTime(loadType, vid, url, costTime, step, status);
    }

    @Override
    public void reportVodPlayError(String vid, int type, String url, long progress, long frameId, String msg) {
        mVodCollector.reportVodPlayError(vid, type, url, progress, frameId, msg);
    }

    /**
     * Builds the "image_size_report" record from an image param: device and page context as
     * dimensions, and size, dimensions, file size, sampling and frame count as fields. A null
     * param is logged and then ignored.
     */
    @Override
    public void reportImageSize(ImageSizeReportParam param) {
        KLog.info(TAG, "reportImageSize param:" + param);
        if (param == null) {
            return;
        }
        MetricDetail metric = MonitorSDK.createMetricDetail("huya", "image_size_report");

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        Dimension d = new Dimension();
        d.sName = "device";
        d.sValue = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "osversion";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "buildversion";
        d.sValue = String.valueOf(ArkValue.versionCode());
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "platform";
        d.sValue = ArkValue.isTestEnv() ? "adr_test" : "adr";
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version";
        d.sValue = ArkValue.versionName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "imagename";
        d.sValue = param.getImageName();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "remote";
        // The remote flag is sent as "1"/"0" in a string dimension, while downsample below is a
        // 1.0/0.0 field, so one can be grouped on and the other averaged.
        d.sValue = param.getRemote() ? "1" : "0";
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "curpage";
        d.sValue = param.getCurPage();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "curlocation";
        d.sValue = param.getCurLocation();
        ListUtils.add(dimensions, d);

        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "size";
        f.fValue = param.getSize();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "width";
        f.fValue = param.getWidth();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "height";
        f.fValue = param.getHeight();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "filesize";
        f.fValue = param.getFileSize();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "downsample";
        f.fValue = param.getDownSample() ? 1.0 : 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "samplerate";
        f.fValue = param.getSampleRate();
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "framecount";
        f.fValue = param.getFrameCount();
        ListUtils.add(fields, f);

        metric.vDimension = dimensions;
        metric.vFiled = fields;
        MonitorSDK.request(metric);
    }

    /**
     * Sends "app/remote_interaction" with result, url and channel id plus version, model and uid
     * dimensions, and a constant value of 1 so each call counts once.
     */
    @Override
    public void reportRemoteInteractionResult(final int state, String url, int channel) {
        final MetricDetail metric;
        KLog.info("neoRemoteCollector", "result:" + state + "|id:" + channel + "|url:" + url);
        metric = MonitorSDK.createMetricDetail("app", "remote_interaction");
        ArrayList<Dimension> dimensions = new ArrayList<>();

        Dimension dimension = new Dimension();
        dimension.sName = "result";
        dimension.sValue = String.valueOf(state);
        ListUtils.add(dimensions, dimension);

        dimension = new Dimension();
        dimension.sName = "url";
        // String.valueOf turns a null url into the text "null" instead of leaving the dimension
        // value null.
        dimension.sValue = String.valueOf(url);
        ListUtils.add(dimensions, dimension);

        dimension = new Dimension();
        dimension.sName = "id";
        dimension.sValue = String.valueOf(channel);
        ListUtils.add(dimensions, dimension);

        final String versionName = ArkValue.versionName();
        final String hotfixVersCode = String.valueOf(ArkValue.hotfixVersion());
        final String apkVersCode = String.valueOf(ArkValue.versionCode());

        Dimension def = new Dimension();
        def.sName = "version_name";
        def.sValue = versionName;
        ListUtils.add(dimensions, def);

        def = new Dimension();
        def.sName = "hotfix_version_code";
        def.sValue = hotfixVersCode;
        ListUtils.add(dimensions, def);

        def = new Dimension();
        def.sName = "version_code";
        def.sValue = apkVersCode;
        ListUtils.add(dimensions, def);

        def = new Dimension();
        def.sName = "model";
        def.sValue = SystemInfoUtils.getModel();
        ListUtils.add(dimensions, def);

        def = new Dimension();
        def.sName = "uid";
        def.sValue = String.valueOf(WupHelper.getUid());
        ListUtils.add(dimensions, def);

        ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "value";
        f.fValue = 1f;
        ListUtils.add(fields, f);

        metric.vDimension = dimensions;
        metric.vFiled = fields;
        MonitorSDK.request(metric);
    }


    /**
     * Builds the "dynamic_res_intercept_result" record. It is skipped when createMetricDetail
     * gives null, and the request is made inside that guard.
     */
    @Override
    public void reportDyResInterceptInfo(String moduleName, boolean isCbInterceptFlag, String interceptDelaySource, long interceptDelay, boolean isTriedNetUpdate) {
        KLog.info(TAG, "reportDyResInterceptInfo moduleName:%s | isIntercept:%s | extraInfo:%s | interceptTime:%s | isTriedNet:%s", moduleName, isCbInterceptFlag, interceptDelaySource, interceptDelay, isTriedNetUpdate);
        // Converts ms to seconds as a double. An interceptDelay of 1500 gives 1.5 in the
        // intercept_time field.
        double interceptTime = interceptDelay / 1000.0;

        MetricDetail metric = MonitorSDK.createMetricDetail("huya", "dynamic_res_intercept_result");
        if (metric != null) {
            final ArrayList<Field> fields = new ArrayList<>();
            Field f = new Field();
            f.sName = "is_intercept";
            f.fValue = isCbInterceptFlag ? 1.0 : 0.0;
            ListUtils.add(fields, f);

            f = new Field();
            f.sName = "intercept_time";
            f.fValue = interceptTime;
            ListUtils.add(fields, f);

            f = new Field();
            f.sName = "is_tried_net";
            f.fValue = isTriedNetUpdate ? 1.0 : 0.0;
            ListUtils.add(fields, f);

            if (metric != null) {
                metric.vFiled = fields;
            }

            final ArrayList<Dimension> dimensions = new ArrayList<>();
            final String versionName = ArkValue.versionName();
            final String hotfixVerCode = String.valueOf(ArkValue.hotfixVersion());
            final String apkVerCode = String.valueOf(ArkValue.versionCode());

            Dimension d = new Dimension();
            d.sName = "version_name";
            d.sValue = versionName;
            ListUtils.add(dimensions, d);

            d = new Dimension();
            d.sName = "hotfix_version_code";
            d.sValue = hotfixVerCode;
            ListUtils.add(dimensions, d);

            d = new Dimension();
            d.sName = "version_code";
            d.sValue = apkVerCode;
            ListUtils.add(dimensions, d);

            d = new Dimension();
            d.sName = "modulename";
            d.sValue = moduleName;
            ListUtils.add(dimensions, d);

            // extra_info is built here but added after processbit, so it ends up as the last
            // dimension.
            Dimension extraInfo = new Dimension();
            extraInfo.sName = "extra_info";
            extraInfo.sValue = interceptDelaySource;

            d = new Dimension();
            d.sName = "processbit";
            // Process bitness is checked on each call through the app context and sent as "64Bit"
            // or "32Bit".
            d.sValue = Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "64Bit" : "32Bit";
            ListUtils.add(dimensions, d);

            ListUtils.add(dimensions, extraInfo);

            if (metric != null) {
                metric.vDimension = dimensions;
            }
            MonitorSDK.request(metric);
        }
    }

    /**
     * 动态加载so库结果上报
     *
     * @param groupBusinessId 业务分组id
     * @param errCode         错误码
     * @param isTriedNetUpdate 是否尝试过网络更新
     * @param errMsg          错误信息
     * @param costTime        下载并解压so耗时
     */
    @Override
    public void reportDynamicSoOptResult(String groupBusinessId, int errCode, boolean isTriedNetUpdate, String errMsg, long costTime) {
        // Builds the "dynamic_so/opt_result" record: error code, net-retry flag and download time
        // as fields, and device, OS, versions, business id and error message as dimensions.
        KLog.info(TAG, "reportDynamicSoDownload, group_businessId:%s, errCode:%s, isTriedNetUpdate:%s, errMsg:%s, costTime:%s",
                groupBusinessId, errCode, isTriedNetUpdate, errMsg, costTime);
        MetricDetail metric = MonitorSDK.createMetricDetail("dynamic_so", "opt_result");
        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "err_code";
        f.fValue = errCode;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "tried_net_update";
        f.fValue = isTriedNetUpdate ? 1.0 : 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "download_so_err_cnt";
        // download_so_err_cnt is sent as a fixed 0 from this method, and failed_so_list is also
        // set to a fixed value below.
        f.fValue = 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "download_and_unzip_so_time";
        f.fValue = costTime;
        ListUtils.add(fields, f);

        metric.vFiled = fields;

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        final String versionName = ArkValue.versionName();
        final String hotfixVerCode = String.valueOf(ArkValue.hotfixVersion());
        final String apkVerCode = String.valueOf(ArkValue.versionCode());

        Dimension d = new Dimension();
        d.sName = "device";
        d.sValue = SystemInfoUtils.getBrand() + '_' + SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "osversion";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_name";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version_code";
        d.sValue = apkVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "failed_so_list";
        d.sValue = "";
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "group_businessid";
        d.sValue = groupBusinessId;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "err_msg";
        d.sValue = errMsg;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "processbit";
        d.sValue = Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "64Bit" : "32Bit";
        ListUtils.add(dimensions, d);

        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }

    /**
     * Reached both from onStart with the config module's current experiment and through the event
     * bus when a new result is posted. Each call replaces the experiment map held by
     * ExperimentManager.
     */
    @Subscribe
    public void onExperimentConfig(IExperimentResult result) {
        KLog.info(TAG, "onExperimentConfig");
        // A null result is logged and then ignored, so any experiment map already set stays in
        // place.
        if (result == null) {
            return;
        }
        ExperimentManager.getInstance().setExperiment(result.getMap());
    }

    /**
     * Builds the "resource_unzip_result" record: outcome, duration, existence flags and file size
     * as fields, and device, versions, resource and downloader details as dimensions.
     */
    @Override
    public void reportUnZipInfo(boolean isExist, long fileSize, long costTime, String url, String resType, String resName, boolean isSuccess, String errMsg, String downloaderType, boolean unzipFilesIsExist) {
        KLog.info(TAG, "reportUnZipInfo, isExist:%s,fileSize:%s,costTime:%s,url:%s,resType:%s,resName:%s, isSuc:%s, errMessage:%s, downloaderType:%s, unzipFilesIsExist:%s",
                isExist, fileSize, costTime, url, resType, resName, isSuccess, errMsg, downloaderType, unzipFilesIsExist);
        MetricDetail metric = MonitorSDK.createMetricDetail("huya", "resource_unzip_result");
        final ArrayList<Field> fields = new ArrayList<>();
        Field f = new Field();
        f.sName = "error_code";
        // The error_code field is 1.0 when isSuccess is true and 0.0 otherwise.
        f.fValue = isSuccess ? 1.0 : 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "duration";
        f.fValue = costTime;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "isexist";
        f.fValue = isExist ? 1.0 : 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "unzipfiles_isexist";
        f.fValue = unzipFilesIsExist ? 1.0 : 0.0;
        ListUtils.add(fields, f);

        f = new Field();
        f.sName = "filesize";
        // fileSize is widened from long to double. The url, error message and resource names go
        // out as dimension strings.
        f.fValue = fileSize;
        ListUtils.add(fields, f);

        metric.vFiled = fields;

        final ArrayList<Dimension> dimensions = new ArrayList<>();
        final String versionName = ArkValue.versionName();
        final String hotfixVerCode = String.valueOf(ArkValue.hotfixVersion());
        final String apkVerCode = String.valueOf(ArkValue.versionCode());

        Dimension d = new Dimension();
        d.sName = "device";
        d.sValue = SystemInfoUtils.getBrand() + '_' + SystemInfoUtils.getModel();
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "osversion";
        d.sValue = Build.VERSION.RELEASE;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "version";
        d.sValue = versionName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "hotfix_version_code";
        d.sValue = hotfixVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "buildversion";
        d.sValue = apkVerCode;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "resource_type";
        d.sValue = resType;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "resource_name";
        d.sValue = resName;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "error_msg";
        d.sValue = errMsg;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "downloader_type";
        d.sValue = downloaderType;
        ListUtils.add(dimensions, d);

        d = new Dimension();
        d.sName = "url";
        d.sValue = url;
        ListUtils.add(dimensions, d);

        metric.vDimension = dimensions;
        MonitorSDK.request(metric);
    }
}
