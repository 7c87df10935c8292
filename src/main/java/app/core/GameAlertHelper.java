/*
 * Maps live-room status changes onto overlay alerts. Updates arrive through onAlertUpdated, which
 * records each status per channel. Only channel 0 updates go on to showStatus, and only when TV or
 * voice-only mode or a pending 2G/3G prompt does not suppress them. showStatus switches on the
 * status ordinal to show, hide or schedule alerts on mAlertSwitcher and to drive loading
 * statistics, then hands the status to the base class. The TV and audio-only callbacks show their
 * own alerts, and leaving TV mode replays the last channel-0 status.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.liveplayback.api.ILivePlaybackModule;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.AlertSwitcherListener;
import com.duowan.kiwi.status.api.LivingStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 游戏直播间直播状态提示助手，直播状态的改变会触发该助手显示相应的提示。
 */
public class GameAlertHelper extends BaseAlertHelper {

    private static final String TAG = "GameAlertHelper";

    /**
     * Statuses for which is2G3GWaiting always returns false, so these still reach showStatus while
     * the 2G/3G alert is up.
     */
    public List<LivingStatus> allowedStatuses = new ArrayList<>(Arrays.asList(
             LivingStatus.Live_Stopped,
             LivingStatus.Hide_2G3G_Prompt,
             LivingStatus.No_Living,
             LivingStatus.Live_Start,
             LivingStatus.Gang_Up,
             LivingStatus.Pay_Live,
             LivingStatus.WatchTogether_Live
    ));

    /**
     * Set to true by onAudioPlayStatusChanged(true); the false branch leaves it unchanged.
     */
    public boolean realNeedVoicePlay = false;

    /**
     * Written by setVodPlaying; isPlayingAny also asks the player component, so either source
     * counts as playing.
     */
    public boolean vodPlaying = false;

    /**
     * Last status per channel, keyed by the channel id narrowed to int; the channel-0 entry is
     * what TV-mode exit and ordinal 20 read back.
     */
    public SparseArray<LivingStatus> statusByChannel = new SparseArray<>();

