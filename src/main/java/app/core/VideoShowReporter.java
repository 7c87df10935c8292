/*
 * Reports video-card events: builds a property map from a VideoShowItem plus optional caller
 * entries and sends it through one of two report services. The two shorter overloads lead to
 * reportEventWithRefInfo, passing null for the map or RefInfo they lack. getCardType derives the
 * card_type value from the scene, the community key and the first video topic.
 */
package app.core;

import android.text.TextUtils;

import com.duowan.HUYA.VideoTopic;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.hyvideoview.simple.ListVideoReport;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

public final class VideoShowReporter {
    /**
     * Nonzero only for a non-null topic shown in scene "6" or "liveroomRecommend", or under the
     * huche recommend key or a key starting with the huche category prefix.
     */
    public static int getCardType(String scene, String communityKey, VideoTopic videoTopic) {
        if (videoTopic != null) {
            if ("6".equals(scene) || "liveroomRecommend".equals(scene) || "community_key_huche_recommend".equals(communityKey) || (communityKey != null && communityKey.startsWith("community_key_huche_category"))) {
                // When iDisplayEnchance is 1, iTemplateType is returned if it is at least 1,
                // otherwise 1: template 3 gives 3 and template 0 gives 1. Any other display value
                // gives 0.
                int i = videoTopic.iDisplayEnchance;
                if (i != 1) {
                    return 0;
                }
                if (videoTopic.iTemplateType < 1) {
                    return i;
                }
                return videoTopic.iTemplateType;
            }
            return 0;
        }
        return 0;
    }

    public static void reportEventWithRefInfo(Model.VideoShowItem videoShowItem, String eventId, Map<String, String> map, RefInfo refInfo) {
        // A null item only logs the event id and sends nothing.
        if (videoShowItem == null) {
            KLog.info(ListVideoReport.NAME, "reportWithProps videoInfo is null eventId = %s", eventId);
            return;
        }
        HashMap hashMap = new HashMap();
        // Caller entries go in first, so the fixed keys below are written after them and hold the
        // item's values.
        if (!FP.empty(map)) {
            MapUtils.putAll(hashMap, map);
        }
        MapUtils.put(hashMap, "cref", videoShowItem.cref);
        MapUtils.put(hashMap, "iswifi", NetworkUtils.isWifiActive() ? "1" : "0");
        MapUtils.put(hashMap, "vid", String.valueOf(videoShowItem.vid));
        MapUtils.put(hashMap, "post", String.valueOf(videoShowItem.momId));
        MapUtils.put(hashMap, "ref", videoShowItem.ref);
        MapUtils.put(hashMap, "traceid", videoShowItem.traceId);
        MapUtils.put(hashMap, "server_context", videoShowItem.sServerContext);
        MapUtils.put(hashMap, "indexpos", videoShowItem.index);
        MapUtils.put(hashMap, "scene", videoShowItem.scene);
        MapUtils.put(hashMap, "roomid", videoShowItem.roomId);
        // card_type is always sent, as "0" whenever getCardType's conditions fail.
        MapUtils.put(hashMap, "card_type", String.valueOf(getCardType(videoShowItem.scene, videoShowItem.communityKey, videoShowItem.firstVideoTopic)));
        // The keys below are added only when non-empty, so they are absent rather than blank in
        // the event.
        if (!FP.empty(videoShowItem.pageTopicId)) {
            MapUtils.put(hashMap, "pagetopicid", videoShowItem.pageTopicId);
        }
        if (!FP.empty(videoShowItem.gid)) {
            MapUtils.put(hashMap, "gid", videoShowItem.gid);
        }
        // A non-empty indexpos string is written under the same indexpos key as the earlier index
        // value, after it.
        if (!FP.empty(videoShowItem.indexpos)) {
            MapUtils.put(hashMap, "indexpos", videoShowItem.indexpos);
        }
        if (!FP.empty(videoShowItem.isfanslooking)) {
            MapUtils.put(hashMap, "is_fanslooking", videoShowItem.isfanslooking);
        }
        if (!FP.empty(videoShowItem.anchoruid)) {
            MapUtils.put(hashMap, "anchor_uid", videoShowItem.anchoruid);
        }
        if (!TextUtils.isEmpty(videoShowItem.juHeId)) {
            MapUtils.put(hashMap, "circleid", videoShowItem.juHeId);
        }
        if (!TextUtils.isEmpty(videoShowItem.juHeSubTabId)) {
            MapUtils.put(hashMap, "tabid", videoShowItem.juHeSubTabId);
        }
        if (ArkValue.debuggable()) {
            KLog.debug(ListVideoReport.NAME, "reportWithProps eventId = %s map = %s", eventId, hashMap);
        }
        // With a RefInfo the event goes to the newer report module along with the reference info;
        // otherwise it goes to the plain props reporter.
        if (refInfo != null) {
            ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, refInfo, hashMap);
        } else {
            ServiceCenter2.getService(IReportModule.class).eventWithProps(eventId, hashMap);
        }
    }

    public static void reportEventWithMap(Model.VideoShowItem videoShowItem, String eventId, Map<String, String> map) {
        reportEventWithRefInfo(videoShowItem, eventId, map, null);
    }

    public static void reportEvent(Model.VideoShowItem videoShowItem, String eventId) {
        reportEventWithMap(videoShowItem, eventId, null);
    }
}
