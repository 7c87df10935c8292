/*
 * Maps each living-status change for a room onto one callback of the alert status listener, after
 * letting the base helper handle the update first.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.status.api.LivingStatus;

/**
 * 类说明:绑定直播状态与直播间提示背景状态显示
 */
public class LivingStatusAlertHelper extends BaseAlertHelper {

    public LivingStatusAlertHelper(long roomId) {
        super(roomId);
    }

    @Override
    public void onAlertUpdated(long mId, LivingStatus status, View view) {
        super.onAlertUpdated(mId, status, view);
        // Without a listener only the base update runs, and statuses not listed in the switch
        // produce no callback.
        if (mAlertHelperStatusListener != null) {
            switch (status) {
                // Hidden and VIDEO_PAUSE both hide every alert.
                case Hidden:
                case VIDEO_PAUSE:
                    mAlertHelperStatusListener.onHideAll(mId);
                    break;
                // Both no-live states are reported as a stopped live.
                case No_Living:
                case Live_Stopped:
                    mAlertHelperStatusListener.onLiveStoped(mId);
                    break;

                case Channel_Starting:
                case Video_Loading:
                case Video_Stop_Mobile:
                case Video_Stop_Not_Mobile:
                case Live_Anchor_Diving:
                    // All five loading-type statuses share onLoading. The flag is true for all but
                    // Live_Anchor_Diving: for example, Video_Loading passes true and
                    // Live_Anchor_Diving passes false.
                    mAlertHelperStatusListener.onLoading(mId, status != LivingStatus.Live_Anchor_Diving);
                    break;
                case Video_Start:
                    mAlertHelperStatusListener.onVideoStarting(mId);
                    break;
                case Pay_Live:
                    mAlertHelperStatusListener.onNeedPayLive(mId);
                    break;
                case WatchTogether_Live:
                    mAlertHelperStatusListener.onNeedAlertWatchTogetherLive(mId);
                    break;
                case NetWorkUnavailable:
                    mAlertHelperStatusListener.onNetWorkUnavailable(mId);
                    break;
                case ONLY_VOICE:
                    mAlertHelperStatusListener.toggleOnlyVoice(mId);
                    break;
                case GET_LINE_FAILED:
                    mAlertHelperStatusListener.onGetLineFailed(mId);
                    break;
            }
        }
    }
}
