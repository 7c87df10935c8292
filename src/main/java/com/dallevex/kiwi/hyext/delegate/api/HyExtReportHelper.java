/*
 * Fills a caller's report property map with shared fields. Live status, viewer count and
 * subscription count come from the live-info and subscribe services, followed by the extension
 * version, version id and version type from a MiniAppInfo. The same map is changed in place and
 * returned. The three version getters return "unknown" for a null info, so all three version keys
 * are still written.
 */
package com.dallevex.kiwi.hyext.delegate.api;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Map;

import app.core.MapUtils;
import app.core.ServiceCenter2;

public final class HyExtReportHelper {
    public static Map<String, String> addCommonProps(Map<String, String> props, MiniAppInfo appInfo, boolean skipLiveState) {
        //当前是否有效直播间
        if (!skipLiveState) {
            boolean isLive = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
            MapUtils.put(props, "live_status", HyExtConstant.LiveState.fromBool(isLive));

            long onlineCount = ServiceCenter2.getService(ILiveInfoModule.class).getLiveTicket().getOnlineCount();
            MapUtils.put(props, "live_viewer_count", Long.toString(onlineCount));

            // 总订阅数
            MapUtils.put(props, "subscribe_count", Integer.toString(ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getSubscribedCount()));
        }

        //小程序版本号
        MapUtils.put(props, "ext_version", getExtVersion(appInfo));
        //小程序版本序号
        MapUtils.put(props, "ext_version_id", getExtVersionId(appInfo));
        //小程序版本类型
        MapUtils.put(props, "version_type", getExtVersionType(appInfo));
        return props;
    }

    /**
     * Same as passing skipLiveState false, so the live-room services are queried.
     */
    public static Map<String, String> addCommonProps(Map<String, String> props, MiniAppInfo appInfo) {
        return addCommonProps(props, appInfo, false);
    }

    public static String getExtVersion(MiniAppInfo miniAppInfo) {
        if (miniAppInfo != null) {
            return miniAppInfo.getExtVersionDetailExtVersion();
        }
        return "unknown";
    }

    public static String getExtVersionId(MiniAppInfo miniAppInfo) {
        if (miniAppInfo != null) {
            // -1 is passed as the default and treated as absent, so a missing id reports
            // "unknown". For example, an id of 42 becomes "42".
            int id = miniAppInfo.getExtVersionId(-1);
            if (id != -1) {
                return Integer.toString(id);
            }
        }
        return "unknown";
    }

    public static String getExtVersionType(MiniAppInfo miniAppInfo) {
        if (miniAppInfo != null) {
            // There is no -1 check here. The default goes through VersionType.fromInt and becomes
            // "unknown", the same as any type outside 1 to 3.
            int type = miniAppInfo.getExtVersionTypeOr(-1);
            return HyExtConstant.VersionType.fromInt(type);
        }
        return "unknown";
    }
}
