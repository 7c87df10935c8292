/*
 * Sends reporting events tagged with the current video's id and the screen orientation. Both
 * methods stop with an error log if the activity behind the context is invalid, if no video ticket
 * exists for it, or if the ticket has no video info. Otherwise they add vid and status and hand
 * the props to the report module under uniqueId.
 */
package app.core;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;

import java.util.HashMap;
import java.util.Map;

public class VideoReportUtils {
    public static final String LOG_TAG = "uk3";

    public static void reportVideoEvent(Context context, String uniqueId) {
        // Checked first, so a finishing activity's context is never used to look up a video
        // ticket.
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(LOG_TAG, "reportWithProps key = %s context isFinishing", uniqueId);
            return;
        }
        IHYVideoTicket iHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        if (iHYVideoTicket == null) {
            KLog.error(LOG_TAG, "reportWithProps key = %s videoInfo is null", uniqueId);
            return;
        }
        Model.VideoShowItem videoInfo = iHYVideoTicket.getHyVideoInfo();
        if (videoInfo == null) {
            KLog.error(LOG_TAG, "reportWithProps videoInfo is null");
            return;
        }

        Map<String, String> prop = new HashMap<>();

        MapUtils.put(prop, "vid", String.valueOf(videoInfo.vid));
        // status is "1" in landscape and "2" otherwise.
        MapUtils.put(prop, "status", ScreenUtil3.isLandscape(context) ? "1" : "2");
        ServiceCenter2.getService(IReportModule.class).eventWithProps(uniqueId, prop);
    }

    /**
     * Puts vid and status into the caller's own params map, and that same map is what goes to the
     * report module, so the caller's map holds both keys after this returns.
     */
    public static void reportWithProps(Context context, Map<String, String> params, String uniqueId) {
        if (ShareVideoHelper.isActivityInvalid(context)) {
            KLog.error(LOG_TAG, "reportWithProps key = %s context isFinishing", uniqueId);
            return;
        }
        IHYVideoTicket iHYVideoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(context);
        if (iHYVideoTicket == null) {
            KLog.error(LOG_TAG, "reportWithProps key = %s videoInfo is null", uniqueId);
            return;
        }
        Model.VideoShowItem videoInfo = iHYVideoTicket.getHyVideoInfo();
        if (videoInfo == null) {
            KLog.error(LOG_TAG, "reportWithProps videoInfo is null");
            return;
        }
        Map<String, String> prop = new HashMap<>();

        MapUtils.put(params, "vid", String.valueOf(videoInfo.vid));
        MapUtils.put(params, "status", ScreenUtil3.isLandscape(context) ? "1" : "2");
        MapUtils.putAll(prop, params);
        ServiceCenter2.getService(IReportModule.class).eventWithProps(uniqueId, params);
    }
}
