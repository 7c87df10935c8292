/*
 * Turns analytics calls into report event objects and passes them to the IHuyaReportModule
 * service, which is looked up from ServiceCenter2 on every call. Most methods build a
 * LabelReportEvent or NormalReportEvent and attach optional extra text, a label, a game id, ref
 * and cref values, RefInfo or a JSON "prop" payload. They then call report, reportNormal,
 * reportValue, reportError or reportLiveReport. Activity resume and pause go through ArkUtils.send
 * instead. HuyaEventDelegate offers a chained builder form of the label event. reportCrashIfNeed
 * is the only code that keeps state between calls: a per-day counter persisted in Config that
 * limits how often a crash task runs.
 */
package com.duowan.report;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.MapUtils;
import app.core.ServiceCenter2;

@Deprecated
public class Report {

    public static final String TAG = "Report";

    /**
     * Wraps the id, code and description in an ErrorReportEvent and sends it through reportError,
     * the error-specific channel; the debug log uses the event id as its tag.
     */
    public static void error(String eventId, String errorCode, String errorDesc) {
        //事件
        ReportInterface.ErrorReportEvent report = new ReportInterface.ErrorReportEvent(eventId, errorCode, errorDesc);
        ServiceCenter2.getService(IHuyaReportModule.class).reportError(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:error %s %s %s", eventId, errorCode, errorDesc);
        }
    }

