/*
 * Builds the two request objects sent to the hot-fix update service: one asks for available update
 * info, and one reports the result of an update. Both are stateless static builders that read
 * device details from Build and SystemInfoUtils and read app details from the HotFixSdk singleton.
 * The update-info request carries a string map describing the device and app, plus an extension
 * map that is filled only when a specific rule is requested. The result report packs device
 * details into one '&'-joined string, plus an extra map of foreground and memory facts.
 */
package app.core;

import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.mivirix.basic.HotFixSdk;

import mivirix.com.duowan.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import mivirix.com.duowan.HUYA.ReportMobileUpdateResultReq;
import mivirix.com.duowan.HUYA.UserId;

import java.util.HashMap;
import java.util.Map;

public class HotFixRequests {
    /**
     * The caller supplies the app version fields and hot-fix version strings, which are copied
     * into the map unchanged. The SDK instance supplies the platform and channel values. A null
     * deviceId is reported as "0" rather than left out.
     */
    public static GetDynamicConfigHotFixUpdateInfoReq buildUpdateInfoReq(final UserId tId, final String deviceId, final int ruleId, final boolean bHasXp, final String reportAppVersionName, final String reportAppVersionCode, final String reportHotfixVersion, final String mProcessBit) {
        Map<String, String> systemMobileInfoList = new HashMap();
        systemMobileInfoList.put("platform", HotFixSdk.getInstance().getAppVersion());
        systemMobileInfoList.put("android_version", Integer.toString(Build.VERSION.SDK_INT));
        systemMobileInfoList.put("android_product", Build.PRODUCT);
        systemMobileInfoList.put("android_brand", SystemInfoUtils.getBrand());
        systemMobileInfoList.put("android_manu", Build.MANUFACTURER);
        systemMobileInfoList.put("android_model", SystemInfoUtils.getModel());
        systemMobileInfoList.put("android_release", Build.VERSION.RELEASE);
        systemMobileInfoList.put("adr_dsp", Build.DISPLAY);
        systemMobileInfoList.put("deviceId", deviceId == null ? "0" : deviceId);
        systemMobileInfoList.put("android_hotfix_ver", reportHotfixVersion);
        systemMobileInfoList.put("xp", Boolean.toString(bHasXp));
        systemMobileInfoList.put("android_app_version", reportAppVersionCode);
        systemMobileInfoList.put("android_app_version_code", reportAppVersionCode);
        systemMobileInfoList.put("android_app_version_name", reportAppVersionName);
        // The processbit key is omitted entirely when mProcessBit is null or empty, so the server
        // never receives a blank value.
        if (!TextUtils.isEmpty(mProcessBit)) {
            systemMobileInfoList.put("processbit", mProcessBit);
        }
        // The value read from HotFixSdk's getChannel is what gets reported under
        // android_app_abi_type, and it is added and logged only when it is non-null.
        String eabiType = HotFixSdk.getInstance().getChannel();
        if (null != eabiType) {
            systemMobileInfoList.put("android_app_abi_type", eabiType);
            MTPApi.LOGGER.info("mivirix", "makeGetDynamicConfigHotFixUpdateInfoReq reportEabiType: " + eabiType);
        }
        Map<String, String> mpExtInfo = new HashMap();
        // Only a positive ruleId asks for a specific rule; for example, ruleId 17 yields
        // {"specify_ruleid": "17"}, while 0 or a negative value sends an empty extension map.
        if (ruleId > 0) {
            mpExtInfo.put("specify_ruleid", String.valueOf(ruleId));
        }
        GetDynamicConfigHotFixUpdateInfoReq req = new GetDynamicConfigHotFixUpdateInfoReq();
        req.setTId(tId);
        req.setMSystemMobileInfo(systemMobileInfoList);
        req.setMpExtInfo(mpExtInfo);
        MTPApi.LOGGER.verbose("mivirix", "makeGetDynamicConfigHotFixUpdateInfoReq mpExtInfo: " + mpExtInfo);
        return req;
    }

    public static ReportMobileUpdateResultReq buildUpdateResultReq(UserId tId, int iRuleId, int iType, String sSubType) {
        ReportMobileUpdateResultReq req = new ReportMobileUpdateResultReq();
        req.tId = tId;
        req.iRuleId = iRuleId;
        req.iType = iType;
        req.sSubType = sSubType;
        // The summary string has the form "model&release&userId", where the Android release string
        // comes from Build.VERSION.RELEASE.
        req.sSystemMobileInfo = String.format("%s&%s&%s", new Object[]{SystemInfoUtils.getModel(), Build.VERSION.RELEASE, HotFixSdk.getInstance().getUserId()});
        req.mpExtraReport = new HashMap();
        // The background key is written only when the SDK has a callback: "1" when the callback's
        // isForeground returns true, and "2" otherwise.
        if (HotFixSdk.getInstance().getCallback() != null) {
            if (HotFixSdk.getInstance().getCallback().isForeground()) {
                req.mpExtraReport.put("background", "1");
            } else {
                req.mpExtraReport.put("background", "2");
            }
        }
        // getMemoryClass returns the per-app heap limit in megabytes. The max_memory key is added
        // only when the application object is available.
        if (MTPApi.CONTEXT.getApplication() != null) {
            int maxMem = ((ActivityManager) MTPApi.CONTEXT.getApplication().getSystemService("activity")).getMemoryClass();
            req.mpExtraReport.put("max_memory", String.valueOf(maxMem));
        }
        return req;
    }
}
