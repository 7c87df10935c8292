/*
 * Static front end for statistics reporting. Each event and live-status method gets the ReportApi
 * through reportApi(), which yields null while the enabled switch is off, and forwards only when
 * an API is present. setUid and setPrivacyAuthority go straight to LiveStaticsicsSdk, so the
 * switch does not affect them. reportLiveStart and reportBeginLiveFail are fixed-name wrappers
 * around the generic event overloads.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.report.ReportApi;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;

public class StatReporter2 {

    /**
     * Volatile, so a change made by setEnabled is seen by reporting calls on other threads.
     */
    public static volatile boolean enabled = true;

    /**
     * While disabled every report is dropped, as when no ReportApi is set.
     */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    private static ReportApi reportApi() {
        // The switch is checked on every call and no ReportApi reference is kept, so disabling
        // takes effect from the next report.
        return enabled ? BaseApi.getReportApi() : null;
    }

    /**
     * The uid every later report carries.
     */
    public static void setUid(long uid) {
        // Not affected by the enabled switch; the uid is stored as a decimal string, so 1001
        // becomes "1001".
        LiveStaticsicsSdk.putCommonField("uid", String.valueOf(uid));
    }

    /**
     * Each reporting method does nothing, without logging, when BaseApi.getReportApi() returns
     * null or reports are disabled.
     */
    public static void event(String category) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.event(category);
        }
    }

    public static void event(String category, String action) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.event(category, action);
        }
    }

    public static void event(String category, String action, String label) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.event(category, action, label);
        }
    }

    public static void event(String category, String action, String label, StatisticsContent content) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            // A null content is passed on as null instead of calling getRaw().
            reportApi.event(category, action, label, content == null ? null : content.getRaw());
        }
    }

    public static void event(String category, String action, String label, String param) {
        // Delegates to the five-argument overload with null content, so it shares the enabled and
        // null-ReportApi checks.
        event(category, action, label, param, null);
    }

    public static void event(String category, String action, String label, String param, StatisticsContent content) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.event(category, action, label, param, content == null ? null : content.getRaw());
        }
    }


    public static void reportLogin(long yyuid) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.loginSuccess(yyuid);
            L.info("Report", "login.");
        }
    }

    public static void setPrivacyAuthority(boolean value) {
        // Applied even while reports are disabled, because this call does not go through
        // reportApi().
        LiveStaticsicsSdk.setPrivacyAuthority(value);
        L.info("Report", "setPrivacyAuthority:value " + value);
    }

    public static void reportStartLive(long sid, long subSid, long presenterUid, String liveTitle) {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.startLive(sid, subSid, presenterUid, liveTitle);
            L.info("Report", "startLive.");
        }
    }

    /**
     * 开播成功：直播 id、主播 uid、本人 uid 与当时的网络类型
     */
    public static void reportLiveStart(long liveId, long presenterUid, long uid, String netType) {
        // The label joins the three ids with underscores, so liveId 12, presenterUid 34 and uid 56
        // give "12_34_56"; the network type travels as param.
        event("Status/Live/LiveStart", "状态/直播/开播成功", liveId + "_" + presenterUid + "_" + uid, netType);
    }

    public static void reportStopLive() {
        ReportApi reportApi = reportApi();
        if (null != reportApi) {
            reportApi.stopLive();
            L.info("Report", "stopLive.");
        }
    }

    /**
     * 开播失败（与 reportLiveStart 成对；事件名为猜测）
     */
    public static void reportBeginLiveFail() {
        // Sends only category and action, with no label or param attached.
        event("Status/Live/LiveStartFail", "状态/直播/开播失败");
    }
}
