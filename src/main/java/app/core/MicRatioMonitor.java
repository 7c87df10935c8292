/*
 * Reports join-mic outcomes to MonitorSDK as a metric tagged with session, user, state and return
 * code. Reporting stays off until onConfig receives a config whose "enabled" flag is true, and
 * each allowed reportJoinMic call builds and sends one metric.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 连麦成功率监控
 */
public class MicRatioMonitor implements OnStatusChangeListener {

    /**
     * Gates reportJoinMic; onConfig overwrites it on every config push.
     */
    public boolean enabled;

    public void reportJoinMic(int sourceType, long sessionID, long auid, int state, int retCode) {
        if (!enabled) return;
        ArrayList<Dimension> dylist = new ArrayList<>();

        Dimension dim = new Dimension();
        dim.sName = "session_id";
        dim.sValue = String.valueOf(sessionID);
        ListUtils.add(dylist, dim);

        dim = new Dimension();
        dim.sName = "auid";
        dim.sValue = String.valueOf(auid);
        ListUtils.add(dylist, dim);

        dim = new Dimension();
        dim.sName = "state";
        dim.sValue = String.valueOf(state);
        ListUtils.add(dylist, dim);

        dim = new Dimension();
        dim.sName = "retCode";
        dim.sValue = String.valueOf(retCode);
        ListUtils.add(dylist, dim);

        // The service name depends on the source: 1 gives "fmlive" and any other value gives
        // "gangup". The metric value is always 0.0, so the dimensions carry the outcome.
        Metric metric = MonitorSDK.createMetric(
                sourceType == 1 ? "fmlive" : "gangup",
                "join_mic_ratio",
                0.0,
                EUnit.EUnit_CountPerSecond);
        metric.vDimension = dylist;
        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config or a missing key turns reporting off, because optBoolean returns false by
        // default.
        enabled = config == null ? false : config.optBoolean("enabled");
    }
}
