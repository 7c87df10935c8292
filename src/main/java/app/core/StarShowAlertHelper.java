/*
 * Turns each live-status change of a star-show room into alert-switcher calls and loading
 * statistics, then passes the status to the base helper. Updates with a nonzero presenter uid are
 * dropped, and the one-argument onAlertUpdated forwards with uid 0. While the star-show 2G/3G
 * prompt is up, statuses outside allowedStatuses can be dropped as well. Most loading states show
 * a loading alert and post a delayed VideoLoadFailed alert.
 */
package app.core;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.LivingStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StarShowAlertHelper extends BaseAlertHelper {

    /**
     * Statuses that still pass isBlockedBy2G3G while the 2G/3G prompt is shown. The initializer
     * fills a new ArrayList, so the list can be changed later.
     */
    public List<LivingStatus> allowedStatuses;

    {
        allowedStatuses = new ArrayList<>(Arrays.asList(LivingStatus.Live_Stopped, LivingStatus.No_Living, LivingStatus.Hide_2G3G_Prompt, LivingStatus.Live_Start));
    }

    public StarShowAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    @Override
    public void onAlertUpdated(LivingStatus livingStatus, View view) {
        onAlertUpdated(0, livingStatus, view);
    }

    public final void showChannelStartingAlerts(View view) {
        mAlertSwitcher.showAlert(AlertId.LivingJoiningChannel, null, true);
        mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20001L, view);
        mVideoStatistical.startLoading(6, 20000);
    }

    // While the 2G/3G prompt is shown, other statuses are ignored unless the user has not agreed to mobile data
    public final boolean isBlockedBy2G3G(LivingStatus livingStatus) {
        // Blocks only when all three conditions hold: the current alert is NetWork2G3GStarShow,
        // the status is not in allowedStatuses, and under2G3GButDisagree returns true. For
        // example, Video_Loading under that prompt with the flag true is blocked, while Live_Start
        // never is.
        return mAlertSwitcher.getCurrentAlertId() == AlertId.NetWork2G3GStarShow && !ListUtils.contains(allowedStatuses, livingStatus) && ServiceCenter2.getService(IFreeFlowModule.class).under2G3GButDisagree();
    }

    @Override
    public void onAlertUpdated(long presenterUid, LivingStatus livingStatus, View view) {
        KLog.info("StarShowAlertHelper", "onAlertUpdated, %s", livingStatus);
        // A nonzero uid returns before the super call, so the base helper never sees those
        // updates. The same holds for blocked statuses below.
        if (presenterUid != 0) {
            return;
        }

        if (isBlockedBy2G3G(livingStatus)) {
            return;
        }

        // Statuses with no case here change no alert but still reach the super call.
        switch (livingStatus) {
            case Hidden:
                mAlertSwitcher.hideAlert();
                break;
            case Video_Start:
                // The listener is optional; renderStart runs before the alert is hidden.
                if (mAlertSwitcherListener != null) {
                    mAlertSwitcherListener.renderStart();
                }
                mAlertSwitcher.hideAlert();
                break;
            case Video_Stop_Mobile:
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.LivingVideoLoading, view, true);
                // Posts with a delay of 2000000, against the 20000 used for the non-mobile stop.
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, view);
                break;
            case Cdn_Switching:
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, view);
                break;
            case Video_Stop_Not_Mobile:
                mVideoStatistical.endLoading(3);
                mAlertSwitcher.showAlert(AlertId.VideoLoading, view, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, view);
                break;
            case Live_Stopped:
                mVideoStatistical.endLoading(4);
                mAlertSwitcher.showAlert(AlertId.LivingNoVideo, view, true);
                break;
            case Video_Loading:
                mVideoStatistical.updateState(0);
                // && binds tighter than ||, so the condition reads as (mLivingStatus is
                // Video_Start and not switching) or the slow alert is already current.
                // mLivingStatus is read before the super call at the end of this method.
                if (mLivingStatus == LivingStatus.Video_Start && !isSwitching() || mAlertSwitcher.getCurrentAlertId() == AlertId.VideoLoadingSlow) {
                    KLog.info("StarShowAlertHelper", "show Video_Loading_Slow");
                    mAlertSwitcher.showAlertDelay(AlertId.VideoLoadingSlow, 1000, 19000, view, false);
                } else {
                    mAlertSwitcher.showAlert(AlertId.LivingVideoLoading, view, true);
                    mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, view);
                }
                // Loading statistics start in both branches.
                mVideoStatistical.startLoading(1, 20000);
                break;
            case VIDEO_PAUSE:
                // Hides the current alert first, then reuses the channel-starting sequence.
                mAlertSwitcher.hideAlert();
                showChannelStartingAlerts(view);
                break;

            case No_Living:
                mAlertSwitcher.showAlert(AlertId.LivingNoVideo, view, true);
                break;
            case Hide_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, view, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, view);
                break;
            case Show_2G3G_Prompt:
                mAlertSwitcher.showAlert(AlertId.NetWork2G3GStarShow, view, true);
                break;
            case Copyright_Limit:
                mAlertSwitcher.showAlert(AlertId.CopyrightLimit, view, true);
                break;
            case GET_LINE_FAILED:
                mAlertSwitcher.showAlert(AlertId.StarShowGetLineFailed, view, true);
                break;
            case NetWorkUnavailable:
                mAlertSwitcher.showAlert(AlertId.StarShowNetWorkUnavailable, view, true);
                break;
            case Video_Omx_Slow:
                // The same slow alert as in Video_Loading, but with Integer.MAX_VALUE in place of
                // 19000.
                mAlertSwitcher.showAlertDelay(AlertId.VideoLoadingSlow, 1000, Integer.MAX_VALUE, view, false);
                break;
            case Channel_Starting:
                showChannelStartingAlerts(view);
                break;
            case Live_Anchor_Diving:
                mAlertSwitcher.showAlert(AlertId.AnchorDiving, view, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 2000000L, view);
                break;
        }
        // Reached by every status that passes the two guards, after the switch has acted.
        super.onAlertUpdated(presenterUid, livingStatus, view);
    }

}
