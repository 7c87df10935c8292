package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;

import org.json.JSONObject;

public class ScanCollector implements OnStatusChangeListener {

    /**
     * Stays false until onConfig enables it, so nothing is reported before config arrives.
     */
    public boolean enabled;

    public void reportScanTime(long time, int success, int retCode) {
        if(!enabled){
            return;
        }
        Metric metric = MonitorSDK.createMetric("app", "richscan_time", time, EUnit.EUnit_CountPerSecond);
        metric.iRetCode = retCode;
        metric.iSuccess = success;
        MonitorSDK.request(metric);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject configObj) {
        // A null config or a missing key turns reporting off, because optBoolean returns false
        // when the key is absent.
        enabled = configObj != null ? configObj.optBoolean("enabled") : false;
    }
}
