/*
 * Schedules scans of the app's cache directories and reports their sizes as a monitor metric.
 * onConfig handles remote config in the main process. It first queries the client environment.
 * Then, only when enabled or detailsEnabled changes, it calls rescheduleScan, which cancels any
 * pending scan and queues a new one three minutes later on the computation scheduler. A
 * client-environment reply marking an office network sets the shared companyNetFlag and queues a
 * detailed scan ten seconds later. reportValue packs a scan result into string dimensions and
 * numeric fields and sends it through MonitorSDK.
 */
package app.core;

import com.dallevex.component.login.module.ProcessConstant;
import androidx.annotation.Nullable;

import com.duowan.HUYA.ClientEnvReq;
import com.duowan.HUYA.ClientEnvRsp;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.monitor.disk.DiskCacheMonitor;
import com.duowan.biz.wup.launch.LaunchWupFunction;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.google.gson.Gson;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.json.JsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 获取应用缓存增长情况
 *
 */
public class AppCacheSizeCollector implements OnStatusChangeListener {

    /**
     * Last applied config values; onConfig compares incoming values against them to decide whether
     * to reschedule.
     */
    public boolean enabled = false;
    public boolean detailsEnabled = false;
    /**
     * Guards fetchClientEnv: it is set before the request is issued and no method here clears it,
     * so only the first call in the process sends a request.
     */
    public static final AtomicBoolean requestInFlight = new AtomicBoolean(false);
    /**
     * Set once an environment reply reports an office network; from then on reportValue adds the
     * is_company_net dimension to each report.
     */
    public static final AtomicBoolean companyNetFlag = new AtomicBoolean(false);

    public static AtomicBoolean getCompanyNetFlag() {
        return companyNetFlag;
    }

    /**
     * Handle of the pending delayed scan, kept so a config change can dispose it before queuing
     * another; null until the first scan is queued.
     */
    @Nullable
    public Disposable collectTask;

    public final void rescheduleScan() {
        KLog.info("AppCacheSizeCollector", "onConfigChange enabled=%s detailsEnabled=%s", enabled, detailsEnabled);
        // Disposing first keeps at most one delayed scan pending, so turning enabled off also
        // cancels a scan that is already queued.
        if (collectTask != null && !collectTask.isDisposed()) {
            collectTask.dispose();
        }
        if (!enabled) {
            return;
        }
        // Example: a config that enables scans at time T with detailsEnabled false runs
        // scanCacheFileDir(false) at T plus three minutes, unless another change arrives first.
        collectTask = Schedulers.computation().scheduleDirect(() -> {
            KLog.info("AppCacheSizeCollector", "onConfigChange execute");
            DiskCacheMonitor.INSTANCE.scanCacheFileDir(detailsEnabled);
        }, 3, TimeUnit.MINUTES);
    }

