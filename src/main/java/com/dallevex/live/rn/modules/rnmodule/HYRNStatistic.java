/*
 * Exposes two React Native methods that forward action events to the report API from BaseApi. The
 * second also turns a JS extras map into a string-to-string map before forwarding. Both log the
 * event and label.
 */
package com.dallevex.live.rn.modules.rnmodule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.ReactConvertUtil;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import app.core.MapUtils2;

public final class HYRNStatistic extends ReactContextBaseJavaModule {

    public HYRNStatistic(ReactApplicationContext context) {
        super(context);
    }

    @Override
    public String getName() {
        return "HYRNStatistic";
    }

    @ReactMethod
    public void addActionEvent(String event, String label) {
        ReactLog.info(getName(), "addActionEvent { event = " + event + " label = " + label);
        BaseApi.getReportApi().event(event, "", label);
    }

    @ReactMethod
    public void addActionEventWithExtraInfo(String event, String label, ReadableMap extras) {
        Map<String, Object> pureMap = ReactConvertUtil.toMap(extras);
        Map<String, String> data = new HashMap<>();
        // Each extra value is stored as its JsonUtils.toJson text, because the report call takes
        // string values. Null values are skipped, so keys whose value is null never reach the
        // report.
        for (String key : MapUtils2.keySet(pureMap)) {
            Object item = MapUtils2.get(pureMap, key, null);
            if (item == null) {
                continue;
            }

            MapUtils2.put(data, key, JsonUtils.toJson(item));
        }
        ReactLog.info(getName(), "addActionEventWithExtraInfo { event = " + event + " label = " + label);
        BaseApi.getReportApi().event(event, "", label, data);
    }
}
