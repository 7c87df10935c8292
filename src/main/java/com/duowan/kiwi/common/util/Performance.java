/*
 * Measures elapsed time between pairs of named app events and reports it as metrics. recordPoint
 * hands a Point to a background task. That task stamps the current time into a shared map under
 * the object's lock. When the point has a recorded start, it reports end minus start under a perf_
 * key and a Time/ stage key. VideoShow picks its start among three candidates by priority, while
 * other points use their enum's start link, and points without one are only stamped.
 */
package com.duowan.kiwi.common.util;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

/**
 * 性能监测类
 *
 */
public class Performance {

    /**
     * Single shared instance, so every caller stamps into the same pointTimes map.
     */
    public static Performance shared = new Performance();

    /**
     * 打点后调用
     *
     * @param p
     */
    public final void recordPointAsync(final Point p) {
        // The timestamp is taken when the background task runs, not when recordPointAsync is
        // called.
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                KLog.info(this, "performance point: %s", p.name);
                reportPointDuration(p);
            }
        });
    }

    public static void recordPoint(Point p) {
        shared.recordPointAsync(p);
    }

    /**
     * Latest time per point. Start entries are removed once used and end entries stay, so
     * ChannelPageResume remains available as the start for a later VideoShow.
     */
    private final Map<Point, Long> pointTimes = new HashMap<>();

    /**
     * 对于VideoShow的打点，由于有三种可能，需根据不同的打点情况来处理数据
     *
     * @param p
     */
    public final synchronized void reportPointDuration(Point p) {
        // The map keeps times across calls, so start points recorded earlier can be found
        // when their end point arrives.
        MapUtils.put(pointTimes, p, System.currentTimeMillis());
        Point startP = null;
        switch (p) {
            // Priority is ChannelPageResume, then SwitchCodeRate, then SwitchDecode;
            // lower-priority stamps are discarded when a higher one wins. If SwitchDecode was
            // never stamped either, the check below fails and nothing is reported.
            case VideoShow:
                if (MapUtils.containsKey(pointTimes, Point.ChannelPageResume, false)) {
                    startP = Point.ChannelPageResume;
                    MapUtils.remove(pointTimes, Point.SwitchCodeRate);
                    MapUtils.remove(pointTimes, Point.SwitchDecode);
                } else if (MapUtils.containsKey(pointTimes, Point.SwitchCodeRate, false)) {
                    startP = Point.SwitchCodeRate;
                    MapUtils.remove(pointTimes, Point.SwitchDecode);
                } else {
                    startP = Point.SwitchDecode;
                }
                break;

            default:
                startP = p.start;
                // Points with no start link, such as StartToSort, are only stamped.
                if (startP == null) {
                    return;
                }
                break;
        }
        try {
            if (MapUtils.containsKey(pointTimes, startP, false) && MapUtils.containsKey(pointTimes, p, false)) {
                long end = MapUtils.get(pointTimes, p, 0L);
                long start = MapUtils.remove(pointTimes, startP);
                // StartToSort at 1000 ms and SortShow at 1350 ms give 350, reported as
                // perf_startToSort_sortShow and as Time/LiveListLoading; the start stamp was
                // removed above, so it pairs only once.
                int costTime = (int) (end - start);
                String reportKey = String.format("perf_%s_%s", startP.name, p.name);
                if (ArkValue.isSnapshot()) {
                    // Snapshot builds append the device model with spaces removed, giving them
                    // separate keys.
                    reportKey += ("_" + SystemInfoUtils.getModel().replace(" ", ""));
                }
                ServiceCenter2.getService(IReportModule.class).valueByService(reportKey, costTime);
                reportStageDuration(startP, p, costTime);
            }
        } catch (Exception e) {
            KLog.error("Performance", "reportIsEnd error ", e);
        }
    }

    public final void reportStageDuration(Point startP, Point p, int costTime) {
        String reportKey = "";
        switch (p) {
            case ChannelPageResume:
                reportKey = "ListEnterLive";
                break;
            case VideoShow:
                // VideoShow's stage name depends on which start was chosen.
                switch (startP) {
                    case ChannelPageResume:
                        reportKey = "VideoLiveLoading";
                        break;
                    case SwitchCodeRate:
                        reportKey = "MultistreamSwitchLoading";
                        break;
                    case SwitchDecode:
                        reportKey = "HWSwitchLoading";
                        break;
                    default:
                        return;
                }
                break;
            case EndDownloadAllGame:
                reportKey = "CategoryTabLoading";
                break;
            case FansShow:
                reportKey = "FansCircleLoading";
                break;
            case FansFollowSuccess:
                reportKey = "FansFollowLoading";
                break;
            case RecordShow:
                reportKey = "RecordedVideoLoading";
                break;
            case MessageShow:
                reportKey = "NewsLoading";
                break;
            case SortShow:
                reportKey = "LiveListLoading";
                break;
            // Points not listed report only the perf_ value.
            default:
                return;
        }
        reportTimeValue(reportKey, costTime);
    }

    public final void reportTimeValue(String key, int value) {
        ServiceCenter2.getService(IReportModule.class).valueByService(String.format("Time/%s", key), value);
    }

    /**
     * name forms the perf_ report key, and start is the point whose time is subtracted. start is
     * null for points that only begin a measurement, or that, like VideoShow, choose their start
     * in reportPointDuration.
     */
    public enum Point {
        StartToChannel("startToChannel"),
        ChannelPageResume("enterChannel", StartToChannel),
        VideoShow("videoShow"),
        SwitchDecode("switchDecode"),
        SwitchCodeRate("switchCodeRate"),

        StartToSort("startToSort"),
        SortShow("sortShow", StartToSort),

        StartDownloadAllGame("startDownloadAllGame"),
        EndDownloadAllGame("endDownloadAllGame", StartDownloadAllGame),

        StartToFans("startToFans"),
        FansShow("fansShow", StartToFans),
        FansFollow("fansFollow"),
        FansFollowSuccess("fansFollowSuccess", FansFollow),

        StartToRecord("startToRecord"),
        RecordShow("recordShow", StartToRecord),

        StartToMessage("startToMessage"),
        MessageShow("messageShow", StartToMessage);

        public final String name;
        public final Point start;

        Point(String pointName) {
            this(pointName, null);
        }

        Point(String pointName, Point startPoint) {
            this.name = pointName;
            this.start = startPoint;
        }

    }
}
