/*
 * Exposes four Flutter-callable methods that forward analytics events to the IReportModule service
 * obtained from ServiceCenter2. Each method takes a RefInfo from RefManagerEx's unbound view ref,
 * keyed by an empty string or by the caller's location, and attaches it to the event. The two
 * extra-info variants build the event through a delegate: they put the label, then each non-null
 * map entry with its key stringified and its value JSON-encoded, then send it with the ref. Each
 * method signals result.success() only after the report call has returned.
 */
package com.duowan.kiwi.base.report.hybrid.flutter;

import android.annotation.SuppressLint;

import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.hybrid.flutter.core.BaseFlutterNativeModule;
import com.dallevex.hybrid.flutter.core.FlutterMethod;
import com.dallevex.hybrid.flutter.core.FlutterResult;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public class HYFStatisticModule extends BaseFlutterNativeModule {
    @Override
    public String getName() {
        return "Statistic";
    }

    @FlutterMethod
    public void reportEvent(String event, String label, FlutterResult result){
        // An empty location is passed here, whereas reportEventWithLocation passes the caller's
        // location.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("");
        ServiceCenter2.getService(IReportModule.class).event(event, label, refInfo);
        result.success();
    }

    @FlutterMethod
    public void reportEventWithLocation(String event, String label, String location, FlutterResult result){
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef(location);
        ServiceCenter2.getService(IReportModule.class).event(event, label, refInfo);
        result.success();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @FlutterMethod
    public void reportEventWithExtraInfo(String event, String label, Map<Object, Object> extraInfo, FlutterResult result){
        // The delegate collects properties until sendWithRef, so every put must happen before the
        // send.
        IReportModule.IEventDelegate eventDelegate = ServiceCenter2.getService(IReportModule.class).eventDelegate(event);
        eventDelegate.put("label", label);

        if (extraInfo != null) {
            // MapUtils.keySet may hand back null, which is why the check below exists.
            Set<Object> keys = MapUtils.keySet(extraInfo);
            if (keys != null) {
                for (Object key : keys) {
                    // An entry whose value is null is skipped, so its key is absent from the event
                    // instead of being sent empty.
                    Object value = MapUtils.get(extraInfo, key, null);
                    if (value == null) {
                        continue;
                    }

                    // Keys of any type are turned into text (Integer 3 becomes "3"), and every
                    // value, even a plain string or number, goes through JsonUtils.toJson.
                    eventDelegate.put(String.valueOf(key), JsonUtils.toJson(value));
                }
            }
        }
        // The ref is taken at send time, after all properties are set.
        eventDelegate.sendWithRef(RefManagerEx.getInstance().getUnBindViewRef(""));
        result.success();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @FlutterMethod
    public void reportEventWithExtraInfoAndLocation(String event, String label, Map<Object, Object> extraInfo, String location, FlutterResult result){
        // The steps match reportEventWithExtraInfo; the only difference is that the ref below is
        // looked up by the caller's location.
        IReportModule.IEventDelegate eventDelegate = ServiceCenter2.getService(IReportModule.class).eventDelegate(event);
        eventDelegate.put("label", label);

        if (extraInfo != null) {
            Set<Object> keys = MapUtils.keySet(extraInfo);
            if (keys != null) {
                for (Object key : keys) {
                    Object value = MapUtils.get(extraInfo, key, null);
                    if (value == null) {
                        continue;
                    }

                    eventDelegate.put(String.valueOf(key), JsonUtils.toJson(value));
                }
            }
        }
        eventDelegate.sendWithRef(RefManagerEx.getInstance().getUnBindViewRef(location));
        result.success();
    }
}