    /**
     * Plain label event sent through report; the label goes to the LabelReportEvent constructor
     * unchanged, with no empty check.
     */
    public static void event(String eventId, String label) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s", eventId, label);
        }
    }

    /**
     * Numeric event sent through reportValue instead of report; this overload carries no label.
     */
    public static void value(String eventId, int valNum) {
        ReportInterface.ValueReportEvent report = new ReportInterface.ValueReportEvent(eventId, valNum);
        ServiceCenter2.getService(IHuyaReportModule.class).reportValue(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %d", eventId, valNum);
        }
    }

    /**
     * Same as the two-argument value overload, with a label also passed to the ValueReportEvent
     * constructor.
     */
    public static void value(String eventId, String label, int valNum) {
        ReportInterface.ValueReportEvent report = new ReportInterface.ValueReportEvent(eventId, label, valNum);
        ServiceCenter2.getService(IHuyaReportModule.class).reportValue(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s %d", eventId, label, valNum);
        }
    }

    /**
     * Returns a new delegate on each call, so fields put on one delegate never end up in another
     * event.
     */
    public static IReportModule.IEventDelegate eventDelegate(String eventId) {
        return new HuyaEventDelegate(eventId);
    }

    /**
     * Builder-style wrapper around one LabelReportEvent: callers chain put calls and finish with
     * send or sendWithRef. The event is created once in the constructor, so calling send twice
     * reports the same object twice.
     */
    public static class HuyaEventDelegate implements IReportModule.IEventDelegate {
        public final ReportInterface.LabelReportEvent event;

        public HuyaEventDelegate(String eventId) {
            event = new ReportInterface.LabelReportEvent(eventId);
        }

        /**
         * Attaches the RefInfo to the event before reporting; unlike send, it writes no debug log.
         */
        @Override
        public void sendWithRef(RefInfo refInfo) {
            event.putRefInfo(refInfo);
            ServiceCenter2.getService(IHuyaReportModule.class).report(event);
        }

        @Override
        public void send() {
            if (ArkValue.debuggable()) {
                KLog.debug("HuyaEventDelegate", "[report] %s", event);
            }
            ServiceCenter2.getService(IHuyaReportModule.class).report(event);
        }

        /**
         * Drops the pair when either key or value is empty and logs this only in debug builds. It
         * returns this in both cases, so a chain such as put("label", x).put("traceid", y).send()
         * still completes when one value is empty.
         */
        @Override
        public IReportModule.IEventDelegate put(String key, String value) {
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                if (ArkValue.debuggable()) {
                    KLog.debug("HuyaEventDelegate, params invalid, key=%s, value=%s", key, value);
                }
            } else {
                event.put(key, value);
            }
            return this;
        }
    }

    /**
     * Built on the delegate, so an empty label or trace id is simply left out; for example, label
     * "tab" with traceId "" reports only label=tab.
     */
    public static void event(String eventId, String label, String traceId) {
        Report.eventDelegate(eventId).put("label", label).put("traceid", traceId).send();
    }

    /**
     * Same as the three-argument form but finishes with sendWithRef, so RefInfo is attached and no
     * debug log is written.
     */
    public static void event(String eventId, String label, String traceId, RefInfo refInfo) {
        Report.eventDelegate(eventId).put("label", label).put("traceid", traceId).sendWithRef(refInfo);
    }

    /**
     * The props map is serialized to JSON and stored as the event's extra, not under the "prop"
     * key; JsonUtils.toJson is called without a null check.
     */
    public static void event(String eventId, String label, Map<String, Object> props) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        //属性
        String properties = JsonUtils.toJson(props);
        report.setExtra(properties);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s %s", eventId, label, props);
        }
    }

    /**
     * Same as the previous overload, with RefInfo attached before sending.
     */
    public static void event(String eventId, String label, Map<String, Object> props, RefInfo refInfo) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        //属性
        String properties = JsonUtils.toJson(props);
        report.setExtra(properties);
        report.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s %s", eventId, label, props);
        }
    }

    /**
     * The two maps land in different places: props becomes the extra, while prop, when non-null,
     * is serialized under the "prop" key.
     */
    public static void event(String eventId, String label, Map<String, Object> props, Map<String, Object> prop) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        //属性
        String properties = JsonUtils.toJson(props);
        report.setExtra(properties);
        if (prop != null) {
            report.put("prop", JsonUtils.toJson(prop));
        }
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s %s, %s", eventId, label, props, prop);
        }
    }

    /**
     * Same layout as the previous overload, plus RefInfo attached before the "prop" entry is
     * added.
     */
    public static void event(String eventId, String label, Map<String, Object> props, Map<String, Object> prop, RefInfo refInfo) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        //属性
        String properties = JsonUtils.toJson(props);
        report.setExtra(properties);
        report.putRefInfo(refInfo);
        if (prop != null) {
            report.put("prop", JsonUtils.toJson(prop));
        }
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s %s, %s", eventId, label, props, prop);
        }
    }

    /**
     * The int argument is handed to setGameId and traceId is stored under
     * ReportInterface.TRACE_ID; this overload writes no debug log.
     */
    public static void event(String eventId, String label, int time, String traceId) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        report.setGameId(time);
        report.put(ReportInterface.TRACE_ID, traceId);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
    }

    /**
     * Label event with RefInfo attached and no extra or "prop" payload.
     */
    public static void event(String eventId, String label, RefInfo refInfo) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        report.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s", eventId, label);
        }
    }

    /**
     * The JsonObject's string form goes under "prop" of a NormalReportEvent sent through
     * reportNormal; toString is called on the object directly, hence the non-null parameter.
     */
    public static void event(String eventId, @NonNull JsonObject object) {
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("prop", object.toString());
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Same as the previous overload, with RefInfo attached.
     */
    public static void event(String eventId, @NonNull JsonObject object, RefInfo refInfo) {
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("prop", object.toString());
        report.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * A LabelReportEvent is assigned to a NormalReportEvent variable, which compiles only because
     * the label type extends the normal type; this lets a labelled event travel through
     * reportNormal.
     */
    public static void event(String eventId, String label, @NonNull JsonObject object) {
        //事件
        ReportInterface.NormalReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        report.put("prop", object.toString());
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Uses the LabelReportEvent constructor that takes a leading boolean, passing true with ext as
     * the third argument; no other method here calls that constructor.
     */
    public static void eventDirectly(String eventId, String ext) {
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(true, eventId, ext);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "reportDirectly:event %s %s", eventId, ext);
        }
    }

    /**
     * Smallest form: only the event id, sent through report.
     */
    public static void event(String eventId) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId);
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s", eventId);
        }
    }

    /**
     * Unlike the overloads above that take a props map, props here goes under "prop" (only when
     * non-null) and nothing is set as extra.
     */
    public static void eventWithPropsAndRef(String eventId, String label, Map<String, Object> props, RefInfo refInfo) {
        //事件
        ReportInterface.LabelReportEvent report = new ReportInterface.LabelReportEvent(eventId, label);
        report.putRefInfo(refInfo);
        //属性
        if (props != null) {
            report.put("prop", JsonUtils.toJson(props));
        }
        ServiceCenter2.getService(IHuyaReportModule.class).report(report);
        if (ArkValue.debuggable()) {
            KLog.debug(eventId, "report:event %s %s , %s", eventId, label, props);
        }
    }

    /**
     * Activity visibility is not sent to the report module; it is posted through ArkUtils.send as
     * an ActivityReportItem whose flag is true for resume.
     */
    public static void resume(Activity activity) {
        ReportInterface.ActivityReportItem report = new ReportInterface.ActivityReportItem(activity, true);
        ArkUtils.send(report);
        if (ArkValue.debuggable()) {
            KLog.debug(activity, "report:activity resume");
        }
    }

    /**
     * Counterpart of resume, posting the same item type with the flag set to false.
     */
    public static void pause(Activity activity) {
        ReportInterface.ActivityReportItem report = new ReportInterface.ActivityReportItem(activity, false);
        ArkUtils.send(report);
        if (ArkValue.debuggable()) {
            KLog.debug(activity, "report:activity pause");
        }
    }

    /**
     * Every pasExtraEvent overload returns without reporting when extraValue is empty, so an empty
     * payload never reaches reportNormal; here the first argument serves as the event id.
     */
    public static void pasExtraEvent(String extraKey, String extraValue) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(extraKey);
        report.setExtra(extraValue);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    public static void pasExtraEvent(String eventId, String extraValue, RefInfo refInfo) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setExtra(extraValue);
        report.putRefInfo(refInfo);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * A gameId of 0 means none, so setGameId is skipped; the label is set even when it is null or
     * empty.
     */
    public static void pasExtraEvent(String eventId, String extraValue, String reportLabel, int gameId) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setExtra(extraValue);
        report.setLabel(reportLabel);
        if (gameId != 0) {
            report.setGameId(gameId);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Same as the previous overload, with RefInfo attached before the game id.
     */
    public static void pasExtraEvent(String eventId, String extraValue, String label, int gameId, RefInfo refInfo) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setExtra(extraValue);
        report.setLabel(label);
        report.putRefInfo(refInfo);
        if (gameId != 0) {
            report.setGameId(gameId);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * extraProps is serialized with a new Gson instance before the null check, but the result is
     * stored under "prop" only when extraProps is non-null.
     */
    public static void pasExtraEvent(String eventId, String extraValue, String label, int gameId, RefInfo refInfo, Map<String, String> extraProps) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        Gson gson = new Gson();
        String json = gson.toJson(extraProps);
        report.setExtra(extraValue);
        report.setLabel(label);
        report.putRefInfo(refInfo);
        if (gameId != 0) {
            report.setGameId(gameId);
        }
        if (extraProps != null) {
            report.put("prop", json);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * ref and cref are set directly as strings rather than through a RefInfo.
     */
    public static void pasExtraEvent(String eventId, String extraValue, String ref, String cref) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setRef(ref);
        report.setCref(cref);
        report.setExtra(extraValue);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Sets both the string ref and cref and a RefInfo, with the RefInfo applied after them.
     */
    public static void pasExtraEvent(String eventId, String extraValue, String ref, String cref, RefInfo refInfo) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setRef(ref);
        report.setCref(cref);
        report.setExtra(extraValue);
        report.putRefInfo(refInfo);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Like the RefInfo overload, with extraProps serialized through JsonUtils under "prop" when it
     * is non-null.
     */
    public static void pasExtraEvent(String eventId, String extraValue, RefInfo refInfo, Map<String, String> extraProps) {
        if (FP.empty(extraValue)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.setExtra(extraValue);
        report.putRefInfo(refInfo);
        if (extraProps != null) {
            report.put("prop", JsonUtils.toJson(extraProps));
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * The live id serves as the event id, the room name as extra, the snapshot URL as label and
     * the owner uid as a number. ref and cref are both fixed to the same constant string. An empty
     * liveName stops the report.
     */
    public static void reportEnterLiveRoomInner(String liveId, String liveName, String liveSnapUrl, long ownerAyyUid, int gameId) {
        if (FP.empty(liveName)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(liveId);
        report.setExtra(liveName);
        report.setLabel(liveSnapUrl);
        report.setAyyuidNumber(ownerAyyUid);
        report.setGameId(gameId);
        report.setRef("直播间");
        report.setCref("直播间");
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] enterLivingRoom: " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Same as the previous overload, with RefInfo attached after the fixed ref and cref.
     */
    public static void reportEnterLiveRoomInner(String liveId, String liveName, String liveSnapUrl, long ownerAyyUid, int gameId, RefInfo refInfo) {
        if (FP.empty(liveName)) {
            return;
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(liveId);
        report.setExtra(liveName);
        report.setLabel(liveSnapUrl);
        report.setAyyuidNumber(ownerAyyUid);
        report.setGameId(gameId);
        report.setRef("直播间");
        report.setCref("直播间");
        report.putRefInfo(refInfo);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] enterLivingRoom: " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * A non-positive vid is only logged as an error; the event is still sent with that vid.
     */
    public static void huyaVideoPlayEvent(String eventId, String position, String source, int videoType, long vid, long uid, String channel, int duration, String traceId) {
        if (vid <= 0) {
            KLog.error(Report.TAG, "[huyaVideoPlayEvent] vid is not valid, eventId:%s", eventId);
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        // All video fields go into one JsonObject stored under "prop". vid, videoType, uid and the
        // current network name are always present; the other fields appear only when set. For
        // example, vid 12 with duration 0 and empty position, source and channel gives a prop
        // holding just vid, videoType, uid and network.
        JsonObject obj = new JsonObject();
        obj.addProperty("vid", vid);
        if (duration > 0) {
            obj.addProperty("duration", duration);
        }
        if (!FP.empty(position)) {
            obj.addProperty("position", position);
        }
        if (!FP.empty(source)) {
            obj.addProperty("source", source);
        }
        if (!FP.empty(channel)) {
            obj.addProperty("channel", channel);
        }
        obj.addProperty("videoType", videoType);
        obj.addProperty("uid", uid);
        obj.addProperty("network", NetworkUtils.getNetworkName());
        report.put("prop", obj.toString());
        // traceid is stored beside prop as its own field, not inside the JSON.
        report.put("traceid", traceId);

        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaVideoPlayEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * The duration goes straight into a field of the event rather than into a "prop" JSON.
     */
    public static void huyaArDuration(String eventId, long duration) {
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("duration", duration);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaArDuration] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * share_platform and ayyuid are always written; vid is written only when positive and traceid
     * only when non-empty.
     */
    public static void huyaShareEvent(String eventId, int shareType, long uid, long vid, String traceId) {
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("share_platform", shareType);
        if (vid > 0) {
            report.put("vid", vid);
        }

        report.put("ayyuid", uid);

        if (!FP.empty(traceId)) {
            report.put("traceid", traceId);
        }

        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaShareEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    @Deprecated
    public static void huyaSPEvent(String eventId, long vid, Integer duration, String traceId, int videoType, String cref, String ref, String vidLocal) {
        if (vid <= 0) {
            KLog.error(Report.TAG, "[huyaSPEvent] vid is not valid, eventId:%s", eventId);
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("vid", vid);
        if (duration != null && duration > 0) {
            report.put("dur", duration);
        }
        report.put("traceId", traceId);
        report.put("video_type", videoType);
        report.put("cref", cref);
        report.put("ref", ref);
        if (vidLocal != null) {
            report.put("vid_local", vidLocal);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaSPEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Builds exactly the same fields as huyaSPEvent; only the method name and the error log text
     * differ.
     */
    public static void huyaSpPv(String eventId, long vid, Integer duration, String traceId, int videoType, String cref, String ref, String vidLocal) {
        if (vid <= 0) {
            KLog.error(Report.TAG, "[huyaSpPv] vid is not valid, eventId:%s", eventId);
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("vid", vid);
        if (duration != null && duration > 0) {
            report.put("dur", duration);
        }
        report.put("traceId", traceId);
        report.put("video_type", videoType);
        report.put("cref", cref);
        report.put("ref", ref);
        if (vidLocal != null) {
            report.put("vid_local", vidLocal);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaSPEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Unlike the two methods above, dur is written unconditionally, even when duration is null,
     * and nick goes under eid_desc.
     */
    public static void huyaSJTEvent(String eventId, long vid, String nick, Integer duration, String traceId, int videoType) {
        if (vid <= 0) {
            KLog.error(Report.TAG, "[huyaSJTEvent] vid is not valid, eventId:%s, desc:%s", eventId, nick);
        }
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.put("eid_desc", nick);
        report.put("vid", vid);
        report.put("dur", duration);
        report.put("traceId", traceId);
        report.put("video_type", videoType);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaSJTEvent] " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }

    /**
     * Live events use a LabelEvent and go through reportLiveReport, a separate channel from report
     * and reportNormal; the debug log is written before sending.
     */
    public static void huyaLiveEvent(String eventId, String extraContent, String channelLabel) {
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaLiveEvent] eventId:%s, extraContent:%s", eventId, extraContent);
        }
        ReportInterface.LabelEvent report = new ReportInterface.LabelEvent(eventId, extraContent, channelLabel);
        ServiceCenter2.getService(IHuyaReportModule.class).reportLiveReport(report);
    }

    /**
     * Delegates with empty extra content, so the label is the only payload.
     */
    public static void huyaLiveEventWithLabel(String eventId, String label) {
        huyaLiveEvent(eventId, "", label);
    }

    /**
     * Adds the trace id under "traceId" to the same kind of LabelEvent.
     */
    public static void huyaLiveEvent(String eventId, String extraContent, String channelLabel, String traceId) {
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaLiveEvent] eventId:%s, extraContent:%s", eventId, extraContent);
        }
        ReportInterface.LabelEvent report = new ReportInterface.LabelEvent(eventId, extraContent, channelLabel);
        report.put("traceId", traceId);
        ServiceCenter2.getService(IHuyaReportModule.class).reportLiveReport(report);
    }

    /**
     * Adds RefInfo to the same kind of LabelEvent.
     */
    public static void huyaLiveEvent(String eventId, String extraContent, String channelLabel, RefInfo refInfo) {
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[huyaLiveEvent] eventId:%s, extraContent:%s", eventId, extraContent);
        }
        ReportInterface.LabelEvent report = new ReportInterface.LabelEvent(eventId, extraContent, channelLabel);
        report.putRefInfo(refInfo);
        ServiceCenter2.getService(IHuyaReportModule.class).reportLiveReport(report);
    }

    /**
     * Runs reportTask at most a configured number of times per day key, using a counter persisted
     * in Config under "UE_Record".
     */
    public static void reportCrashIfNeed(@NotNull Runnable reportTask) {
        String recordJson = Config.getInstance(ArkValue.gContext).getString("UE_Record", "");
        UERecord record;
        // A missing record, or one that parses to null, falls back to a new UERecord, so later
        // steps always have a record.
        if (FP.empty(recordJson)) {
            record = new UERecord();
        } else {
            record = JsonUtils.parseJson(recordJson, UERecord.class);
        }
        if (record == null) {
            record = new UERecord();
        }

        // The day key is built from the year and SimpleDateFormat's DD field, the day of the year,
        // so a new key starts whenever that pair changes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-DD", Locale.CHINA);
        String today = sdf.format(new Date(System.currentTimeMillis()));
        int ueTimesOneDay = 0;
        if (MapUtils.containsKey(record.ueTimePerDay, today, false)) {
            ueTimesOneDay = MapUtils.get(record.ueTimePerDay, today, 0);
        }
        int maxUEHPerDay;
        // On the beta channel the limit defaults to 0, so the task never runs there unless dynamic
        // config sets params/maxUEHPerDayBeta; other channels default to 5.
        if (ArkValue.channelName().equalsIgnoreCase("beta")) {
            maxUEHPerDay = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("params/maxUEHPerDayBeta", 0);
        } else {
            maxUEHPerDay = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("params/maxUEHPerDay", 5);
        }
        KLog.info(Report.TAG, "reportCrash %d %d %s", ueTimesOneDay, maxUEHPerDay, ArkValue.channelName());
        // With a limit of 5, the first five calls of a day see counts 0 to 4 and run; the sixth
        // sees 5 and is skipped.
        if (ueTimesOneDay < maxUEHPerDay) {
            reportTask.run();
        }
        // The counter is incremented and saved even when the task was skipped, so it keeps rising
        // past the limit within a day.
        MapUtils.put(record.ueTimePerDay, today, ueTimesOneDay + 1);
        Config.getInstance(ArkValue.gContext).setString("UE_Record", JsonUtils.toJson(record));
    }

    /**
     * Shape of the persisted per-day counter, read and written as JSON by reportCrashIfNeed; the
     * constructor sets ueTimePerDay to an empty map, so a newly constructed record never holds a
     * null map.
     */
    public static class UERecord implements NoProguard {
        public Map<String, Integer> ueTimePerDay;

        public UERecord() {
            ueTimePerDay = new HashMap<>();
        }
    }

    /**
     * Only an explicit landscape orientation picks landscapeId; portrait or undefined orientation
     * picks portraitId, and a null id for the chosen side means nothing is reported.
     */
    public static void reportEventByOrientation(String portraitId, String landscapeId) {
        if (Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation) {
            if (landscapeId != null) {
                Report.event(landscapeId);
            }
        } else {
            if (portraitId != null) {
                Report.event(portraitId);
            }
        }
    }

    /**
     * Tests the opposite way: only portrait yields "portrait", so any other orientation, undefined
     * included, is labelled "landscape".
     */
    public static void reportEventWithScreen(String eventId) {
        Report.event(eventId, (BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? "portrait" : "landscape"));
    }

    /**
     * Reports only the event id plus RefInfo through reportNormal, with no extra, label or prop.
     */
    public static void reportWithRefInfo(String eventId, RefInfo refInfo) {
        ReportInterface.NormalReportEvent report = new ReportInterface.NormalReportEvent(eventId);
        report.putRefInfo(refInfo);
        if (ArkValue.debuggable()) {
            KLog.debug(Report.TAG, "[pasExtraEvent] reportWithRefInfo: " + report);
        }
        ServiceCenter2.getService(IHuyaReportModule.class).reportNormal(report);
    }
}
