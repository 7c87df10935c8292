/*
 * Builds property maps for video analytics events and sends them to a report module.
 * reportWithProps and reportRecommendProp read the currently shown video from the ticket that
 * IHYVideoDataModule keeps for a context. They drop the event with an error log when the context
 * is invalid or no video is found. The reportSmallCv and reportSmallPv overloads take the items
 * directly and send "click/position" or "pageview/position". The forms with a RefInfo go through
 * INewReportModule.eventWithRef and the others through IReportModule.eventWithProps. All methods
 * but reportWithProps return the map they sent.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;

public class VideoReportHelper {
    public static final String TAG = "ik3";

    public static void reportWithProps(Context context, String key, RefInfo refInfo) {
        // Each guard logs the key and returns, so nothing is reported for an invalid context, a
        // missing ticket or a ticket with no video info.
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(TAG, "reportWithProps key = %s context isFinishing", key);
            return;
        }
        IHYVideoTicket videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        if (videoTicket == null) {
            KLog.error(TAG, "reportWithProps key = %s videoInfo is null", key);
            return;
        }
        Model.VideoShowItem mVideoShowItem = videoTicket.getHyVideoInfo();
        if (mVideoShowItem == null) {
            KLog.error(TAG, "reportWithProps videoInfo is null");
            return;
        }
        Map<String, String> reportParams = new HashMap<>();
        // Numeric ids are turned into strings because the map holds only strings.
        MapUtils.put(reportParams, "momentid", String.valueOf(mVideoShowItem.momId));
        MapUtils.put(reportParams, "vid", String.valueOf(mVideoShowItem.vid));
        // The "uid" entry carries the video item's aid.
        MapUtils.put(reportParams, "uid", String.valueOf(mVideoShowItem.aid));
        // type and screen both follow the same orientation check: landscape gives "landscape" and
        // "full", portrait gives "portrait" and "half".
        MapUtils.put(reportParams, "type", ScreenUtil3.isLandscape(context) ? "landscape" : "portrait");
        MapUtils.put(reportParams, "screen", ScreenUtil3.isLandscape(context) ? "full" : "half");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(key, refInfo, reportParams);
    }

    /**
     * Reports a recommended video shown beside the current one. vid and index describe the
     * recommendation, while currentvid and ref come from the playing item. Returns null when a
     * guard stops the report, else the map that was sent.
     */
    @Nullable
    public static Map<String, String> reportRecommendProp(Context context, String key, long vid, int index, String cref, String traceId) {
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(TAG, "reportRecommendProp key = %s context isFinishing", key);
            return null;
        }
        IHYVideoTicket videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        if (videoTicket == null) {
            KLog.error(TAG, "reportRecommendProp key = %s videoInfo is null", key);
            return null;
        }
        Model.VideoShowItem mVideoShowItem = videoTicket.getHyVideoInfo();
        if (mVideoShowItem == null) {
            KLog.error(TAG, "reportRecommendProp videoInfo is null");
            return null;
        }
        Map<String, String> reportParams = new HashMap<>();
        MapUtils.put(reportParams, "cref", cref);
        MapUtils.put(reportParams, "ref", mVideoShowItem.mSource);
        MapUtils.put(reportParams, "indexpos", String.valueOf(index));
        MapUtils.put(reportParams, "vid", String.valueOf(vid));
        MapUtils.put(reportParams, "currentvid", String.valueOf(mVideoShowItem.vid));
        MapUtils.put(reportParams, "traceid", traceId);
        MapUtils.put(reportParams, "server_context", mVideoShowItem.sServerContext);
        // The map contents are logged only in debuggable builds.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportRecommendProp eventId =%s map = %s", key, reportParams);
        }
        // The map is returned after sending, so the caller gets the exact properties reported.
        ServiceCenter2.getService(IReportModule.class).eventWithProps(key, reportParams);
        return reportParams;
    }

    /**
     * Click report for a position in a small video list. vid, traceid and server_context come from
     * videoShowItem, and index becomes indexpos.
     */
    @NonNull
    public static Map<String, String> reportSmallCv(Model.VideoShowItem videoShowItem, int index, @Nullable Model.VideoShowItem currentItem, String cref, @Nullable Map<String, String> extend) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "cref", cref);
        MapUtils.put(map, "indexpos", String.valueOf(index));
        MapUtils.put(map, "vid", String.valueOf(videoShowItem.vid));
        MapUtils.put(map, "traceid", String.valueOf(videoShowItem.traceId));
        MapUtils.put(map, "server_context", videoShowItem.sServerContext);
        // currentvid and ref are added only when a current item is given; otherwise those keys are
        // absent.
        if (currentItem != null) {
            MapUtils.put(map, "currentvid", String.valueOf(currentItem.vid));
            MapUtils.put(map, "ref", currentItem.mSource);
        }
        // FP.empty guards the nullable extend. Its entries are written after the fixed keys, so on
        // a clash the extend value is the one written last.
        if (!FP.empty(extend)) {
            MapUtils.putAll(map, extend);
        }
        ServiceCenter2.getService(IReportModule.class).eventWithProps("click/position", map);
        return map;
    }

    /**
     * Builds the same map as reportSmallCv but sends it as "pageview/position" instead of a click.
     */
    @NonNull
    public static Map<String, String> reportSmallPv(Model.VideoShowItem videoShowItem, int index, @Nullable Model.VideoShowItem currentItem, String cref, @Nullable Map<String, String> extend) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "cref", cref);
        MapUtils.put(map, "indexpos", String.valueOf(index));
        MapUtils.put(map, "vid", String.valueOf(videoShowItem.vid));
        MapUtils.put(map, "traceid", String.valueOf(videoShowItem.traceId));
        MapUtils.put(map, "server_context", videoShowItem.sServerContext);
        if (currentItem != null) {
            MapUtils.put(map, "currentvid", String.valueOf(currentItem.vid));
            MapUtils.put(map, "ref", currentItem.mSource);
        }
        if (!FP.empty(extend)) {
            MapUtils.putAll(map, extend);
        }
        ServiceCenter2.getService(IReportModule.class).eventWithProps("pageview/position", map);
        return map;
    }

    /**
     * RefInfo form of reportSmallCv: the same map goes to INewReportModule.eventWithRef together
     * with refInfo.
     */
    @NonNull
    public static Map<String, String> reportSmallCv(Model.VideoShowItem videoShowItem, int index, @Nullable Model.VideoShowItem currentItem, String cref, @Nullable Map<String, String> extend, RefInfo refInfo) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "cref", cref);
        MapUtils.put(map, "indexpos", String.valueOf(index));
        MapUtils.put(map, "vid", String.valueOf(videoShowItem.vid));
        MapUtils.put(map, "traceid", String.valueOf(videoShowItem.traceId));
        MapUtils.put(map, "server_context", videoShowItem.sServerContext);
        if (currentItem != null) {
            MapUtils.put(map, "currentvid", String.valueOf(currentItem.vid));
            MapUtils.put(map, "ref", currentItem.mSource);
        }
        if (!FP.empty(extend)) {
            MapUtils.putAll(map, extend);
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/position", refInfo, map);
        return map;
    }

    /**
     * RefInfo form of reportSmallPv: it sends "pageview/position" with refInfo through
     * INewReportModule.
     */
    @NonNull
    public static Map<String, String> reportSmallPv(Model.VideoShowItem videoShowItem, int index, @Nullable Model.VideoShowItem currentItem, String cref, @Nullable Map<String, String> extend, RefInfo refInfo) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "cref", cref);
        MapUtils.put(map, "indexpos", String.valueOf(index));
        MapUtils.put(map, "vid", String.valueOf(videoShowItem.vid));
        MapUtils.put(map, "traceid", String.valueOf(videoShowItem.traceId));
        MapUtils.put(map, "server_context", videoShowItem.sServerContext);
        if (currentItem != null) {
            MapUtils.put(map, "currentvid", String.valueOf(currentItem.vid));
            MapUtils.put(map, "ref", currentItem.mSource);
        }
        if (!FP.empty(extend)) {
            MapUtils.putAll(map, extend);
        }
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("pageview/position", refInfo, map);
        return map;
    }

}
