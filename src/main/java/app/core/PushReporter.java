/*
 * Sends push analytics events through the IReportModule service: reportReceived sends
 * "Push/Receive" and reportClicked sends "Click/Push". Each builds an "extra" map from the trace
 * id, the catalog, the cached notification-permission flag, the uid parsed from the action URL and
 * the action itself. It then serializes that map and an optional property map to JSON and sends
 * them with a label taken from the category.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.push.bean.PushReportBean;
import com.duowan.kiwi.push.entity.PushMessage;
import com.duowan.kiwi.push.message.PushHelper;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送上报
 */
public class PushReporter {
    private static final String TAG = "PushReporter";

    /**
     * Set once when the class loads and never refreshed here, so a permission change later in the
     * process does not show in reports.
     */
    public static boolean notificationEnabled = false;

    static {
        try {
            notificationEnabled = NotificationPermissionUtil.isNotificationEnabled(BaseApp.gContext);
        }catch (Exception e){
            KLog.error(TAG, e);
        }
    }

    public static void reportReceived(String traceId, String catalog, String action, int category, PushReportBean pushReportBean){
        if (ArkValue.debuggable()){
            KLog.debug(TAG, "reportPasReceived,PUSH_RECEIVE,trace id:%s,catalog:%s", traceId, catalog);
        }
        // Category 100 gives the label "third"; every other value, including 0, gives the other
        // label.
        String label = category == 100 ? "third" : "huya";
        Map<String, String> extra = new HashMap<>();
        MapUtils.put(extra, "traceid", traceId);
        MapUtils.put(extra, "catalog", catalog);
        MapUtils.put(extra, "isnotificationenable", String.valueOf(notificationEnabled));
        MapUtils.put(extra, "puid", PushHelper.urlParser.getValue("uid", action));
        MapUtils.put(extra, "actionurl", action);

        Map<String, String> prop = new HashMap<>();
        // Without a report bean, "prop" is the JSON of an empty map.
        if (null != pushReportBean){
            prop = pushReportBean.getReportJson();
        }
        ServiceCenter2.getService(IReportModule.class)
                .eventDelegate("Push/Receive")
                .put("extra", JsonUtils.toJson(extra))
                .put("label", label)
                .put("prop", JsonUtils.toJson(prop))
                .send();
    }

    /**
     * pushMessage must be non-null, because its traceid, catalog and action fields are read
     * directly.
     */
    public static void reportClicked(PushMessage pushMessage, int category, PushReportBean pushReportBean){
        if (ArkValue.debuggable()){
            KLog.debug(TAG, "reportPasClicked,CLICK_PUSH,trace id:%s,catalog:%s", pushMessage.traceid, pushMessage.catalog);
        }
        // In this method category 0 gives "third"; every other value, including 100, gives the
        // other label.
        String label = category == 0 ? "third" : "huya";
        Map<String, String> extra = new HashMap<>();
        MapUtils.put(extra, "traceid", pushMessage.traceid);
        MapUtils.put(extra, "catalog", pushMessage.catalog);
        MapUtils.put(extra, "isnotificationenable", String.valueOf(notificationEnabled));
        MapUtils.put(extra, "puid", PushHelper.urlParser.getValue("uid", pushMessage.action));
        MapUtils.put(extra, "actionurl", pushMessage.action);

        Map<String, String> prop = new HashMap<>();
        if (null != pushReportBean){
            prop = pushReportBean.getReportJson();
        }

        ServiceCenter2.getService(IReportModule.class)
                .eventDelegate("Click/Push")
                .put("extra", JsonUtils.toJson(extra))
                .put("label", label)
                .put("prop", JsonUtils.toJson(prop))
                .send();
    }
}
