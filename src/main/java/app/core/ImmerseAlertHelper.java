/*
 * Turns player and live-room status changes into on-screen alerts for an immersive player view,
 * then passes each status on to BaseAlertHelper. onAlertUpdated records every status by alert id
 * in statusesById, but only id 0 moves on. It is then filtered for the TV and voice-only modes and
 * for a pending 2G/3G prompt before showStatus picks the alert, timers and loading statistics.
 * updateTvPlaying reads the id-0 entry back to restore the stream's alert once the TV overlay goes
 * away.
 */
package app.core;

import android.util.SparseArray;
import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.LivingStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ImmerseAlertHelper extends BaseAlertHelper {
    /**
     * Set through setVodPlayingFlag. When true, isVodActive reports VOD without asking the player
     * component.
     */
    public boolean vodPlayingFlag = false;
    /**
     * Latest status per alert id, keyed by the int-cast id. Slot 0 holds the main stream status,
     * which Cdn_Switching and updateTvPlaying read back.
     */
    public SparseArray<LivingStatus> statusesById = new SparseArray<>();
    /**
     * Statuses that may replace a visible 2G/3G prompt; any status not in this list is held back
     * by is2G3GWaiting.
     */
    public List<LivingStatus> exemptStatuses = new ArrayList<>(
            Arrays.asList(
                    LivingStatus.Live_Stopped,
                    LivingStatus.Hide_2G3G_Prompt,

                    LivingStatus.No_Living,
                    LivingStatus.Live_Start,
                    LivingStatus.Gang_Up,
                    LivingStatus.Pay_Live,
                    LivingStatus.WatchTogether_Live
            )
    );

    public ImmerseAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    /**
     * Single-argument form treats the update as alert id 0, the only id that reaches showStatus.
     */
    @Override
    public void onAlertUpdated(LivingStatus livingStatus, final View failMessageView) {
        onAlertUpdated(0L, livingStatus, failMessageView);
    }

    @Override
    public void onAlertUpdated(long alertId, LivingStatus livingStatus, final View failMessageView) {
        // Stored before the early returns, so filtered or non-zero-id updates are still
        // remembered.
        statusesById.put((int) alertId, livingStatus);
        if (alertId != 0L) {
            //未处理
            return;
        }

        // While the inherited status is TV_PLAYING or ONLY_VOICE, only InValid gets through. For
        // example, Video_Loading during TV mode is dropped, but InValid still hides the alert.
        if (livingStatus != LivingStatus.InValid &&
                (mLivingStatus == LivingStatus.TV_PLAYING || mLivingStatus == LivingStatus.ONLY_VOICE)) {
            //电视直播和仅语音时，不处理
            return;
        }

        //2G/3G流量的情况要特殊处理
        if (is2G3GWaiting(livingStatus)) {
            // Reached while the 2G/3G prompt is up, the status is not exempt and the free-flow
            // module still reports disagreement, so the prompt stays on screen.
            KLog.info("ImmerseAlertHelper", "is2G3GWaiting, return");
            return;
        }

        showStatus(alertId, livingStatus, failMessageView);
    }

    public final void showStatus(long alertId, LivingStatus livingStatus, View failMessageView) {
        // A null status returns here, so the base class is not told about it.
        if (livingStatus == null) {
            KLog.info("ImmerseAlertHelper", "showStatus livingStatus=null");
            return;
        }

        switch (livingStatus) {
            case InValid:
                mAlertSwitcher.hideAlert();
                break;
            case VIDEO_PAUSE:
                mAlertSwitcher.hideAlert();
                break;
            case Live_Stopped:
                mAlertSwitcher.showAlert(AlertId.NotLiving, failMessageView, false);
                break;
            case Live_Start:
                mAlertSwitcher.hideAlert();
                showLoadingWithFailTimer(failMessageView);
                break;
            case Video_Loading:
                mVideoStatistical.updateState(0);
                // The slow-loading path runs when no VOD is active and either playback had already
                // started (previous Video_Start, not mid-switch) or the slow alert is already
                // showing. Loading that begins after Video_Start therefore gets the delayed slow
                // indicator instead of the immediate loading alert.
                if (!isVodActive() && ((mLivingStatus == LivingStatus.Video_Start && !isSwitching())
                        || mAlertSwitcher.getCurrentAlertId() == AlertId.VideoLoadingSlow)) {
                    //从Video_Start切换到Video_Loading，或者本来是Video_Loading_Slow，都关注后续进度并在超过20s出错提示
                    KLog.info("ImmerseAlertHelper", "show Video_Loading_Slow");
                    // Both branches arm VideoLoadFailed 20000 ms out, so loading that never
                    // finishes ends in the failure alert.
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, failMessageView);
                    mVideoStatistical.startLoading(1, 20000);
                    showSlowLoading(failMessageView);
                } else {
                    KLog.info("ImmerseAlertHelper", "show Video_Loading");
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, failMessageView, true);
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, failMessageView);
                    mVideoStatistical.startLoading(1, 20000);
                }
                break;
            case Video_Stop_Mobile:
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, failMessageView);
                break;
            // The optional listener hears renderStart before the alert is hidden.
            case Video_Start:
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.renderStart();
                }
                mAlertSwitcher.hideAlert();
                break;
            case Video_Stop_Not_Mobile:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, failMessageView);
                mVideoStatistical.endLoading(3);
                break;
            case Cdn_Switching:
                if (statusesById.get(0) == LivingStatus.Video_Loading) {
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                } else {
                    mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                }
                // Arms CdnHttpError after 20000 ms, so a CDN switch that never completes shows the
                // same alert that Cdn_Switch_Failed shows at once.
                mAlertSwitcher.postAlertDelay(AlertId.CdnHttpError, 20000L, failMessageView);
                break;
            case Cdn_Switch_Failed:
                mAlertSwitcher.showAlert(AlertId.CdnHttpError, failMessageView, true);
                break;
            case Copyright_Limit:
                mAlertSwitcher.showAlert(AlertId.CopyrightLimit, failMessageView, true);
                break;
            case TV_PLAYING:
                //电视直播
                mAlertSwitcher.showAlert(AlertId.TVPlaying, failMessageView, true);
                break;
            case Live_Anchor_Diving:
                mAlertSwitcher.showAlert(AlertId.AnchorDiving, null, false);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, failMessageView);
                break;
            case GET_LINE_FAILED:
                mAlertSwitcher.showAlert(AlertId.GetLineFailed, failMessageView, true);
                break;
            case NetWorkUnavailable:
                mAlertSwitcher.showAlert(AlertId.NetWorkUnavailable, failMessageView, true);
                break;
            case ONLY_VOICE:
                // Clears the current alert first, then shows the voice-only alert without the fail
                // view.
                mAlertSwitcher.hideAlert();
                mAlertSwitcher.showAlert(AlertId.OnlyVoicePlaying, null, false);
                break;
            case Show_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.NetWork2G3GGame, null, false);
                break;
            case Hide_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, failMessageView, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, failMessageView);
                break;
            case Pay_Live:
                mAlertSwitcher.showAlert(AlertId.PayLive, failMessageView, true);
                break;
            case WatchTogether_Live:
                mAlertSwitcher.showAlert(AlertId.WatchTogetherLive, failMessageView, true);
                break;
            case Gang_Up:
                mAlertSwitcher.showAlert(AlertId.GangUp, failMessageView, true);
                break;
            case No_Living:
                mVideoStatistical.endLoading(4);
                mAlertSwitcher.showAlert(AlertId.NotLiving, failMessageView, true);
                break;
            default:
                break;
        }
        // Every non-null status reaches the base class, including those the switch ignores. The
        // switch itself reads mLivingStatus before this call.
        super.onAlertUpdated(alertId, livingStatus, failMessageView);
    }

    /**
     * 显示正常loading并在20秒后报错
     */
    public final void showLoadingWithFailTimer(View failMessageView) {
        // Used for Live_Start: shows normal loading with no fail view and arms VideoLoadFailed.
        mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
        mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20001L, failMessageView);
        mVideoStatistical.startLoading(6, 20000);
    }

    /**
     * 当前网络是2G/3G流量等待一个状态
     */
    public final boolean is2G3GWaiting(LivingStatus livingStatus) {
        // All three must hold, checked left to right, so the free-flow service is only queried
        // while the prompt is showing and the status is not exempt. For example, Live_Stopped is
        // exempt and passes through.
        return mAlertSwitcher.getCurrentAlertId() == AlertId.NetWork2G3GGame
                && !ListUtils.contains(exemptStatuses, livingStatus)
                && ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();
    }

    /**
     * 显示slow loading
     */
    public final void showSlowLoading(View failMessageView) {
        // Delegates to the switcher's delayed display, so the slow alert appears later instead of
        // immediately.
        mAlertSwitcher.showAlertDelay(
                AlertId.VideoLoadingSlow, 1000L, 19000, failMessageView, false
        );
    }

    /**
     * 是否在点播中
     */
    public final boolean isVodActive() {
        // The local flag short-circuits the player-component lookup.
        return vodPlayingFlag || ServiceCenter2.getService(IHYPlayerComponent.class).isVodPlaying();
    }

    public void setVodPlayingFlag(boolean vodPlayingFlag) {
        this.vodPlayingFlag = vodPlayingFlag;
    }

    public void updateTvPlaying(boolean show) {
        if (show) {
            // Shows the TV alert, then replays TV_PLAYING through showStatus, which also informs
            // the base class.
            mAlertSwitcher.showAlert(AlertId.TVPlaying, null, true);
            showStatus(0L, LivingStatus.TV_PLAYING, null);
        } else if (mAlertSwitcher.getCurrentAlertId() == AlertId.TVPlaying) {
            // Only acts while the TV alert is current. It restores mLivingStatus from slot 0 and
            // replays it; if slot 0 is empty, the null reaches showStatus, which logs and returns.
            showStatus(
                    0L,
                    mLivingStatus = statusesById.get(0),
                    null
            );
        }
    }

}
