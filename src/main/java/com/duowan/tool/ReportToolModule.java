/*
 * Hands out the shared reporting helpers and sends named events whose properties come from JSON
 * text. Each getter returns its provider's getInstance result, so repeated calls give whatever
 * instance that provider keeps. hiddoReport parses the text with Gson and passes the event to the
 * IReportModule service, which is looked up from ServiceCenter2 on each call.
 */
package com.duowan.tool;

import com.duowan.ark.util.prereport.IPreReportHelper;
import com.duowan.ark.util.prereport.PreReportHelper;
import com.duowan.base.report.livestatistic.IHuyaStatisAgent;
import com.duowan.base.report.tool.IDisplayTimeHelper;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IHuyaReportHelper;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.ark.util.KLog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DisplayTimeReporter;
import app.core.HuyaStatisAgentProvider;
import app.core.RefTracer;
import app.core.ReportHelper4;
import app.core.ServiceCenter2;

@Service
public class ReportToolModule extends AbsXService implements IReportToolModule {

    @Override
    public IHuyaStatisAgent getHuyaStatisAgent() {
        return HuyaStatisAgentProvider.getInstance();
    }

    @Override
    public IHuyaReportHelper getHuyaReportHelper() {
        return ReportHelper4.getInstance();
    }

    @Override
    public IHuyaRefTracer getHuyaRefTracer() {
        return RefTracer.getInstance();
    }

    @Override
    public IPreReportHelper getPreReportHelper() {
        return PreReportHelper.getInstance();
    }

    @Override
    public IDisplayTimeHelper getDisplayTimeHelper() {
        return DisplayTimeReporter.getInstance();
    }

    /**
     * The JSON text becomes the event's properties; text that is not a JSON object is logged and
     * the event goes out without properties.
     */
    @Override
    public void hiddoReport(String eventName, String jsonParams) {
        // Starts as an empty object so the event is still sent when parsing fails or yields
        // something other than an object.
        JsonObject value = new JsonObject();
        try {
            JsonElement element = new JsonParser().parse(jsonParams);
            // Only a JSON object replaces the default: "[1,2]" parses to an array, and the event
            // is sent with no properties.
            if (element != null && element.isJsonObject()) {
                value = element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // Malformed text makes Gson throw a RuntimeException; it is logged and the event is
            // still sent.
            KLog.error("ReportToolModule", e);
        }
        ServiceCenter2.getService(IReportModule.class).event(eventName, value);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
