package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.google.gson.JsonObject;

/**
 * Static wrappers that fetch the report module on every call and send one named event, optionally
 * with a JSON payload of ids and types.
 */
public class ReportHelper2 {
    public static void reportEvent(String str) {
        ServiceCenter2.getService(IReportModule.class).event(str);
    }

    public static void reportMakeOrderPage(long j, int i, int i2, String str) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_uid", Long.valueOf(j));
        jsonObject.addProperty("skillid", Integer.valueOf(i));
        jsonObject.addProperty("src_type", Integer.valueOf(i2));
        // A null trace id is still added; Gson stores it as a JSON null rather than dropping the
        // key.
        jsonObject.addProperty("traceid", str);
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/makeorder_page", jsonObject);
    }

    public static void reportOrderDetailPage(long j, int i, int i2) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("master_uid", Long.valueOf(j));
        jsonObject.addProperty("skillid", Integer.valueOf(i));
        jsonObject.addProperty("status", Integer.valueOf(i2));
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/orderdetail_page", jsonObject);
    }

    public static void reportEventWithType(String str, int i, int i2) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ordertype", Integer.valueOf(i));
        jsonObject.addProperty("src_type", Integer.valueOf(i2));
        // The event name is passed through as given, so callers choose the path while the payload
        // always carries both ordertype and src_type.
        ServiceCenter2.getService(IReportModule.class).event(str, jsonObject);
    }
}
