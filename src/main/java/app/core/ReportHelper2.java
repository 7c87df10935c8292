/*
 * Static helpers that send report events through IReportModule from ServiceCenter2, either as a
 * bare event id or with a Gson JsonObject of named properties.
 */
package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.google.gson.JsonObject;

public class ReportHelper2 {
    public static void reportEvent(String eventId) {
        ServiceCenter2.getService(IReportModule.class).event(eventId);
    }

    /**
     * For example, masterUid 10, skillId 3, srcType 1 and traceId "t" send
     * {"master_uid":10,"skillid":3,"src_type":1,"traceid":"t"} as the make-order page-show event.
     */
    public static void reportMakeOrderPage(long masterUid, int skillId, int srcType, String traceId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_uid", Long.valueOf(masterUid));
        jsonObject.addProperty("skillid", Integer.valueOf(skillId));
        jsonObject.addProperty("src_type", Integer.valueOf(srcType));
        jsonObject.addProperty("traceid", traceId);
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/makeorder_page", jsonObject);
    }

    public static void reportOrderDetailPage(long masterUid, int skillId, int status) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_uid", Long.valueOf(masterUid));
        jsonObject.addProperty("skillid", Integer.valueOf(skillId));
        jsonObject.addProperty("status", Integer.valueOf(status));
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/orderdetail_page", jsonObject);
    }

    /**
     * Unlike the page helpers, the caller supplies the event id, and only ordertype and src_type
     * are attached.
     */
    public static void reportEventWithType(String eventId, int orderType, int srcType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ordertype", Integer.valueOf(orderType));
        jsonObject.addProperty("src_type", Integer.valueOf(srcType));
        ServiceCenter2.getService(IReportModule.class).event(eventId, jsonObject);
    }
}
