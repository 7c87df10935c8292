/*
 * Builds the string dimension maps and error texts for DLNA casting reports and forwards them to
 * the IMonitorCenter service. Callers build a map with buildCommonDimensionMap or
 * buildFindDeviceDimensionMap, may add timestamps through addFindItemTime or addVideoParseTime,
 * then pass it to a report method. Services are looked up through ServiceCenter2 on each call, and
 * the class keeps no state.
 */
package app.core;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.livestatistic.ILivePageListener;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlayReportHelper {

    /**
     * For example desc "x", message "m" and name "Play" give "errorDesc:x====exceptionMessage:m,
     * actionName:Play"; with neither desc nor exception only ", actionName:Play" remains.
     */
    public static String buildErrorDescription(UpnpAction action, Exception e) {
        StringBuilder sb = new StringBuilder();
        if (!FP.empty(action.getErrorDescription())) {
            sb.append("errorDesc:").append(action.getErrorDescription()).append("====");
        }
        if (e != null) {
            sb.append("exceptionMessage:").append(e.getMessage());
        }
        sb.append(", actionName:").append(action.getActionName());
        return sb.toString();
    }

    /**
     * Writes both timestamps as decimal strings into the caller's map under first_item_time and
     * end_item_time.
     */
    public static void addFindItemTime(@NonNull Map<String, String> extraMap, long startTimeStamp, long itemTimeStamp) {
        MapUtils.put(extraMap, "first_item_time", String.valueOf(startTimeStamp));
        MapUtils.put(extraMap, "end_item_time", String.valueOf(itemTimeStamp));
    }

    /**
     * Same pattern as addFindItemTime, with the http_time and parse_time keys.
     */
    public static void addVideoParseTime(@NonNull Map<String, String> extraMap, long startTimeStamp, long itemTimeStamp) {
        MapUtils.put(extraMap, "http_time", String.valueOf(startTimeStamp));
        MapUtils.put(extraMap, "parse_time", String.valueOf(itemTimeStamp));
    }

    @NonNull
    public static Map<String, String> buildCommonDimensionMap(long liveId) {
        // These defaults are sent whenever the ticket, its video info or its definition is
        // missing.
        long pId = 0L;
        String gId = "0", cRate = "0";
        if (liveId > 0) {
            // A positive id refers to a video ticket; otherwise the current live room is used
            IHYVideoTicket ticket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(liveId);
            String definition = "";
            if (ticket != null && ticket.getHyVideoInfo() != null) {
                pId = ticket.getHyVideoInfo().actorUid;
                gId = ticket.getHyVideoInfo().gid;
                VodDefinitionInfo currentInfo = ticket.getPlayerUrl();
                if (currentInfo != null) {
                    definition = currentInfo.getDefinition();
                }
            }
            // An empty definition keeps coderate at "0" instead of sending an empty string.
            if (!TextUtils.isEmpty(definition)) {
                cRate = definition;
            }
        } else {
            // A liveId of zero or below reads presenter, game id and current line bitrate from the
            // live room.
            pId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            gId = String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId());
            cRate = String.valueOf(ServiceCenter2.getService(ILiveComponent.class).getMultiLineModule().getLiveInfo().getBitrate());

        }
        return buildDimensionMap(pId, gId, cRate);
    }

    public static void reportDlnaLivePlayResult(boolean action3, boolean cache, boolean forceFailure, String sessionId, int vt, int from, Device device, UpnpAction action, Exception e, int audioRate, int videoRate, Map<String, String> dimensionMap) {
        // The forced branch sends fixed values: both cache flags and the last two flags true,
        // error code 0, null description; action and e are not read here, only device.
        if (forceFailure) {
            ServiceCenter2.getService(IMonitorCenter.class).reportDlnaPlayResult(action3, true, true, true, true, sessionId, vt, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), 0, null, "", from, dimensionMap, audioRate, videoRate);
        } else {
            // The fourth flag is true here and false in reportDlnaVideoPlayResult, separating live
            // from video reports; the error text is built only when action3 is false.
            ServiceCenter2.getService(IMonitorCenter.class).reportDlnaPlayResult(action3, cache, device.isCache(), true, false, sessionId, vt, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), action.getErrorCode(), action3 ? "" : buildErrorDescription(action, e), "", from, dimensionMap, audioRate, videoRate);
        }
    }

    public static void reportDlnaVideoPlayResult(boolean action3, boolean cache, boolean useV5, String sessionId, int vt, Device device, UpnpAction action, Exception exception, Map<String, String> dimensionMap) {
        // Video reports send from as 0 and both rates as 0, with useV5 in the fifth flag slot.
        ServiceCenter2.getService(IMonitorCenter.class).reportDlnaPlayResult(action3, cache, device.isCache(), false, useV5, sessionId, vt, device.getFriendlyName(), device.getManufacturer(), device.getModelName(), action.getErrorCode(), action3 ? "" : buildErrorDescription(action, exception), "", 0, dimensionMap, 0, 0);
    }

    public static void reportFindDevicesResult(boolean action3, int vt, int from, List<String> deviceNames, List<String> deviceFriendlyNames, List<String> deviceHosts, List<String> deviceManufactures, List<String> deviceModels, @NonNull Map<String, String> dimensionMap, int extraAudio) {
        // True only when the top context on the app stack implements ILivePageListener.
        boolean isLiving = BaseApp.gStack.getTopContext() instanceof ILivePageListener;
        // With no device names, names, hosts, manufacturers and models go as null while friendly
        // names still pass; vt 1 and 2 each pick a fixed description, any other vt sends an empty
        // one.
        if (FP.empty(deviceNames)) {
            String errorDesc = vt == 1 ? "已退出投屏页面" : "";
            errorDesc = vt == 2 ? "发送广播命令出错" : errorDesc;
            ServiceCenter2.getService(IMonitorCenter.class).reportFindDevice(from, action3, isLiving, null, deviceFriendlyNames, null, null, null, vt, errorDesc, "", dimensionMap, extraAudio);
        } else {
            ServiceCenter2.getService(IMonitorCenter.class).reportFindDevice(from, action3, isLiving, deviceNames, deviceFriendlyNames, deviceHosts, deviceManufactures, deviceModels, vt, "", "", dimensionMap, extraAudio);
        }
    }

    public static Map<String, String> buildFindDeviceDimensionMap(long startTime, int endTime,long liveId) {
        // Adds show_time and close_reason on top of the common map for liveId.
        Map<String, String> dimensionMap = buildCommonDimensionMap(liveId);
        MapUtils.put(dimensionMap, "show_time", "" + (int) startTime);
        MapUtils.put(dimensionMap, "close_reason", String.valueOf(endTime));
        return dimensionMap;
    }
    @NonNull
    public static Map<String, String> buildDimensionMap(long pId, int gId, int cRate) {
        return buildDimensionMap(pId, String.valueOf(gId), String.valueOf(cRate));
    }
    @NonNull
    public static Map<String, String> buildDimensionMap(long pId, String gId, int cRate) {
        return buildDimensionMap(pId, gId, String.valueOf(cRate));
    }

    @NonNull
    public static Map<String, String> buildDimensionMap(long pId, String gId, String cRate) {
        // A new HashMap per call lets callers add keys freely; String.valueOf turns a null gId or
        // cRate into "null".
        Map<String, String> dimensionMap = new HashMap<>();
        MapUtils.put(dimensionMap, "media_uid", String.valueOf(pId));
        MapUtils.put(dimensionMap, "gameid", String.valueOf(gId));
        MapUtils.put(dimensionMap, "coderate", String.valueOf(cRate));
        return dimensionMap;
    }
}
