/*
 * Builds analytics report objects from the ReportInterface types and publishes each one on the
 * shared EventBus, usually followed by a debug log line. The simple methods post a plain event,
 * value, error or activity report at once. The extra-event methods fill a keyed parameter set,
 * often packing fields into a JSON "prop" string. EventDelegate lets a caller add fields one at a
 * time and then post a single report on send. The orientation helpers read the current
 * configuration to pick a label or event id, and a per-day counter kept as JSON in the bus
 * preferences limits how often a given task runs each day.
 */
package com.duowan.kiwi.base.report;

import android.app.Activity;
import android.content.res.Configuration;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.duowan.base.report.tool.ReportInterface;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ryxq.EnvConfig;
import ryxq.EventBus;
import app.core.MapUtils;
import ryxq.NonNull3;
import app.core.ServiceCenter2;

/* package */ class Report {
    private static final String TAG = "Report";

    /**
     * Goes through reportEventInternal with reportToPas set to true, so every plain event posted
     * here carries that flag.
     */
    public static void reportEvent(String event) {
        reportEventInternal(event, true);
    }

    /**
     * The event id doubles as the log tag, so log output is grouped per event rather than under
     * TAG.
     */
    public static void reportEventWithLabel(String event, String label) {
        EventBus.post(new ReportInterface.EventReport(event, label));
        KLog.debug(event,"report:event %s %s", event, label);
    }

    /**
     * Goes through EventDelegate, so a label or traceId that is null or empty is dropped with a
     * log line instead of being set as a field.
     */
    public static void reportEventWithTraceId(String event, String label, String traceId) {
        createEventDelegate(event).addParam("label", label).addParam("traceid", traceId).send();
    }

    /**
     * The whole map is serialized to one JSON string and attached as the report's extra, not as
     * separate fields.
     */
    public static void reportEventWithMap(String event, String label, Map<String, Object> map) {
        ReportInterface.EventReport rfEvent = new ReportInterface.EventReport(event, label);
        rfEvent.setExtra(JsonUtils.toJson(map));
        EventBus.post(rfEvent);
        KLog.debug(event, "report:event %s %s %s", event, label, map);
    }

    /**
     * Unlike its neighbours it posts without writing a debug log.
     */
    public static void reportEventWithValue(String event, String label, int gameId, String ayyuid) {
        ReportInterface.EventReport rfEvent = new ReportInterface.EventReport(event, label);
        rfEvent.setGameId(gameId);
        rfEvent.setAyyuidString(ayyuid);
        EventBus.post(rfEvent);
    }

    /**
     * props is turned into text with toString and sent under "prop", so a null props object fails
     * before anything is posted.
     */
    public static void reportEventWithJson(String event, @NonNull JsonObject props) {
        ReportInterface.ExtraEventReport jsonEvent = new ReportInterface.ExtraEventReport(event);
        jsonEvent.putParam("prop", props.toString());
        EventBus.post(jsonEvent);
    }

    /**
     * The only caller shown passes true.
     */
    private static void reportEventInternal(String event, boolean reportToPas) {
        EventBus.post(new ReportInterface.EventReport(event, reportToPas));
        KLog.debug(event, "report:event %s, reportToPas=%b", event, reportToPas);
    }

    /**
     * An extra that FP.empty treats as empty ends the call here, and nothing is posted or logged.
     */
    public static void reportPasExtraEvent(String event, String extra) {
        if (FP.empty(extra)) {
            return;
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.setExtra(extra);
        KLog.debug(TAG, "[pasExtraEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    /**
     * Same empty-extra guard as reportPasExtraEvent; a code of 0 counts as absent, so code 0
     * leaves the game id unset while code 3 sets it to 3.
     */
    public static void reportPasExtraEventWithCode(String event, String extra, String label, int code) {
        if (FP.empty(extra)) {
            return;
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.setExtra(extra);
        eventExtra.setLabel(label);
        if (code != 0) {
            eventExtra.setGameId(code);
        }
        KLog.debug(TAG, "[pasExtraEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    /**
     * Same empty-extra guard; ref and cref are set as given, even when null.
     */
    public static void reportPasExtraEventWithStrings(String event, String extra, String ref, String cref) {
        if (FP.empty(extra)) {
            return;
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.setRef(ref);
        eventExtra.setCref(cref);
        eventExtra.setExtra(extra);
        KLog.debug(TAG, "[pasExtraEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    public static void reportValue(String event, int value) {
        EventBus.post(new ReportInterface.ValueReport(event, value));
        KLog.debug(event,"report:event %s %d", event, value);
    }

    public static void reportValueWithLabel(String event, String label, int value) {
        EventBus.post(new ReportInterface.ValueReport(event, label, value));
        KLog.debug(event,"report:event %s %s %d", event, label, value);
    }

    /**
     * The module name is used as the log tag.
     */
    public static void reportError(String module, String message, String extra) {
        EventBus.post(new ReportInterface.ErrorReport(module, message, extra));
        KLog.debug(module,"report:error %s %s %s", module, message, extra);
    }

    /**
     * The boolean on ActivityReport tells the two cases apart: true marks a resume and false a
     * pause.
     */
    public static void reportActivityResume(Activity activity) {
        EventBus.post(new ReportInterface.ActivityReport(activity, true));
        KLog.debug(activity,"report:activity resume");
    }

    public static void reportActivityPause(Activity activity) {
        EventBus.post(new ReportInterface.ActivityReport(activity, false));
        KLog.debug(activity,"report:activity pause");
    }

    /**
     * Any orientation other than portrait, including an undefined one, is labelled "landscape".
     */
    public static void reportScreenOrientation(String event) {
        reportEventWithLabel(event, BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape");
    }

    /**
     * Here the test is inverted: anything that is not landscape counts as portrait. A null id
     * skips that side, so passing null for one argument reports in only one orientation.
     */
    public static void reportEventByOrientation(String onPortrait, String onLandscape) {
        if (Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation) {
            if (onLandscape != null) {
                reportEvent(onLandscape);
            }
        } else {
            if (onPortrait != null) {
                reportEvent(onPortrait);
            }
        }
    }

    /**
     * Runs crashTask only while today's stored count is below the configured daily limit, then
     * raises and saves the count.
     */
    private static void reportCrashIfBelowLimit(@NonNull3 Runnable crashTask) {
        // The record is stored as JSON under "UE_Record"; a missing preference reads as an empty
        // string and leads to a fresh record.
        String ueInfo = EventBus.getPrefs().getString("UE_Record", "");

        UERecord record = null;
        if (FP.empty(ueInfo)) {
            record = new UERecord();
        } else {
            record = JsonUtils.parseJson(ueInfo, UERecord.class);
        }

        // If parsing yields null, a fresh record is used, so counting starts again from zero
        // rather than failing.
        if (record == null) {
            record = new UERecord();
        }

        // The key joins the year and the day of the year ("DD"), so each calendar day gets its own
        // entry. Older keys are never removed, so the map keeps growing.
        String todayStr = new SimpleDateFormat("yyyy-DD", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        Map<String, Integer> ueTimePerDay = record.ueTimePerDay;

        Integer reportTimes = 0;
        if (MapUtils.has(ueTimePerDay, todayStr, false)) {
            reportTimes = MapUtils.get(ueTimePerDay, todayStr, 0);
        }

        // In the beta environment the default limit is 0, so the task never runs unless config
        // sets a positive value; elsewhere the default is 5.
        int maxCount = 0;
        if (EnvConfig.getEnvName().equalsIgnoreCase("beta")) {
            maxCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("params/maxUEHPerDayBeta", 0);
        } else {
            maxCount = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("params/maxUEHPerDay", 5);
        }

        KLog.info(TAG, "reportCrash %d %d %s", reportTimes, maxCount, EnvConfig.getEnvName());
        if (reportTimes < maxCount) {
            crashTask.run();
        }

        // The count rises even when the task was skipped, so it records attempts, not runs. With a
        // limit of 5, calls 1 to 5 run and later calls don't; after 7 calls the stored value is 7.
        reportTimes += 1;

        MapUtils.put(ueTimePerDay, todayStr, reportTimes);
        EventBus.getPrefs().setString("UE_Record", JsonUtils.toJson(record));
    }

    /**
     * Builder around one EventReport: addParam returns this for chaining, and send posts that same
     * object, so calling send twice posts it twice.
     */
    static class EventDelegate implements IReportModule.IEventDelegate {
        private final ReportInterface.EventReport event;

        EventDelegate(String eventId) {
            event = new ReportInterface.EventReport(eventId);
        }

        @Override
        public IReportModule.IEventDelegate addParam(String key, String value) {
            // Key and value must both be non-empty; otherwise the pair is dropped and only logged.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                event.setFields(key, value);
            } else {
                KLog.debug("HuyaEventDelegate, params invalid, key=%s, value=%s", key, value);
            }
            return this;
        }

        @Override
        public void send() {
            KLog.debug("HuyaEventDelegate", "[report] %s", event);
            EventBus.post(event);
        }
    }

    /**
     * Same empty-extra guard, but here gameId is set even when code is 0. ref and cref both get
     * the same fixed string.
     */
    public static void reportEnterLiveRoom(String event, String extra, String label, long ayyuid, int code) {
        if (FP.empty(extra)) {
            return;
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.setExtra(extra);
        eventExtra.setLabel(label);
        eventExtra.setAyyuid(ayyuid);
        eventExtra.setGameId(code);

        eventExtra.setRef("\u76f4\u64ad\u95f4");
        eventExtra.setCref("\u76f4\u64ad\u95f4");

        KLog.debug(TAG, "[pasExtraEvent] enterLivingRoom: " + eventExtra);
        EventBus.post(eventExtra);
    }

    public static void reportLiveEventWithLabel(String event, String label) {
        // Passes an empty extra content, so only the label distinguishes the report.
        reportLiveEvent(event, "", label);
    }

    public static void reportLiveEvent(String event, String extraContent, String label) {
        KLog.debug(TAG, "[huyaLiveEvent] eventId:%s, extraContent:%s", event, extraContent);
        EventBus.post(new ReportInterface.LiveEventReport(event, extraContent, label));
    }

    public static void reportSJTEvent(String event, long vid, String eid_desc, Integer dur, String traceId, int video_type) {
        // An invalid vid is only logged; the event is still posted with every parameter as given,
        // including a null dur or traceId.
        if (vid <= 0) {
            KLog.error(TAG, "[huyaSJTEvent] vid is not valid, eventId:%s, desc:%s", event, eid_desc);
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.putParam("eid_desc", eid_desc);
        eventExtra.putParam("vid", vid);
        eventExtra.putParam("dur", dur);
        eventExtra.putParam("traceId", traceId);
        eventExtra.putParam("video_type", video_type);
        KLog.debug(TAG, "[huyaSJTEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    @Deprecated
    public static void reportSPEvent(String event, long vid, Integer dur, String traceId, int video_type, String cref, String ref, String localVid) {
        if (vid <= 0) {
            KLog.error(TAG, "[huyaSPEvent] vid is not valid, eventId:%s", event);
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.putParam("vid", vid);
        if (dur != null && dur > 0) {
            eventExtra.putParam("dur", dur);
        }

        eventExtra.putParam("traceId", traceId);
        eventExtra.putParam("video_type", video_type);
        eventExtra.putParam("cref", cref);
        eventExtra.putParam("ref", ref);
        if (localVid != null) {
            eventExtra.putParam("vid_local", localVid);
        }
        KLog.debug(TAG, "[huyaSPEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    /**
     * Builds exactly the same parameter set as reportSPEvent, with the same guards and the same
     * log prefix.
     */
    public static void reportSpPv(String event, long vid, Integer dur, String traceId, int video_type, String cref, String ref, String localVid) {
        if (vid <= 0) {
            KLog.error(TAG, "[huyaSpPv] vid is not valid, eventId:%s", event);
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        eventExtra.putParam("vid", vid);
        if (dur != null && dur > 0) {
            eventExtra.putParam("dur", dur);
        }

        eventExtra.putParam("traceId", traceId);
        eventExtra.putParam("video_type", video_type);
        eventExtra.putParam("cref", cref);
        eventExtra.putParam("ref", ref);
        if (localVid != null) {
            eventExtra.putParam("vid_local", localVid);
        }
        KLog.debug(TAG, "[huyaSPEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    public static void reportVideoPlayEvent(String event, String position, String source, int videoType, long vid,
                                            long uid, String channel, int duration, String traceId) {
        // Fields go into one JSON object under "prop", with traceid as a separate parameter.
        // Optional fields are left out when empty or not positive; for example, duration 0 and an
        // empty position give a JSON object without those keys. The network name is read from the
        // app context at call time.
        if (vid <= 0) {
            KLog.error(TAG, "[huyaVideoPlayEvent] vid is not valid, eventId:%s", event);
        }

        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("vid", vid);
        if (duration > 0) {
            jsonObject.addProperty("duration", duration);
        }
        if (!FP.empty(position)) {
            jsonObject.addProperty("position", position);
        }
        if (!FP.empty(source)) {
            jsonObject.addProperty("source", source);
        }
        if (!FP.empty(channel)) {
            jsonObject.addProperty("channel", channel);
        }
        jsonObject.addProperty("videoType", videoType);
        jsonObject.addProperty("uid", uid);
        jsonObject.addProperty("network", NetworkUtils.getNetworkName(BaseApp.gContext));

        eventExtra.putParam("prop", jsonObject.toString());
        eventExtra.putParam("traceid", traceId);

        KLog.debug(TAG, "[huyaVideoPlayEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    /**
     * share_platform and ayyuid are always added; vid is added only when positive and traceid only
     * when non-empty.
     */
    public static void reportShareEvent(String event, int share_platform, long clickUid, long vid, String traceId) {
        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);

        eventExtra.putParam("share_platform", share_platform);
        if (vid > 0) {
            eventExtra.putParam("vid", vid);
        }
        eventExtra.putParam("ayyuid", clickUid);
        if (!FP.empty(traceId)) {
            eventExtra.putParam("traceid", traceId);
        }

        KLog.debug(TAG, "[huyaShareEvent] " + eventExtra);
        EventBus.post(eventExtra);
    }

    public static void reportArDuration(String event, long duration) {
        ReportInterface.ExtraEventReport eventExtra = new ReportInterface.ExtraEventReport(event);

        eventExtra.putParam("duration", duration);

        KLog.debug(TAG, "[huyaArDuration] " + eventExtra);
        EventBus.post(eventExtra);
    }

    /**
     * Each call returns a new delegate, and nothing is posted until send is called on it.
     */
    public static IReportModule.IEventDelegate createEventDelegate(String eventId) {
        return new EventDelegate(eventId);
    }

    /**
     * The JSON shape of the daily counter: day key mapped to the number of attempts made that day.
     */
    public static class UERecord implements NoProguard {
        public Map<String, Integer> ueTimePerDay = new HashMap<>();
    }
}
