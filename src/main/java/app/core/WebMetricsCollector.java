/*
 * Turns web view load-time and blank-screen entries into monitor metric details and sends them
 * through MonitorSDK. The monitor status callbacks set two flags, and reporting happens only after
 * onConfig has enabled collection and onStart has run, stopping again on onStop. Load-time reports
 * carrying an error code are capped per wuid using a single remembered wuid and its count, with
 * the cap read from dynamic config.
 */
package app.core;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.hybrid.webview.core.IBlankScreenHandler;
import com.dallevex.hybrid.webview.core.ISDKEventHandler;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class WebMetricsCollector implements OnStatusChangeListener {

    public boolean enabled;          // 是否启用开关
    public boolean started;          // 是否已经开始
    /**
     * Holds only the most recent erroring wuid and how many of its errors have been reported.
     */
    public Pair<String, Integer> lastErrorPair = new Pair<>("", 0);

    public final boolean isReportable() {
        return enabled && started;
    }

    /**
     * Read from dynamic config on every check, defaulting to 5 when the key is absent.
     */
    public final int getMaxErrorCount() {
        return ServiceCenter2.getService(IDynamicConfigModule.class)
            .getInt("hyadr_oak_webview_max_error_count", 5);
    }

    @Override
    public void onConfig(JSONObject obj) {
        // A null config or a missing or false "enabled" flag disables reporting.
        enabled = obj != null && obj.optBoolean("enabled");
    }

    @Override
    public void onStart() {
        started = true;
    }

    @Override
    public void onStop() {
        started = false;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportLoadTime(ISDKEventHandler.WebReportLoadTimeEntry entry) {
        // A null entry or a disabled or stopped collector drops the report without any log.
        if (entry != null && isReportable()) {
            if (ArkValue.debuggable()) {
                KLog.debug("HYWebCollector", "reportLoadTime, entry = %s", entry.toMap());
            }

            // 同一 wuid 的错误上报次数达到上限后不再上报
            if (!"0".equals(entry.mErrorCode) && !FP.empty(entry.mWuid)) {
                // Example with cap 5: errors for wuid W set the pair to (W,1) through (W,5), each
                // reported; the sixth finds 5 >= 5 and returns. An error for another wuid replaces
                // the pair, so W later starts again at 1. Entries with error code "0" or no wuid
                // bypass the counter.
                String wuid = entry.mWuid;
                if (lastErrorPair != null && wuid.equals(lastErrorPair.first)) {
                    int cnt = lastErrorPair.second;
                    if (cnt >= getMaxErrorCount()) {
                        if (ArkValue.debuggable()) {
                            KLog.debug("HYWebCollector", "[reportLoadTime] has reach max count: %s", cnt);
                        }
                        return;
                    }
                    lastErrorPair = new Pair<>(wuid, ++cnt);
                } else {
                    lastErrorPair = new Pair<>(wuid, 1);
                }
            }

            // Each dimension key becomes a Dimension carrying the map value, which may be null
            // here.
            ArrayList<Dimension> dimensions = new ArrayList<>();
            Map<String, String> dimensionsMap = entry.dimensionsMap();
            Set<String> dKeySet = MapUtils.keySet(dimensionsMap);
            if (!FP.empty(dKeySet)) {
                for (String dKey : dKeySet) {
                    Dimension dimension = new Dimension();
                    dimension.sName = dKey;
                    dimension.sValue = MapUtils.get(dimensionsMap, dKey, null);
                    ListUtils.add(dimensions, dimension);
                }
            }
            ArrayList<Field> fields = new ArrayList<>();
            Map<String, String> fieldsMap = entry.fieldsMap();
            Set<String> fKeySet = MapUtils.keySet(fieldsMap);
            if (!FP.empty(fKeySet)) {
                for (String fKey : fKeySet) {
                    // Fields with empty values are dropped; other text goes through parseDouble
                    // with 0 as its fallback.
                    String fValStr = MapUtils.get(fieldsMap, fKey, "");
                    if (!FP.empty(fValStr)) {
                        Field field = new Field();
                        field.sName = fKey;
                        field.fValue = ParseUtil2.parseDouble(fValStr, 0d);
                        ListUtils.add(fields, field);
                    }
                }
            }

            // Both report methods send under the "hyweb" group, with "load_time" here and
            // "blank_screen" for blank screens.
            MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyweb", "load_time");
            metricDetail.vDimension = dimensions;
            metricDetail.vFiled = fields;
            MonitorSDK.request(metricDetail);
        }
    }

    /**
     * Unlike load time, blank-screen reports are not capped, log without a debuggable check, and
     * carry integer fields whose null values are skipped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void reportWebBlankScreen(IBlankScreenHandler.WebReportBlankScreenEntry entry) {
        if (entry != null && isReportable()) {
            WebLog.debug("HYWebCollector", "reportBlankScreen, entry = %s", entry.toMap());

            ArrayList<Dimension> dimensions = new ArrayList<>();
            Map<String, String> dimensionsMap = entry.dimensionsMap();
            Set<String> dKeySet = MapUtils.keySet(dimensionsMap);
            if (!FP.empty(dKeySet)) {
                for (String dKey : dKeySet) {
                    // Missing dimension values default to an empty string here, not null as in
                    // load-time reports.
                    String dVal = MapUtils.get(dimensionsMap, dKey, "");
                    Dimension dimension = new Dimension();
                    dimension.sName = dKey;
                    dimension.sValue = dVal;
                    ListUtils.add(dimensions, dimension);
                }
            }

            ArrayList<Field> fields = new ArrayList<>();
            Map<String, Integer> fieldsMap = entry.fieldsMap();
            Set<String> fKeySet = MapUtils.keySet(fieldsMap);
            if (!FP.empty(fKeySet)) {
                for (String fKey : fKeySet) {
                    Integer fVal = MapUtils.get(fieldsMap, fKey, null);
                    if (fVal != null) {
                        try {
                            Field field = new Field();
                            field.sName = fKey;
                            field.fValue = fVal;
                            ListUtils.add(fields, field);
                        } catch (Exception e) {
                            WebLog.error("HYWebCollector", e);
                        }
                    }
                }
            }

            MetricDetail metricDetail = MonitorSDK.createMetricDetail("hyweb", "blank_screen");
            metricDetail.vDimension = dimensions;
            metricDetail.vFiled = fields;
            MonitorSDK.request(metricDetail);
        }
    }
}
