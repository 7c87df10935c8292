/*
 * Sends UI smoothness metrics to MonitorSDK under "hy.app.ui_smooth", but only while enabled.
 * onConfig sets enabled from the JSON "enabled" key, and a null config or a missing key gives
 * false. reportSMBusiness turns each tag into a Dimension and each value into a numeric Field,
 * then sends one MetricDetail.
 */
package app.core;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class SmoothMetricReporter implements OnStatusChangeListener {
    
    public boolean enabled;
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void onStart() {
    }
    
    public void onStop() {
    }
    
    public void onConfig(JSONObject config) {
        boolean configEnabled = false;
        if (config != null) {
            configEnabled = config.optBoolean("enabled");
        }
        this.enabled = configEnabled;
    }
    
    public void reportSMBusiness(Map<String, String> tags, Map<String, String> values, double d) {
        if (this.enabled) {
            ArrayList dimensions = new ArrayList();
            for (String tagName : MapUtils.keySet(tags)) {
                Dimension dimension = new Dimension();
                dimension.sName = tagName;
                // A tag with no value is sent with an empty string.
                dimension.sValue = MapUtils.get(tags, tagName, "");
                ListUtils.add(dimensions, dimension);
            }
            MetricDetail metricDetail = MonitorSDK.createMetricDetail("hy.app.ui_smooth");
            metricDetail.vDimension = dimensions;
            ArrayList fields = new ArrayList();
            for (String valueName : MapUtils.keySet(values)) {
                Field field = new Field();
                field.sName = valueName;
                // Each value string is parsed as a double with 0.0 as the fallback, and a missing
                // entry starts as "0". So "12.5" gives 12.5.
                field.fValue = ParseUtil2.parseDouble(MapUtils.get(values, valueName, "0"), 0.0d);
                ListUtils.add(fields, field);
            }
            metricDetail.vFiled = fields;
            MonitorSDK.request(metricDetail);
        }
    }
}
