/*
 * Routes analytics calls from the IReportModule interface to the reporting backends, and keeps no
 * state of its own. Most methods pass their arguments unchanged to the matching static method on
 * Report. The valueByService and labelled eventByService methods and the eventWithProps family
 * build a ReportInterface event instead. They hand it to the IHuyaReportModule service, which is
 * looked up from ServiceCenter2 on every call. setGlobalRso goes straight to LiveStaticsicsSdk,
 * and eventDelegate exposes Report's builder so callers can attach fields themselves.
 */
package com.duowan.report;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.Map;

import app.core.ServiceCenter2;

/**
 * Report Module
 */
@Deprecated
@Service
public class ReportModule extends AbsXService implements IReportModule {

    /**
     * Nothing is set up or torn down here, because every call finds its target fresh, either
     * through Report's static methods or through a service lookup.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

    @Override
    public void value(String key, int value) {
        Report.value(key, value);
    }

    @Override
    public void valueByService(String key, int value) {
        // Wraps the key and count in a ValueReportEvent and sends it through the service rather
        // than through Report. This is the same path as the labelled eventByService overload.
        ServiceCenter2.getService(IHuyaReportModule.class).reportValue(new ReportInterface.ValueReportEvent(key, value));
        // Logging is skipped unless the build is debuggable, and the key doubles as the log tag.
        // For example, key "click" with value 3 logs "report:event click 3" under tag "click".
        if (ArkValue.debuggable()) {
            KLog.debug(key, "report:event %s %d", key, value);
        }
    }

    @Override
    public void value(String key, String label, int value) {
        Report.value(key, label, value);
    }

    @Override
    public void error(String exception, String detailMsg, String module) {
        Report.error(exception, detailMsg, module);
    }

    @Override
    public void event(String key) {
        Report.event(key);
    }

    @Override
    public void eventByService(String key) {
        // Unlike the other ByService overloads, this one goes through Report.event, the same path
        // as event(key).
        Report.event(key);
    }

    @Override
    public void eventDirectly(String report, String key) {
        Report.eventDirectly(report, key);
    }

    @Override
    public void event(String key, String label) {
        Report.event(key, label);
    }

    @Override
    public void eventByService(String key, String label) {
        // Follows the pattern of valueByService, but uses a LabelReportEvent and the service's
        // report method, followed by the debug-only log.
        ServiceCenter2.getService(IHuyaReportModule.class).report(new ReportInterface.LabelReportEvent(key, label));
        if (ArkValue.debuggable()) {
            KLog.debug(key, "report:event %s %s", key, label);
        }
    }

    @Override
    public void event(String key, String label, RefInfo refInfo) {
        Report.event(key, label, refInfo);
    }

    @Override
    public void event(String key, String label, String value) {
        Report.event(key, label, value);
    }

    @Override
    public void eventByService(String key, String label, String traceId) {
        // Attaches label and traceId under the field names "label" and "traceid" on one delegate.
        // The event goes out only when send() ends the chain.
        Report.eventDelegate(key).put("label", label).put("traceid", traceId).send();
    }

    @Override
    public void event(String sourceKey, String content, String key, RefInfo refInfo) {
        Report.event(sourceKey, content, key, refInfo);
    }

    @Override
    public void event(String key, String label, Map<String, Object> params) {
        Report.event(key, label, params);
    }

    @Override
    public void event(String key, String label, Map<String, Object> params, RefInfo refInfo) {
        Report.event(key, label, params, refInfo);
    }

    @Override
    public void event(String key, String label, Map<String, Object> strParams, Map<String, Object> intParmas) {
        Report.event(key, label, strParams, intParmas);
    }

    @Override
    public void event(String key, String label, Map<String, Object> strParams, Map<String, Object> intParmas, RefInfo refInfo) {
        Report.event(key, label, strParams, intParmas, refInfo);
    }

    @Override
    public void pasExtraEvent(String key, String label) {
        Report.pasExtraEvent(key, label);
    }

    @Override
    public void pasExtraEvent(String key, String label, RefInfo refInfo) {
        Report.pasExtraEvent(key, label, refInfo);
    }

    @Override
    public void pasExtraEvent(String key, String label, RefInfo refInfo, Map<String, String> params) {
        Report.pasExtraEvent(key, label, refInfo, params);
    }

    @Override
    public void huyaLiveEvent(String type, String action, String label) {
        Report.huyaLiveEvent(type, action, label);
    }

    @Override
    public void huyaLiveEvent(String type, String action, String label, RefInfo refInfo) {
        Report.huyaLiveEvent(type, action, label,refInfo);
    }

    @Override
    public void huyaLiveEventWithLabel(String eventId, String label) {
        Report.huyaLiveEventWithLabel(eventId, label);
    }

    @Override
    public void huyaShareEvent(String label, int timeUsed, long oid, long charge, String key) {
        Report.huyaShareEvent(label, timeUsed, oid, charge, key);
    }

    @Override
    public void huyaSPEvent(String date, long period, Integer game, String live_app_id, int error_code, String vid, String ext1, String ext2) {
        Report.huyaSPEvent(date, period, game, live_app_id, error_code, vid, ext1, ext2);
    }

    @Override
    public void huyaSJTEvent(String act, long pageID, String vid, Integer errorCode, String error_msg, int oid) {
        Report.huyaSJTEvent(act, pageID, vid, errorCode, error_msg, oid);
    }

    @Override
    public void huyaArDuration(String label, long duration) {
        Report.huyaArDuration(label,duration);
    }

    @Override
    public void huyaVideoPlayEvent(String eventId, String platform, String product, int value, long arrivalLoss, long currentTimeMillis, String vid, int oid, String videoPlayStates) {
        Report.huyaVideoPlayEvent(eventId, platform, product, value, arrivalLoss, currentTimeMillis, vid, oid, videoPlayStates);
    }

    @Override
    public void huyaLiveEvent(String event, String action, String label, String key) {
        Report.huyaLiveEvent(event, action, label, key);
    }

    @Override
    public void reportEventWithScreen(String key) {
        Report.reportEventWithScreen(key);
    }

    @Override
    public void pasExtraEvent(String key, String label, String vid, int oid) {
        Report.pasExtraEvent(key, label, vid, oid);
    }

    @Override
    public void pasExtraEvent(String key, String label, String vid, String oid) {
        Report.pasExtraEvent(key, label, vid, oid);
    }

    @Override
    public void reportEventByOrientation(String key, String label) {
        Report.reportEventByOrientation(key, label);
    }

    @Override
    public void resume(Activity activity) {
        Report.resume(activity);
    }

    @Override
    public void pause(Activity activity) {
        Report.pause(activity);
    }

    @Override
    public void setGlobalRso(String globalRso) {
        // The value is logged under the ReportStartTag tag before it is handed to the SDK.
        KLog.info("ReportStartTag", "rso: " + globalRso);
        LiveStaticsicsSdk.setRso(globalRso);
    }

    @Override
    public void reportEnterLiveRoomInner(String idStart, String presenterUid, String channelId, long subChannelId, int position) {
        Report.reportEnterLiveRoomInner(idStart, presenterUid, channelId, subChannelId, position);
    }

    @Override
    public void reportEnterLiveRoomInner(String idStart, String presenterUid, String channelId, long subChannelId, int position, RefInfo refInfo) {
        Report.reportEnterLiveRoomInner(idStart, presenterUid, channelId, subChannelId, position, refInfo);
    }

    @Override
    public void event(String key, @NonNull JsonObject jsonObject) {
        Report.event(key, jsonObject);
    }

    @Override
    public void eventWithProps(String key, Map<String, String> props) {
        // Delegates with a null traceId, which the four-argument overload turns into an event with
        // no traceid field.
        eventWithProps(key, props, null);
    }

    @Override
    public void eventWithProps(String key, Map<String, String> props, String traceId) {
        // Delegates with null exProps, so setLabel is never called on the event.
        eventWithProps(key, props, traceId, null);
    }

    @Override
    public void eventWithProps(String key, Map<String, String> props, String traceId, String exProps) {
        // The whole map is serialized into one JSON string stored under the single field "prop".
        // For example, a map of room to 12 becomes the text {"room":"12"}. The TypeToken gives
        // Gson the map's element types, and a null map serializes to the text null.
        String map = new Gson().toJson(props, new TypeToken<Map<String, String>>(){}.getType());
        ReportInterface.NormalReportEvent normalReportEvent = new ReportInterface.NormalReportEvent(key);
        normalReportEvent.put("prop",map);
        // A null traceId or exProps is left out entirely, so the event carries no traceid field
        // and no label instead of null values.
        if (traceId != null) {
            normalReportEvent.put("traceid", traceId);
        }
        if (exProps != null) {
            normalReportEvent.setLabel(exProps);
        }
        // The service is fetched on every call; this module caches nothing.
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(normalReportEvent);
    }

    @Override
    public void eventWithProps(String idStart, Map<String, String> kvs, String traceId, String exProps, RefInfo refInfo) {
        String map = new Gson().toJson(kvs, new TypeToken<Map<String, String>>(){}.getType());
        ReportInterface.NormalReportEvent normalReportEvent = new ReportInterface.NormalReportEvent(idStart);
        // Takes the same steps as the four-argument eventWithProps, except that the reference info
        // is attached to the event first.
        normalReportEvent.putRefInfo(refInfo);
        normalReportEvent.put("prop",map);
        if (traceId != null) {
            normalReportEvent.put("traceid", traceId);
        }
        if (exProps != null) {
            normalReportEvent.setLabel(exProps);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(normalReportEvent);
    }

    @Override
    public void eventWithPropsDirectly(String idStart, Map<String, String> props, String traceId, String exProps) {
        String map = new Gson().toJson(props, new TypeToken<Map<String, String>>(){}.getType());
        ReportInterface.NormalReportEvent normalReportEvent = new ReportInterface.NormalReportEvent(idStart);
        normalReportEvent.put("prop",map);
        if (traceId != null) {
            normalReportEvent.put("traceid", traceId);
        }
        if (exProps != null) {
            normalReportEvent.setLabel(exProps);
        }
        // This flag is the only difference from the four-argument eventWithProps. It is set before
        // reportNormal, so the service sees it when it receives the event.
        normalReportEvent.mReportDirectly = true;
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(normalReportEvent);
    }

    @Override
    public void eventWithPropsAndRef(String idStart, String content, Map<String, Object> kvs, RefInfo refInfo) {
        Report.eventWithPropsAndRef(idStart,content,kvs, refInfo);
    }

    @Override
    public void event(String idStart, String content, int value, String extra) {
        Report.event(idStart,content,value, extra);
    }

    @Override
    public void event(String idStart, JsonObject jsonObject, RefInfo refInfo) {
        Report.event(idStart,jsonObject, refInfo);
    }

    @Override
    public void event(String key, String label, JsonObject jsonObject) {
        Report.event(key,label,jsonObject);
    }

    @Override
    public IEventDelegate eventDelegate(String key) {
        // Returns Report's builder without sending anything. The caller must finish with send(),
        // as eventByService with a traceId does.
        return Report.eventDelegate(key);
    }
}
