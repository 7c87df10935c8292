package app.core;

/**
 * Live report state: the label (game name) the anchor chose to go live under, kept for the live
 * reports.
 */
public class ReportManager {

    private static final ReportManager INSTANCE = new ReportManager();

    public volatile String label = "";

    public static ReportManager getInstance() {
        return INSTANCE;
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
