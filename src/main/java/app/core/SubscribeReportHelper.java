/*
 * Sends subscribe report events: each method logs the parameter, puts selected fields into a JSON
 * object and sends its string as the prop of the event named by eventId. generateTraceId stores a
 * random UUID in a shared static field; report reads traceId from the parameter, not from that
 * field.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManagerEx;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.basesubscribe.api.model.SubscribeReportParam;
import com.google.gson.JsonObject;

import java.util.UUID;

public class SubscribeReportHelper {

    public static String currentTraceId;

    public static String generateTraceId() {
        // Assigns and returns in one expression, so the result equals currentTraceId until the
        // next call replaces it.
        return currentTraceId = UUID.randomUUID().toString();
    }


    public static void report(@NonNull SubscribeReportParam reportParam, RefInfo refInfo) {
        KLog.info("SubscribeReportHelper", "report, SubscribeReportParam: %s", reportParam);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", reportParam.position);
        jsonObject.addProperty("loginUid", reportParam.loginUid);
        jsonObject.addProperty("presenterUid", reportParam.presenterUid);
        jsonObject.addProperty("traceId", reportParam.traceId);

        // The caller's RefInfo is passed through unchanged to sendWithRef.
        ServiceCenter2.getService(IReportModule.class).eventDelegate(reportParam.eventId).put("prop", jsonObject.toString()).sendWithRef(refInfo);
    }

    public static void reportNew(@NonNull SubscribeReportParam reportParam) {
        KLog.info("SubscribeReportHelper", "report2, SubscribeReportParam: %s", reportParam);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("pos", reportParam.position);
        // Uses different keys from report and leaves out loginUid and traceId.
        jsonObject.addProperty("anchor_uid", reportParam.presenterUid);
        jsonObject.addProperty("game_id", reportParam.gameId);

        // Takes an unbound view ref under the fixed key for the subscribe button instead of a
        // caller-supplied one.
        RefInfo refInfo = RefManagerEx.getInstance().getUnBindViewRef("订阅按钮");
        ServiceCenter2.getService(IReportModule.class).eventDelegate(reportParam.eventId).put("prop", jsonObject.toString()).sendWithRef(refInfo);
    }

}
