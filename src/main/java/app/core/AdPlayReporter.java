/*
 * Tracks one ad video's playback and sends its reports: play, pause and finish state changes,
 * quartile progress milestones, a one-off "played N seconds" event, and a separate general
 * play/end-play event. The state fields are shared across calls. playState removes duplicate state
 * reports for onPlayStatusChange and onFinish. quartileStage and the threshold fields drive
 * onTimeProgressChange, which recomputes them whenever the reported duration changes.
 * reportedState removes duplicates only for reportVideoStatus. Ad reports go through the
 * IHyAdModule report helper, and reportVideoStatus goes through INewReportModule.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.dallevex.adbusiness.constant.AdType;
import com.dallevex.adbusiness.toolbox.AdConfig;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AdPlayReporter {

    public final String TAG = AdPlayReporter.class.getSimpleName();
    /**
     * These thresholds use the same units as the duration passed to onTimeProgressChange, and are
     * recomputed there whenever that duration changes.
     */
    public float quarterPosition = 0;   // 1/4
    public float halfPosition = 0;      // 1/2
    public float threeQuarterPosition = 0; // 3/4
    public float ninetyPercentPosition = 0;
    /**
     * Holds the duration seen on the previous progress tick, not a playback position. A different
     * duration on the next tick recomputes the thresholds and calls reset().
     */
    public long lastProgress = 0;

    /**
     * This is the next milestone waiting to be reported. Stage 4 wraps back to 1 after it fires,
     * and reset() also sets it back to 1.
     */
    public int quartileStage = 1; // 0.25-0.5 = 1, 0.5-0.75 = 2, 0.75-0.90 = 3, 0.90+ = 4
    /**
     * Stays true until reportAdPlayNSeconds returns true, so the N-seconds report is retried on
     * every progress tick until the module accepts it.
     */
    public boolean needReportPlaySeconds = true;

    /**
     * reset() does not restore this, so after the first pause it stays 0 until the object is
     * replaced.
     */
    public int videoMode = 1; //默认 1，暂停后置为 0
    /**
     * Set to the position passed with every PLAY status, even a duplicate one. It is sent in the
     * extra map of onFinish.
     */
    public long lastPlayTime = 0;
    public int playType = 1; //默认 1，暂停后置为 2

    /**
     * Null means no state has been recorded since construction or release(). onPlayStatusChange
     * then silently records a COMPLETED status instead of reporting it.
     */
    public AdVideoStateEnum playState = null;
    /**
     * Separate from playState, and release() does not clear it, so reportVideoStatus keeps
     * removing duplicates across a release.
     */
    public AdVideoStateEnum reportedState;


    /**
     * 未解析到 uuid 时 key 为空字符串
     */
    private Map<Object, Object> getExtraMap(String content) {
        // The lookup key is the uuid's hashCode as a decimal string, used with a fixed slot name
        // to fetch locally stored ad info alongside the current play position and play type.
        Map<Object, Object> map = new HashMap<>();
        AdConfig config = AdConfigParser.translateAdConfig(content);
        String key = "";
        if (null != config && null != config.getUuid()) {
            key = String.valueOf(config.getUuid().hashCode());
        }
        MapUtils.put(map, "localAdInfo", ServiceCenter2.getService(IHyAdModule.class).getLocalAdInfoByAdInfo("homePageLizardAd", key));
        MapUtils.put(map, "lastPlayTime", lastPlayTime);
        MapUtils.put(map, "playType", playType);

        return map;
    }

    /**
     * Removes the flag entry so it is not sent on as a substitution value. Only the exact string
     * "true" enables the new path, and a null map gives false. Callers pass their own copy, so the
     * map they received is never changed.
     */
    private boolean getReportToAdReport(Map<String, String> reportMap) {
        boolean reportToAdReport = false;
        if (reportMap != null) {
            String reportStr = MapUtils.remove(reportMap, "HYAdSDKUseNewService");
            reportToAdReport = "true".equals(reportStr);
        }
        return reportToAdReport;
    }

    //substitutionMap 可为 null
    private void report(String adContent, long current, long duration, boolean isAutoPlay, Map<String, String> substitutionMap, AdType adType) {
        KLog.info(TAG, "===current:%s, duration:%s", current, duration);
        // Auto-play is sent as 0 and a user-started play as 1.
        AdVideoParam resultEvent = AdVideoParam.newInstance(videoMode, isAutoPlay ? 0 : 1, current, duration);
        if (null != adType) {
            resultEvent.setAdType(adType);
        }

        // A fresh copy lets getReportToAdReport remove its flag key without changing the caller's
        // map, and a null substitutionMap becomes an empty map.
        Map<String, String> weiboRecommendMap = new HashMap<>();
        if (null != substitutionMap) {
            MapUtils.putAll(weiboRecommendMap, substitutionMap);
        }

        boolean reportToAdReport = getReportToAdReport(weiboRecommendMap);
        ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayProgress(adContent, resultEvent, weiboRecommendMap, reportToAdReport, null);
    }

    /**
     * Clearing playState lets the next PLAY or COMPLETED be reported again. Quartile progress and
     * reportedState are left as they are.
     */
    public void release() {
        KLog.info(TAG, "release");
        playState = null;
    }

    /**
     * Only resets per-duration progress state; videoMode is left unchanged.
     */
    public void reset() {
        quartileStage = 1;
        needReportPlaySeconds = true;
        lastPlayTime = 0;
        playType = 1;
    }

    //substitutionMap 可为 null
    public void onFinish(String adInfo, long current, long duration, boolean isAutoPlay, Map<String, String> substitutionMap, AdType adType) {
        // Unlike onPlayStatusChange, this reports finish even when no earlier state was recorded,
        // and it attaches the extra map with local ad info and the last play position.
        KLog.info(TAG, "onFinish");
        if (AdVideoStateEnum.STATE_FINISH_PLAY.equals(playState)) {
            KLog.info(TAG, "onFinish return, cause: remove duplicates");
            return;
        }
        playState = AdVideoStateEnum.STATE_FINISH_PLAY;

        AdVideoParam resultEvent = AdVideoParam.newInstance(videoMode, isAutoPlay ? 0 : 1, current, duration);
        if (null != adType) {
            resultEvent.setAdType(adType);
        }

        Map<String, String> weiboRecommendMap = new HashMap<>();
        if (null != substitutionMap) {
            MapUtils.putAll(weiboRecommendMap, substitutionMap);
        }

        boolean reportToAdReport = getReportToAdReport(weiboRecommendMap);
        ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayStateToHuya(adInfo, resultEvent, weiboRecommendMap, AdVideoStateEnum.STATE_FINISH_PLAY, reportToAdReport, getExtraMap(adInfo));
    }

    public void reportVideoStatus(View view, IVideoPlayerConstance.PlayerStatus playerStatus, long duration) {
        AdVideoStateEnum newState;
        // Only PLAY and COMPLETED are handled. Any other status returns without touching
        // reportedState, so PLAY, PAUSE, PLAY sends one start event.
        if (IVideoPlayerConstance.PlayerStatus.PLAY.equals(playerStatus)) {
            newState = AdVideoStateEnum.STATE_START_PLAY;
        } else if (IVideoPlayerConstance.PlayerStatus.COMPLETED.equals(playerStatus)) {
            newState = AdVideoStateEnum.STATE_FINISH_PLAY;
        }else return;

        if (newState.equals(reportedState)) {
            KLog.info(TAG, "reportVideoStatus return, cause: remove duplicates");
            return;
        }

        // Recorded before the event is sent, and the event id below is chosen from this value.
        reportedState = newState;

        Model.VideoShowItem videoItem = new Model.VideoShowItem();

        HashMap<String, String> reportData = new HashMap<>();

        MapUtils.put(reportData, "cref", ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().getCRef());
        MapUtils.put(reportData, "ref", videoItem.mSource);

        if (!FP.empty(videoItem.mSourceProp)) {
            MapUtils.put(reportData, "sourceprop", JsonUtils.toJson(videoItem.mSourceProp));
        }

        MapUtils.put(reportData, "traceid", videoItem.traceId);
        MapUtils.put(reportData, "server_context", videoItem.sServerContext);

        MapUtils.put(reportData, "vid", String.valueOf(videoItem.vid));
        MapUtils.put(reportData, "post", String.valueOf(videoItem.momId));
        MapUtils.put(reportData, "videotype", String.valueOf(videoItem.iVideoType));
        MapUtils.put(reportData, "uid", String.valueOf(videoItem.aid));
        MapUtils.put(reportData, "channel", String.valueOf(videoItem.channel));
        MapUtils.put(reportData, "network", NetworkUtils.getNetWorkType());
        MapUtils.put(reportData, "is_top", String.valueOf(videoItem.isTop));
        MapUtils.put(reportData, "quality", "");

        if (!TextUtils.isEmpty(videoItem.indexpos)) {
            MapUtils.put(reportData, "indexpos", videoItem.indexpos);
        }

        String eventId;
        // A finish is sent as the end-play event and a start as the play event. Both carry the
        // duration.
        if (reportedState == AdVideoStateEnum.STATE_FINISH_PLAY) {
            eventId = "sys/endplay/video";
            MapUtils.put(reportData, "duration", String.valueOf(duration));
        } else {
            eventId = "sys/play/video";
        }

        MapUtils.put(reportData, "duration", String.valueOf(duration));


        MapUtils.put(reportData, "video_ad_type", "1");

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "reportVideoStatus %s ==> %s", eventId, reportData.toString());
        }
        // The ref info is looked up from the view passed in, so the event is attributed to that
        // view's location.
        RefInfo refInfo = LocationReporter2.getInstance().getLizardRefInfo(view);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(eventId, refInfo, reportData);
    }

    //substitutionMap 可为 null
    public void onPlayStatusChange(String content, IVideoPlayerConstance.PlayerStatus playerStatus, long current, long duration, boolean isAutoPlay, Map<String, String> substitutionMap, AdType adType) {
        // Maps PLAY to start, PAUSE to break and COMPLETED to finish. Other statuses are ignored.
        KLog.info(TAG, "onPlayStatusChange playerStatus: %s", playerStatus);
        AdVideoStateEnum aimState;
        if (IVideoPlayerConstance.PlayerStatus.PLAY.equals(playerStatus)) {
            aimState = AdVideoStateEnum.STATE_START_PLAY;
        } else if (IVideoPlayerConstance.PlayerStatus.PAUSE.equals(playerStatus)) {
            aimState = AdVideoStateEnum.STATE_BREAK_PLAY;
        } else if (IVideoPlayerConstance.PlayerStatus.COMPLETED.equals(playerStatus)) {
            aimState = AdVideoStateEnum.STATE_FINISH_PLAY;
        } else {
            return;
        }

        // Done before the duplicate check, so a repeated PLAY still refreshes lastPlayTime.
        if (aimState == AdVideoStateEnum.STATE_START_PLAY) {
            lastPlayTime = current;
        }
        if (aimState.equals(playState)) {
            KLog.info(TAG, "onPlayStatusChange return, cause: remove duplicates");
            return;
        }
        AdVideoStateEnum lastState = playState;
        playState = aimState;
        // A COMPLETED with no earlier state only records the finish. Nothing is reported, and a
        // later onFinish is then also dropped as a duplicate.
        if (aimState == AdVideoStateEnum.STATE_FINISH_PLAY && lastState == null)
        {
            return;
        }

        AdVideoParam resultEvent = AdVideoParam.newInstance(videoMode, isAutoPlay ? 0 : 1, current, duration);
        if (null != adType) {
            resultEvent.setAdType(adType);
        }

        Map<String, String> weiboRecommendMap = new HashMap<>();
        if (null != substitutionMap) {
            MapUtils.putAll(weiboRecommendMap, substitutionMap);
        }

        boolean reportToAdReport = getReportToAdReport(weiboRecommendMap);
        ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayStateToHuya(content, resultEvent, weiboRecommendMap, aimState, reportToAdReport, null);

        // Applied after the report is sent, so the pause event itself still carries the previous
        // videoMode. Every later report carries 0 and 2.
        if (AdVideoStateEnum.STATE_BREAK_PLAY == aimState) {
            videoMode = 0;
            playType = 2;
        }
    }

    /**
     * Sends a playing-update with no duplicate check and no ad type. The caller's map is passed on
     * directly, with the new-service flag forced on.
     */
    public void onTargetPositionAttach(String content, long current, long duration, boolean isAutoPlay, Map<String, String> substitutionMap) {
        AdVideoParam resultEvent = AdVideoParam.newInstance(videoMode, isAutoPlay ? 0 : 1, current, duration);
        ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayStateToHuya(content, resultEvent, substitutionMap, AdVideoStateEnum.STATE_PLAYING_UPDATE, true, null);
    }

    //substitutionMap 可为 null
    public void onTimeProgressChange(String speedMapContent, long current, long duration, boolean isAutoPlay, AdInfo adInfo, Map<String, String> substitutionMap, AdType adtype) {
        // On the first call lastProgress is 0, so any non-zero duration triggers setup. With
        // duration 0 the thresholds stay 0, and a tick at position 0 fires stage 1.
        boolean needReset = duration != lastProgress;

        if (needReset) {
            lastProgress = duration;
            quarterPosition = duration * 0.25f;
            halfPosition = duration * 0.5f;
            threeQuarterPosition = duration * 0.75f;
            ninetyPercentPosition = duration * 0.9f;
            reset();
        }

        // Example with duration 20000: the thresholds are 5000, 10000, 15000 and 18000. Stage 1
        // fires only while current is between 5000 and 10000, so if the first tick arrives at
        // 12000 no milestone is ever reported for that duration.
        switch (quartileStage) {
            case 1:
                if ((float) current >= quarterPosition && (float) current <= halfPosition) {
                    report(speedMapContent, current, duration, isAutoPlay, substitutionMap, adtype);
                    quartileStage = 2;
                }
                break;
            case 2:
                if ((float) current >= halfPosition) {
                    report(speedMapContent, current, duration, isAutoPlay, substitutionMap, adtype);
                    quartileStage = 3;
                }
                break;
            case 3:
                if ((float) current >= threeQuarterPosition) {
                    report(speedMapContent, current, duration, isAutoPlay, substitutionMap, adtype);
                    quartileStage = 4;
                }
                break;
            case 4:
                if (current >= ninetyPercentPosition) {
                    // The full duration is sent as the position, so the last milestone reads as
                    // complete. The stage then returns to 1 and waits for a position between the
                    // quarter and half thresholds again.
                    report(speedMapContent, duration, duration, isAutoPlay, substitutionMap, adtype);
                    quartileStage = 1;
                }
                break;
        }

        // Skipped while adInfo is null. Each attempt builds a fresh copy of the map, as in
        // report().
        if (needReportPlaySeconds && null != adInfo) {
            AdVideoParam resultEvent = AdVideoParam.newInstance(videoMode, isAutoPlay ? 0 : 1, current, duration);
            if (null != adtype) {
                resultEvent.setAdType(adtype);
            }

            Map<String, String> weiboRecommendMap = new HashMap<>();
            if (null != substitutionMap) {
                MapUtils.putAll(weiboRecommendMap, substitutionMap);
            }

            boolean reportToAdReport = getReportToAdReport(weiboRecommendMap);
            needReportPlaySeconds = !ServiceCenter2.getService(IHyAdModule.class).reportAdPlayNSeconds(resultEvent, adInfo, weiboRecommendMap, reportToAdReport);
        }
    }
}
