/*
 * Sends video render timings as one monitor metric, and lets monitor configuration switch that
 * reporting off. reportRenderTime first checks enabled. It then puts device, version, platform,
 * video id and the preload and preplay flags into dimensions, puts the three timings into fields,
 * and sends the MetricDetail with MonitorSDK.request. onConfig is the only place that sets
 * enabled; onStart and onStop do nothing.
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

public class RenderTimeReporter implements OnStatusChangeListener {
    /**
     * Starts as true, so reports are sent until a config arrives.
     */
    public boolean enabled = true;

    private void addDimension(List<Dimension> dimensions, String name, String value) {
        Dimension dimension = new Dimension();
        dimension.sName = name;
        dimension.sValue = value;
        ListUtils.add(dimensions, dimension);
    }

    private void addField(List<Field> filed, String name, long value) {
        Field field = new Field();
        field.sName = name;
        field.fValue = value;
        ListUtils.add(filed, field);

    }

    public void reportRenderTime(long firstFrame, long waitTime, long vid, long diffTime, boolean hasPreLoadId, boolean hasPrePlay) {

        if (!enabled) {
            return;
        }

        String metricName = "vod.immersion_play_render_time";
        MetricDetail detail = MonitorSDK.createMetricDetail(metricName);

        List<Dimension> dimensions = new ArrayList<>();
        // Brand and model are joined with an underscore; for example, brand "A" and model "B"
        // become "A_B".
        addDimension(dimensions, "device", SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel());
        addDimension(dimensions, "version", ArkValue.versionName());
        // A test environment reports as "adr_test" and every other environment reports as "adr".
        addDimension(dimensions, "platform", ArkValue.isTestEnv() ? "adr_test" : "adr");
        addDimension(dimensions, "vid", String.valueOf(vid));
        // The two flags are sent as the strings "1" or "0", not as booleans.
        addDimension(dimensions, "has_preload", hasPreLoadId ? "1" : "0");
        addDimension(dimensions, "has_preplay", hasPrePlay ? "1" : "0");
        detail.vDimension = dimensions;

        List<Field> filed = new ArrayList<>();
        addField(filed, "waittime", waitTime);
        addField(filed, "show_render", firstFrame);
        addField(filed, "diff_time", diffTime);
        detail.vFiled = filed;

        MonitorSDK.request(detail);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config disables reporting. optBoolean returns false when the key is missing, so a
        // config of {} also turns reporting off.
        enabled = config != null ? config.optBoolean("enabled") : false;
    }
}
