/*
 * Sends monitoring metrics for the video background filter: one for the result of opening it and
 * one for mask quality. Each report builds a metric under a fixed name, attaches string dimensions
 * and numeric fields through the two helpers, and submits it through MonitorSDK. Remote config can
 * switch reporting off; onStart and onStop do nothing.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class VideoBackgroundFilterReporter implements OnStatusChangeListener {
    /**
     * Starts true, so reports go out before any config arrives; once onConfig runs, only an
     * explicit true keeps reporting on.
     */
    public boolean enabled = true;

    @Override
    public void onConfig(JSONObject config) {
        // A null config or a missing key turns reporting off, since optBoolean defaults to false.
        enabled = config != null ? config.optBoolean("enabled") : false;
    }

    private void addDimension(List<Dimension> list, String name, String value) {
        Dimension dimension = new Dimension();
        dimension.sName = name;
        dimension.sValue = value;
        ListUtils.add(list, dimension);
    }

    private void addField(List<Field> list, String name, float value) {
        Field field = new Field();
        field.sName = name;
        field.fValue = value;
        ListUtils.add(list, field);
    }

    /**
     * An error of 0 means success. The same code is sent both as a dimension and as the value
     * field, so error 3 gives success "false", failedreason "3" and value 3.0. type and intValue
     * are passed through as strings.
     */
    public void reportOpenState(int error, int type, int intValue) {
        if (!enabled) {
            return;
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("hy.app.videobackgroundfilter.openstate");
        List<Dimension> dimensionList = new ArrayList<>();
        addDimension(dimensionList, "device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        addDimension(dimensionList, "version", ArkValue.versionName());
        addDimension(dimensionList, "platform", ArkValue.isTestEnv() ? "adr_test" : "adr");
        addDimension(dimensionList, "success", String.valueOf(error == 0));
        addDimension(dimensionList, "failedreason", String.valueOf(error));
        addDimension(dimensionList, "getmaskstrategy", String.valueOf(type));
        addDimension(dimensionList, "getmaskfromserver", String.valueOf(intValue));
        metricDetail.vDimension = dimensionList;
        List<Field> fieldList = new ArrayList<>();
        addField(fieldList, "value", error);
        metricDetail.vFiled = fieldList;
        MonitorSDK.request(metricDetail);
    }

    /**
     * Unlike the open-state report, this one carries no device dimension; confidentRate and
     * entropy go out as two separate fields.
     */
    public void reportMaskAccuracy(float confidentRate, float entropy, int intValue) {
        if (!enabled) {
            return;
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail("hy.app.videobackgroundfilter.maskaccuracy");
        List<Dimension> dimensionList = new ArrayList<>();
        addDimension(dimensionList, "getmaskfromserver", String.valueOf(intValue));
        addDimension(dimensionList, "version", ArkValue.versionName());
        addDimension(dimensionList, "platform", ArkValue.isTestEnv() ? "adr_test" : "adr");
        metricDetail.vDimension = dimensionList;
        List<Field> fieldList = new ArrayList<>();
        addField(fieldList, "confidentrate", confidentRate);
        addField(fieldList, "entropy", entropy);
        metricDetail.vFiled = fieldList;
        MonitorSDK.request(metricDetail);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
