package app.core;

import android.app.Application;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Live report state: the label (game name) the anchor chose to go live under, kept for the live
 * reports; and the live SDK's APM monitor, its collectors and whether a live session runs (start
 * when the anchor goes to the live room, stop when the SDK is released).
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public volatile String label = "";

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public final MetricMonitor monitor = MetricMonitor.forName("live");
    public volatile boolean living;

    /**
     * Configures the monitor for the report channel; interval is in seconds, maxCount the records
     * kept before an upload.
     */
    public void init(String channel, Application application, UserInfoProvider userInfoProvider,
                     Integer interval, Integer maxCount) {
        monitor.setSdkConfig(new MonitorSDK.Config2(application, channel, "", "", 0L,
                maxCount == null ? 0 : maxCount, 0, interval == null ? 0L : interval * 1000L,
                userInfoProvider, false));
    }

    public void addCollector(String name, OnStatusChangeListener collector) {
        monitor.setStatusListener(name, collector);
    }

    public void start() {
        living = true;
    }

    public void stop() {
        living = false;
    }

    public boolean isLiving() {
        return living;
    }

    /**
     * One record of a collector: the value goes with its fields, as "value".
     */
    public void request(String type, float value, EUnit unit, List<Dimension> dims, List<Dimension> exLog, List<Field> fields) {
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = ApmMonitor.buildMetricName(type);
        detail.iTS = System.currentTimeMillis();
        detail.vDimension = dims;
        List<Field> allFields = fields == null ? new ArrayList<Field>() : new ArrayList<>(fields);
        Field valueField = new Field();
        valueField.sName = "value";
        valueField.fValue = value;
        allFields.add(valueField);
        detail.vFiled = allFields;
        detail.vExLog = exLog;
        monitor.reportMetricDetail(detail);
    }

    public void reportLabel(String label) {
        this.label = label == null ? "" : label;
    }

    /**
     * 直播状态（如断开），带上开播分类
     */
    public void reportLiveState(String state) {
        StatReporter2.event("Status/Live/State", "状态/直播/状态", state + "_" + label);
    }

    /**
     * 上行拥塞
     */
    public void reportCongestion(String state) {
        StatReporter2.event("Status/Live/Congestion", "状态/直播/拥塞", state + "_" + label);
    }

    /**
     * 上行延迟
     */
    public void reportLatency() {
        StatReporter2.event("Status/Live/Latency", "状态/直播/延迟", label);
    }

    public void reportLiveEnd() {
        StatReporter2.event("Status/Live/End", "状态/直播/结束", label);
    }

    public void reportUpStreamAddress(String upStreamAddress) {
        StatReporter2.event("Status/Live/UpStreamAddress", "状态/直播/上行地址", upStreamAddress == null ? "" : upStreamAddress);
    }

    /**
     * 加速开启/停止的结果
     */
    public void report(SpeedUpReportData data) {
        StatReporter2.event("Status/Live/SpeedUp", "状态/直播/加速", data.action + "_" + data.resultCode, data.toString());
    }

    /**
     * One more live counted for the reclaim statistics, by channel type and live type (the event
     * names are a guess).
     */
    public void reportTotalLiveCount(ReclaimKey key) {
        StatReporter2.event("Status/Live/TotalLiveCount", "状态/直播/开播次数", key.channelType + "_" + key.totalLiveType + "_" + label);
    }
}
