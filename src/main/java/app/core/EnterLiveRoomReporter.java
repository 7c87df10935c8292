/*
 * Reports clicks that lead into a live room. A click with a non-zero target game id is sent at
 * once as a JSON-style string through IReportModule, and then RefTracer's current ref and live
 * route are updated. A click with game id 0 is held as a PendingReport until flushPending supplies
 * the current uid and game id. Both report methods share the static pending and isSelectGame
 * fields. flushPending must run after a click with game id 0, or that click is never reported.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.mtp.utils.FP;

public class EnterLiveRoomReporter {

    public static EnterLiveRoomReporter.PendingReport pending;
    public static boolean isSelectGame;


    public EnterLiveRoomReporter() {
    }

    public static void reportLiveRoomInnerClick(String from_cref, String to_cref, long from_uid, int from_gameid, long to_uid, int to_gameid) {
        KLog.debug("ReportEnterLiveRoomHelper", "enter reportLiveRoomInnerClick, label:%s, fromUid:%d, fromGameId:%d, toUid:%d, toGameId:%d", new Object[]{from_cref, from_uid, from_gameid, to_uid, to_gameid});
        // A zero target uid ends the call before pending is touched, so any earlier pending report
        // survives.
        if (to_uid == 0L) {
            KLog.error("ReportEnterLiveRoomHelper", "reportLiveRoomInnerClick, toUid is empty!");
        } else {
            // pending is replaced on every click with a non-zero target uid, including clicks that
            // are reported at once, so getPendingCref returns the most recent target cref in both
            // cases.
            pending = new EnterLiveRoomReporter.PendingReport(from_cref, to_cref, from_uid, from_gameid);
            if (to_gameid == 0) {
                isSelectGame = true;
            } else {
                // The current ref from RefTracer goes into the "ref" field and the target cref
                // into "cref"; setRef below then moves the current ref to the target.
                String event_values = buildContent(RefTracer.getInstance().getCRef(), to_cref, to_uid, to_gameid);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportEnterLiveRoomHelper", "extra %s", event_values);
                }

                if (FP.empty(event_values)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("ReportEnterLiveRoomHelper", "[reportEnterLiveRoomInner] is content empty");
                    }

                } else {
                    ServiceCenter2.getService(IReportModule.class).reportEnterLiveRoomInner("click/position", event_values, from_cref, from_uid, from_gameid);
                    RefTracer.getInstance().setRef(to_cref);
                    RefTracer.getInstance().updateLiveRoutes(to_cref, "直播间");
                }
            }
        }
    }

    /**
     * Same flow as reportLiveRoomInnerClick, except that pInfo is passed on to the report module;
     * flushPending uses this variant with a null pInfo.
     */
    public static void reportLiveRoomInnerClickWithInfo(String from_cref, String to_cref, long from_uid, int from_gameid, long to_uid, int to_gameid, RefInfo pInfo) {
        KLog.debug("ReportEnterLiveRoomHelper", "enter reportLiveRoomInnerClick, label:%s, fromUid:%d, fromGameId:%d, toUid:%d, toGameId:%d", new Object[]{from_cref, from_uid, from_gameid, to_uid, to_gameid});
        if (to_uid == 0L) {
            KLog.error("ReportEnterLiveRoomHelper", "reportLiveRoomInnerClick, toUid is empty!");
        } else {
            pending = new EnterLiveRoomReporter.PendingReport(from_cref, to_cref, from_uid, from_gameid);
            if (to_gameid == 0) {
                isSelectGame = true;
            } else {
                String event_values = buildContent(RefTracer.getInstance().getCRef(), to_cref, to_uid, to_gameid);
                if (ArkValue.debuggable()) {
                    KLog.debug("ReportEnterLiveRoomHelper", "extra %s", event_values);
                }

                if (FP.empty(event_values)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("ReportEnterLiveRoomHelper", "[reportEnterLiveRoomInner] is content empty");
                    }

                } else {
                    ServiceCenter2.getService(IReportModule.class).reportEnterLiveRoomInner("click/position", event_values, from_cref, from_uid, from_gameid, pInfo);
                    RefTracer.getInstance().setRef(to_cref);
                    RefTracer.getInstance().updateLiveRoutes(to_cref, "直播间");
                }
            }
        }
    }

    /**
     * Appends one "key":value pair with no separator. Null becomes an empty quoted string, a
     * String is wrapped in quotes as it is, and any other object is appended by its toString. An
     * empty key appends nothing.
     */
    public static StringBuilder buildItem(@NonNull StringBuilder builder, String key, @Nullable Object value) {
        if (TextUtils.isEmpty(key)) {
            return builder;
        } else {
            builder.append("\"");
            builder.append(key);
            builder.append("\":");
            if (value == null) {
                builder.append("\"\"");
            } else if (value instanceof String) {
                builder.append("\"");
                builder.append(value);
                builder.append("\"");
            } else {
                builder.append(value);
            }

            return builder;
        }
    }

    /**
     * Produces a fixed four-field object. For example, ref "a", cref "b", uid 12 and game id 3
     * give {"cref":"b","ref":"a","uid":12,"gid":3}, and a null ref gives "ref":"".
     */
    public static String buildContent(String ref, String cref, long lUid, int subGameId) {
        StringBuilder builder = new StringBuilder();
        builder.append("{");
        buildItem(builder, "cref", cref).append(",");
        buildItem(builder, "ref", ref).append(",");
        buildItem(builder, "uid", lUid).append(",");
        buildItem(builder, "gid", subGameId);
        builder.append("}");
        return builder.toString();
    }

    public static synchronized String getPendingCref() {
        return pending != null ? pending.cref : null;
    }

    public static synchronized void clearPending() {
        pending = null;
    }

    /**
     * Replays the held click with the given uid and game id only if a click with game id 0 set
     * isSelectGame. The replay stores a new pending with the same data. If currentGid is 0, the
     * replay sets isSelectGame again and the next line clears it, so that click is dropped.
     * pending stays in place until clearPending.
     */
    public static synchronized void flushPending(long lCurrentUid, int currentGid) {
        if(isSelectGame && pending != null) {
            reportLiveRoomInnerClickWithInfo(pending.label, pending.cref, pending.from_uid, pending.from_gameid, lCurrentUid, currentGid, null);
        }

        isSelectGame = false;
    }

    static {
        // Loads three string resources and discards the results; this runs when the class is first
        // used, so BaseApp.gContext must be set by then.
        BaseApp.gContext.getString(2131825615);
        BaseApp.gContext.getString(2131825623);
        BaseApp.gContext.getString(2131825616);
    }

    /**
     * Holds the source label, target cref, source uid and source game id of a click whose report
     * waits for flushPending.
     */
    public static class PendingReport {
        public String label = null;
        public String cref = null;
        public long from_uid;
        public int from_gameid;

        public PendingReport(String label, String cref, long uid, int gameid) {
            this.label = label;
            this.cref = cref;
            this.from_gameid = gameid;
            this.from_uid = uid;
        }
    }
}
