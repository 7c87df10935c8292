/*
 * Inspects the control list in a GetUserTypeRsp for specific AuditorStatus codes. Both checks
 * return false for a null response, null role info, or a null or empty list, and they skip null
 * entries. Each returns true at the first entry whose iStatu matches either of its two codes.
 */
package app.core;

import com.duowan.HUYA.AuditorControlInfo;
import com.duowan.HUYA.GetUserTypeRsp;

/**
 * 管理员相关工具类
 */
public class AuditorUtils {

    /**
     * 管控列表中是否存在 BLACKLIST_PID 或 BLACKLIST_GLOBAL 状态
     */
    public static boolean isAuditorRoleOne(GetUserTypeRsp getUserTypeRsp) {
        if (getUserTypeRsp != null && getUserTypeRsp.tRoleStatuInfo != null && getUserTypeRsp.tRoleStatuInfo.vControl != null && !getUserTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : getUserTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null) {
                    // Matching either the per-pid or the global blacklist code is enough; other
                    // entries are passed over and the scan continues.
                    if (auditorControlInfo.iStatu == AuditorStatus.BLACKLIST_PID.getCode() ||
                            auditorControlInfo.iStatu == AuditorStatus.BLACKLIST_GLOBAL.getCode()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 管控列表中是否存在 MUTED_PID 或 MUTED_GLOBAL 状态
     */
    public static boolean isAuditorRoleTwo(GetUserTypeRsp getUserTypeRsp) {
        if (getUserTypeRsp != null && getUserTypeRsp.tRoleStatuInfo != null && getUserTypeRsp.tRoleStatuInfo.vControl != null && !getUserTypeRsp.tRoleStatuInfo.vControl.isEmpty()) {
            for (AuditorControlInfo auditorControlInfo : getUserTypeRsp.tRoleStatuInfo.vControl) {
                if (auditorControlInfo != null) {
                    // Same scan as isAuditorRoleOne but against the two muted codes, so a user can
                    // satisfy both checks if the list holds both kinds of entry.
                    if (auditorControlInfo.iStatu == AuditorStatus.MUTED_PID.getCode() ||
                            auditorControlInfo.iStatu == AuditorStatus.MUTED_GLOBAL.getCode()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
