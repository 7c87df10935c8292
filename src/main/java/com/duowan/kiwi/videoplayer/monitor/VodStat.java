/*
 * Holds one video jump's stage timestamps, keyed by stage numbers 100 to 113, together with the
 * string extras sent with them. updateState keeps the first time seen for each of stages 100 to
 * 112 and marks the stat ended once stages 103 and 112 are both present. After that, every update
 * is ignored until reset(). getReportMap turns the stored times into offsets from stage 100, and
 * getStateName gives each stage its report name.
 */
package com.duowan.kiwi.videoplayer.monitor;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import app.core.MapUtils;

public class VodStat {

    /**
     * The TreeMap keeps stages in ascending stage-number order.
     */
    public TreeMap<Integer, Long> statMap;
    public HashMap<String, String> extras;
    public long vodId;
    /**
     * Filled as a side effect of getReportMap with the report map's text form.
     */
    public String reportJson;
    public String playUrl;
    public long momId;
    /**
     * While this is true, updateState returns without changes; only reset() clears it.
     */
    public boolean ended;

    public VodStat() {
        statMap = new TreeMap<>();
        extras = new HashMap<>();
    }

    public String getExtra(String statKey) {
        return MapUtils.get(extras, statKey, "");
    }

    public long getMomId(){
        return momId;
    }

    public long getVodId() {
        return vodId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public boolean isEnded() {
        return ended;
    }

    /**
     * Clears stages and the ended flag, but keeps extras, ids and playUrl.
     */
    public void reset() {
        MapUtils.clear(statMap);
        this.ended = false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public Map<String, Integer> getReportMap() {

        final Set<HashMap.Entry<Integer, Long>> entrysets = MapUtils.entrySet(statMap);
        if (entrysets == null) {
            return new HashMap<>();
        }

        final ArrayList<HashMap.Entry<Integer, Long>> l = new ArrayList<>(entrysets);
        //根据值从小到大排序
        Collections.sort(l, new Comparator<HashMap.Entry<Integer, Long>>() {
            @Override
            public int compare(HashMap.Entry<Integer, Long> o1, HashMap.Entry<Integer, Long> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        final HashMap<String, Integer> reportingKv = new HashMap<>();
        try {
            for (Map.Entry<Integer, Long> entry: l) {
                // Each offset is the stage time minus the time of stage 100; for example, 100 at
                // 1000 and 101 at 1200 give vod_preparing_time 200. If stage 100 is missing,
                // unboxing it throws, and the catch leaves the map without stage entries.
                MapUtils.put(reportingKv,getStateName(entry.getKey()),(int)(entry.getValue() - MapUtils.get(statMap, 100,null)));
            }
        } catch (Exception e) {
        }
        String bingoDns = getExtra("vod_bingo_dns");
        String bingoTs = getExtra("vod_bingo_ts");
        if (!FP.empty(bingoDns)) {
            // A value that cannot be parsed is reported as -1.
            MapUtils.put(reportingKv,"vod_bingo_dns",DecimalUtils.safelyParseInt(bingoDns,-1));
        }
        if (!FP.empty(bingoTs)) {
            MapUtils.put(reportingKv,"vod_bingo_ts",DecimalUtils.safelyParseInt(bingoTs,-1));
        }
        reportJson = reportingKv.toString();
        KLog.info("VodStat","VodStat:"+reportJson);
        return reportingKv;
    }

    public TreeMap<Integer, Long> getStatMap() {
        return statMap;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean hasCancelReport() {
        // Cancelled means stage 113 holds a positive time; updateState does not store 113, so the
        // value has to be put into the map returned by getStatMap.
        return MapUtils.get(statMap, 113, null) != null && MapUtils.get(statMap, 113, null) > 0;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setIds(long vid, long momId) {
        this.vodId = vid;
        this.momId = momId;
    }

    public void updateExtras(HashMap<String, String> extras) {
        if (extras != null) {
            MapUtils.putAll(this.extras, extras);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateState(int event, long value) {
        KLog.info("VodStat","updateState-event:%s",event);
        if (ended) {
            return;
        }

        switch (event) {
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
            case 106:
            case 107:
            case 108:
            case 109:
            case 110:
            case 111:
            case 112:
                // The first timestamp of a stage wins, and repeated events for it are ignored;
                // numbers outside 100 to 112 are not stored.
                if (MapUtils.get(statMap,event,null) == null) {
                    MapUtils.put(statMap, event, value);
                }
                break;
            default:
                break;
        }

        // The stat ends on whichever event completes the pair 103 and 112, in either order.
        if (event == 103 && MapUtils.containsKey(statMap, 112,false)
                || event == 112 && MapUtils.containsKey(statMap, 103,false)
        ) {
            ended = true;
        } else if (event == 100) {
            ended = false;
        }
    }

    /**
     * Unknown numbers map to the empty string, which then becomes a key in getReportMap.
     */
    public String getStateName(int state) {
        String stage = "";
        switch (state) {
            case 100:
                stage = "vod_click_time";
                break;
            case 101:
                stage = "vod_preparing_time";
                break;
            case 102:
                stage = "updateSource";
                break;
            case 103:
                stage = "play";
                break;
            case 104:
                stage = "vod_ready";
                break;
            case 105:
                stage = "setVideoShowContent";
                break;
            case 106:
                stage = "activity_created";
                break;
            case 107:
                stage = "fragment_created";
                break;
            case 108:
                stage = "fragment_onviewcreated";
                break;
            case 109:
                stage = "fragment_init_view";
                break;
            case 110:
                stage = "update_play_video";
                break;
            case 111:
                stage = "pre_task_time";
                break;
            case 112:
                stage = "activity_window_focus";
                break;
            case 113:
                stage = "vod_cancel_report";
                break;
            default:
                break;
        }
        return stage;
    }

    public void setSelfAdaptive(boolean selfAdaptive) {
    }
}
