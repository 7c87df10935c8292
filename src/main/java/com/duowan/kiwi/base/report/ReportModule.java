/*
 * Implements the report service interface as a stateless facade over the same EventBus used by
 * Report. Most methods forward to the matching static method of Report, so the empty-extra guards,
 * optional-field rules and logging described there apply unchanged. A few overloads build and post
 * their report objects directly instead, which lets them differ slightly in logging and field
 * handling from their Report counterparts.
 */
package com.duowan.kiwi.base.report;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportInterface;
import com.duowan.base.report.generalinterface.IReportModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.util.Map;

import ryxq.EventBus;

/**
 * Holds no fields of its own, so every call is independent and can come from any caller holding
 * the service.
 */
public class ReportModule extends AbsXService implements IReportModule {
    
    /**
     * Gives the same result as event(event): a plain event with the PAS flag set to true.
     */
    @Override
    public void eventByService(String event) {
        Report.reportEvent(event);
    }

    /**
     * Repeats the body of Report.reportEventWithLabel inline rather than calling it, so a change
     * to one must be mirrored in the other.
     */
    @Override
    public void eventByService(String event, String label) {
        EventBus.post(new ReportInterface.EventReport(event, label));
        KLog.debug(event, "report:event %s %s", event, label);
    }

    /**
     * Same path as event(event, label, traceId): a null or empty label or traceId is dropped by
     * the delegate.
     */
    @Override
    public void eventByService(String event, String label, String traceId) {
        Report.createEventDelegate(event).addParam("label", label).addParam("traceid", traceId).send();
    }

    /**
     * Inline copy of Report.reportValue; keep the two in step.
     */
    @Override
    public void valueByService(String event, int value) {
        EventBus.post(new ReportInterface.ValueReport(event, value));
        KLog.debug(event, "report:event %s %d", event, value);
    }

    @Override
    public void event(String event) {
        Report.reportEvent(event);
    }

    @Override
    public void event(String event, String label) {
        Report.reportEventWithLabel(event, label);
    }

    @Override
    public void event(String event, String label, String traceId) {
        Report.reportEventWithTraceId(event, label, traceId);
    }

    @Override
    public void event(String event, String label, int gameId, String ayyuid) {
        Report.reportEventWithValue(event, label, gameId, ayyuid);
    }

    @Override
    public void event(String event, String label, Map<String, Object> params) {
        Report.reportEventWithMap(event, label, params);
    }

    @Override
    public void event(String event, @NonNull JsonObject props) {
        Report.reportEventWithJson(event, props);
    }

    /**
     * Passes a null traceId, so no traceid parameter is added.
     */
    @Override
    public void eventWithProps(String event, Map<String, String> props) {
        eventWithProps(event, props, null);
    }

    /**
     * A new Gson serializes the whole map into the single "prop" parameter; a null map becomes the
     * text "null". traceid is added whenever it is non-null, so an empty string is still sent.
     */
    @Override
    public void eventWithProps(String event, Map<String, String> props, String traceId) {
        String jsonProps = new Gson().toJson(props);
        ReportInterface.ExtraEventReport jsonEvent = new ReportInterface.ExtraEventReport(event);
        jsonEvent.putParam("prop", jsonProps);
        if(traceId != null) {
            jsonEvent.putParam("traceid", traceId);
        }
        EventBus.post(jsonEvent);
    }

    @Override
    public void pasExtraEvent(String event, String extra) {
        Report.reportPasExtraEvent(event, extra);
    }

    /**
     * A code of 0 leaves the game id unset.
     */
    @Override
    public void pasExtraEvent(String event, String extra, String label, int code) {
        Report.reportPasExtraEventWithCode(event, extra, label, code);
    }

    /**
     * Java picks between this overload and the one above from the type of the last argument: a
     * String selects ref/cref and an int selects label/code.
     */
    @Override
    public void pasExtraEvent(String event, String extra, String ref, String cref) {
        Report.reportPasExtraEventWithStrings(event, extra, ref, cref);
    }

    @Override
    public void value(String event, int value) {
        Report.reportValue(event, value);
    }

    @Override
    public void value(String event, String label, int value) {
        Report.reportValueWithLabel(event, label, value);
    }

    @Override
    public void error(String module, String message, String extra) {
        Report.reportError(module, message, extra);
    }

    @Override
    public void resume(Activity activity) {
        Report.reportActivityResume(activity);
    }

    @Override
    public void pause(Activity activity) {
        Report.reportActivityPause(activity);
    }

    @Override
    public void reportEventWithScreen(String event) {
        Report.reportScreenOrientation(event);
    }

    @Override
    public void reportEventByOrientation(String onPortrait, String onLandscape) {
        Report.reportEventByOrientation(onPortrait, onLandscape);
    }

    /**
     * Unlike pasExtraEvent with a code, the game id is always set here, and ref and cref get a
     * fixed value.
     */
    @Override
    public void reportEnterLiveRoomInner(String event, String extra, String label, long ayyuid, int code) {
        Report.reportEnterLiveRoom(event, extra, label, ayyuid, code);
    }

    @Override
    public void huyaLiveEventWithLabel(String event, String label) {
        Report.reportLiveEventWithLabel(event, label);
    }

    @Override
    public void huyaLiveEvent(String event, String extraContent, String label) {
        Report.reportLiveEvent(event, extraContent, label);
    }

    @Override
    public void huyaSJTEvent(String event, long vid, String eid_desc, Integer dur, String traceId, int video_type) {
        Report.reportSJTEvent(event, vid, eid_desc, dur, traceId, video_type);
    }

    /**
     * Forwards to the deprecated Report.reportSPEvent, whose parameter rules apply.
     */
    @Override
    public void huyaSPEvent(String event, long vid, Integer dur, String traceId, int video_type, String cref, String ref, String localVid) {
        Report.reportSPEvent(event, vid, dur, traceId, video_type, cref, ref, localVid);
    }

    @Override
    public void huyaShareEvent(String event, int share_platform, long clickUid, long vid, String traceId) {
        Report.reportShareEvent(event, share_platform, clickUid, vid, traceId);
    }

    @Override
    public void huyaVideoPlayEvent(String event, String position, String source, int videoType, long vid,
                                   long uid, String channel, int duration, String traceId) {
        // Optional fields are packed into the JSON "prop" by Report; values that are empty or not
        // positive are left out.
        Report.reportVideoPlayEvent(event, position, source, videoType, vid, uid, channel, duration, traceId);
    }

    @Override
    public void huyaArDuration(String event, long duration) {
        Report.reportArDuration(event, duration);
    }

    /**
     * Returns a new delegate each time; the caller must call send to post it.
     */
    @Override
    public IReportModule.IEventDelegate eventDelegate(String eventId) {
        return Report.createEventDelegate(eventId);
    }

}
