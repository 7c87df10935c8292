/*
 * Periodic collector that reads the total and free space of external storage through StatFs and
 * reports both, in mebibytes, as a performance.disk_space metric. The metric is tagged with SDK
 * version, app version, package, OS, device and platform dimensions. The constructor copies the
 * package name and app version from the SDK config. Each collect rebuilds StatFs, computes the
 * sizes, and sends one MetricDetail through MonitorSDK.request, unless the SDK hands back no
 * metric object.
 */
package app.core;

import android.os.Environment;
import android.os.StatFs;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public class DiskUsageCollector extends PeriodicCollector {
    public final String appVersion;
    public StatFs statFs;
    public final String pkgName;

    public DiskUsageCollector(MonitorSDK.a config) {
        super(20000);
        UserInfoProvider userInfoProvider = config.k;
        String configInfo = config.b;
        this.pkgName = config.e;
        this.appVersion = config.f;
        // StatFs is built here and rebuilt on each collect. If it fails it is null, and the byte helpers then return -1.
        this.statFs = createStatFs();
    }

    public StatFs createStatFs() {
        try {
            return new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void collect() {
        MTPApi.LOGGER.debug("DiskUsageCollector", "doCollect");
        this.statFs = createStatFs();
        // Integer division by 1048576 turns bytes into whole mebibytes, so both locals hold MiB
        // despite their names. A failed StatFs gives -1 / 1048576 = 0 here, not -1.
        long availableBytes = availableBytes(this.statFs) / 1048576;
        long totalBytes = totalBytes(this.statFs) / 1048576;
        // Used space is derived from the other two, e.g. total 61035 and free 20000 give used_disk
        // 41035.
        long j = totalBytes - availableBytes;
        MetricDetail createMetricDetail = MonitorSDK.createMetricDetail("performance.disk_space");
        // The sizes have already been read at this point, but nothing is reported until the SDK
        // returns a metric object.
        if (createMetricDetail == null) {
            MTPApi.LOGGER.error("DiskUsageCollector", "need to init SDK first");
            return;
        }
        createMetricDetail.vDimension = new ArrayList();
        createMetricDetail.vDimension.add(new Dimension("sdkversion", "1.7.195"));
        createMetricDetail.vDimension.add(new Dimension("appversion", this.appVersion));
        createMetricDetail.vDimension.add(new Dimension("pkgname", this.pkgName));
        createMetricDetail.vDimension.add(new Dimension("osversion", MetricUtils.getOsVersion()));
        createMetricDetail.vDimension.add(new Dimension("device", MetricUtils.getDevice()));
        createMetricDetail.vDimension.add(new Dimension("platform", "adr"));
        createMetricDetail.vFiled = new ArrayList();
        createMetricDetail.vFiled.add(new Field("total_disk", totalBytes));
        createMetricDetail.vFiled.add(new Field("free_disk", availableBytes));
        createMetricDetail.vFiled.add(new Field("used_disk", j));
        createMetricDetail.vFiled.add(new Field("app_disk", availableBytes));
        MonitorSDK.request(createMetricDetail);
    }

    /**
     * Used by collect for both sizes; only a null StatFs yields -1, otherwise the raw byte count.
     */
    public static long availableBytes(StatFs fs1) {
        if (fs1 == null) {
            return -1L;
        }
        return fs1.getAvailableBytes();
    }

    public static long totalBytes(StatFs fs1) {
        if (fs1 == null) {
            return -1L;
        }
        return fs1.getTotalBytes();
    }
}
