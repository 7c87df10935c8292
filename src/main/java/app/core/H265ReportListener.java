/*
 * Gates H265 playback statistics on a remote config flag and, when enabled, packs one playback
 * result into a JSON event for the report module. onConfig must arrive with "enabled" true before
 * any report is sent; onStart and onStop do nothing.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class H265ReportListener implements OnStatusChangeListener {
    public boolean enabled;

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onConfig(JSONObject config) {
        // A null config, or one without a boolean true at "enabled", leaves reporting off.
        enabled = null != config && config.optBoolean("enabled");
    }

    /**
     * 上报H265统计
     *
     * @param anchorUid
     * @param line
     * @param code      stream code rate
     * @param success   是否成功
     * @param first
     */
    public void reportH265Stats(long anchorUid, int line, int code, int success, int first) {
        // While disabled the call has no effect at all, not even the debug log.
        if (!enabled) {
            return;
        }

        JsonObject json = new JsonObject();
        json.addProperty("success", success);
        json.addProperty("first", first);
        json.addProperty("codeRate", code);
        json.addProperty("line", line);
        json.addProperty("versionCode", ArkValue.hotfixVersion());
        json.addProperty("anchorUid", anchorUid);
        json.addProperty("rid","huyamonitornew");
        json.addProperty("act","huyamonitor");
        // Sent under the event name "H265"; the JSON is only logged in debuggable builds.
        ServiceCenter2.getService(IReportModule.class).event("H265", json);
        if (ArkValue.debuggable()) {
            KLog.debug("H265", "H265  report:" + json.toString());
        }
    }

}
