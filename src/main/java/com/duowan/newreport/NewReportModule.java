/*
 * Builds report events and hands each one to the IHuyaReportModule service looked up from
 * ServiceCenter2 on every call. Each method makes a ReportEvent from the report type. Properties
 * are added as a JSON string, either serialized by Gson from a map or taken from a JsonObject. A
 * RefInfo is merged in where one is given. The event is then sent through newReport, except in the
 * two eventWithLive overloads, which use newReportWithLive. No state is kept between calls, so the
 * methods may be called in any order.
 */
package com.duowan.newreport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.ReportEvent;
import app.core.ServiceCenter2;

/**
 * 埋点上报模块
 */
@Service
public class NewReportModule extends AbsXService implements INewReportModule {
    @Override
    public void event(String reportType) {
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(new ReportEvent(reportType));
    }

    @Override
    public void eventWithRef(String reportType, RefInfo refInfo) {
        ReportEvent event = new ReportEvent(reportType);
        event.mergeRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(event);
    }

    @Override
    public void eventWithLive(String reportType, RefInfo refInfo, @NonNull Map<String, String> map) {
        // The string map becomes the event's property JSON; for example a map holding pos=1 is
        // sent as the string {"pos":"1"}.
        ReportEvent event = new ReportEvent(reportType, new Gson().toJson(map));
        event.mergeRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).newReportWithLive(event);
    }

    @Override
    public void eventWithLive(String reportType, RefInfo refInfo, @NonNull Map<String, String> map, @Nullable Map<String, Object> liveMap) {
        ReportEvent event = new ReportEvent(reportType, new Gson().toJson(map));
        event.mergeRefInfo(refInfo);
        // Live fields are copied into the event's contents only when a map is given; a null
        // liveMap leaves the event as built from the props and RefInfo.
        if (liveMap != null) {
            MapUtils.putAll(event.getContents(), liveMap);
        }

        ServiceCenter2.getService(IHuyaReportModule.class).newReportWithLive(event);
    }

    @Override
    public void eventWithProps(String reportType, @NonNull Map<String, String> map) {
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(new ReportEvent(reportType, new Gson().toJson(map)));
    }

    /**
     * Same as the map overload, but the JSON is already built, so toString is used in place of
     * Gson serialization.
     */
    public void eventWithProps(String reportType, @NonNull JsonObject jsonObject) {
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(new ReportEvent(reportType, jsonObject.toString()));
    }

    @Override
    public void eventWithRef(String reportType, RefInfo refInfo, @NonNull Map<String, String> map) {
        ReportEvent event = new ReportEvent(reportType, new Gson().toJson(map));
        event.mergeRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(event);
    }

    /**
     * Builds the same event as the four-argument eventWithLive but sends it through newReport
     * instead of newReportWithLive.
     */
    public void eventWithRef(String reportType, RefInfo refInfo, @NonNull Map<String, String> map, @Nullable Map<String, Object> liveMap) {
        ReportEvent event = new ReportEvent(reportType, new Gson().toJson(map));
        event.mergeRefInfo(refInfo);
        if (liveMap != null) {
            MapUtils.putAll(event.getContents(), liveMap);
        }

        ServiceCenter2.getService(IHuyaReportModule.class).newReport(event);
    }

    @Override
    public void eventWithRef(String reportType, RefInfo refInfo, @NonNull JsonObject jsonObject) {
        ReportEvent event = new ReportEvent(reportType, jsonObject.toString());
        event.mergeRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(event);
    }

    public void eventWithCommonMapAndProps(String reportType, @NotNull Map<String, String> keyValue, @NonNull @NotNull Map<String, String> propKeyValue) {
        // Copying into a HashMap of Object values gives the type the event constructor takes;
        // unlike the other methods, no RefInfo is merged, and the props JSON is passed beside this
        // common map rather than as the only content.
        HashMap<String, Object> keyValMap = new HashMap<>(keyValue);
        String propsMapStr = new Gson().toJson(propKeyValue);
        ReportEvent event = new ReportEvent(reportType, keyValMap, propsMapStr);
        ServiceCenter2.getService(IHuyaReportModule.class).newReport(event);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }


}
