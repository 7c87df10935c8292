/*
 * Reporting service behind IRefReportHelper that forwards events carrying a RefInfo. Most methods
 * pass their arguments straight to the static Report methods. The two property-map methods instead
 * build a NormalReportEvent themselves and send it through the IHuyaReportModule service. onStart
 * and onStop are empty, so the service holds no state between calls.
 */
package com.duowan.report;

import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IRefReportHelper;
import com.google.gson.Gson;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import java.util.Map;

import app.core.ServiceCenter2;

@Deprecated
@Service
public class RefReportHelper extends AbsXService implements IRefReportHelper {


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void event(String event, String key, RefInfo refInfo) {
        Report.event(event, key, refInfo);
    }

    @Override
    public void eventExtraEventWithProps(String key, String value, Map<String, String> props, RefInfo refInfo) {
        // Gson serializes the whole map into one JSON string stored under "prop"; a null map
        // becomes the string "null". A new Gson instance is created on each call.
        String prop = new Gson().toJson(props);
        ReportInterface.NormalReportEvent normalReportEvent = new ReportInterface.NormalReportEvent(key);
        // The extra value is stored under "extra" beside "prop", which is the only difference from
        // eventWithProps.
        normalReportEvent.put("extra", value);
        normalReportEvent.put("prop", prop);
        normalReportEvent.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(normalReportEvent);
    }

    @Override
    public void eventWithProps(String key, Map<String, String> props, RefInfo refInfo) {
        // Same path as eventExtraEventWithProps, only without an "extra" field.
        String prop = new Gson().toJson(props);
        ReportInterface.NormalReportEvent normalReportEvent = new ReportInterface.NormalReportEvent(key);
        normalReportEvent.put("prop", prop);
        normalReportEvent.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(normalReportEvent);
    }

    @Override
    public void pasExtraEvent(String extra, String aid, String value, int delay, RefInfo refInfo) {
        Report.pasExtraEvent(extra, aid, value, delay, refInfo);
    }

    @Override
    public void event(String key, RefInfo refInfo) {
        // The two-argument form goes through reportWithRefInfo rather than any Report.event
        // overload.
        Report.reportWithRefInfo(key, refInfo);
    }

    @Override
    public void pasExtraEvent(String extra, String aid, RefInfo refInfo) {
        Report.pasExtraEvent(extra, aid, refInfo);
    }

    /**
     * Separate maps for numeric and string values are passed unchanged to Report.
     */
    public void event(String event, String key, Map<String, Object> nums, Map<String, Object> strs, RefInfo refInfo) {
        Report.event(event, key, nums, strs, refInfo);
    }

    @Override
    public void pasExtraEvent(String extra, String aid, String value, String citemid, RefInfo refInfo) {
        Report.pasExtraEvent(extra, aid, value, citemid, refInfo);
    }

    /**
     * Same as the delay overload above, with an extra properties map handed on to Report.
     */
    public void pasExtraEvent(String extra, String aid, String value, int delay, RefInfo refInfo, Map<String, String> properties) {
        Report.pasExtraEvent(extra, aid, value, delay, refInfo, properties);
    }
}