    public final void fetchClientEnv() {
        if (requestInFlight.get()) {
            return;
        }
        requestInFlight.set(true);
        new LaunchWupFunction.GetClientEnv(new ClientEnvReq()) {
            @Override
            public void onError(DataException e, boolean isFromCache) {
                super.onError(e, isFromCache);
                KLog.error("AppCacheSizeCollector", e);
            }

            @Override
            public void onResponse(ClientEnvRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                KLog.info("AppCacheSizeCollector", "response:%s", response);
                // A null response, or any iOfficEnv other than 1, leaves the flag and scheduling
                // untouched.
                boolean isOffice = response != null && response.iOfficEnv == 1;
                if (isOffice) {
                    getCompanyNetFlag().set(true);
                    // This scan always requests details, whatever detailsEnabled holds, and it is
                    // not stored in collectTask, so rescheduleScan cannot cancel it.
                    Schedulers.computation().scheduleDirect(() -> {
                        DiskCacheMonitor.INSTANCE.scanCacheFileDir(true);
                    }, 10, TimeUnit.SECONDS);
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config, or any process other than the main one, is ignored entirely, including
        // the environment query.
        if (config == null || !ProcessConstant.curIsMainProcess()) {
            return;
        }
        fetchClientEnv();
        // A missing key reads as false, so a config lacking "enabled" turns scanning off if it was
        // on.
        boolean nextEnabled = config.optBoolean("enabled");
        boolean nextDetailEnabled = config.optBoolean("detailsEnabled");
        // Unchanged values return here, so a repeated identical config does not push back the
        // pending scan's delay.
        if (nextEnabled == enabled && nextDetailEnabled == detailsEnabled) {
            return;
        }
        enabled = nextEnabled;
        detailsEnabled = nextDetailEnabled;
        rescheduleScan();
    }

    public void reportValue(String rootPath, long rootSize, List<DiskCacheMonitor.ChildFile> outputs, long freeStorage, long availableStorage, long totalStorage, boolean hasDirDetail) {
        // Each dimension carries a string value and each field a numeric one; flags are encoded as
        // "1" or "0".
        Gson map = new Gson();
        map.toJson(outputs);
        ArrayList<Dimension> vDimensions = new ArrayList<>();
        Dimension rootPathDimension = new Dimension();
        rootPathDimension.sName = "rootpath";
        rootPathDimension.sValue = rootPath;
        ListUtils.add(vDimensions, rootPathDimension);

        Dimension childFilesDimension = new Dimension();
        childFilesDimension.sName = "childfiles";
        childFilesDimension.sValue = map.toJson(outputs);
        ListUtils.add(vDimensions, childFilesDimension);

        Dimension debugDimension = new Dimension();
        debugDimension.sName = "isdebug";
        debugDimension.sValue = ArkValue.debuggable() || ArkValue.isSnapshot() ? "1" : "0";
        ListUtils.add(vDimensions, debugDimension);

        Dimension abiDimension = new Dimension();
        abiDimension.sName = "is64bit";
        abiDimension.sValue = Is64BitRuntime.isRuntime64Bit(BaseApp.gContext) ? "1" : "0";
        ListUtils.add(vDimensions, abiDimension);

        Dimension dirDetailDimension = new Dimension();
        dirDetailDimension.sName = "has_dir_detail";
        dirDetailDimension.sValue = hasDirDetail ? "1" : "0";
        ListUtils.add(vDimensions, dirDetailDimension);

        if (companyNetFlag.get()) {
            Dimension companyNetDimension = new Dimension();
            companyNetDimension.sName = "is_company_net";
            companyNetDimension.sValue = "1";
            ListUtils.add(vDimensions, companyNetDimension);
        }
        ArrayList<Field> vValues = new ArrayList<>();
        // Field names map as rootsize=rootSize, app_disk=freeStorage, total_disk=totalStorage and
        // free_disk=availableStorage.
        Field rootSizeField = new Field();
        rootSizeField.sName = "rootsize";
        rootSizeField.fValue = rootSize;
        ListUtils.add(vValues, rootSizeField);

        Field appDiskField = new Field();
        appDiskField.sName = "app_disk";
        appDiskField.fValue = freeStorage;
        ListUtils.add(vValues, appDiskField);

        Field totalDiskField = new Field();
        totalDiskField.sName = "total_disk";
        totalDiskField.fValue = totalStorage;
        ListUtils.add(vValues, totalDiskField);

        Field freeDiskField = new Field();
        freeDiskField.sName = "free_disk";
        freeDiskField.fValue = availableStorage;
        ListUtils.add(vValues, freeDiskField);

        // The metric is keyed by the pair performance and cache_file; dimensions and fields are
        // attached before the request is sent.
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("performance", "cache_file");
        metricDetail.vDimension = vDimensions;
        metricDetail.vFiled = vValues;
        MonitorSDK.request(metricDetail);
        KLog.info("AppCacheSizeCollector", "reportValue, rootpath: %s, rootsize: %s, childFiles: %s", rootPath, rootSize, JsonUtils.toJson(outputs));
    }

    /**
     * Start and stop carry no work; scans are queued only through onConfig and the environment
     * reply.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
