package app.core;

import android.view.View;

import com.duowan.kiwi.status.api.AlertId;
import com.duowan.kiwi.status.api.LivingStatus;

/**
 * Alert Helper for 实时直播 (the replay player): loading, failure and end alerts over the replay,
 * and the listener told when the video starts or the live ends.
 */
public class VodAlertHelper extends BaseAlertHelper {

    public VodAlertHelper(long presenterUid) {
        super(presenterUid);
    }

    @Override
    public void onAlertUpdated(LivingStatus livingStatus, View view) {
        onAlertUpdated(0, livingStatus, view);
    }

    @Override
    public void onAlertUpdated(long uid, LivingStatus livingStatus, View view) {
        switch (livingStatus) {
            case Hidden:
            case VIDEO_PAUSE:
            case Video_Start:
                mAlertSwitcher.hideAlert();
                break;
            case Video_Loading:
                mAlertSwitcher.showAlert(AlertId.VideoLoading, null, true);
                mAlertSwitcher.postAlertDelay(AlertId.VideoLoadFailed, 20000L, view);
                mVideoStatistical.startLoading(1, 20000);
                break;
            case Live_Stopped:
            case No_Living:
                mVideoStatistical.endLoading(4);
                mAlertSwitcher.showAlert(AlertId.NotLiving, view, true);
                break;
            case GET_LINE_FAILED:
                mAlertSwitcher.showAlert(AlertId.GetLineFailed, view, true);
                break;
            case NetWorkUnavailable:
                mAlertSwitcher.showAlert(AlertId.NetWorkUnavailable, view, true);
                break;
            default:
                break;
        }
        super.onAlertUpdated(uid, livingStatus, view);
        if (mAlertHelperStatusListener == null) {
            return;
        }
        switch (livingStatus) {
            case Video_Start:
                mAlertHelperStatusListener.onVideoStarting(uid);
                break;
            case Live_Stopped:
            case No_Living:
                mAlertHelperStatusListener.onLiveStoped(uid);
                break;
            case GET_LINE_FAILED:
                mAlertHelperStatusListener.onGetLineFailed(uid);
                break;
            case NetWorkUnavailable:
                mAlertHelperStatusListener.onNetWorkUnavailable(uid);
                break;
            default:
                break;
        }
    }
}