    public GameAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    /**
     * Shows loading at once, schedules the load-failed alert roughly 20 seconds later, and starts
     * statistics with arguments 6 and 20000.
     */
    public final void showVideoLoading(final View container) {
        mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
        mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20001L, container);
        mVideoStatistical.startLoading(6, 20000);
    }

    /**
     * True only when all three hold: the 2G/3G alert is current, the status is not in
     * allowedStatuses, and the free-flow module's under2G3GButDisagree is true; onAlertUpdated
     * then drops the update.
     */
    public final boolean is2G3GWaiting(LivingStatus pLivingStatus) {
        return mAlertSwitcher.getCurrentAlertId() == AlertId.NetWork2G3GGame && !ListUtils.contains(allowedStatuses,pLivingStatus)
                && ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();
    }

    /**
     * Asks the live playback module; ordinal 12 passes the negation as the third showAlert
     * argument.
     */
    public final boolean isPlaying2() {
        return ServiceCenter2.getService(ILivePlaybackModule.class).isPlaying();
    }

    public final boolean isPlayingAny() {
        return vodPlaying || ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying();
    }

    /**
     * 仅播放声音的状态变化回调
     * @param pIsRealNeedVoicePlay 是否仅播放声音
     */
    public void onAudioPlayStatusChanged(boolean pIsRealNeedVoicePlay) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onAudioPlayStatusChanged isRealNeedVoicePlay=%b", pIsRealNeedVoicePlay, realNeedVoicePlay);
        }
        // When audio-only ends, loading replaces the audio-only alert only if that alert is still
        // current; any other alert is left alone.
        if (pIsRealNeedVoicePlay) {
            realNeedVoicePlay = true;
            mAlertSwitcher.showAlert(AlertId.OnlyVoicePlaying, null, false);
        } else {
            if (mAlertSwitcher.getCurrentAlertId() == AlertId.OnlyVoicePlaying) {
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, null);//超过20s，展示视频加载失败层
            }
        }
    }

    /**
     * 有无视频点播
     */
    public void setVodPlaying(boolean isPlaying) {
        vodPlaying = isPlaying;
    }

    /**
     * TV播放回调
     * @param playing 是否以TV播放
     */
    public void onTvPlayingChanged(boolean playing) {
        // Shows the TV alert, then runs TV_PLAYING through showStatus, which reaches its switch
        // and the base-class call.
        if (playing) {
            mAlertSwitcher.showAlert(AlertId.TVPlaying, null, true);
            showStatus(0L, LivingStatus.TV_PLAYING, null);
        } else {
            if (mAlertSwitcher.getCurrentAlertId() == AlertId.TVPlaying) {
                //恢复到最近一次的状态
                mLivingStatus = statusByChannel.get(0);
                showStatus(0L, mLivingStatus, null);
            }
        }
    }

    public final void showVideoLoadingSlow(View pContainer) {
        //视频加载缓慢超过1000ms，展示视频加载提示层，超过19s，视频加载失败
        mAlertSwitcher.showAlertDelay(AlertId.VideoLoadingSlow, 1000L,
                19000, pContainer, false);
    }

    public final void showStatus(long channelId, LivingStatus livingStatus, View container) {
        // A null status is logged and ignored; neither the switcher nor the base class sees it.
        if (livingStatus == null) {
            KLog.info(TAG, "showStatus livingStatus=null");
            return;
        }
        KLog.info(TAG, "showStatus : %s", livingStatus);
        // 按直播状态的序号分支
        switch (livingStatus.ordinal()) {
            case 1:
            case 19:
                mAlertSwitcher.hideAlert();
                break;
            // Hides the current alert, then shows loading and schedules the failure alert through
            // showVideoLoading.
            case 4:
                mAlertSwitcher.hideAlert();
                showVideoLoading(container);
                break;
            // Ordinals 5 and 10 both show the not-living alert; 10 also ends statistics with 4 and
            // passes true rather than false.
            case 5:
                mAlertSwitcher.showAlert(AlertId.NotLiving, container, false);
                break;
            case 10:
                mVideoStatistical.endLoading(4);
                mAlertSwitcher.showAlert(AlertId.NotLiving, container, true);
                break;
            case 11:
                // The failure alert is scheduled 2,000,000 ms out, about 33 minutes.
                mAlertSwitcher.showAlert(AlertId.AnchorDiving, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, container);
                break;
            case 12:
                mVideoStatistical.updateState(0);

                // 在视频播放中 或 视频进入loading超过1秒时，显示黑屏loading，取代默认静态背景
                if (isPlayingAny() || (mLivingStatus != LivingStatus.Video_Start || isSwitching())
                        && mAlertSwitcher.getCurrentAlertId() != AlertId.VideoLoadingSlow) {
                    KLog.info(TAG, "show Video_Loading");
                    // The third argument is true only when live playback is not running.
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, container, !isPlaying2());
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, container);
                    mVideoStatistical.startLoading(1, 20000);
                } else {
                    // Both paths schedule the 20 s failure alert and start statistics; only the
                    // alert shown differs.
                    KLog.info(TAG, "show Video_Loading_Slow");
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, container);
                    mVideoStatistical.startLoading(1, 20000);
                    showVideoLoadingSlow(container);
                }
                break;
            case 13: {
                // A local copy keeps the null check and the renderStart call on the same
                // reference.
                AlertSwitcherListener mAlertSwitcherListener = this.mAlertSwitcherListener;
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.renderStart();
                }
                mAlertSwitcher.hideAlert();
                break;
            }
            case 14:
                // Ends statistics first, then uses the same 2,000,000 ms failure delay as ordinal
                // 11.
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, container);
                break;
            // Like 14, but with a 20 s failure delay and true as the third argument; statistics
            // end after scheduling.
            case 15:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, container);
                mVideoStatistical.endLoading(3);
                break;
            case 20:
                if (statusByChannel.get(0) == LivingStatus.Video_Loading) {
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                } else {
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                }
                // Schedules the CDN HTTP error alert 20 seconds later, rather than load-failed.
                mAlertSwitcher.postAlertDelay(AlertId.CdnHttpError, 20000L, container);
                break;
            case 21:
                mAlertSwitcher.showAlert(AlertId.CdnHttpError, container, true);
                break;
            case 23:
                //网络不可用
                mAlertSwitcher.showAlert(AlertId.NetWorkUnavailable, container, true);
                break;
            case 25:
                // Hides the current alert before showing the audio-only alert.
                mAlertSwitcher.hideAlert();
                mAlertSwitcher.showAlert(AlertId.OnlyVoicePlaying, null, false);
                break;
            case 26:
                mAlertSwitcher.showAlert(AlertId.GetLineFailed, container, true);
                break;
            case 29:
                mAlertSwitcher.showAlert(AlertId.CopyrightLimit, container, true);
                break;
            case 27:
                mAlertSwitcher.showAlert(AlertId.NetWork2G3GGame, null, false);
                break;
            case 28:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, container, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, container);
                break;
            case 24:
                mAlertSwitcher.showAlert(AlertId.TVPlaying, container, true);
                break;
            case 6:
                mAlertSwitcher.showAlert(AlertId.GangUp, container, true);
                break;
            case 7:
                mAlertSwitcher.showAlert(AlertId.PayLive, container, true);
                break;
            case 8:
                mAlertSwitcher.showAlert(AlertId.WatchTogetherLive, container, true);
                break;
            default:
                break;
        }
        // Runs for every non-null status, default ordinals included, after the switch has acted.
        super.onAlertUpdated(channelId, livingStatus, container);
    }

    @Override
    public void onAlertUpdated(LivingStatus livingStatus, View container) {
        // Single-channel form that treats the update as channel 0.
        onAlertUpdated(0L, livingStatus, container);
    }

    @Override
    public void onAlertUpdated(long channelId, LivingStatus livingStatus, View container) {
        // Recorded before any filter, so suppressed updates still refresh the value that TV-mode
        // exit restores.
        statusByChannel.put((int) channelId, livingStatus);
        // Only channel 0 drives alerts; other channels are only recorded.
        if (channelId != 0) {
            return;
        }
        // In TV or voice-only mode, every status except InValid is swallowed, so that mode's alert
        // stays up.
        if (livingStatus != LivingStatus.InValid && (mLivingStatus == LivingStatus.TV_PLAYING
                || mLivingStatus == LivingStatus.ONLY_VOICE)) {
            return;
        }
        if (is2G3GWaiting(livingStatus)) {
            KLog.info(TAG, "is2G3GWaiting, return");
            return;
        }
        showStatus(channelId, livingStatus, container);
    }
}
