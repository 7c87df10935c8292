/*
 * Maps a LivingStatus onto calls on mAlertHelperStatusListener for one presenter uid, after
 * BaseAlertHelper has handled the update. Several statuses can share one listener call.
 */
package app.core;

import android.view.View;

import com.duowan.kiwi.status.api.LivingStatus;

/**
 * Alert Helper for 直播页
 *
 */
public class LivingAlertHelper extends BaseAlertHelper {

    public LivingAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    @Override
    public void onAlertUpdated(LivingStatus from, View rootView) {
        // Without a uid, the update is forwarded with uid 0.
        onAlertUpdated(0, from, rootView);
    }

    @Override
    public void onAlertUpdated(long uid, LivingStatus from, View rootView) {
        // The base update always runs, even when no listener is set.
        super.onAlertUpdated(uid, from, rootView);
        // With no listener, nothing happens beyond the base update. Statuses not listed in the
        // switch cause no listener call either.
        if (mAlertHelperStatusListener != null) {
            switch (from) {
                case Hidden:
                case VIDEO_PAUSE:
                    mAlertHelperStatusListener.onHideAll(uid);
                    break;
                case Video_Loading:
                case Video_Stop_Mobile:
                case Video_Stop_Not_Mobile:
                case Channel_Starting:
                case Live_Anchor_Diving:
                    // Live_Anchor_Diving is grouped with the loading statuses but passes false.
                    // Every other status in this group passes true.
                    mAlertHelperStatusListener.onLoading(uid, from != LivingStatus.Live_Anchor_Diving);
                    break;
                case Video_Start:
                    mAlertHelperStatusListener.onVideoStarting(uid);
                    break;
                case Live_Stopped:
                case No_Living:
                    mAlertHelperStatusListener.onLiveStoped(uid);
                    break;
                case Channel_Success:
                    // Channel_Success triggers the same toggleOnlyVoice call as ONLY_VOICE below.
                    mAlertHelperStatusListener.toggleOnlyVoice(uid);
                    break;
                case NetWorkUnavailable:
                    mAlertHelperStatusListener.onNetWorkUnavailable(uid);
                    break;
                case ONLY_VOICE:
                    mAlertHelperStatusListener.toggleOnlyVoice(uid);
                    break;
                case GET_LINE_FAILED:
                    mAlertHelperStatusListener.onGetLineFailed(uid);
                    break;
                case Pay_Live:
                    mAlertHelperStatusListener.onNeedPayLive(uid);
                    break;
                case WatchTogether_Live:
                    mAlertHelperStatusListener.onNeedAlertWatchTogetherLive(uid);
                    break;
            }
        }
    }

}
