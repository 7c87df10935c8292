package app.core;

import com.duowan.base.report.generalinterface.IReportModule;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The live SDK's statistics reporter over the app's own event reports (IReportModule), which carry
 * the app's key, version and channel themselves; the SDK's are kept as it gives them.
 */
public class ReportApiImpl implements ReportApi {

    public String appKey;
    public String appVersion;
    public String channelName;
    public String appName;
    public String clientType;

    public static IReportModule reportModule() {
        return ServiceCenter2.getService(IReportModule.class);
    }

    @Override
    public void init(String appKey, String appVersion, String channelName, String appName, String clientType) {
        this.appKey = appKey;
        this.appVersion = appVersion;
        this.channelName = channelName;
        this.appName = appName;
        this.clientType = clientType;
    }

    @Override
    public void event(String category) {
        reportModule().eventByService(category);
    }

    @Override
    public void event(String category, String action) {
        reportModule().eventByService(category, action);
    }

    @Override
    public void event(String category, String action, String label) {
        reportModule().eventByService(category, action, label);
    }

    @Override
    public void event(String category, String action, String label, Map<String, String> content) {
        reportModule().eventWithProps(category, content == null ? new HashMap<String, String>() : content, action, label);
    }

    /**
     * The param travels among the props under "param".
     */
    @Override
    public void event(String category, String action, String label, String param, Map<String, String> content) {
        Map<String, String> props = content == null ? new HashMap<String, String>() : new HashMap<>(content);
        if (param != null) {
            props.put("param", param);
        }
        reportModule().eventWithProps(category, props, action, label);
    }

    @Override
    public void loginSuccess(long uid) {
        LiveStaticsicsSdk.putCommonField("uid", String.valueOf(uid));
    }

    /**
     * Start and stop of a live as app events (the event names are a guess).
     */
    @Override
    public void startLive(long sid, long subSid, long presenterUid, String liveTitle) {
        reportModule().eventByService("Status/Live/StartLive", sid + "_" + subSid + "_" + presenterUid, liveTitle);
    }

    @Override
    public void stopLive() {
        reportModule().eventByService("Status/Live/StopLive");
    }
}
