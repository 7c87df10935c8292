/*
 * Reports an ad video's playback to the ad module. It sends a state report when the player starts,
 * pauses or stops, a progress report when playback passes 25, 50, 75 or 95 percent, and an
 * N-seconds report. `register` must run after `setAdInfo` has been called if reports are to carry
 * the ad's `sdkConf` and extras; until then they use an empty string and null. `lastState`,
 * `lastReportedPercent` and `videoSeq` are shared between the player callbacks and decide which
 * reports are sent and what they carry. `unRegister` detaches the listeners and then reports a
 * finish unless finish was the last state sent.
 */
package app.core;

import com.duowan.HUYA.AdInfo;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.api.IHyAdModule;
import com.duowan.kiwi.ad.api.report.IHyAdReportHelper;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.ad.IAdInfoNode;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer;
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance;
import com.dallevex.adbusiness.toolbox.video.AdVideoStateEnum;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.Map;

/**
 * 广告视频播放状态及各百分比进度点上报
 */

public class AdPlayReportNode extends ContainerViewNode
        implements IVideoPlayer.IVideoProgressChangeListener, IAdInfoNode,
        IVideoPlayer.IVideoTargetProgressChangeListener {

    /**
     * Percent points checked in ascending order; `onProgressChange` relies on this order to report
     * the lowest pending point first.
     */
    public static final int[] PROGRESS_MILESTONES = {25, 50, 75, 95};

    /**
     * Last state sent, so a repeated state is dropped; null means nothing has been sent yet.
     */
    public AdVideoStateEnum lastState = null;
    public AdInfo adInfo = null;
    public Map<String, String> extras = null;
    /**
     * Highest milestone already reported; -1 means none, so every milestone is still pending.
     */
    public int lastReportedPercent = -1;
    /**
     * Cleared once `reportAdPlayNSeconds` returns true, and never set back to true in this class.
     */
    public boolean shouldReportSeconds = true;
    /**
     * 上报序号，暂停后置0
     */
    public int videoSeq = 1;


    @Override
    public void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int cacheProgress) {
        super.notifyPlayStateChange(playerStatus, cacheProgress);
        KLog.info("RNAdPlayReportNode", "onPlayStatusChange playerStatus: %s", playerStatus);
        AdVideoStateEnum adVideoStateEnum = null;

        // Buffering-type and other statuses map to null, which `reportVideoState` drops without
        // reporting.
        switch (playerStatus) {
            case PLAY:
                adVideoStateEnum = AdVideoStateEnum.STATE_START_PLAY;
                break;
            case PAUSE:
                adVideoStateEnum = AdVideoStateEnum.STATE_BREAK_PLAY;
                break;
            case IDLE:
            case ERROR_IDLE:
            case COMPLETED:
                adVideoStateEnum = AdVideoStateEnum.STATE_FINISH_PLAY;
                // Resetting here lets a replay report 25/50/75/95 again.
                lastReportedPercent = -1;
                break;
            default:
                break;
        }
        reportVideoState(adVideoStateEnum);
    }

    public final void reportVideoState(AdVideoStateEnum adVideoStateEnum) {
        // Only a non-null state that differs from the previous one is sent, so PLAY, PLAY sends
        // one start report.
        if (adVideoStateEnum != null && !adVideoStateEnum.equals(lastState)) {
            lastState = adVideoStateEnum;
            KLog.info("RNAdPlayReportNode", "report ad status %s", adVideoStateEnum);
            // Network flag is 0 on Wi-Fi and 1 otherwise; position and duration are read from the
            // player at the moment of the report.
            ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayStateToHuya(adInfo == null ? "" : adInfo.sdkConf, AdVideoParam.newInstance(videoSeq, NetworkUtils.isWifiActive() ? 0 : 1, getCurrentPosition(), getDuration()), extras, adVideoStateEnum, false, null);
            if (adVideoStateEnum == AdVideoStateEnum.STATE_BREAK_PLAY) {
                //暂停时重置seq
                videoSeq = 0;
            }
        } else {
            KLog.info("RNAdPlayReportNode", "onPlayStatusChange return, cause: remove duplicates or adVideoStateEnum is null");
        }
    }

    @Override
    public void onProgressChange(long currentTimes, long totalTimes, double progress) {
        // Integer percent of elapsed time: 30000 of 100000 gives 30. `max` with 1 keeps the
        // division off zero, and `min` caps the value at 100.
        int calculatedPercent = Math.min((int) ((currentTimes * 100) / MathUtils2.max(totalTimes, 1)), 100);
        for (int targetPercent : PROGRESS_MILESTONES) {
            // Strict comparison: the 25 point fires only once the percent is above 25. At 30 with
            // nothing reported, 25 is sent and stored, and the next callback at 60 sends 50.
            if (targetPercent < calculatedPercent && lastReportedPercent < targetPercent) {
                KLog.info("RNAdPlayReportNode", "report ad progress by percent %s", targetPercent);
                ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayProgress(adInfo == null ? "" : adInfo.sdkConf, AdVideoParam.newInstance(videoSeq, NetworkUtils.isWifiActive() ? 0 : 1, currentTimes, totalTimes), extras, false, null);
                lastReportedPercent = targetPercent;
                // One milestone per callback, so a jump from 0 to 80 sends 25 now and 50 and 75 on
                // later callbacks.
                break;
            }
        }
        if (shouldReportSeconds) {
            int networkSate = NetworkUtils.isWifiActive() ? 0 : 1;
            // Retried on every progress callback until the module reports success.
            shouldReportSeconds = !ServiceCenter2.getService(IHyAdModule.class).reportAdPlayNSeconds(videoSeq, currentTimes, totalTimes, networkSate, adInfo, extras);
        }
    }

    @Override
    public void onTargetPositionAttach(long oriPosition, long totalPosition, long nowPosition, double percent) {
        // Sends a playing-update state each time a target position is reached. It bypasses
        // `lastState` deduplication and passes `oriPosition` and `nowPosition` in the two position
        // arguments.
        ServiceCenter2.getService(IHyAdModule.class).getHyAdReportHelper().reportVideoPlayStateToHuya(adInfo == null ? "" : adInfo.sdkConf, AdVideoParam.newInstance(videoSeq, NetworkUtils.isWifiActive() ? 0 : 1, oriPosition, nowPosition), extras, AdVideoStateEnum.STATE_PLAYING_UPDATE, false, null);
    }

    @Override
    public void register() {
        super.register();
        // With no player attached, nothing is subscribed and this node gets no progress or target
        // callbacks.
        if (mIVideoPlayer != null) {
            mIVideoPlayer.setOnProgressChangeListener(this);
            mIVideoPlayer.setTargetPositions(IHyAdModule.REPORT_VIDEO_POSITIONS, this);
        }
    }

    @Override
    public void setAdInfo(AdInfo adInfo, Map<String, String> extras) {
        this.adInfo = adInfo;
        this.extras = extras;
    }

    @Override
    public void unRegister() {
        super.unRegister();
        if (mIVideoPlayer != null) {
            mIVideoPlayer.removeOnProgressChangeListener(this);
            // Despite its name, this removes the target-progress wrapper registered for this node.
            mIVideoPlayer.setOnTargetProgressChangeListener(this);
        }
        // Goes through deduplication, so nothing is sent if the player already reported IDLE,
        // ERROR_IDLE or COMPLETED.
        reportVideoState(AdVideoStateEnum.STATE_FINISH_PLAY);
    }


}
