/*
 * Fills a request parameter map with shared client fields through MapUtils.put, and exposes a
 * fixed server port string.
 */
package app.core;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.DeviceUtils;
import com.dallevex.mtp.utils.VersionUtil;

import java.util.Map;

public class CommonParams {
    /*
     * common params
     * platform: android
     * version: VersionUtil.getLocalName
     * channel: ArkValue.channelName
     * yyuid, uid, imei: only when putUid is set
     */
    public static void putCommonHeaders(Map<String, Object> params, boolean putUid, String uid) {
        MapUtils.put(params, "platform", "android");
        MapUtils.put(params, "version", VersionUtil.getLocalName(ArkValue.gContext));
        MapUtils.put(params, "channel", ArkValue.channelName());
        // When putUid is true, the same uid is written under both yyuid and uid, along with the
        // device IMEI.
        if (putUid) {
            MapUtils.put(params, "yyuid", uid);
            MapUtils.put(params, "uid", uid);
            MapUtils.put(params, "imei", DeviceUtils.getImei(ArkValue.gContext));
        }
    }

    public static String getServerPort() {
        return "5060";
    }
}
