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
    
    /**
     * A null config turns reporting off, and so does a missing "enabled" key, because optBoolean
     * then returns false.
     */
    public void onConfig(JSONObject jSONObject) {
        boolean z = false;
        if (jSONObject != null) {
            z = jSONObject.optBoolean("enabled");
        }
        this.enabled = z;
    }
    
    /**
     * Does nothing unless enabled. Each tag becomes a dimension and each value is parsed as a
     * double.
     */
    public void reportSMBusiness(Map<String, String> tags, Map<String, String> values, double d) {
        if (this.enabled) {
            ArrayList arrayList = new ArrayList();
            for (String str : MapUtils.keySet(tags)) {
                Dimension dimension = new Dimension();
                dimension.sName = str;
                dimension.sValue = MapUtils.get(tags, str, "");
                ListUtils.add(arrayList, dimension);
            }
            MetricDetail createMetricDetail = MonitorSDK.createMetricDetail("hy.app.ui_smooth");
            createMetricDetail.vDimension = arrayList;
            ArrayList arrayList2 = new ArrayList();
            for (String str2 : MapUtils.keySet(values)) {
                Field field = new Field();
                field.sName = str2;
                // A missing or unparsable value is reported as 0.0 rather than dropping the field.
                field.fValue = ParseUtil2.parseDouble(MapUtils.get(values, str2, "0"), 0.0d);
                ListUtils.add(arrayList2, field);
            }
            createMetricDetail.vFiled = arrayList2;
            MonitorSDK.request(createMetricDetail);
        }
    }
}
